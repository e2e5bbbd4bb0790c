// Stand-in for the Kotlin compiler's TypeConstructorMarker.
package descriptors;

public interface TypeConstructorMarker {
}
