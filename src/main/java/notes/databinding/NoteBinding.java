package notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import kenneth.app.starlightlauncher.R;

/**
 * The views of a note card (layout note_card): the content field and the card's buttons.
 */
public final class NoteBinding {
  public final View root;

  public final EditText contentEditText;

  public final Button editButton, saveButton, deleteButton, confirmDeleteButton, cancelDeleteButton;

  private NoteBinding(View root) {
    this.root = root;
    contentEditText = root.findViewById(R.id.note_content_edit_text);
    editButton = root.findViewById(R.id.note_edit_button);
    saveButton = root.findViewById(R.id.note_save_button);
    deleteButton = root.findViewById(R.id.note_delete_button);
    confirmDeleteButton = root.findViewById(R.id.note_confirm_delete_button);
    cancelDeleteButton = root.findViewById(R.id.note_cancel_delete_button);
  }

  public static NoteBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return new NoteBinding(inflater.inflate(R.layout.note_card, parent, false));
  }

  /** Edit mode: the content can be typed in and the save button replaces the edit button. */
  public void setEditable(Boolean editable) {
    boolean on = editable != null && editable;
    contentEditText.setEnabled(on);
    editButton.setVisibility(on ? View.GONE : View.VISIBLE);
    saveButton.setVisibility(on ? View.VISIBLE : View.GONE);
  }

  /** While a delete waits for confirmation, confirm and cancel replace the delete button. */
  public void setConfirming(boolean confirming) {
    deleteButton.setVisibility(confirming ? View.GONE : View.VISIBLE);
    confirmDeleteButton.setVisibility(confirming ? View.VISIBLE : View.GONE);
    cancelDeleteButton.setVisibility(confirming ? View.VISIBLE : View.GONE);
  }
}
