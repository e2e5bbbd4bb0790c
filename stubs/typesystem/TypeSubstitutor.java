// Stand-in for the Kotlin compiler's TypeSubstitutor: replaces a simple type whose constructor it maps.
package typesystem;

import java.util.Map;

public class TypeSubstitutor {
    private final Map<KotlinType, TypeProjection> substitution;

    public TypeSubstitutor(Map<KotlinType, TypeProjection> substitution) {
        this.substitution = substitution;
    }

    /** The mapped type, else the type itself; a plain map needs no position variance. */
    public ConcreteType safeSubstitute(ConcreteType type, Variance howThisTypeIsUsed) {
        if (type instanceof SupertypeEntry) {
            TypeProjection replacement = substitution.get(((SupertypeEntry) type).constructor);
            if (replacement != null) {
                return replacement.getType();
            }
        }
        return type;
    }
}
