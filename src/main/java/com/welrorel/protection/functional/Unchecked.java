package com.welrorel.protection.functional;

/**
 * Applies a function that may throw, rethrowing checked exceptions wrapped in a RuntimeException.
 */
public final class Unchecked {
    // Counters that drive the opaque parity checks below.
    private static int state;
    private static int seed = 1;

    /**
     * RuntimeExceptions pass through unchanged; checked exceptions are wrapped with the original
     * as cause.
     */
    public static <F, T, E extends Exception> T apply(ThrowingFunction<? super F, T, E> throwingFunction, F f) {
        int i = state;
        int i1 = (i ^ 0x24) + ((i & 0x24) << 1) - 1;
        seed = i1 % 128;
        try {
            // state is never written in this class, so i1 is always 35 and the result is returned.
            if (i1 % 2 != 0) {
                return throwingFunction.apply(f);
            }
            throwingFunction.apply(f);
            throw null;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
            throw new RuntimeException(e2);
        }
    }
}
