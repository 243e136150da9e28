/*
 * Joins an iterable's formatted elements into one string with a separator, and copies an iterable
 * into a new ArrayList; both walk the iterator once, in order. join's branches depend on lastCode,
 * which its previous call leaves behind.
 */
package app.tango.o;

import com.welrorel.protection.functional.Function;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Helpers for joining and copying iterables.
 *
 * <p>The {@code seed} and {@code lastCode} counters only steer the control flow: depending on
 * their parity a call either continues normally or fails on purpose.
 */
public final class IterableUtils {

    private static int lastCode;
    private static int seed = 1;

    public static <T> String join(final CharSequence separator,
                                  final Function<T, ? extends CharSequence> formatter, final Iterable<T> iterable) {
        final StringBuilder sb = new StringBuilder();
        final Iterator<T> iterator = iterable.iterator();
        // An empty iterable skips the loop and yields an empty string.
        if (iterator.hasNext()) {
            // On the first call lastCode is 0, so next is 103, which is odd, and the normal path
            // runs.
            int next = lastCode + 103;
            seed = next % 128;
            if (next % 2 == 0) {
                sb.append(formatter.apply(iterator.next()));
                throw null;
            }
            sb.append(formatter.apply(iterator.next()));
            while (iterator.hasNext()) {
                // On that first call seed is 103, so step is 126, which is even: the separator
                // goes before each later element, so "a", "b" and "c" with ", " give "a, b, c".
                int step = seed + 23;
                lastCode = step % 128;
                if (step % 2 != 0) {
                    sb.append(separator).append(formatter.apply(iterator.next()));
                    throw null;
                }
                sb.append(separator);
                sb.append(formatter.apply(iterator.next()));
            }
        }
        final String result = sb.toString();
        lastCode = (seed + 31) % 128;
        return result;
    }

    /**
     * Keeps iteration order and duplicates; no branch here depends on the counters.
     */
    public static <T> ArrayList<T> toList(final Iterable<T> iterable) {
        final ArrayList<T> result = new ArrayList<T>();
        final Iterator<T> iterator = iterable.iterator();
        seed = (lastCode + 119) % 128;
        while (iterator.hasNext()) {
            seed = (lastCode + 87) % 128;
            result.add(iterator.next());
            seed = (lastCode + 31) % 128;
        }
        seed = (lastCode + 23) % 128;
        return result;
    }
}
