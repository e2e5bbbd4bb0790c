/*
 * Binds title and description to two TextViews of a feature item through
 * TextBindingAdapters.setText. Each setter stores its value, sets its own dirty bit (0x1 title,
 * 0x2 description), notifies and requests a rebind. executeBindings then updates only the views
 * whose bits match, and the initial 0x4 sets both texts on the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapters;
import kenneth.app.starlightlauncher.R;

public final class FeatureItemBindingImpl extends FeatureItemBinding {
  public static final SparseIntArray indexByViewId = new SparseIntArray();

  static {
    // Only the checkbox is found by id; slots 0 to 2 are filled by mapBindings on its own.
    indexByViewId.put(R.id.enableFeatureCheckbox, 3);
  }

  public final TextView titleView;

  public final TextView descriptionView;

  public long dirtyFlags;

  public FeatureItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, indexByViewId));
  }

  private FeatureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CheckBox) bindings[3]);
    this.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.descriptionView = (TextView) bindings[2];
    this.descriptionView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 0x4 is in both masks 0x5 and 0x6, so the first pass writes both texts even if neither
      // setter was called, passing null for the values not yet set.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String title = this.title;
    String description = this.description;

    // Example: after setTitle alone the flags are 0x1, so 0x1 & 0x5 is nonzero but 0x1 & 0x6 is
    // zero, and only the title view is updated.
    if ((dirtyFlags & 0x5L) != 0) {
      // statement dependent on a tracked expression
      TextBindingAdapters.setText(titleView, title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // statement dependent on a tracked expression
      TextBindingAdapters.setText(this.descriptionView, description);
    }
  }

  @Override
  public final void setDescription(String description) {
    this.description = description;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
