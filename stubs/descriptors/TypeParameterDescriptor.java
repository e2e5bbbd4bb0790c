// Stand-in for the Kotlin compiler's TypeParameterDescriptor.
package descriptors;

public interface TypeParameterDescriptor {
}
