/*
 * Holds an immutable code, offset and name; each getter also advances two class-wide counters
 * shared by all instances, and returns its field only when a sum built from them has the expected
 * parity.
 */
package app.tango.internal;

public class CodeEntry {
    private final int code;
    private final int offset;
    private final String name;
    // Opaque counters, updated on each call
    private static int flowCounter = 1;
    private static int flowMirror = 0;

    public CodeEntry(int code, int offset, String name) {
        this.code = code;
        this.offset = offset;
        this.name = name;
    }

    public String getName() {
        int mirror = flowMirror;
        // (m & 0x37) + (m | 0x37) equals m + 55, so with the starting mirror of 0 the step is 55,
        // which is odd.
        int step = (mirror & 0x37) + (mirror | 0x37);
        flowCounter = step % 128;
        if (step % 2 != 0) {
            return name;
        }
        throw null;
    }

    public int getCode() {
        int step = flowMirror + 9;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            return code;
        }
        throw null;
    }

    public int getOffset() {
        int step = flowCounter + 74 - 1;
        flowMirror = step % 128;
        if (step % 2 == 0) {
            return offset;
        }
        throw null;
    }
}
