/*
 * Holds the per-check settings and scratch storage used while walking supertypes: an error-type
 * flag, a depth counter, and a queue and set of supertype entries. The static initialize creates
 * the queue and set if they are missing, and clear empties both. The nested suppliers are
 * interchangeable ways to map a type to a supertype entry: take its upper flexible bound, take its
 * lower bound, substitute into the lower bound, or refuse the call.
 */
package types.checker;

import java.util.ArrayDeque;

import runtime.Checks;

import sets.SmallSet;

import typesystem.ConcreteType;
import typesystem.KotlinType;
import typesystem.SupertypeEntry;
import typesystem.TypeSubstitutor;
import typesystem.Variance;

import typeutil.TypeUtils;

import util.Extensions;

public final class TypeCheckerState {
  /**
   * Set from the constructor's isErrorTypeEqualsToAnything argument.
   */
  public final boolean allowErrorTypes;
  public final boolean allowSubtypeCheck = true;
  public int depth;
  public ArrayDeque<SupertypeEntry> supertypesQueue;
  public SmallSet<SupertypeEntry> supertypesSet;

  public static abstract class SupertypeSupplier {
    public abstract SupertypeEntry supertypeOf(ConcreteType t);

    /**
     * Meant for callers that must never ask for a supertype, since any call throws.
     */
    public static final class ThrowingSupplier extends SupertypeSupplier {
      public static final ThrowingSupplier instance = new ThrowingSupplier();

      @Override
      public SupertypeEntry supertypeOf(ConcreteType type) {
        throw new UnsupportedOperationException("Should not be called");
      }
    }

    public static final class NullableSupplier extends SupertypeSupplier {
      public static final NullableSupplier instance = new NullableSupplier();

      @Override
      public SupertypeEntry supertypeOf(ConcreteType type) {
        return TypeUtils.upperIfFlexible(type);
      }
    }

    public static final class PlainSupplier extends SupertypeSupplier {
      public static final PlainSupplier instance = new PlainSupplier();

      @Override
      public SupertypeEntry supertypeOf(ConcreteType type) {
        return TypeUtils.lowerIfFlexible(type);
      }
    }

    public static final class SubstitutingSupplier extends SupertypeSupplier {
      public final TypeSubstitutor substitutor;

      public SubstitutingSupplier(TypeSubstitutor substitutor) {
        this.substitutor = substitutor;
      }

      @Override
      public SupertypeEntry supertypeOf(ConcreteType type) {
        // Only the lower flexible bound is substituted, in invariant position. The result is then
        // turned into a simple type.
        ConcreteType t1 = TypeUtils.lowerIfFlexible(type);
        ConcreteType concreteType = this.substitutor.safeSubstitute(t1, Variance.INVARIANT);
        Checks.checkExpressionValueIsNotNull(concreteType, "substitutor.safeSubstitu\u2026le(), Variance.INVARIANT)");
        return Extensions.asSimpleType(concreteType);
      }
    }
  }

  /**
   * Empties both collections so they can be reused. If either is still null, initialize has not
   * run yet, and the uninitialized-property error is raised.
   */
  public static final void clear(TypeCheckerState state) {
    ArrayDeque<SupertypeEntry> queue = state.supertypesQueue;
    if (queue == null) {
      Checks.throwUninitializedProperty();
      throw null;
    }
    queue.clear();
    SmallSet<SupertypeEntry> set = state.supertypesSet;
    if (set == null) {
      Checks.throwUninitializedProperty();
      throw null;
    }
    set.clear();
  }

  // Creates the supertype queue and set on first use
  public static final void initialize(TypeCheckerState state) {
    if (state.supertypesQueue == null) {
      // The queue starts with capacity 4. Collections that already exist are kept, so calling this
      // again leaves their contents untouched.
      state.supertypesQueue = new ArrayDeque<>(4);
    }
    if (state.supertypesSet == null) {
      state.supertypesSet = new SmallSet<>();
    }
  }

  public TypeCheckerState(boolean isErrorTypeEqualsToAnything) {
    this.allowErrorTypes = isErrorTypeEqualsToAnything;
  }

  public boolean areTypesEqual(KotlinType a, KotlinType b) {
    Checks.checkParameterIsNotNull(a, "a");
    Checks.checkParameterIsNotNull(b, "b");
    // Plain equality; allowErrorTypes has no effect on this comparison.
    return Checks.areEqual(a, b);
  }
}
