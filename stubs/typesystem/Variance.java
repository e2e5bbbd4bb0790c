// Stand-in for the Kotlin compiler's Variance.
package typesystem;

public enum Variance {
    INVARIANT
}
