// Stand-in for androidx.databinding.ViewDataBinding (the data-binding runtime): the root, the
// mapping of a layout's views into slots, rebind requests and change notices.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** The root view of the binding. */
    private final View root;
    public final Object bindingComponent;
    private boolean pendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Applies the changed variables to the views. */
    public abstract void executeBindings();

    /** Whether some variable changed since the last executeBindings. */
    public abstract boolean hasPendingBindings();

    /** Requests a rebind: it runs once on the main looper, however often it is requested. */
    public void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(this::executePendingBindings);
    }

    public void executePendingBindings() {
        synchronized (this) {
            pendingRebind = false;
        }
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Notifies property observers of a change; the launcher registers none. */
    public void notifyChange() {
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Maps the views under root into slots: a root tagged "layout/NAME_N" and views tagged
     * "binding_N" go to slot N, views whose id is in indexes go to the slot it gives.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings, SparseIntArray indexes) {
        Object[] bindings = new Object[numBindings];
        collectBindings(root, bindings, indexes, true);
        return bindings;
    }

    /** The same as mapBindings over the several roots of a merged layout, in four slots. */
    protected static Object[] mapBindings(Object bindingComponent, View[] roots, SparseIntArray indexes) {
        Object[] bindings = new Object[4];
        for (View root : roots) {
            collectBindings(root, bindings, indexes, true);
        }
        return bindings;
    }

    private static void collectBindings(View view, Object[] bindings, SparseIntArray indexes, boolean isRoot) {
        Object tag = view.getTag();
        String name = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (isRoot && name.startsWith("layout/")) {
            index = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
        } else if (name.startsWith("binding_")) {
            index = Integer.parseInt(name.substring("binding_".length()));
        } else if (indexes != null && view.getId() != View.NO_ID) {
            index = indexes.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectBindings(group.getChildAt(i), bindings, indexes, false);
            }
        }
    }

    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                     boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
    }
}
