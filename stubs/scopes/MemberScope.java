// Stand-in for the Kotlin compiler's MemberScope.
package scopes;

public interface MemberScope {
}
