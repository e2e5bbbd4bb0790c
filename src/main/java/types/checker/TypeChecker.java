package types.checker;

import typesystem.ConcreteType;

import typeutil.TypeUtils;

/**
 * Two types are the same when their lower bounds and their upper bounds have the same
 * constructors. A simple type is its own lower and upper bound.
 */
public class TypeChecker {
  public boolean isSameType(ConcreteType a, ConcreteType b) {
    return TypeUtils.lowerIfFlexible(a).constructor.equals(TypeUtils.lowerIfFlexible(b).constructor)
        && TypeUtils.upperIfFlexible(a).constructor.equals(TypeUtils.upperIfFlexible(b).constructor);
  }
}
