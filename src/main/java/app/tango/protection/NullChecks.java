/*
 * Passes a non-null argument straight through and rejects null, because throw null raises
 * NullPointerException; callers get either their argument back or that exception.
 */
package app.tango.protection;

public final class NullChecks {
	private static int counter = 1;
	private static int state;

	public static <T> T firstNonNull(T value) {
		int seed = counter;
		int exclusive = seed ^ 0x21;
		int one = 1;
		int sum = ((seed & 0x21 | exclusive) << 1) - exclusive;
		state = sum % 128;
		int parity = sum % 2;
		if (value == null) {
			throw null;
		}
		seed += 38;
		int next = seed - 1;
		state = next % 128;
		if ((next % 2 == 0 ? 0 : one) == 0) {
			return value;
		}
		try {
			throw null;
		} catch (Throwable e) {
			throw e;
		}
	}
}
