// Stand-in for the Kotlin compiler's KotlinType: built from a lower and an upper bound it is a
// flexible type; a SupertypeEntry (simple type) is its own bounds.
package typesystem;

public class ConcreteType implements Supertype {
    public final SupertypeEntry lower;
    public final SupertypeEntry upper;

    public ConcreteType(SupertypeEntry lower, SupertypeEntry upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public String toString() {
        return "(" + lower + ".." + upper + ")";
    }
}
