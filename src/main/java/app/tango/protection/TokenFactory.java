/*
 * Builds an EncryptClass token from a BuildConfig: it encodes its $$a string as bytes in
 * Encoding.charset, which runs Encoding's static setup on first use, and passes those bytes
 * through ByteEncoding.encode.
 */
package app.tango.protection;

import app.tango.support.ByteEncoding;

import com.welrorel.protection.model.BuildConfig;
import com.welrorel.protection.model.EncryptClass;

final class TokenFactory {
	private static int state;
	private static int counter = 1;

	static EncryptClass<BuildConfig> tokenFor(BuildConfig config) {
		EncryptClass<BuildConfig> token = new EncryptClass<>(ByteEncoding.encode(config.$$a.getBytes(Encoding.charset)));
		int seed = counter;
		int sum = ((seed | 0x71) << 1) - (seed ^ 0x71);
		state = sum % 128;
		int parity = sum % 2;
		return token;
	}
}
