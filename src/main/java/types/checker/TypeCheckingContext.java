/*
 * Declares a default mode constant, set to 0 by createDefaultMode, and a callback that decides
 * whether two types are equal.
 */
package types.checker;

import typesystem.KotlinType;

public interface TypeCheckingContext {
  int DEFAULT_MODE = createDefaultMode();

  static int createDefaultMode() {
    return 0;
  }

  interface EqualityChecker {
    boolean areEqual(KotlinType first, KotlinType second);
  }
}
