/*
 * Declares the data-binding base for the font-style screen, holding a title, subtitle, container
 * and ViewPager2 plus a nullable fontStyle number. setFontStyle is left to a subclass, which
 * stores the value and rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FontStyleBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0;

  public final TextView titleView;

  public final TextView subtitleView;

  public final LinearLayout container;

  public final ViewPager2 pager;

  /**
   * Nullable. The subclass reads 0 and 1 as cases and treats any other value, and null, as
   * neither.
   */
  public Integer fontStyle;

  public FontStyleBinding(Object _bindingComponent, View _root, TextView titleView,
      TextView subtitleView, LinearLayout container, ViewPager2 pager) {
    super(_bindingComponent, _root, NO_FLAGS);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
    this.pager = pager;
  }

  public abstract void setFontStyle(Integer fontStyle);
}
