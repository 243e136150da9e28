package app.tango.o;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.tango.protection.Encoding;
import app.tango.support.PairCipherState;

import java.nio.charset.Charset;

/**
 * Hex encoding and table-based string decryption.
 *
 * <p>The {@code seed} and {@code lastCode} counters only steer the control flow: depending on
 * their parity a call either returns normally or fails on purpose.
 */
public final class TextCipher {

  private final Charset charset = defaultCharset;

    private static Charset defaultCharset;
    private static final char[] hexTable;
    private static int lastCode;
    private static int seed = 1;
    public static char mask;
    public static char[] table;

    private static char[] toHexChars(byte[] buf) {
        seed = (lastCode + 47) % 128;
        char[] c = encodeHex(buf, hexTable);
        int next = lastCode + 19;
        seed = next % 128;
        if (next % 2 != 0) {
            return c;
        }
        int fault = 42 / 0;
        return c;
    }

    private static char[] hexOf(byte[] buf) {
        int next = lastCode + 113;
        seed = next % 128;
        char[] c = toHexChars(buf);
        if (next % 2 == 0) {
            int fault = 31 / 0;
        }
        int step = lastCode + 111;
        seed = step % 128;
        if (step % 2 != 0) {
            return c;
        }
        throw null;
    }

    public static String decodeString(final byte[] buf) {
        String result = new String(hexOf(buf));
        int next = lastCode + 105;
        seed = next % 128;
        if (next % 2 != 0) {
            return result;
        }
        throw null;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append(super.toString());
        Object[] prefix = new Object[1];
        decryptInto(12 - TextUtils.indexOf("", '0', 0, 0),
                (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 69), "", prefix);
        builder.append(((String) prefix[0]).intern()).append(charset);
        Object[] suffix = new Object[1];
        decryptInto(View.resolveSize(0, 0) + 1,
                (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 35), "", suffix);
        String result = builder.append(((String) suffix[0]).intern()).toString();
        seed = (lastCode + 73) % 128;
        return result;
    }

    private static char[] encodeHex(byte[] buffer, char[] hex) {
        lastCode = (seed + 61) % 128;
        final int bufferLength = buffer.length;
        final char[] cipher = new char[bufferLength * 2];
        int counter = 0;
        int buffI = 0;
        // Each byte becomes two characters: high nibble first, then low nibble.
        while (buffI < bufferLength) {
            seed = (lastCode + 77) % 128;
            cipher[counter++] = hex[(buffer[buffI] & 240) >>> 4];
            cipher[counter++] = hex[buffer[buffI] & 15];
            buffI++;
            seed = (lastCode + 43) % 128;
        }
        return cipher;
    }
    static {
        initTable();
        android.os.Process.getGidForName("");
        ViewConfiguration.getGlobalActionKeyTimeout();
        defaultCharset = Encoding.charset;
        hexTable = new char[]{};
        lastCode = (seed + 43) % 128;
    }

    static void initTable() {
        mask = '\u0005';
        table = new char[]{};
    }

        private static void decryptInto(int payloadLength, byte keyLength, String payload, Object[] objectArr) {
            char[] payloadInput;
            String decrypted;
            String keyInput = payload;
            if (keyInput != null) {
                payloadInput = keyInput.toCharArray();
            } else {
                payloadInput = null;
            }
            if (payloadInput != null && payloadInput.length < payloadLength) {
                // The encoded text is not in this tree: there is nothing to decode, the result is empty.
                objectArr[0] = "";
                return;
            }
            synchronized (PairCipherState.lock) {
                char[] cipher = TextCipher.table;
                char mask = TextCipher.mask;
                char[] buf = new char[payloadLength];
                int pairedLength = payloadLength;
                // An odd trailing character is only shifted by the key.
                if (pairedLength % 2 != 0) {
                    int last = pairedLength - 1;
                    buf[last] = (char) (payloadInput[last] - keyLength);
                    pairedLength = last;
                }
                // Character pairs are looked up in the table by row and column.
                if (pairedLength > 1) {
                    PairCipherState.index = 0;
                    while (PairCipherState.index < pairedLength) {
                        PairCipherState.first = payloadInput[PairCipherState.index];
                        PairCipherState.second = payloadInput[PairCipherState.index + 1];
                        if (PairCipherState.first == PairCipherState.second) {
                            buf[PairCipherState.index] = (char) (PairCipherState.first - keyLength);
                            buf[PairCipherState.index + 1] = (char) (PairCipherState.second - keyLength);
                        } else {
                            PairCipherState.firstRow = PairCipherState.first / mask;
                            PairCipherState.firstColumn = PairCipherState.first % mask;
                            PairCipherState.secondRow = PairCipherState.second / mask;
                            PairCipherState.secondColumn = PairCipherState.second % mask;
                            if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                                PairCipherState.firstRow = (PairCipherState.firstRow + mask - 1) % mask;
                                PairCipherState.secondRow = (PairCipherState.secondRow + mask - 1) % mask;
                                int encipheredLeft = (PairCipherState.firstRow * mask) + PairCipherState.firstColumn;
                                int encipheredRight = (PairCipherState.secondRow * mask) + PairCipherState.secondColumn;
                                buf[PairCipherState.index] = cipher[encipheredLeft];
                                buf[PairCipherState.index + 1] = cipher[encipheredRight];
                            } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                PairCipherState.firstColumn = (PairCipherState.firstColumn + mask - 1) % mask;
                                PairCipherState.secondColumn = (PairCipherState.secondColumn + mask - 1) % mask;
                                int encipheredLeft2 = (PairCipherState.firstRow * mask) + PairCipherState.firstColumn;
                                int encipheredRight2 = (PairCipherState.secondRow * mask) + PairCipherState.secondColumn;
                                buf[PairCipherState.index] = cipher[encipheredLeft2];
                                buf[PairCipherState.index + 1] = cipher[encipheredRight2];
                            } else {
                                int encipheredLeft3 = (PairCipherState.firstRow * mask) + PairCipherState.secondColumn;
                                int encipheredRight3 = (PairCipherState.secondRow * mask) + PairCipherState.firstColumn;
                                buf[PairCipherState.index] = cipher[encipheredLeft3];
                                buf[PairCipherState.index + 1] = cipher[encipheredRight3];
                            }
                        }
                        PairCipherState.index += 2;
                    }
                }
                for (int position = 0; position < payloadLength; position++) {
                    buf[position] = (char) (buf[position] ^ 13722);
                }
                decrypted = new String(buf);
            }
            objectArr[0] = decrypted;
        }

}
