/*
 * Binds the setup progress layout, with a progress bar and a status text, and extends
 * SimpleBinding, so it has no bindable variables. The constructor maps three slots, sets dirty bit
 * 0x2 and requests a rebind, and the single pass that follows sets the bar's visibility and the
 * status string from a local setupVisible value.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import kenneth.app.starlightlauncher.R;

public final class SetupProgressBinding extends SimpleBinding {
  public final ProgressBar progressBar;

  public final TextView statusText;

  public long dirtyFlags;

  public SetupProgressBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // Three slots with no id index: slot 0 is the root LinearLayout, 1 the progress bar, 2 the
    // status text.
    Object[] bindings = mapBindings(bindingComponent, root, 3, null);
    this.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    this.progressBar = (ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    this.statusText = (TextView) bindings[2];
    this.statusText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x2 is the only flag ever set here, so executeBindings updates the views once.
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // This local is always null here and is not read from any field, so every pass computes the
    // same result.
    Boolean setupVisible = null;
    {
      // final current value of variable
      final boolean statusTextSetupFinished_complete = ViewDataBinding.safeUnbox(setupVisible);
      int progressBarVisibility = 0;
      String statusTextStringValue = null;

      // track value dependencies of derived statements
      if ((dirtyFlags & 0x3L) != 0) {
        if (statusTextSetupFinished_complete) {
          // true
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        } else {
          // false
          dirtyFlags |= 0x4L;
          dirtyFlags |= 0x10L;
        }
      }

      // statement elements dependent on tracked transient value changes
      if ((dirtyFlags & 0x3L) != 0) {
        // final dependent expression of variable or statement
        progressBarVisibility = statusTextSetupFinished_complete ? View.INVISIBLE : View.VISIBLE;

        // The string is resolved through the status view's own resources, so it follows that
        // view's configuration.
        Resources r = statusText.getResources();
        statusTextStringValue = r.getString(statusTextSetupFinished_complete
            ? R.string.setup_finished : R.string.finishing_setup);

        // statement dependent on a tracked expression
        this.progressBar.setVisibility(progressBarVisibility);
        TextBindingAdapters.setText(this.statusText, statusTextStringValue);
      }
    }
  }
}
