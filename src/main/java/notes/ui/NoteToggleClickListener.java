/*
 * Handles a click on a note row according to a flag fixed at construction. When confirmDelete is
 * true, it clears the adapter's confirmation state and deletes the note through the repository.
 * When it is false, it only asks the adapter to refresh the row.
 */
package notes.ui;

import android.view.View;

import notes.model.Note;

import runtime.Checks;

public final class NoteToggleClickListener implements View.OnClickListener {
  public final boolean confirmDelete;

  public final NoteListAdapter adapter;

  public final Note note;

  public final NoteViewHolder holder;

  public NoteToggleClickListener(boolean confirmDelete, NoteListAdapter noteListAdapter, Note note, NoteViewHolder noteViewHolder) {
    this.confirmDelete = confirmDelete;
    this.adapter = noteListAdapter;
    this.note = note;
    this.holder = noteViewHolder;
  }

  @Override
  public final void onClick(View view) {
    Checks.checkNotNullParameter(adapter, "this$0");
    Checks.checkNotNullParameter(note, "$currentNote");
    Checks.checkNotNullParameter(holder, "$holder");
    // The flag is captured when the listener is made, so the listener keeps the same behaviour for
    // as long as it stays attached.
    if (confirmDelete) {
      adapter.confirmingDelete = false;
      adapter.repository.delete(note);
    } else {
      adapter.updateHolder(holder);
    }
  }
}
