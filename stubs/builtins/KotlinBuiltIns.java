// Stand-in for the Kotlin compiler's KotlinBuiltIns (the built-in classes a type belongs to).
package builtins;

public class KotlinBuiltIns {
}
