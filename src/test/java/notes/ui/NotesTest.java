/*
 * Robolectric tests for NoteListView in a bare Activity: adding, editing, saving and deleting
 * notes through the card buttons, with a fresh NoteRepository read back to show what was
 * persisted. The second test covers the two-step delete with its confirm and cancel buttons.
 */
package notes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kenneth.app.starlightlauncher.R;
import kenneth.app.starlightlauncher.api.view.TextButton;

import notes.data.NoteRepository;
import notes.model.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotesTest {
  private Activity activity;

  /**
   * Hosts the view in a plain Activity and idles so it is laid out before the tests measure it.
   */
  private NoteListView show() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    NoteListView view = new NoteListView(activity);
    activity.setContentView(view);
    shadowOf(Looper.getMainLooper()).idle();
    return view;
  }

  /**
   * Returns the RecyclerView child at this index, the card at that spot on screen.
   */
  private static View card(NoteListView view, int index) {
    return ((RecyclerView) view.findViewById(R.id.note_card_list)).getChildAt(index);
  }

  @Test
  public void addsEditsSavesDeletesAndPersistsNotes() {
    NoteListView view = show();
    TextButton add = view.findViewById(R.id.add_note_button);
    NestedScrollView scroll = view.findViewById(R.id.note_card_list_scroll_view);
    assertTrue(add.getHeight() > 0);
    // Bottom padding is 24 dp plus the add button's height; at density 2 with a 96 px button that
    // is 48 + 96 = 144 px.
    int dp24 = Math.round(24 * activity.getResources().getDisplayMetrics().density);
    assertEquals(dp24 + add.getHeight(), scroll.getPaddingBottom());
    assertEquals(0, scroll.getScrollY());

    add.performClick();
    add.performClick();
    RecyclerView list = view.findViewById(R.id.note_card_list);
    assertEquals(2, list.getChildCount());
    // Taken before editing, so the id and creation time can be compared with what is stored after
    // the save.
    Note first = view.adapter.repository.notes.get(0);

    // Edit, type and save on the first card, then open the second for editing and press delete
    // there; here the card goes with no confirm press.
    card(view, 0).findViewById(R.id.note_edit_button).performClick();
    ((EditText) card(view, 0).findViewById(R.id.note_content_edit_text)).setText("Buy milk");
    card(view, 0).findViewById(R.id.note_save_button).performClick();
    card(view, 1).findViewById(R.id.note_edit_button).performClick();
    card(view, 1).findViewById(R.id.note_delete_button).performClick();

    assertEquals(1, list.getChildCount());
    EditText content = card(view, 0).findViewById(R.id.note_content_edit_text);
    assertEquals("Buy milk", content.getText().toString());
    // After saving, the content field is disabled again, so the card has left edit mode.
    assertFalse(content.isEnabled());
    // A new repository reads storage again, so this checks what was written rather than the
    // adapter's list.
    List<Note> stored = new NoteRepository(activity).notes;
    assertEquals(1, stored.size());
    Note saved = stored.get(0);
    assertEquals("Buy milk", saved.content);
    assertEquals(first.id, saved.id);
    assertEquals(first.createdOn, saved.createdOn);
    // Saving moves modifiedOn forward while id and createdOn stay the same.
    assertTrue(saved.modifiedOn.isAfter(first.modifiedOn));
  }

  @Test
  public void deleteAsksToConfirmAndCancelRebinds() {
    NoteListView view = show();
    view.findViewById(R.id.add_note_button).performClick();

    card(view, 0).findViewById(R.id.note_delete_button).performClick();
    // The first delete press only sets confirmingDelete; cancel clears it and rebinds the card to
    // its plain buttons.
    assertTrue(view.adapter.confirmingDelete);
    card(view, 0).findViewById(R.id.note_cancel_delete_button).performClick();
    assertFalse(view.adapter.confirmingDelete);
    assertEquals(View.VISIBLE, card(view, 0).findViewById(R.id.note_delete_button).getVisibility());
    assertEquals(View.GONE, card(view, 0).findViewById(R.id.note_confirm_delete_button).getVisibility());
    assertEquals(1, view.adapter.getItemCount());

    card(view, 0).findViewById(R.id.note_delete_button).performClick();
    // Delete then confirm removes the note from the adapter and from storage.
    card(view, 0).findViewById(R.id.note_confirm_delete_button).performClick();
    assertFalse(view.adapter.confirmingDelete);
    assertEquals(0, view.adapter.getItemCount());
    assertTrue(new NoteRepository(activity).notes.isEmpty());
  }
}
