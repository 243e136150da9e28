package com.welrorel.protection.android;

import com.welrorel.protection.functional.Result;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.TokenFailureException;

final class removeErrorHandler {
    private static int ErrorHandler = 1;
    private static int Protection;

    // Returns the value, and wraps any other ProtectionException into a TokenFailureException.
    static <T> T ErrorHandler(final Result<T, ProtectionException> handler)
            throws NetworkFailureException, TokenFailureException {
        int n = ErrorHandler + 81;
        Protection = n % 128;
        T result;
        try {
            if (n % 2 != 0) {
                handler.get();
                throw null;
            }
            result = handler.get();
        } catch (TokenFailureException | NetworkFailureException e) {
            throw e;
        } catch (ProtectionException protectionException) {
            throw new TokenFailureException(protectionException, protectionException.$$a, protectionException.ErrorHandler);
        }
        int n2 = ErrorHandler + 23;
        Protection = n2 % 128;
        int n3 = n2 % 2;
        return result;
    }
}
