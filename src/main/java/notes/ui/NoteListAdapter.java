/*
 * Backs the notes widget's RecyclerView with its own copy of the repository's notes, kept in step
 * by subscribing to the repository's NoteChanges. Each card's root view is tagged with its note id
 * at bind, and updateHolder finds the note by that tag, resets the card and wires its edit, save
 * and delete buttons. One confirmingDelete flag serves all cards.
 */
package notes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import notes.data.NoteChange;
import notes.data.NoteRepository;
import notes.databinding.NoteBinding;
import notes.model.Note;

/**
 * Shows one card per note of the repository and applies each change the repository publishes.
 */
public final class NoteListAdapter extends RecyclerView.Adapter<NoteViewHolder> {
  public final NoteRepository repository;

  /** Set while a card asks to confirm a delete. */
  public boolean confirmingDelete;

  private final List<Note> notes;

  public NoteListAdapter(Context context) {
    repository = new NoteRepository(context);
    // A copy, so the list changes only through apply, each change paired with the notify call
    // RecyclerView needs.
    notes = new ArrayList<>(repository.notes);
    repository.subscribe(this::apply);
  }

  private int indexOf(String id) {
    for (int i = 0; i < notes.size(); i++) {
      if (notes.get(i).id.equals(id)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * The index is found before the type check. Added always appends, even for a known id; Updated
   * or Deleted for an unknown id does nothing. For example, notes a, b, c and Deleted(b) give
   * index 1, which is removed and notified as position 1.
   */
  private void apply(NoteChange change) {
    int index = indexOf(change.note.id);
    if (change instanceof NoteChange.Added) {
      notes.add(change.note);
      notifyItemInserted(notes.size() - 1);
    } else if (index < 0) {
      return;
    } else if (change instanceof NoteChange.Updated) {
      notes.set(index, change.note);
      notifyItemChanged(index);
    } else {
      notes.remove(index);
      notifyItemRemoved(index);
    }
  }

  @Override
  public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new NoteViewHolder(NoteBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
  }

  @Override
  public void onBindViewHolder(NoteViewHolder holder, int position) {
    // The id tag lets updateHolder find the note again later instead of relying on a position that
    // may have moved.
    holder.itemView.setTag(notes.get(position).id);
    updateHolder(holder);
  }

  @Override
  public int getItemCount() {
    return notes.size();
  }

  /** Binds the card to its note as now listed: out of edit mode, no delete pending. */
  public void updateHolder(NoteViewHolder holder) {
    int index = indexOf((String) holder.itemView.getTag());
    // A card whose note is no longer listed, for example after a delete, is left unchanged.
    if (index < 0) {
      return;
    }
    Note note = notes.get(index);
    NoteBinding binding = holder.binding;
    // Binding any card clears the flag for every card, since a single field serves the whole
    // adapter.
    confirmingDelete = false;
    binding.contentEditText.setText(note.content);
    binding.setEditable(false);
    binding.setConfirming(false);
    // These listeners capture note as bound now; notifyItemChanged after an Updated rebinds the
    // card, so they then hold the new note.
    binding.editButton.setOnClickListener(view -> {
      binding.setEditable(true);
      // In edit mode the delete button removes the note at once.
      binding.deleteButton.setOnClickListener(new NoteActionClickListener(this, holder, note, 0));
    });
    binding.saveButton.setOnClickListener(new NoteActionClickListener(this, holder, note, 1));
    binding.deleteButton.setOnClickListener(view -> {
      confirmingDelete = true;
      binding.setConfirming(true);
    });
    binding.confirmDeleteButton.setOnClickListener(new NoteToggleClickListener(true, this, note, holder));
    binding.cancelDeleteButton.setOnClickListener(new NoteToggleClickListener(false, this, note, holder));
  }
}
