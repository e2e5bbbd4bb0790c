// Stand-in for the Kotlin compiler's SimpleType: a type of one constructor, not flexible.
package typesystem;

public class SupertypeEntry extends ConcreteType {
    public final KotlinType constructor;

    public SupertypeEntry(KotlinType constructor) {
        super(null, null);
        this.constructor = constructor;
    }

    @Override
    public String toString() {
        return String.valueOf(constructor);
    }
}
