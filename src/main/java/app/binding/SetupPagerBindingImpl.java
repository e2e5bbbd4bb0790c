package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import kenneth.app.starlightlauncher.R;
import kenneth.app.starlightlauncher.api.view.TextButton;

public final class SetupPagerBindingImpl extends SetupPagerBinding {
  /**
   * Maps view ids to slots in the four-entry bindings array. Slots 2 and 3 must match the casts in
   * the constructor. Slots 0 and 1 are the root layout and the container.
   */
  public static final SparseIntArray indexByViewId = new SparseIntArray();

  static {
    indexByViewId.put(R.id.setup_pager, 2);
    indexByViewId.put(R.id.continue_btn, 3);
  }

  public final LinearLayout setupContainer;

  public long dirtyFlags;

  public SetupPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, indexByViewId));
  }

  private SetupPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextButton) bindings[3], (ViewPager2) bindings[2]);
    // The constructor overwrites this -1 with 2. Bit 0x2 makes the first executeBindings pass apply
    // setupVisible.
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.setupContainer = (LinearLayout) bindings[1];
    this.setupContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 2L;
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
      // Flags are read and cleared under the lock. A setter that runs during this pass sets bits
      // for the next pass instead.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean setupVisible = this.setupVisible;
    {
      // final current value of variable
      final boolean setupContainerVisible = ViewDataBinding.safeUnbox(setupVisible);
      int setupContainerVisibility = 0;

      // track value dependencies of derived statements
      if ((dirtyFlags & 0x3L) != 0) {
        if (setupContainerVisible) {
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
        setupContainerVisibility = setupContainerVisible ? View.VISIBLE : View.GONE;

        // statement dependent on a tracked expression
        this.setupContainer.setVisibility(setupContainerVisibility);
      }
    }
  }

  @Override
  public final void setSetupVisible() {
    this.setupVisible = true;
    synchronized (this) {
      // Bit 0x1 marks setupVisible as changed for the next executeBindings pass.
      this.dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
