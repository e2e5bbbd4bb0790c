/*
 * Holds six launcher views (option menu, overlay, root layout, content view, icon and widgets
 * panel) in final fields so they can be passed around as one value. The class has no behavior
 * beyond its constructor, which stores each argument as given without checks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kenneth.app.starlightlauncher.api.view.OptionMenu;
import kenneth.app.starlightlauncher.widgets.widgetspanel.Overlay;
import kenneth.app.starlightlauncher.widgets.widgetspanel.WidgetsPanel;

public final class LauncherViews {
    public final OptionMenu optionMenu;
    public final Overlay overlay;
    public final ConstraintLayout rootLayout;
    public final View contentView;
    public final ImageView iconView;
    public final WidgetsPanel widgetsPanel;

    public LauncherViews(OptionMenu optionMenu, Overlay overlay, ConstraintLayout rootLayout,
                         View contentView, ImageView iconView, WidgetsPanel widgetsPanel) {
        this.optionMenu = optionMenu;
        this.overlay = overlay;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.iconView = iconView;
        this.widgetsPanel = widgetsPanel;
    }
}
