/*
 * Binds clockVisible to the visibility of the clock layout's title, spacers, settings button,
 * subtitle and icon, leaving clockView and dateView untouched. The constructor maps views from the
 * inflated root into slots and sets dirtyFlags to 0x2 so a first pass runs. setClockVisible sets
 * 0x1, and executeBindings takes and clears the flags under the lock, then applies VISIBLE or GONE
 * when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kenneth.app.starlightlauncher.R;
import kenneth.app.starlightlauncher.api.view.IconButton;

public final class ClockBindingImpl extends ClockBinding {
  public static final SparseIntArray indexByViewId = new SparseIntArray();

  static {
    // Only clock and date are located by id, in slots 7 and 8; the other slots come from
    // mapBindings on its own.
    indexByViewId.put(R.id.clock, 7);
    indexByViewId.put(R.id.date, 8);
  }

  public final Space leftSpace;

  public final Space rightSpace;

  public long dirtyFlags;

  public ClockBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots (0 to 8) are mapped from the root view; the cast indexes in the private
    // constructor must match this layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, indexByViewId));
  }

  private ClockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[1],
        (IconButton) bindings[6],
        (TextView) bindings[3],
        (ImageView) bindings[4]);
    // Overwritten with 2 a few lines below, before any bind pass can read it.
    this.dirtyFlags = -1L;
    this.titleView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.leftSpace = (Space) bindings[2];
    this.leftSpace.setTag(null);
    this.rightSpace = (Space) bindings[5];
    this.rightSpace.setTag(null);
    this.settingsButton.setTag(null);
    this.subtitleView.setTag(null);
    this.iconView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x2 makes the first executeBindings pass apply clockVisible, even if it is never set.
      dirtyFlags = 2L;
    }
    // Queues the first bind pass so the initial flag 0x2 is applied.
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
      // Flags are copied and cleared under the lock, so a setter that runs during the pass sets a
      // fresh bit and gets its own later pass.
      this.dirtyFlags = 0;
    }
    Boolean clockVisible = this.clockVisible;
    {
      // final current value of variable
      final boolean clockContainerVisible = ViewDataBinding.safeUnbox(clockVisible);
      int clockContainerVisibility = 0;

      // track value dependencies of derived statements
      if ((dirtyFlags & 0x3L) != 0) {
        if (clockContainerVisible) {
          // true
          dirtyFlags |= 0x8L;
        } else {
          // false
          dirtyFlags |= 0x4L;
        }
      }

      // statement elements dependent on tracked transient value changes
      if ((dirtyFlags & 0x3L) != 0) {
        // final dependent expression of variable or statement
        clockContainerVisibility = clockContainerVisible ? View.VISIBLE : View.GONE;

        // statement dependent on a tracked expression
        this.titleView.setVisibility(clockContainerVisibility);
        this.leftSpace.setVisibility(clockContainerVisibility);
        this.rightSpace.setVisibility(clockContainerVisibility);
        this.settingsButton.setVisibility(clockContainerVisibility);
        this.subtitleView.setVisibility(clockContainerVisibility);
        this.iconView.setVisibility(clockContainerVisibility);
      }
    }
  }

  @Override
  public final void setClockVisible(Boolean clockVisible) {
    this.clockVisible = clockVisible;
    synchronized (this) {
      // Marks clockVisible as changed. executeBindings acts on it through the 0x3 mask.
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
