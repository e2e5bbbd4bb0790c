/*
 * Forms an immutable linked chain of types in which each node points to the one before it;
 * previous is not null-checked, so a chain can end in null.
 */
package types.checker;

import runtime.Checks;

import typesystem.ConcreteType;

public final class TypeStack {
  public final ConcreteType type;
  public final TypeStack previous;

  public TypeStack(ConcreteType type, TypeStack previous) {
    Checks.checkParameterIsNotNull(type, "type");
    this.type = type;
    this.previous = previous;
  }
}
