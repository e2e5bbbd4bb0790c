// Stand-in for the Kotlin compiler's ClassifierDescriptor.
package descriptors;

public interface ClassifierDescriptor {
}
