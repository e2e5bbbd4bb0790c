/*
 * Wraps an equality callback so that type comparison first tries plain equals.
 */
package types.checker;

import runtime.Checks;

import typesystem.KotlinType;

public final class EqualityCheckerContext extends Checks {
  public final TypeCheckingContext.EqualityChecker equalityChecker;

  public EqualityCheckerContext(TypeCheckingContext.EqualityChecker equalityChecker) {
    this.equalityChecker = equalityChecker;
  }

  @Override
  public boolean equalTypes(KotlinType first, KotlinType second) {
    // The callback is consulted only when equals is false, so pairs that are already equal never
    // reach it.
    return first.equals(second) || equalityChecker.areEqual(first, second);
  }
}
