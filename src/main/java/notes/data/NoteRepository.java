/*
 * Holds the notes widget's notes in memory and in a private SharedPreferences file as one JSON
 * array string. The constructor loads that array; add and delete change the public list, write it
 * back with persist, then publish a NoteChange to each subscriber, so subscribers react to a state
 * already stored.
 */
package notes.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import notes.model.Note;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the notes in the widget's shared preferences (as a JSON array) and tells subscribers of
 * each change.
 */
public final class NoteRepository {
  private static final String PREFERENCES_NAME = "notes_widget";

  private static final String KEY_NOTES = "notes";

  public final List<Note> notes = new ArrayList<>();

  private final SharedPreferences preferences;

  private final List<Consumer<NoteChange>> subscribers = new ArrayList<>();

  public NoteRepository(Context context) {
    preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    try {
      // A missing key reads as an empty array, so a first run starts with no notes; any unreadable
      // entry or field fails the whole load.
      JSONArray stored = new JSONArray(preferences.getString(KEY_NOTES, "[]"));
      for (int i = 0; i < stored.length(); i++) {
        JSONObject json = stored.getJSONObject(i);
        // Times round-trip as the ISO-8601 text that String.valueOf of a LocalDateTime gives in
        // persist.
        notes.add(new Note(json.getString("content"), json.getString("id"),
            LocalDateTime.parse(json.getString("modifiedOn")), LocalDateTime.parse(json.getString("createdOn"))));
      }
    } catch (JSONException e) {
      throw new IllegalStateException("Stored notes are unreadable", e);
    }
  }

  public void subscribe(Consumer<NoteChange> subscriber) {
    subscribers.add(subscriber);
  }

  public void publish(NoteChange change) {
    // Iterating a copy lets a subscriber subscribe from inside its callback without a
    // ConcurrentModificationException.
    for (Consumer<NoteChange> subscriber : new ArrayList<>(subscribers)) {
      subscriber.accept(change);
    }
  }

  public void persist() {
    JSONArray stored = new JSONArray();
    try {
      for (Note note : notes) {
        stored.put(new JSONObject().put("content", note.content).put("id", note.id)
            .put("modifiedOn", String.valueOf(note.modifiedOn)).put("createdOn", String.valueOf(note.createdOn)));
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    preferences.edit().putString(KEY_NOTES, stored.toString()).apply();
  }

  public void add(Note note) {
    // There is no id check, so adding a note whose id is already listed stores it twice.
    notes.add(note);
    persist();
    publish(new NoteChange.Added(note));
  }

  public void delete(Note note) {
    for (int i = 0; i < notes.size(); i++) {
      // Matches by id, removes only the first match and returns; an unknown id stores and
      // publishes nothing.
      if (notes.get(i).id.equals(note.id)) {
        notes.remove(i);
        persist();
        publish(new NoteChange.Deleted(note));
        return;
      }
    }
  }
}
