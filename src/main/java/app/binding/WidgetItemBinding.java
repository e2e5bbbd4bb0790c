/*
 * Abstract holder for a widget item's title, subtitle, left and right frames and icon, plus a
 * visible flag that subclasses bind through setVisible. The views are fixed at construction.
 * Writing visible directly marks nothing for rebinding; only a subclass's setVisible does.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public Boolean visible;

    public final TextView titleView;
    public final TextView subtitleView;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final ImageView icon;

    public WidgetItemBinding(Object dataBindingInterface, View root, TextView titleView,
                                TextView subtitleView, FrameLayout leftFrame, FrameLayout rightFrame,
                                ImageView icon) {
        // Zero observed fields, so rebinding is driven only by subclass setters.
        super(dataBindingInterface, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.icon = icon;
    }

    public abstract void setVisible(Boolean visible);
}
