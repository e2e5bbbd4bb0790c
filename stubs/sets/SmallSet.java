// Stand-in for the Kotlin compiler's SmartSet: a set kept in insertion order.
package sets;

import java.util.LinkedHashSet;

public class SmallSet<T> extends LinkedHashSet<T> {
}
