/*
 * Unit tests for small parts of the type checker: captured types, the supertype search state,
 * supertype suppliers, equality checking and TypeStack. Ctor gives a minimal named type, and A and
 * B are wrapped as the lower and upper entries of one flexible type (A..B) that three of the tests
 * share.
 */
package types.checker;

import static org.junit.Assert.*;

import builtins.KotlinBuiltIns;
import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;
import java.util.*;
import org.junit.Test;
import types.checker.TypeCheckerState.SupertypeSupplier;
import typesystem.*;

public class TypeCheckerTest {
    /**
     * No descriptor, parameters or supertypes; each instance has its own KotlinBuiltIns, so
     * assertSame can tell which type a built-ins lookup came from.
     */
    static final class Ctor implements KotlinType {
        final String name;
        final KotlinBuiltIns builtIns = new KotlinBuiltIns();
        Ctor(String name) { this.name = name; }
        public ClassifierDescriptor getDeclarationDescriptor() { return null; }
        public List<TypeParameterDescriptor> getParameters() { return List.of(); }
        public Collection<? extends Supertype> getSupertypes() { return List.of(); }
        public KotlinBuiltIns getBuiltIns() { return builtIns; }
        public boolean isDenotable() { return true; }
        public String toString() { return name; }
    }

    final Ctor a = new Ctor("A"), b = new Ctor("B");
    final SupertypeEntry lower = new SupertypeEntry(a), upper = new SupertypeEntry(b);
    final ConcreteType flexible = new ConcreteType(lower, upper);

    @Test
    public void capturedType() {
        CapturedTypeImpl captured = new CapturedTypeImpl(new TypeProjection(flexible));
        assertTrue(captured.getSupertypes().isEmpty());
        // The captured type reports the built-ins of A, the lower bound.
        assertSame(a.builtIns, captured.getBuiltIns());
        assertEquals("CapturedType((A..B))", captured.toString());
        // Without a projection construction throws, even when supertypes are supplied.
        assertThrows(NullPointerException.class, () -> new CapturedTypeImpl(null, List.of(upper)));
    }

    @Test
    public void stateInitializeAndClear() {
        TypeCheckerState state = new TypeCheckerState(false);
        // clear before initialize throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> TypeCheckerState.clear(state));
        TypeCheckerState.initialize(state);
        state.supertypesQueue.add(lower);
        state.supertypesSet.add(upper);
        ArrayDeque<SupertypeEntry> queue = state.supertypesQueue;
        // A second initialize keeps the same queue and leaves the set's entry in place.
        TypeCheckerState.initialize(state);
        assertSame(queue, state.supertypesQueue);
        assertEquals(1, state.supertypesSet.size());
        TypeCheckerState.clear(state);
        assertTrue(state.supertypesQueue.isEmpty() && state.supertypesSet.isEmpty());
    }

    @Test
    public void suppliers() {
        // The nullable supplier gives the upper bound B and the plain one the lower bound A.
        assertSame(upper, SupertypeSupplier.NullableSupplier.instance.supertypeOf(flexible));
        assertSame(lower, SupertypeSupplier.PlainSupplier.instance.supertypeOf(flexible));
        SupertypeEntry c = new SupertypeEntry(new Ctor("C"));
        // Substituting maps A to C, so the flexible type's lower bound becomes C's entry; mapping
        // A to the flexible type itself throws IllegalStateException.
        assertSame(c, new SupertypeSupplier.SubstitutingSupplier(
                new TypeSubstitutor(Map.of(a, new TypeProjection(c)))).supertypeOf(flexible));
        assertThrows(IllegalStateException.class, () -> new SupertypeSupplier.SubstitutingSupplier(
                new TypeSubstitutor(Map.of(a, new TypeProjection(flexible)))).supertypeOf(flexible));
        assertThrows(UnsupportedOperationException.class,
                () -> SupertypeSupplier.ThrowingSupplier.instance.supertypeOf(flexible));
    }

    @Test
    public void equalityContextAndAdapter() {
        // The predicate accepts only (a, b), yet (b, b) is equal too, so identical types pass
        // without it; the order matters, as (b, a) fails.
        EqualityCheckerContext context = new EqualityCheckerContext((x, y) -> x == a && y == b);
        assertTrue(context.equalTypes(b, b));
        assertTrue(context.equalTypes(a, b));
        assertFalse(context.equalTypes(b, a));
        EqualityCheckerAdapter adapter = new EqualityCheckerAdapter(new TypeChecker());
        // Two flexible types built from separate entries of the same A and B count as the same; a
        // flexible type and its own lower entry do not.
        assertTrue(adapter.checkSameType(flexible, new ConcreteType(new SupertypeEntry(a), new SupertypeEntry(b))));
        assertFalse(adapter.checkSameType(flexible, lower));
    }

    @Test
    public void typeStackLinksBack() {
        TypeStack bottom = new TypeStack(lower, null);
        // A null type is rejected with NullPointerException, while a null previous is allowed for
        // the bottom entry.
        assertSame(bottom, new TypeStack(upper, bottom).previous);
        assertThrows(NullPointerException.class, () -> new TypeStack(null, bottom));
    }
}
