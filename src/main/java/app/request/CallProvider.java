/*
 * Supplies a value on demand; ApiRequest calls get once per enqueue to obtain its Call.
 */
package app.request;

public interface CallProvider<T> {
    T get();
}
