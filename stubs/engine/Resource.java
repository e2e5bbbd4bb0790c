// Stand-in for Glide's Resource: a loaded resource that a transformation gets and returns.
package engine;

public interface Resource<T> {
}
