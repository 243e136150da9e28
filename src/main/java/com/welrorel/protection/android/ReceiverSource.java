package com.welrorel.protection.android;

import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.Receiver;

/**
 * The receiver records of a report. What they are read from is not in this tree, so there are
 * none.
 */
final class ReceiverSource {
    static Supplier<Receiver[]> supplier() {
        return () -> new Receiver[0];
    }
}
