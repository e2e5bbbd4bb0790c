/*
 * Stores two untyped values that a subclass casts in executeBindings; the 0 passed up declares no
 * observable fields.
 */
package common;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A binding of two values.
 */
public abstract class PairBindingBase extends ViewDataBinding {
    public Object firstValue;
    public Object secondValue;

    public PairBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
