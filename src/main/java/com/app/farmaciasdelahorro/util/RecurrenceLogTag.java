package com.app.farmaciasdelahorro.util;

/**
 * Marker type whose class name tags recurrence log messages.
 */
public interface RecurrenceLogTag {
}
