/*
 * Ties a generated item binding to its root view so that RecyclerView can recycle the row and
 * callers can still reach the views it binds.
 */
package notes.ui;

import androidx.recyclerview.widget.RecyclerView;

import items.ItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
  public final ItemBinding binding;

  public ItemViewHolder(ItemBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
