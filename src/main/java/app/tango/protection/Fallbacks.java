/*
 * Returns value when it is non-null, otherwise fallback, which is never checked, so two nulls give
 * null; e.g. firstNonNull(null, "x") gives "x". Each call also rewrites the static state and
 * counter.
 */
package app.tango.protection;

public final class Fallbacks {
	private static int state;
	private static int counter = 1;

	public static <T> T firstNonNull(T value, T fallback) {
		int seed = counter;
		int one = 1;
		int sum = (seed & 0x6a) + (seed | 0x6a) - 1;
		int reduced = sum % 128;
		state = reduced;
		int parity = sum % 2;
		if ((value != null ? 1 : 0) != 0) {
			int exclusive = reduced & ~0x5d | ~reduced & 0x5d;
			int carry = -(-((reduced & 0x5d) << 1));
			int next = ((exclusive | carry) << 1) - (exclusive ^ carry);
			counter = next % 128;
			if ((next % 2 == 0 ? 0 : one) == 0) {
				try {
					int divided = 44 / 0;
				} catch (Throwable e) {
					throw e;
				}
			}
			return value;
		}
		reduced += 100;
		int next = reduced - 1;
		counter = next % 128;
		int nextParity = next % 2;
		return fallback;
	}
}
