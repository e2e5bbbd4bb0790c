package items;

import android.view.View;

/**
 * A list item's binding: only its root view.
 */
public final class ItemBinding {
  public final View root;

  public ItemBinding(View root) {
    this.root = root;
  }
}
