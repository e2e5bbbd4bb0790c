/*
 * Declares the data-binding base for a feature list item, with an enable checkbox and nullable
 * title and description strings. The static inflateFeatureItem inflates the feature_item layout
 * through ViewDataBinding and casts the result to this type, and the setters are left to a
 * subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import kenneth.app.starlightlauncher.R;

public abstract class FeatureItemBinding extends ViewDataBinding {
  public final CheckBox enableCheckbox;

  public String description;

  public String title;

  public FeatureItemBinding(Object _bindingComponent, View _root, CheckBox enableCheckbox) {
    super(_bindingComponent, _root, 0);
    this.enableCheckbox = enableCheckbox;
  }

  public abstract void setDescription(String description);

  public abstract void setTitle(String title);

  public static FeatureItemBinding inflateFeatureItem(LayoutInflater inflater, ViewGroup root,
      boolean attachRoot) {
    // No binding component is passed, so the default one is used.
    return (FeatureItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feature_item, root,
        attachRoot, null);
  }
}
