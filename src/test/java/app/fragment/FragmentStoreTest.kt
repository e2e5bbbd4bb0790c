/*
 * Exercises FragmentStore directly: adding fragments, active and inactive entries, lookup by who
 * across child managers, and the depth-first sort over saved-state edges. Each test builds its own
 * store, so nothing is shared.
 */
package app.fragment

import android.app.Application
import android.util.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStateManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentStoreTest {
    /**
     * Wraps the fragment in a new state manager, registers it as active and returns it so the test
     * can make it inactive later.
     */
    private fun activate(store: FragmentStore, fragment: Fragment) = FragmentStateManager(fragment).also { store.makeActive(it) }

    @Test
    fun addRefusesADuplicateAndMarksTheFragmentAdded() {
        val store = FragmentStore(1)
        val fragment = Fragment()
        store.addFragment(fragment)
        assertTrue(fragment.mAdded)
        assertThrows(IllegalStateException::class.java) { store.addFragment(fragment) }
        assertEquals(listOf(fragment), store.addedFragments)
    }

    @Test
    fun inactiveEntriesStayAsNullUntilPurgedOrReactivated() {
        val store = FragmentStore(1)
        val kept = Fragment()
        val dropped = Fragment()
        activate(store, kept)
        val state = activate(store, dropped)
        // The inactive fragment leaves a null entry behind. Lookup by who returns null and
        // activeFragments lists null beside kept, until the fragment is activated again or
        // removeNullActive drops the null.
        store.makeInactive(state)
        assertNull(store.getFragmentByWho(dropped.mWho))
        assertEquals(setOf(kept, null), store.activeFragments.toSet())
        assertEquals(1, store.activeStates.size)
        activate(store, dropped)
        assertSame(dropped, store.getFragmentByWho(dropped.mWho))
        store.makeInactive(state)
        store.removeNullActive()
        assertEquals(listOf(kept), store.activeFragments)
    }

    @Test
    fun findByWhoLooksInsideChildManagers() {
        val store = FragmentStore(1)
        val parent = Fragment()
        val child = Fragment()
        activate(store, parent)
        // The child is active only in the store of the parent's own child manager.
        activate(parent.mChildFragmentManager.mFragmentStore, child)
        assertNull(store.getFragmentByWho(child.mWho))
        // getFragmentByWho looks in this store alone, while findFragmentByWho also reaches a
        // fragment held by an active fragment's child manager.
        assertSame(child, store.findFragmentByWho(child.mWho))
        assertSame(parent, store.findFragmentByWho(parent.mWho))
        assertNull(store.findFragmentByWho("unknown"))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun graphSortsDependenciesFirstAndACycleThrows() {
        val store = FragmentStore(0)
        // savedStates is reused as an edge map from a node to the nodes it depends on.
        val edges = store.savedStates as ArrayMap<Any, ArrayList<Any>>
        edges["a"] = arrayListOf("b", "c")
        edges["b"] = arrayListOf("c")
        val sorted = ArrayList<Any>()
        store.visitGraphNode("a", sorted, HashSet<Any>())
        // Post-order: c is reached through both a and b but added only once, before b, and a comes
        // last.
        assertEquals(listOf("c", "b", "a"), sorted)
        edges["c"] = arrayListOf("a")
        // The edge from c back to a closes a cycle, which must throw.
        assertThrows(RuntimeException::class.java) { store.visitGraphNode("a", ArrayList<Any>(), HashSet<Any>()) }
    }
}
