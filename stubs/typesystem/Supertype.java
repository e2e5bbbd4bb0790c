// Stand-in for the Kotlin compiler's KotlinType in its role as a supertype of a type constructor.
package typesystem;

public interface Supertype {
}
