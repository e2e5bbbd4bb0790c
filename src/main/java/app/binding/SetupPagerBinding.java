/*
 * Declares the data-binding base for the setup pager screen, holding a continue button, a
 * ViewPager2 and a nullable setupVisible flag. setSetupVisible takes no argument, so a subclass
 * sets the flag itself and rebinds.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import kenneth.app.starlightlauncher.api.view.TextButton;

public abstract class SetupPagerBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0;

  public final TextButton continueButton;

  public final ViewPager2 setupPager;

  public Boolean setupVisible;

  public SetupPagerBinding(Object _bindingComponent, View _root, TextButton continueButton,
      ViewPager2 setupPager) {
    super(_bindingComponent, _root, NO_FLAGS);
    this.continueButton = continueButton;
    this.setupPager = setupPager;
  }

  public abstract void setSetupVisible();
}
