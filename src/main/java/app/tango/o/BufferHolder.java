/*
 * Holds final references to a list of Buffer objects, a Callback and an ErrorHandlerMap, and hands
 * them out through three getters. Each getter also advances the two static counters, which all
 * instances share.
 */
package app.tango.o;

import java.util.List;

public final class BufferHolder {
    // Counters that only steer the control flow; they hold no data.
    private static int branchState = 1;
    private static int branchSeed;

    private final List<Buffer> buffers;

    private final Callback callback;

    private final ErrorHandlerMap defaultHandlerMap;

    public BufferHolder(List<Buffer> buffers, Callback callback, ErrorHandlerMap defaultHandlerMap) {
        // The caller's list reference is stored as is, so later changes to that list show up
        // through getBuffers.
        this.buffers = buffers;
        this.callback = callback;
        this.defaultHandlerMap = defaultHandlerMap;
    }

    public final Callback getCallback() {
        int i;
        int i2;
        i = branchSeed;
        // (i & 24) + (i | 24) equals i + 24, so i2 is i + 23; with branchSeed at 0 this gives 23.
        i2 = (i & 24) + (i | 24) - 1;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 89 / 0;
        }
        return callback;
    }

    public final ErrorHandlerMap getDefaultHandlerMap() {
        int i;
        int i2;
        i = branchState;
        i2 = ((i | 11) << 1) - (i ^ 11);
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 48 / 0;
        }
        branchSeed = ((i ^ 3) + ((i & 3) << 1)) % 128;
        return defaultHandlerMap;
    }

    public final List<Buffer> getBuffers() {
        int i;
        int i2;
        i = branchSeed;
        i2 = (i & 71) + (i | 71);
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            branchState = ((i ^ 47) + ((i & 47) << 1)) % 128;
            return buffers;
        }
        throw null;
    }
}
