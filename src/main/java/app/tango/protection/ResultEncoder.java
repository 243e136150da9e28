package app.tango.protection;

import app.tango.data.EntryBuilder;
import app.tango.data.EntryBundle;

import com.welrorel.protection.model.lambda$protection$3;

/**
 * The body of a token request: the challenge it answers, the signed report and, when the app gave
 * one, its package signature. Each field is under the name that StringDecoder, the reader of the
 * challenge, gives for it; their encoded text is not in this tree.
 */
final class ResultEncoder {
    static EntryBundle encode(lambda$protection$3 request) {
        // Where names coincide (StringDecoder gives "" without its encoded text), the last entry
        // stands: the challenge goes last, so that the token service finds it.
        return EntryBuilder.create()
                .putString(name(), TokenFactory.tokenFor(request.config).$$a)
                .putString(name(), request.source.isPresent() ? request.source.get().signature : null)
                .putBoolean(name(), request.probe.isPresent())
                .putBoolean(name(), request.report.isPresent())
                .putString(name(), request.$$a.$$a)
                .toBundle();
    }

    private static String name() {
        Object[] decoded = new Object[1];
        StringDecoder.decode(true, new int[]{}, "", decoded);
        return ((String) decoded[0]).intern();
    }
}
