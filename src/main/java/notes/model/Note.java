package notes.model;

import java.time.LocalDateTime;

/**
 * A note of the notes widget: its text, a stable id and when it was created and last modified.
 */
public final class Note {
  public final String content;

  public final String id;

  public final LocalDateTime modifiedOn;

  public final LocalDateTime createdOn;

  public Note(String content, String id, LocalDateTime modifiedOn, LocalDateTime createdOn) {
    this.content = content;
    this.id = id;
    this.modifiedOn = modifiedOn;
    this.createdOn = createdOn;
  }
}
