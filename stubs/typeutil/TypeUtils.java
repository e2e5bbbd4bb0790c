// Stand-in for the Kotlin compiler's flexible-type helpers (upperIfFlexible, lowerIfFlexible).
package typeutil;

import typesystem.ConcreteType;
import typesystem.SupertypeEntry;

public final class TypeUtils {
    private TypeUtils() {
    }

    public static SupertypeEntry upperIfFlexible(ConcreteType type) {
        return type instanceof SupertypeEntry ? (SupertypeEntry) type : type.upper;
    }

    public static SupertypeEntry lowerIfFlexible(ConcreteType type) {
        return type instanceof SupertypeEntry ? (SupertypeEntry) type : type.lower;
    }
}
