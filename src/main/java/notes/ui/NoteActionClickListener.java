package notes.ui;

import android.view.View;

import java.time.LocalDateTime;

import java.util.Iterator;

import notes.data.NoteChange;
import notes.data.NoteRepository;
import notes.model.Note;

import runtime.Checks;

/**
 * One listener for a note card's action buttons. Mode 0 deletes the note, and any other mode saves
 * the text currently in the card.
 */
public final class NoteActionClickListener implements View.OnClickListener {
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
        NoteListAdapter listAdapter = this.adapter;
        NoteViewHolder noteHolder = this.holder;
        Note currentNote = this.note;
        Checks.checkNotNullParameter(listAdapter, "this$0");
        Checks.checkNotNullParameter(noteHolder, "$holder");
        Checks.checkNotNullParameter(currentNote, "$currentNote");
        // The card leaves edit mode before the repository removes the note.
        noteHolder.binding.setEditable(Boolean.valueOf(false));
        listAdapter.repository.delete(currentNote);
        break;
      }
      default: {
        NoteListAdapter listAdapter = this.adapter;
        NoteViewHolder noteHolder = this.holder;
        Note currentNote = this.note;
        Checks.checkNotNullParameter(listAdapter, "this$0");
        Checks.checkNotNullParameter(noteHolder, "$holder");
        Checks.checkNotNullParameter(currentNote, "$currentNote");
        boolean wasConfirming = listAdapter.confirmingDelete;
        int index = 0;
        // Saving ends any pending delete confirmation on the adapter.
        if (wasConfirming) {
          listAdapter.confirmingDelete = false;
        }
        String noteContent = noteHolder.binding.contentEditText.getText().toString();
        String id = currentNote.id;
        LocalDateTime modifiedOn = LocalDateTime.now();
        LocalDateTime createdOn = currentNote.createdOn;
        Checks.checkNotNullParameter(noteContent, "content");
        Checks.checkNotNullParameter(id, "id");
        Checks.checkNotNullParameter(createdOn, "createdOn");
        // The saved note keeps its id and creation time. The content comes from the text field,
        // and modifiedOn is the time of this save.
        Note newNote = new Note(noteContent, id, modifiedOn, createdOn);
        NoteRepository repository = listAdapter.repository;
        // Find the stored note with the same id and replace it
        Iterator iterator = repository.notes.iterator();
        // index counts the notes passed before the match. It stops at the first note whose id
        // equals the edited one, or becomes -1 when none does.
        while (true) {
          if (!iterator.hasNext()) {
            index = -1;
            break;
          }
          if (Checks.areEqual(((Note) iterator.next()).id, newNote.id)) {
            break;
          }
          index++;
        }
        repository.notes.set(index, newNote);
        // The list is stored before the change is published, so subscribers see state that is
        // already persisted.
        repository.persist();
        repository.publish(new NoteChange.Updated(newNote));
        // The card is rebound last so it reflects the updated list.
        listAdapter.updateHolder(noteHolder);
        break;
      }
    }
  }
}
