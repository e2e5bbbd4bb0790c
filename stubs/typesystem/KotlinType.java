// Stand-in for the Kotlin compiler's TypeConstructor (under the name the shrunk code uses).
package typesystem;

import builtins.KotlinBuiltIns;
import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import java.util.Collection;
import java.util.List;

public interface KotlinType {
    ClassifierDescriptor getDeclarationDescriptor();

    List<TypeParameterDescriptor> getParameters();

    Collection<? extends Supertype> getSupertypes();

    KotlinBuiltIns getBuiltIns();

    boolean isDenotable();
}
