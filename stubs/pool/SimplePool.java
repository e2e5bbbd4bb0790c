// Stand-in for androidx.core.util.Pools.SimplePool: a pool of reusable objects, at most maxPoolSize.
package pool;

public class SimplePool<T> {
    private final Object[] pool;

    public SimplePool(int maxPoolSize) {
        pool = new Object[maxPoolSize];
    }
}
