package app.tango.protection;

import com.welrorel.protection.model.BuildConfig;
import com.welrorel.protection.model.internalFailureToken;

final class TokenFactory {
	private static int state;
	private static int counter = 1;

	static internalFailureToken<BuildConfig> tokenFor(BuildConfig config) {
		// Reading Encoding.charset runs Encoding's static initializer first if it has not yet run.
		internalFailureToken<BuildConfig> token = new internalFailureToken<>(TokenValues.fromBytes(config.$$a.getBytes(Encoding.charset)));
		int seed = counter;
		int sum = ((seed | 0x71) << 1) - (seed ^ 0x71);
		state = sum % 128;
		int parity = sum % 2;
		return token;
	}
}
