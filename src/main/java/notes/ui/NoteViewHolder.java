/*
 * Wraps a note binding so that a RecyclerView row and its click listeners can reach the row's
 * views.
 */
package notes.ui;

import androidx.recyclerview.widget.RecyclerView;

import notes.databinding.NoteBinding;

public final class NoteViewHolder extends RecyclerView.ViewHolder {
  public final NoteBinding binding;

  public NoteViewHolder(NoteBinding builder) {
    super(builder.root);
    this.binding = builder;
  }
}
