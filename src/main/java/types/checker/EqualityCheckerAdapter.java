/*
 * Exposes a TypeChecker's same-type test through TypeCheckingContext by passing both types to it
 * unchanged.
 */
package types.checker;

import typesystem.ConcreteType;

public final class EqualityCheckerAdapter implements TypeCheckingContext {
  public final TypeChecker checker;

  public EqualityCheckerAdapter(TypeChecker checker) {
    this.checker = checker;
  }

  public boolean checkSameType(ConcreteType a, ConcreteType b) {
    return checker.isSameType(a, b);
  }
}
