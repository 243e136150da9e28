package com.welrorel.protection.android;

import android.content.Context;

import app.tango.support.AppVerifier;
import app.tango.support.DeviceVerifier;
import app.tango.support.RuntimeVerifier;

import com.welrorel.protection.functional.DefaultErrorHandlerMap;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.Protection;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * The environment checks of a device report request, each run on the executor: true where a
 * check found something wrong.
 */
final class ContextSignals implements Supplier<Protection> {
    private static final int TOKEN = 957534961;

    private final Context context;
    private final ExecutorService executor;

    ContextSignals(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public final Protection get() {
        Future<Result<Boolean, Exception>> app = executor.submit(() -> DefaultErrorHandlerMap.wrapSupplier(
                () -> AppVerifier.verify(context, TOKEN) != TOKEN, Exception.class).get());
        Future<Result<Boolean, Exception>> device = executor.submit(() -> DefaultErrorHandlerMap.wrapSupplier(
                () -> DeviceVerifier.verify(context, TOKEN) != TOKEN, Exception.class).get());
        Future<Result<Boolean, Exception>> extra = executor.submit(() -> DefaultErrorHandlerMap.wrapSupplier(
                () -> RuntimeVerifier.verifyContext(context, TOKEN) != TOKEN, Exception.class).get());
        return new Protection(() -> await(app), () -> await(device), () -> await(extra));
    }

    private static Result<Boolean, Exception> await(Future<Result<Boolean, Exception>> check) {
        try {
            return check.get();
        } catch (ExecutionException e) {
            return Result.ofError(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Result.ofError(e);
        }
    }
}
