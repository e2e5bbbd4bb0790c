/*
 * Abstract holder for a panel's search box, search result view and widget list, plus a visible
 * flag that subclasses bind through setVisible. The views come in through the constructor and stay
 * fixed. visible is a plain public field, so writing it directly marks nothing for rebinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kenneth.app.starlightlauncher.searching.views.SearchResultView;
import kenneth.app.starlightlauncher.views.SearchBox;
import kenneth.app.starlightlauncher.widgets.WidgetList;

public abstract class SearchPanelBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final SearchBox searchBox;
    public final SearchResultView searchResultView;
    public final WidgetList widgetList;

    public Boolean visible;

    public SearchPanelBinding(Object dataBindingInterface, View root, SearchBox searchBox,
                                 SearchResultView searchResultView, WidgetList widgetList) {
        super(dataBindingInterface, root, 0);
        this.searchBox = searchBox;
        this.searchResultView = searchResultView;
        this.widgetList = widgetList;
    }

    public abstract void setVisible(Boolean visible);
}
