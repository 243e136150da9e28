package com.welrorel.protection.android;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.tango.support.ByteEncoding;
import app.tango.util.ShiftCipherState;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.TokenRequest;

import java.nio.ByteBuffer;

final class setSubclassErrorHandlingOn implements Function<TokenRequest, String> {
    private static int $$b = 1;
    private static int Protection;
    public static int d$s70$63;
    private int ErrorHandler;
    private final Supplier<Integer> BuildConfig;

    private static int ErrorHandler(final int counter, final int seed) {
        int n = $$b + 119;
        int n2 = Protection = n % 128;
        int n3 = n % 2;
        final int mixed = (int) (counter * 73895173L) ^ seed;
        int n4 = n2 + 81;
        $$b = n4 % 128;
        if (n4 % 2 != 0) {
            return mixed;
        }
        throw null;
    }

    // Tokens whose first part is at least 3 get the supplied value, a mixed counter and the request field appended.
    private String $$b(final TokenRequest request) {
        int n = $$b + 73;
        Protection = n % 128;
        int n2 = n % 2;
        final String value = request.$$a;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int rotation = Long.compare(elapsedCpuTime, 0L) + 1;
        int offset = (ViewConfiguration.getTapTimeout() >> 16) + 69;
        int length = 2 - TextUtils.getOffsetBefore("", 0);
        Object[] out = new Object[1];
        $$a(rotation, offset, "", length, false, out);
        String[] parts = value.split(((String) out[0]).intern());
        if (parts.length <= 1 || Integer.parseInt(parts[0]) < 3) {
            int n3 = Protection + 99;
            $$b = n3 % 128;
            int n4 = n3 % 2;
            return value;
        }
        final int intValue = this.BuildConfig.get().intValue();
        final byte[] bytes = ByteBuffer.allocate(12).putInt(intValue).putInt(ErrorHandler(++this.ErrorHandler, intValue)).putInt(request.Protection).array();
        final String string = new StringBuilder().append(value).append('.').append(ByteEncoding.encode(bytes)).toString();
        int n5 = $$b + 95;
        Protection = n5 % 128;
        int n6 = n5 % 2;
        return string;
    }

    // Decodes an obfuscated string constant: shifts each char, rotates the result and optionally reverses it.
    private static void $$a(final int rotation, final int offset, String encoded, final int length, final boolean reverse, final Object[] out) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        if (chars != null && chars.length < length) {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            out[0] = "";
            return;
        }
        String result;
        synchronized (ShiftCipherState.lock) {
            char[] decoded = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = chars[ShiftCipherState.index];
                decoded[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                final int index = ShiftCipherState.index;
                decoded[index] -= d$s70$63;
                ShiftCipherState.index = index + 1;
            }
            if (rotation > 0) {
                ShiftCipherState.shift = rotation;
                final char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                final int rotation1 = ShiftCipherState.shift;
                System.arraycopy(copy, 0, decoded, length - rotation1, rotation1);
                final int rotation2 = ShiftCipherState.shift;
                System.arraycopy(copy, rotation2, decoded, 0, length - rotation2);
            }
            if (reverse) {
                final char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = decoded[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    private setSubclassErrorHandlingOn(final Supplier<Integer> on) {
        this.BuildConfig = on;
    }

    static Function<TokenRequest, String> ErrorHandler(final Supplier<Integer> on) {
        final setSubclassErrorHandlingOn setSubclassErrorHandlingOn = new setSubclassErrorHandlingOn(on);
        int n = $$b + 87;
        Protection = n % 128;
        int n2 = n % 2;
        return setSubclassErrorHandlingOn;
    }

    @Override
    public final String apply(final TokenRequest o) {
        int n = $$b + 11;
        Protection = n % 128;
        final boolean odd = n % 2 != 0;
        final String token = this.$$b(o);
        if (odd) {
            int n2 = 8 / 0;
        }
        int n3 = $$b + 97;
        Protection = n3 % 128;
        if (n3 % 2 == 0) {
            return token;
        }
        throw null;
    }
}
