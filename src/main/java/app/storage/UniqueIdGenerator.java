package app.storage;

import java.security.SecureRandom;
import java.util.Date;

public class UniqueIdGenerator {

	private static final long TIMESTAMP_BEGIN_EPOCH = 1533563325000L;
	private static final SecureRandom RANDOM = new SecureRandom();

	// Milliseconds since the custom epoch in the high bits, a random value in [1, 2097150) in the low 22 bits
	public static String generate() {
		// Example: 1000 ms after the epoch gives 1000 << 22 = 4194304000, and the random part is
		// ORed into the low bits.
		return String.valueOf((new Date().getTime() - TIMESTAMP_BEGIN_EPOCH) << 22 | (1L + RANDOM.nextInt(2097149)));
	}
}
