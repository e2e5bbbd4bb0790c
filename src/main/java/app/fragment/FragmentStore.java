/*
 * Tracks fragments: an ordered list of added fragments, a map from each who string to its state
 * manager, and a map of saved states, plus a depth-first graph sort. The fields are untyped and
 * each constructor fills them with different containers. Each method casts a field to the
 * container it expects, so calling it on a store built another way throws ClassCastException.
 * makeInactive maps a who string to null; later lookups skip or report that entry, and
 * removeNullActive purges it.
 */
package app.fragment;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerViewModel;
import androidx.fragment.app.FragmentState;
import androidx.fragment.app.FragmentStateManager;
import androidx.recyclerview.widget.RecyclerView;

import android.util.ArrayMap;
import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kenneth.app.starlightlauncher.api.view.TextButton;

import pool.SimplePool;

public final class FragmentStore {

    public final Object active, savedStates, added;
    public Object auxiliary;

    /**
     * This stores the given views in the four fields, so the list and map methods below cannot be
     * used on such a store.
     */
    public FragmentStore(View itemView, TextButton viewToggle, RecyclerView container, NestedScrollView scrollView) {
        this.active = itemView;
        this.savedStates = viewToggle;
        this.added = container;
        this.auxiliary = scrollView;
    }

    // type selects which containers the fields hold
    public FragmentStore(int type) {
        // Type 1 gives the list and hash maps that the fragment methods use and leaves auxiliary
        // null. Type 2 gives array maps and sparse arrays. Any other value gives a pool of ten,
        // the array map that visitGraphNode reads, a list and a set.
        if (type != 1) {
            if (type != 2) {
                this.active = new SimplePool(10);
                this.savedStates = new ArrayMap<>();
                this.added = new ArrayList<>();
                this.auxiliary = new HashSet<>();
                return;
            }
            this.active = new ArrayMap<>();
            this.savedStates = new SparseArray<>();
            this.added = new LongSparseArray<>();
            this.auxiliary = new ArrayMap<>();
            return;
        }
        this.added = new ArrayList<>();
        this.active = new HashMap<>();
        this.savedStates = new HashMap<>();
    }

    public final void addFragment(Fragment fragment) {
        // The duplicate check runs before the lock is taken; only the add itself runs under the
        // list's lock.
        if (((ArrayList<Fragment>) added).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }

        synchronized ((ArrayList<Fragment>) added) {
            ((ArrayList<Fragment>) added).add(fragment);
        }
        fragment.mAdded = true;
    }

    /**
     * Removing null from the values view deletes the matching map entries, which drops every who
     * string that makeInactive left mapped to null.
     */
    public final void removeNullActive() {
        ((HashMap<String, FragmentStateManager>) active).values().removeAll(Collections.singleton(null));
    }

    /**
     * Sorts depth-first in post-order over the adjacency lists in savedStates: a key is appended
     * only after every key it points to, and visiting holds the current path. For a→[b], b→[c],
     * sortedKeys ends as [c, b, a]. For a→[b], b→[a], reaching a again while it is still in
     * visiting throws.
     */
    public final void visitGraphNode(Object key, ArrayList sortedKeys, HashSet visiting) {
        if (sortedKeys.contains(key)) {
            return;
        }
        if (visiting.contains(key)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(key);
        ArrayList connectedVertices = (ArrayList) ((ArrayMap<Object, ArrayList<Object>>) savedStates).getOrDefault(key, null);
        if (connectedVertices != null) {
            for (int i = 0, n = connectedVertices.size(); i < n; ++i) {
                visitGraphNode(connectedVertices.get(i), sortedKeys, visiting);
            }
        }
        visiting.remove(key);
        sortedKeys.add(key);
    }

    public final Fragment getFragmentByWho(String fragmentId) {
        FragmentStateManager info = ((HashMap<String, FragmentStateManager>) active).get(fragmentId);
        return info != null ? info.mFragment : null;
    }

    public final Fragment findFragmentByWho(String who) {
        for (FragmentStateManager fragmentStateManager : ((HashMap<String, FragmentStateManager>) active).values()) {
            if (fragmentStateManager != null) {
                Fragment f = fragmentStateManager.mFragment;
                // A fragment with a different who is searched through its child manager's store,
                // so the search goes down the whole nested tree and returns the first match.
                if (!who.equals(f.mWho)) {
                    f = f.mChildFragmentManager.mFragmentStore.findFragmentByWho(who);
                }
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public final List<FragmentStateManager> getActiveStates() {
        ArrayList<FragmentStateManager> active = new ArrayList<FragmentStateManager>();
        for (FragmentStateManager activeFragment : ((HashMap<String, FragmentStateManager>) this.active).values()) {
            if (activeFragment != null) {
                active.add(activeFragment);
            }
        }
        return active;
    }

    public final List<Fragment> getActiveFragments() {
        ArrayList<Fragment> active = new ArrayList<Fragment>();
        for (FragmentStateManager activeFragment : ((HashMap<String, FragmentStateManager>) this.active).values()) {
            if (activeFragment != null) {
                active.add(activeFragment.mFragment);
            }
            else {
                active.add(null);
            }
        }
        return active;
    }

    public final FragmentStateManager getActiveState(String who) {
        return ((HashMap<String, FragmentStateManager>) active).get(who);
    }

    public final List<Fragment> getAddedFragments() {
        if (((ArrayList<Fragment>) added).isEmpty()) {
            // An empty list skips the lock and returns the immutable empty list. Otherwise callers
            // get a copy they can iterate without holding the lock.
            return Collections.emptyList();
        }
        synchronized ((ArrayList<Fragment>) added) {
            return new ArrayList<Fragment>(((ArrayList<Fragment>) added));
        }
    }

    public final void makeActive(FragmentStateManager newInfo) {
        Fragment f = newInfo.mFragment;
        // A who that already maps to a state manager keeps its existing entry; a who mapped to
        // null counts as absent and is replaced.
        if (((HashMap<String, FragmentStateManager>) active).get(f.mWho) != null) {
            return;
        }
        ((HashMap<String, FragmentStateManager>) active).put(f.mWho, newInfo);
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set " + f);
        }
    }

    public final void makeInactive(FragmentStateManager newInfo) {
        Fragment f = newInfo.mFragment;
        // auxiliary must hold the view model before any fragment with mRetainInstance set is made
        // inactive, because type 1 leaves it null.
        if (f.mRetainInstance) {
            ((FragmentManagerViewModel) auxiliary).removeRetainedFragment(f);
        }
        // put returns the previous value, so a who that was unknown or already inactive skips the
        // log; in both cases the key now maps to null.
        if (((HashMap<String, FragmentStateManager>) active).put(f.mWho, null) == null) {
            return;
        }
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set " + f);
        }
    }

    public final FragmentState setSavedState(String who, FragmentState state) {
        // A null state removes the entry; both branches return the previous state for that who.
        if (state != null) {
            return ((HashMap<String, FragmentState>) savedStates).put(who, state);
        }
        return ((HashMap<String, FragmentState>) savedStates).remove(who);
    }
}
