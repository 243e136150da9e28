package com.welrorel.protection.model;

/**
 * A challenge from the token service: $$a is sent back with the answer, ErrorHandler is what the
 * answer is computed over.
 */
public final class ErrorHandler {
    public final lambda$protection$1 $$a;
    public final lambda$createDefaultErrorHandlerMap$6 ErrorHandler;

    public ErrorHandler(lambda$protection$1 id, lambda$createDefaultErrorHandlerMap$6 data) {
        this.$$a = id;
        this.ErrorHandler = data;
    }
}
