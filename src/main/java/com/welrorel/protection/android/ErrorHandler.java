package com.welrorel.protection.android;

/**
 * Decides what an error thrown by a token fetch means: true when it is handled (the fetch then
 * counts as failed), false when it is to be rethrown.
 */
public interface ErrorHandler {
    boolean handleError(Throwable error);
}
