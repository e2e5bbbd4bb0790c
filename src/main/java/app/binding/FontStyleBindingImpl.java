/*
 * Sets the title and subtitle typefaces from fontStyle: a value of 0 makes the title bold, 1 makes
 * the subtitle bold, and the other view is set to normal style. The binding spans several root
 * views, and the first root is given to the base constructor. setFontStyle sets bit 0x1, the
 * constructor sets 0x2, and executeBindings acts whenever either bit under mask 0x3 is set.
 */
package app.binding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import kenneth.app.starlightlauncher.R;

public final class FontStyleBindingImpl extends FontStyleBinding {
  public long dirtyFlags;

  public FontStyleBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    // Maps bindings across all roots with no id index, so every bound view must carry a layout
    // tag.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, null));
  }

  private FontStyleBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slot 0 is the pager, slot 1 the container, slot 2 the title and slot 3 the subtitle.
    super(bindingComponent, roots[0], (TextView) bindings[2], (TextView) bindings[3],
        (LinearLayout) bindings[1], (ViewPager2) bindings[0]);
    this.dirtyFlags = -1;
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.container.setTag(null);
    this.pager.setTag(null);
    for (View root : roots) {
      // Every root is tagged with this binding, not only the first.
      root.setTag(R.id.dataBinding, this);
    }
    synchronized (this) {
      // Replaces the -1 set above and ensures the first pass applies a style even before
      // setFontStyle is called.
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
    Integer fontStyle = this.fontStyle;
    {
      // final current value of variable
      final int fontStyleToInt = ViewDataBinding.safeUnbox(fontStyle);
      int titleViewRecreateFontStyle_standard = 0;
      int subtitleViewRecreateFontStyle_standard = 0;

      // track value dependencies of derived statements
      if ((dirtyFlags & 0x3L) != 0) {
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL. For example, fontStyle 1 gives the
        // title 0 and the subtitle 1, and fontStyle 5 gives 0 to both.
        if ((fontStyleToInt == 0)) {
          // true
          titleViewRecreateFontStyle_standard = 1;
        } else {
          // false
          titleViewRecreateFontStyle_standard = 0;
        }
        if ((fontStyleToInt == 1)) {
          // true
          subtitleViewRecreateFontStyle_standard = 1;
        } else {
          // false
          subtitleViewRecreateFontStyle_standard = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (titleViewRecreateFontStyle_standard != 0) {
            // true
            dirtyFlags |= 0x20L;
          } else {
            // false
            dirtyFlags |= 0x10L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (subtitleViewRecreateFontStyle_standard != 0) {
            // true
            dirtyFlags |= 0x8L;
          } else {
            // false
            dirtyFlags |= 0x4L;
          }
        }
      }

      // statement elements dependent on tracked transient value changes
      if ((dirtyFlags & 0x3L) != 0) {
        // statement dependent on a tracked expression
        TextView v = this.titleView;
        int titleStyle = titleViewRecreateFontStyle_standard;
        Typeface oldFont = v.getTypeface();
        // Typeface.create keeps the family of the current typeface and changes only its style, so
        // a custom font survives the switch.
        Typeface newFont = Typeface.create(oldFont, titleStyle);
        v.setTypeface(newFont);
        // statement dependent on a tracked expression
        TextView v1 = this.subtitleView;
        int subtitleStyle = subtitleViewRecreateFontStyle_standard;
        Typeface oldSubtitleFont = v1.getTypeface();
        Typeface newSubtitleFont = Typeface.create(oldSubtitleFont, subtitleStyle);
        v1.setTypeface(newSubtitleFont);
      }
    }
  }

  @Override
  public final void setFontStyle(Integer fontStyle) {
    this.fontStyle = fontStyle;
    synchronized (this) {
      // Bit 0x1 is joined with the initial 0x2 in the 0x3 mask that executeBindings checks.
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
