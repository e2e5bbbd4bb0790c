/*
 * Gives ViewDataBinding a two-argument constructor for bindings with no variables, always passing
 * 0 as the flag value.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
  public SimpleBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
