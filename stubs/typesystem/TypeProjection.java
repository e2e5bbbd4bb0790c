// Stand-in for the Kotlin compiler's TypeProjection: the projected type.
package typesystem;

public class TypeProjection {
    private final ConcreteType type;

    public TypeProjection(ConcreteType type) {
        this.type = type;
    }

    public ConcreteType getType() {
        return type;
    }

    @Override
    public String toString() {
        return String.valueOf(type);
    }
}
