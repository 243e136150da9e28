/*
 * Wraps throwing suppliers, functions and two-argument functions as plain Supplier, Function and
 * Accumulator values that return Result objects. Each wrapper runs the code and passes a normal
 * return to Result.of. An exception of class c or a subclass becomes Result.ofError. Other runtime
 * exceptions are rethrown, and other checked exceptions are wrapped in RuntimeException.
 */
package com.welrorel.protection.functional;

public final class DefaultErrorHandlerMap {

    public static <T, E extends Exception> Supplier<Result<T,E>> wrapSupplier(final ThrowingSupplier<T,E> o, Class<E> c) {
        return () -> runOrHandle(o, c);
    }

    /**
     * Same as wrapSupplier, except that executeOrHandle does not unwrap
     * ExceptionInInitializerError.
     */
    public static <T, E extends Exception> Supplier<Result<T, E>> wrapExecution(final ThrowingSupplier<T, E> o, final Class<E> c) {
        return () -> executeOrHandle(o, c);
    }

    public static <F,T,E extends Exception> Function<F,Result<T,E>> wrapFunction(final ThrowingFunction<F,T,E> o, Class<E> c) {
        return
                o2 -> applyOrHandle(o,c,o2);
    }

    public static <A,B,T,E extends Exception> Accumulator<A, B, Result<T,E>> mapFunction(final ThrowingBiFunction<A, B, T,E> map, Class<E> c) {
        return (o, o1) -> applyMapOrHandle(map,c,o, o1);
    }

    private static Result runOrHandle(ThrowingSupplier o, Class c) {
        try {
            return Result.of(o.get());
        } catch (RuntimeException e) {
            return handleRuntime(c,e);
        }catch(Exception e){
            return handleThrowable(c,e);
        }catch(ExceptionInInitializerError e){
            // Handle the underlying cause of a failed static initializer, if there is one
            Throwable cause = e.getCause();
            // Without a cause there is nothing to match against c, so the error itself propagates.
            if(cause==null)
                throw e;
            return handleThrowable(c,cause);
        }
    }
    private static Result applyOrHandle(ThrowingFunction o, Class c, Object o2) {
        try {
            return Result.of(o.apply(o2));
        } catch (RuntimeException e) {
            return handleRuntime(c, e);
        }catch(Exception e){
            return handleThrowable(c,e);
        }
    }
    private static Result applyMapOrHandle(ThrowingBiFunction map, Class c, Object o,Object o2) {
        try {
            return Result.of(map.apply(o,o2));
        } catch (RuntimeException e) {
            return handleRuntime(c, e);
        }catch(Exception e){
            return handleThrowable(c,e);
        }
    }

    // Runtime exceptions of an unexpected type are rethrown unchanged
    private static <T, E extends Exception> Result<T, E> handleRuntime(Class<E> c, RuntimeException e) {
        // With c = IllegalArgumentException.class, a NumberFormatException becomes an error
        // Result, while an IllegalStateException is rethrown.
        if(c.isAssignableFrom(e.getClass())){
            return Result.ofError((E)e);
        }else{
            throw e;
        }
    }

    private static Result executeOrHandle(ThrowingSupplier o, Class c) {
        try {
            return Result.of(o.get());
        } catch (RuntimeException e) {
            return handleRuntime(c, e);
        }catch(Exception e){
            return handleThrowable(c,e);
        }
    }

    // Throwables of an unexpected type are wrapped in a RuntimeException
    private static <T, E extends Exception> Result<T, E> handleThrowable(Class<E> c, Throwable e) {
        // With c = IOException.class, a FileNotFoundException becomes an error Result, while any
        // other checked exception, or an Error cause from a failed initializer, is thrown as the
        // cause of a new RuntimeException.
        if(c.isAssignableFrom(e.getClass())){
            return Result.ofError((E)e);
        }else{
            throw new RuntimeException(e);
        }
    }

}
