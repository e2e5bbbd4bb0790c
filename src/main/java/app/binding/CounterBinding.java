/*
 * Abstract base holding the two counts and the enabled flag that subclasses bind. The fields are
 * plain and public, so only the setters mark views for rebinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CounterBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public Integer firstCount;

    public Integer secondCount;

    public Boolean enabled;

    public CounterBinding(Object dataBindingInterface, View root) {
        super(dataBindingInterface, root, 0);
    }

    public abstract void setEnabled(Boolean enabled);
    public abstract void setFirstCount(Integer integer);
    public abstract void setSecondCount(Integer integer);
}
