/*
 * Binds two integer counts to two text views and a Boolean to an icon for a checkable row. Each
 * setter stores its value, sets its bit in dirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears all bits in one step and writes only the views whose bit
 * was set. The constructor maps the views and sets only the refresh bit, so the first pass writes
 * all three.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import compat.ResourceCompat;
import kenneth.app.starlightlauncher.R;

/**
 * Bit 1 tracks firstCount, bit 2 secondCount, bit 4 enabled, and bit 8 the initial full refresh.
 * Each mask in executeBindings is one value bit plus 8: 9, 10 and 12.
 */
public final class CheckableItemBinding extends CounterBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final ImageView icon;
    /**
     * Read and written only inside synchronized (this) in this class, so a setter and a running
     * pass cannot drop each other's bits.
     */
    public long dirtyFlags = -1L;

    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The array holds the layout root, the two text views and the icon in slots 0 to 3; each
        // tag is cleared once its view has been picked up.
        Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 4, null);
        ((LinearLayout) views[0]).setTag(null);
        firstText = (TextView) views[1];
        firstText.setTag(null);
        secondText = (TextView) views[2];
        secondText.setTag(null);
        icon = (ImageView) views[3];
        icon.setTag(null);
        // Stores the binding on the root view under the dataBinding key, so code holding only the
        // view can find it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 matches all three masks, so the first pass writes every view before any setter
            // runs. With null fields the texts show "0" and the icon gets the unchecked drawable.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copying and clearing in one locked step means a setter that runs during the pass sets a
        // fresh bit and gets its own later pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        Integer firstCount = this.firstCount;
        Integer secondCount = this.secondCount;
        Boolean enable = enabled;
        
        long flag2 = 9 & flags;
        long flag3 = 10 & flags;
        Drawable drawable = null;
        int firstCountValue = 0;
        if (flag2 != 0) {
            // safeUnbox turns a null count into 0, so a null shows as "0" instead of throwing.
            firstCountValue = ViewDataBinding.safeUnbox(firstCount);
        }
        int secondCountValue = 0;
        if (flag3 != 0) {
            secondCountValue = ViewDataBinding.safeUnbox(secondCount);
        }
        long flag5 = 12 & flags;
        if (flag5 != 0) {
            // A null enabled unboxes to false. Example: setEnabled(true) sets bit 4, 12 & 4 is
            // nonzero, checked is true and the icon gets ic_check.
            boolean checked = ViewDataBinding.safeUnbox(enable);
            if (flag5 != 0) {
                if (checked) {
                    flags |= 32;
                } else {
                    flags |= 16;
                }
            }
            Context context = icon.getContext();
            int drawableRes;
            if (checked) {
                drawableRes = R.drawable.ic_check;
            } else {
                drawableRes = R.drawable.ic_angle_right_b;
            }
            drawable = ResourceCompat.getDrawable(context, drawableRes);
        }
        // Example: setFirstCount(5) sets only bit 1, so 9 & 1 writes "5" here, while 10 & 1 and 12
        // & 1 are zero and the other two views keep their content.
        if (flag2 != 0) {
            firstText.setText(String.valueOf(firstCountValue));
        }
        if (flag3 != 0) {
            secondText.setText(String.valueOf(secondCountValue));
        }
        if (flag5 != 0) {
            icon.setImageDrawable(drawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setFirstCount(Integer firstCount) {
        // The field is written before the bit is set under the lock. An executeBindings pass that
        // sees the bit therefore also sees the new value.
        this.firstCount = firstCount;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void setSecondCount(Integer secondCount) {
        // The value is written before bit 2 is set, as in setFirstCount, so a pass that sees bit 2
        // reads the new count.
        this.secondCount = secondCount;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyChange();
        requestRebind();
    }
}
