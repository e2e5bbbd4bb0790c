package listeners;

import android.view.View;

import java.time.LocalDateTime;
import java.util.UUID;

import notes.model.Note;
import notes.ui.NoteListView;

/**
 * One listener for the notes widget's actions, picked by mode. Mode 6 is the add button: it adds
 * an empty note.
 */
public final class ActionClickListener implements View.OnClickListener {
  public final NoteListView noteListView;

  public final int mode;

  public ActionClickListener(NoteListView noteListView, int mode) {
    this.noteListView = noteListView;
    this.mode = mode;
  }

  @Override
  public void onClick(View view) {
    switch (mode) {
      case 6: {
        LocalDateTime now = LocalDateTime.now();
        noteListView.adapter.repository.add(new Note("", UUID.randomUUID().toString(), now, now));
        break;
      }
    }
  }
}
