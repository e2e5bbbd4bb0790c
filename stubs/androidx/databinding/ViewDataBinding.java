// Stand-in for androidx.databinding.ViewDataBinding (the data-binding runtime), under the member
// names that the shrunk bindings call: J0 root, d1/e1 map views, f1 request rebind, w0 notify,
// X0 execute bindings, Z0 has pending bindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** The root view of the binding. */
    public final View J0;
    public final Object bindingComponent;
    private boolean pendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.J0 = root;
    }

    public View getRoot() {
        return J0;
    }

    /** Applies the changed variables to the views. */
    public abstract void X0();

    /** Whether some variable changed since the last X0. */
    public abstract boolean Z0();

    /** Requests a rebind: it runs once on the main looper, however often it is requested. */
    public void f1() {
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
        if (Z0()) {
            X0();
        }
    }

    /** Notifies property observers of a change; the launcher registers none. */
    public void w0() {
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
    protected static Object[] d1(Object bindingComponent, View root, int numBindings, SparseIntArray indexes) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, indexes, true);
        return bindings;
    }

    /** The same as d1 over the several roots of a merged layout, in four slots. */
    protected static Object[] e1(Object bindingComponent, View[] roots, SparseIntArray indexes) {
        Object[] bindings = new Object[4];
        for (View root : roots) {
            mapBindings(root, bindings, indexes, true);
        }
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray indexes, boolean isRoot) {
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
                mapBindings(group.getChildAt(i), bindings, indexes, false);
            }
        }
    }

    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                     boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
    }
}
