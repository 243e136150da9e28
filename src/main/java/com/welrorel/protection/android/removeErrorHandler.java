package com.welrorel.protection.android;

import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.createDefaultErrorHandlerMap;

final class removeErrorHandler {
    private static int ErrorHandler = 1;
    private static int Protection;

    // Runs the call and wraps any other ProtectionException into a createDefaultErrorHandlerMap.
    static <T> T ErrorHandler(final com.welrorel.protection.functional.removeErrorHandler<T, ProtectionException> handler)
            throws NetworkFailureException, createDefaultErrorHandlerMap {
        int n = ErrorHandler + 81;
        Protection = n % 128;
        T result;
        try {
            if (n % 2 != 0) {
                handler.BuildConfig();
                throw null;
            }
            result = handler.BuildConfig();
        } catch (createDefaultErrorHandlerMap | NetworkFailureException e) {
            throw e;
        } catch (ProtectionException protectionException) {
            throw new createDefaultErrorHandlerMap(protectionException, protectionException.$$a, protectionException.ErrorHandler);
        }
        int n2 = ErrorHandler + 23;
        Protection = n2 % 128;
        int n3 = n2 % 2;
        return result;
    }
}
