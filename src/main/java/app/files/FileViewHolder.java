/*
 * Holds a file row's data binding so the list adapter can set the file and the click listener on
 * it.
 */
package app.files;

import androidx.recyclerview.widget.RecyclerView;

import databinding.FileListItemBinding;

public final class FileViewHolder extends RecyclerView.ViewHolder {

    public final FileListItemBinding binding;

    public FileViewHolder(FileListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
