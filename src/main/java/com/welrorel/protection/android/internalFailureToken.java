package com.welrorel.protection.android;

import android.view.ViewConfiguration;

import app.tango.support.ByteEncoding;
import app.tango.support.PairCipherState;
import app.tango.util.StreamUtils;

import com.welrorel.protection.functional.Supplier;

import java.io.IOException;
import java.io.InputStream;

public final class internalFailureToken implements Supplier<String> {
    private static int BuildConfig;
    private static int Protection = 1;
    public static char c$s27$52 = '\u0004';
    public static char[] e$s26$52 = {};

    // Decodes an obfuscated string constant with a digraph table cipher followed by an XOR mask.
    private static void $$a(byte shift, String encoded, int length, Object[] out) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        if (chars != null && chars.length < length) {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            out[0] = "";
            return;
        }
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = e$s26$52;
            char size = c$s27$52;
            char[] decoded = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (chars[pairLength] - shift);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < pairLength) {
                    PairCipherState.first = chars[PairCipherState.index];
                    PairCipherState.second = chars[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                decoded[i] ^= 0x359a;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    static internalFailureToken $$b() {
        internalFailureToken token = new internalFailureToken();
        int n = Protection + 47;
        BuildConfig = n % 128;
        int n2 = n % 2;
        return token;
    }

    private internalFailureToken() {
    }

    // Runs a decoded command and returns its encoded output, or "" when it cannot be run or read.
    private static String ErrorHandler() {
        int n = Protection + 3;
        BuildConfig = n % 128;
        int n2 = n % 2;
        try {
            Runtime runtime = Runtime.getRuntime();
            byte shift = (byte) (9 - android.os.Process.getGidForName(""));
            int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 16;
            Object[] out = new Object[1];
            $$a(shift, "", length, out);
            Process process = runtime.exec(((String) out[0]).intern());
            InputStream inputStream = process.getInputStream();
            String result;
            try {
                process.waitFor();
                result = ByteEncoding.encode(StreamUtils.Reader.readAll(inputStream));
            } catch (Throwable t) {
                if (inputStream != null) {
                    int n3 = Protection + 37;
                    BuildConfig = n3 % 128;
                    int n4 = n3 % 2;
                    try {
                        if (n4 != 0) {
                            inputStream.close();
                            int n5 = 51 / 0;
                        } else {
                            inputStream.close();
                        }
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                }
                throw t;
            }
            if (inputStream != null) {
                inputStream.close();
                int n3 = Protection + 119;
                BuildConfig = n3 % 128;
                int n4 = n3 % 2;
            }
            return result;
        } catch (InterruptedException | IOException | IllegalArgumentException e) {
            return "";
        }
    }

    @Override
    public final String get() {
        int n = BuildConfig + 55;
        Protection = n % 128;
        String result;
        if (n % 2 == 0) {
            result = ErrorHandler();
            int n2 = 85 / 0;
        } else {
            result = ErrorHandler();
        }
        int n3 = Protection + 7;
        BuildConfig = n3 % 128;
        if (n3 % 2 == 0) {
            return result;
        }
        throw null;
    }
}
