/*
 * Supplies a value on demand; ApiRequester calls get once per request to obtain a fresh call.
 */
package app.network.api;

public interface RequestSupplier<T> {
    T get();
}
