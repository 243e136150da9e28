/*
 * Supplies a value on demand, used here to defer building Retrofit calls.
 */
package app.payment.api.service;

public interface ResultSupplier<T> {
	T get();
}
