package notes.data;

import notes.model.Note;

/**
 * A change to the stored notes, published by NoteRepository after the list is persisted.
 */
public abstract class NoteChange {
  public final Note note;

  NoteChange(Note note) {
    this.note = note;
  }

  public static final class Added extends NoteChange {
    public Added(Note note) {
      super(note);
    }
  }

  public static final class Updated extends NoteChange {
    public Updated(Note note) {
      super(note);
    }
  }

  public static final class Deleted extends NoteChange {
    public Deleted(Note note) {
      super(note);
    }
  }
}
