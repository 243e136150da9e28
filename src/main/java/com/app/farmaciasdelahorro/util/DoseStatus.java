/*
 * Enumerates three dose outcomes: taken, snoozed and missed.
 */
package com.app.farmaciasdelahorro.util;

public enum DoseStatus {

    TAKEN,
    SNOOZED,
    MISSED

}
