package com.welrorel.protection.functional;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.tango.util.ShiftCipherState;
import app.tango.protection.NullChecks;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A container object which may or may not contain a non-null value.
 * If a value is present, isPresent() will return true and get() will return the value.
 * <p>
 * Additional methods that depend on the presence or absence of a contained value are provided, such as orElse() (return a default value if value not present) and ifPresent() (execute a block of code if the value is present).
 */
public final class OptionalValue<T> implements Iterable<T> {

    private static final OptionalValue<Object> EMPTY = new OptionalValue<>(null);
    private final T value;
    private static final NoSuchElementException noSuchElement = new NoSuchElementException();
    // guard counters; an unexpected parity makes a call throw
    private static int position = 1;
    private static int state;
    // amount subtracted from every decoded character
    public static int xorKey;


    private OptionalValue(T value) {
        this.value = value;
    }

    /**
     * Returns an OptionalValue holding {@code value}, or the empty instance if {@code value} is null.
     *
     * @param value the possibly null value to build an OptionalValue from
     */
    public static <T> OptionalValue<T> ofNullable(T value) {
        if (value == null) {
            OptionalValue<T> result = empty();
            int n = state + 11;
            position = n % 128;
            return result;
        }
        int n = position + 97;
        state = n % 128;
        if (n % 2 == 0) {
            OptionalValue<T> result = of(value);
            int m = state + 71;
            position = m % 128;
            if (m % 2 != 0) {
                return result;
            }
            throw null;
        }
        of(value);
        throw null;
    }

    /**
     * Returns an {@code OptionalValue} holding the provided {@code value}, checked by {@link NullChecks#firstNonNull}.
     *
     * @param <T> type of the new OptionalValue
     * @return an {@code OptionalValue} describing the provided {@code value}
     */
    public static <T> OptionalValue<T> of(T value) {
        OptionalValue<T> result = new OptionalValue<>(NullChecks.firstNonNull(value));
        int n = state + 59;
        position = n % 128;
        if (n % 2 != 0) {
            return result;
        }
        throw null;
    }

    /**
     * Returns true if there is no value present, otherwise false.
     */
    public final boolean isEmpty() {
        if (value != null) {
            int n = state + 87;
            position = n % 128;
            return false;
        }
        int n = state + 99;
        position = n % 128;
        return true;
    }

    /**
     * Returns true if there is a value present, otherwise false.
     *
     * @return true if there is a value present, otherwise false
     */
    public final boolean isPresent() {
        if (value != null) {
            int n = state + 121;
            position = n % 128;
            return true;
        }
        int n = state + 57;
        position = n % 128;
        return false;
    }

    /**
     * Returns the held value, which may be null.
     */
    public final T get() {
        int n = state;
        int m = n + 27;
        position = m % 128;
        T result = value;
        int k = n + 57;
        position = k % 128;
        if (k % 2 != 0) {
            return result;
        }
        throw null;
    }

    /**
     * Indicates whether some other object is "equal to" this OptionalValue. The other object is considered equal if
     * it is also an OptionalValue and both instances have no value present or the present values are "equal to"
     * each other via equals().
     */
    @Override
    public final boolean equals(Object obj) {
        int n = position + 55;
        int current = state = n % 128;
        if (n % 2 != 0) {
            int trap = 94 / 0;
        }
        if (this != obj) {
            if (obj != null && obj.getClass() == OptionalValue.class) {
                OptionalValue<?> other = (OptionalValue<?>) obj;
                if (value != null) {
                    return value.equals(other.value);
                }
                if (other.value == null) {
                    int m = position + 25;
                    state = m % 128;
                    return true;
                }
                return false;
            }
            int m = position + 25;
            state = m % 128;
            if (m % 2 != 0) {
                int trap = 87 / 0;
                return false;
            }
            return false;
        }
        int m = current + 65;
        position = m % 128;
        return m % 2 != 0;
    }

    @Override
    public final int hashCode() {
        int n = position;
        int m = n + 63;
        state = m % 128;
        if (value != null) {
            int hash = value.hashCode();
            int k = state + 1;
            position = k % 128;
            return hash;
        }
        n += 113;
        state = n % 128;
        if (n % 2 == 0) {
            return 0;
        }
        int trap = 38 / 0;
        return 0;
    }

    /**
     * Returns an iterator over the held value, or an empty iterator if no value is present.
     */
    @Override
    public final Iterator<T> iterator() {
        int n = position + 63;
        state = n % 128;
        if (n % 2 != 0) {
            isPresent();
            int trap = 43 / 0;
        } else if (isPresent()) {
            int m = state + 37;
            position = m % 128;
            return Collections.singletonList(value).iterator();
        }
        return Collections.<T>emptyList().iterator();
    }

    /**
     * Returns a string representation of this OptionalValue for debugging.
     *
     * @return the String representation
     */
    @Override
    public final String toString() {
        int n = position + 29;
        state = n % 128;
        if (n % 2 == 0) {
            if (isPresent()) {
                StringBuilder builder = new StringBuilder();
                Object[] prefix = new Object[1];
                decrypt(true, "", 118 - ImageFormat.getBitsPerPixel(0), 53 - AndroidCharacter.getMirror('0'), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5, prefix);
                builder.append(((String) prefix[0]).intern()).append(value);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int start = 140 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int rotation = 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                float minVolume = AudioTrack.getMinVolume();
                int length = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] suffix = new Object[1];
                decrypt(false, "", start, rotation, length, suffix);
                String result = builder.append(((String) suffix[0]).intern()).toString();
                int k = position + 15;
                state = k % 128;
                return result;
            }
            Object[] text = new Object[1];
            decrypt(false, "", TextUtils.indexOf("", "") + 114, TextUtils.indexOf("", '0', 0, 0) + 3, 4 - (ViewConfiguration.getLongPressTimeout() >> 16), text);
            String result = ((String) text[0]).intern();
            int k = state + 67;
            position = k % 128;
            return result;
        }
        isPresent();
        throw null;
    }

    /**
     * Returns the shared empty instance. No value is present for it.
     */
    @SuppressWarnings("unchecked")
    public static <T> OptionalValue<T> empty() {
        int n = state;
        int m = n + 23;
        position = m % 128;
        OptionalValue<T> result = (OptionalValue<T>) EMPTY;
        if (m % 2 == 0) {
            int trap = 68 / 0;
        }
        n += 37;
        position = n % 128;
        if (n % 2 != 0) {
            return result;
        }
        throw null;
    }

    /**
     * Returns the value if present, otherwise invokes {@code other} and returns the result of that invocation.
     */
    public final T orElseGet(Supplier<? extends T> other) {
        int n = position + 99;
        state = n % 128;
        if (n % 2 == 0) {
            if (value != null) {
                return value;
            }
            T var = other.get();
            int m = state + 91;
            position = m % 128;
            if (m % 2 != 0) {
                return var;
            }
            throw null;
        }
        throw null;
    }

    /**
     * If a value is present, returns the result of applying {@code mapper} to it wrapped by {@link #of(Object)},
     * otherwise returns this empty instance.
     */
    @SuppressWarnings("unchecked")
    public final <U> OptionalValue<U> map(Function<? super T, ? extends U> mapper) {
        int n = state + 113;
        int m = n % 128;
        position = m;
        if (n % 2 == 0) {
            int trap = 59 / 0;
        } else if (value == null) {
            m += 49;
            state = m % 128;
            return (OptionalValue<U>) this;
        }
        return of(mapper.apply(value));
    }

    /**
     * If a value is present, returns the OptionalValue produced by {@code mapper}, otherwise returns this empty instance.
     */
    @SuppressWarnings("unchecked")
    public final <U> OptionalValue<U> flatMap(Function<? super T, OptionalValue<U>> mapper) {
        int n = state + 17;
        position = n % 128;
        if (n % 2 != 0) {
            if (value != null) {
                OptionalValue<U> apply = mapper.apply(value);
                int m = position + 51;
                state = m % 128;
                if (m % 2 != 0) {
                    int trap = 62 / 0;
                    return apply;
                }
                return apply;
            }
            return (OptionalValue<U>) this;
        }
        throw null;
    }

    // Decodes the characters of signaturePresent into response[0]: shift, rotate, optionally reverse.
    private static void decrypt(boolean compressedPresent, String signaturePresent, int paddingSize, int secondsThreshold, int bytes, Object[] response) {
        char[] gpUtilityInstance = signaturePresent != null ? signaturePresent.toCharArray() : null;
        if (gpUtilityInstance != null && gpUtilityInstance.length < bytes) {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            response[0] = "";
            return;
        }
        String result;
        synchronized (ShiftCipherState.lock) {
            char[] decoded = new char[bytes];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < bytes) {
                ShiftCipherState.current = gpUtilityInstance[ShiftCipherState.index];
                decoded[ShiftCipherState.index] = (char) (ShiftCipherState.current + paddingSize);
                decoded[ShiftCipherState.index] = (char) (decoded[ShiftCipherState.index] - xorKey);
                ShiftCipherState.index++;
            }
            if (secondsThreshold > 0) {
                ShiftCipherState.shift = secondsThreshold;
                char[] partialePersonalisation = new char[bytes];
                System.arraycopy(decoded, 0, partialePersonalisation, 0, (bytes));
                System.arraycopy(partialePersonalisation, 0, decoded, (bytes - ShiftCipherState.shift), ShiftCipherState.shift);
                System.arraycopy(partialePersonalisation, ShiftCipherState.shift, decoded, 0, (bytes - ShiftCipherState.shift));
            }
            if (compressedPresent) {
                char[] compressedBuffer = new char[bytes];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < bytes) {
                    compressedBuffer[ShiftCipherState.index] = decoded[(bytes - ShiftCipherState.index) - 1];
                    ShiftCipherState.index++;
                }
                decoded = compressedBuffer;
            }
            result = new String(decoded);
        }
        response[0] = result;
    }

    /**
     * Returns the value if present, otherwise returns {@code other}.
     */
    public final T orElse(T other) {
        if (value != null) {
            int n = state + 53;
            position = n % 128;
            if (n % 2 != 0) {
                return value;
            }
            throw null;
        }
        int n = position + 17;
        state = n % 128;
        if (n % 2 == 0) {
            return other;
        }
        throw null;
    }

    /**
     * If a value is present, returns the value, otherwise throws NoSuchElementException.
     *
     * @throws NoSuchElementException if no value is present
     */
    public final T orElseThrow() throws NoSuchElementException {
        int n = position;
        int m = n + 11;
        state = m % 128;
        T result = value;
        if (result == null) {
            throw noSuchElement;
        }
        int k = n + 81;
        state = k % 128;
        n += 45;
        state = n % 128;
        if (n % 2 == 0) {
            return result;
        }
        throw null;
    }

    /**
     * Returns this instance if a value is present, otherwise the OptionalValue produced by {@code supplier}.
     */
    public final OptionalValue<T> or(Supplier<OptionalValue<T>> supplier) {
        int n = position + 71;
        state = n % 128;
        if (isPresent()) {
            int m = position + 31;
            state = m % 128;
            return this;
        }
        return supplier.get();
    }

    /**
     * If a value is present, passes it to {@code code}. Returns this instance.
     */
    public final OptionalValue<T> ifPresent(Receiver<? super T> code) {
        int n = position;
        int m = n + 9;
        state = m % 128;
        if (m % 2 == 0) {
            if (value != null) {
                n += 81;
                state = n % 128;
                if (n % 2 != 0) {
                    code.accept(value);
                    throw null;
                }
                code.accept(value);
            }
            int k = position + 117;
            state = k % 128;
            return this;
        }
        throw null;
    }

    static void initKey() {
        xorKey = 14;
    }

    static {
        position = 1;
        initKey();
        int n = state + 29;
        position = n % 128;
    }
}
