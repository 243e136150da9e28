package app.tango.core;

/**
 * Holds a copy of a byte array.
 */
public final class ByteArraySource implements ByteSource {
    private static int handleIndex;
    private static int flowIndex = 1;
    private byte[] data;

    /**
     * Copy an array of bytes
     *
     * @param data the bytes to copy
     */
    public ByteArraySource(byte[] data) {
        this(data, 0, data.length);
    }

    /**
     * Copy a region of an array of bytes
     *
     * @param data the bytes to copy from
     * @param off  the start index to fetch the bytes from
     * @param len  the number of bytes to copy, starting from the offset
     */
    public ByteArraySource(byte[] data, int off, int len) {
        this.data = new byte[len];
        System.arraycopy(data, off, this.data, 0, len);
    }

    /**
     * Get the copied data
     *
     * @return raw bytes passed to this
     */
    public final byte[] getData() {
        int count = flowIndex;
        int diff = count ^ 0x6f;
        int doubled = (count & 0x6f | diff) << 1;
        int negated = -diff;
        int sum = ((doubled | negated) << 1) - (doubled ^ negated);
        int next = sum % 128;
        handleIndex = next;
        byte[] bytes = this.data;
        int shared = next & 0x65;
        int combined = -(-(next ^ 0x65 | shared));
        int total = (shared & combined) + (combined | shared);
        flowIndex = total % 128;
        return bytes;
    }
}
