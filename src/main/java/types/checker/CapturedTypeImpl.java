/*
 * Models a captured type built from one type projection. It reports no declaration and no type
 * parameters, and it is never denotable. Its supertypes come from the two-argument constructor or
 * from later writes to the public field, and an empty list is reported until then. Built-ins are
 * taken from the projection's own type, and toString wraps the projection in "CapturedType(...)".
 */
package types.checker;


import builtins.KotlinBuiltIns;

import java.util.Collections;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import java.util.Collection;
import java.util.List;

import runtime.Checks;

import typesystem.ConcreteType;
import typesystem.KotlinType;
import typesystem.Supertype;
import typesystem.TypeProjection;

import util.Extensions;

public final class CapturedTypeImpl implements KotlinType {
  public final TypeProjection projection;
  /**
   * The one-argument constructor leaves this null, and getSupertypes reads null as having no
   * supertypes.
   */
  public List<? extends Supertype> supertypes;

  public CapturedTypeImpl(TypeProjection projection) {
    this.projection = projection;
    this.supertypes = null;
  }

  public CapturedTypeImpl(TypeProjection projection, List<? extends Supertype> list) {
    // Only this constructor checks the projection for null.
    Checks.checkParameterIsNotNull(projection, "projection");
    this.projection = projection;
    this.supertypes = list;
  }

  @Override
  public ClassifierDescriptor getDeclarationDescriptor() {
    return null;
  }

  @Override
  public List<TypeParameterDescriptor> getParameters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public Collection getSupertypes() {
    List<? extends Supertype> list = this.supertypes;
    return list == null ? Collections.EMPTY_LIST : list;
  }

  @Override
  public KotlinBuiltIns getBuiltIns() {
    ConcreteType concreteType = this.projection.getType();
    // getBuiltIns needs a non-null projection type; a null type fails this check before the
    // built-ins lookup.
    Checks.checkExpressionValueIsNotNull(concreteType, "projection.type");
    return Extensions.getBuiltIns(concreteType);
  }

  @Override
  public boolean isDenotable() {
    return false;
  }

  public String toString() {
    StringBuilder stringBuilder = new StringBuilder("CapturedType(");
    stringBuilder.append(this.projection);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
