/*
 * Handles the delete and save actions for one note row, choosing between them by mode. Mode 0
 * turns off editing on the row and deletes the note through the adapter's repository. Any other
 * mode saves the note. A save leaves delete confirmation, builds a replacement note from the text
 * field and puts it in place of the stored note with the same id. It then persists the repository,
 * publishes an update and refreshes the row.
 */
package notes.ui;

import android.view.View;

import java.time.LocalDateTime;

import java.util.Iterator;

import notes.data.NoteChange;
import notes.data.NoteRepository;
import notes.model.Note;

import runtime.Checks;

public final class NoteActionClickListener implements View.OnClickListener {
  /**
   * Chooses the action in onClick: 0 deletes the note, and every other value saves it.
   */
  public final int mode;

  public final NoteListAdapter adapter;

  public final NoteViewHolder holder;

  public final Note note;

  public NoteActionClickListener(NoteListAdapter noteListAdapter, NoteViewHolder noteViewHolder, Note note, int mode) {
    this.mode = mode;
    this.adapter = noteListAdapter;
    this.holder = noteViewHolder;
    this.note = note;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0: {
        Checks.checkNotNullParameter(adapter, "this$0");
        Checks.checkNotNullParameter(holder, "$holder");
        Checks.checkNotNullParameter(note, "$currentNote");
        // Editing is switched off on the row before the note is removed from the repository.
        holder.binding.setEditable(false);
        adapter.repository.delete(note);
        break;
      }
      default: {
        Checks.checkNotNullParameter(adapter, "this$0");
        Checks.checkNotNullParameter(holder, "$holder");
        Checks.checkNotNullParameter(note, "$currentNote");
        // A save also ends any pending delete confirmation on the adapter, so the row no longer
        // waits for a second delete tap.
        boolean wasConfirming = adapter.confirmingDelete;
        int index = 0;
        if (wasConfirming) {
          adapter.confirmingDelete = false;
        }
        String noteContent = holder.binding.contentEditText.getText().toString();
        String id = note.id;
        LocalDateTime modifiedOn = LocalDateTime.now();
        LocalDateTime createdOn = note.createdOn;
        Checks.checkNotNullParameter(noteContent, "content");
        Checks.checkNotNullParameter(id, "id");
        Checks.checkNotNullParameter(createdOn, "createdOn");
        // The saved note keeps its id and creation time. The content comes from the text field,
        // and modifiedOn is the time of this save.
        Note newNote = new Note(noteContent, id, modifiedOn, createdOn);
        NoteRepository repository = adapter.repository;
        // Find the stored note with the same id and replace it
        Iterator<Note> iterator = repository.notes.iterator();
        // Linear search by id, where index counts the notes passed over. With stored ids [a, b, c]
        // and b being saved, the loop stops at 1. If no id matches, index becomes -1.
        while (true) {
          if (!iterator.hasNext()) {
            index = -1;
            break;
          }
          if (Checks.areEqual(iterator.next().id, newNote.id)) {
            break;
          }
          index++;
        }
        // The list changes first, then persist runs, then the update is published, and the row is
        // redrawn last.
        repository.notes.set(index, newNote);
        repository.persist();
        repository.publish(new NoteChange.Updated(newNote));
        adapter.updateHolder(holder);
        break;
      }
    }
  }
}
