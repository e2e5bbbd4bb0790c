/*
 * Marks a type constructor that can supply the scope used to look up its members.
 */
package types.api;

import descriptors.TypeConstructorMarker;

import scopes.MemberScope;

public interface ClassifierType extends TypeConstructorMarker {
  MemberScope getMemberScope();
}
