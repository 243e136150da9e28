package com.welrorel.protection.functional;

/**
 * Either a value or the exception that stood in its way.
 */
public final class Result<T, E extends Exception> {
    private final T value;
    private final E error;

    private Result(T value, E error) {
        this.value = value;
        this.error = error;
    }

    public static <T, E extends Exception> Result<T, E> of(T value) {
        return new Result<>(value, null);
    }

    public static <T, E extends Exception> Result<T, E> ofError(E error) {
        return new Result<>(null, app.tango.protection.NullChecks.firstNonNull(error));
    }

    public final boolean isFailure() {
        return error != null;
    }

    /**
     * Returns the value, or throws the error.
     */
    public final T get() throws E {
        if (error != null) {
            throw error;
        }
        return value;
    }

    public final T getOrElse(T other) {
        return error != null ? other : value;
    }

    /**
     * Returns the value, or what recovery makes of the error.
     */
    public final T orElseGet(Function<? super E, ? extends T> recovery) {
        return error != null ? recovery.apply(error) : value;
    }

    public final <U> Result<U, E> map(Function<? super T, ? extends U> mapper) {
        return error != null ? Result.<U, E>ofError(error) : Result.<U, E>of(mapper.apply(value));
    }

    @SuppressWarnings("unchecked")
    public final <U> Result<U, E> flatMap(Function<? super T, ? extends Result<? extends U, ? extends E>> mapper) {
        return error != null ? Result.<U, E>ofError(error) : (Result<U, E>) mapper.apply(value);
    }

    /**
     * Passes the value, if there is one, to receiver; returns this result.
     */
    public final Result<T, E> onSuccess(Receiver<? super T> receiver) {
        if (error == null) {
            receiver.accept(value);
        }
        return this;
    }

    public final OptionalValue<T> toOptional() {
        return error != null ? OptionalValue.<T>empty() : OptionalValue.ofNullable(value);
    }
}
