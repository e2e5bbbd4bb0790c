/*
 * Declares a binding base with two nullable strings, primaryText and secondaryText, and no views.
 * Each has an abstract setter left to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0;

  public String secondaryText;

  public String primaryText;

  public TextPairBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, NO_FLAGS);
  }

  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);
}
