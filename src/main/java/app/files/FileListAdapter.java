/*
 * Feeds a RecyclerView with one row per document file, up to five rows. Each row is inflated from
 * a data-binding layout and wrapped in a FileViewHolder. Binding a row puts the file into that
 * holder's binding and attaches a click listener built from this adapter and the file.
 */
package app.files;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FileListItemBinding;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.List;

import kenneth.app.starlightlauncher.R;

import listener.ItemClickListener;

import kotlin.collections.CollectionsKt;

public final class FileListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<DocumentFile> files;

    // at most the first five files are shown
    public final ArrayList<DocumentFile> visibleFiles;

    public FileListAdapter(Context context, List<? extends DocumentFile> files) {
        super();
        this.context = context;
        this.files = (List<DocumentFile>) files;
        // This copies a prefix of the list, so 3 files give 3 rows and 8 files give 5 rows; files
        // keeps all of them.
        visibleFiles = (ArrayList<DocumentFile>) CollectionsKt.toMutableList(files.subList(0, Math.min(files.size(), 5)));
    }

    @Override
    public final int getItemCount() {
        return visibleFiles.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder binder = (FileViewHolder) holder;
        // This reads from the full list, which gives the same item as visibleFiles because
        // positions stay below getItemCount and visibleFiles is a prefix of files.
        DocumentFile file = files.get(position);
        FileListItemBinding binding = binder.binding;
        binding.setFile(file);
        binding.getRoot().setOnClickListener(new ItemClickListener(this, file, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FileListItemBinding binding = (FileListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.file_list_item, parent, false, null);
        return new FileViewHolder(binding);
    }
}
