package app.tango.internal;

import app.tango.data.EntryBuilder;
import app.tango.data.EntryBundle;
import app.tango.security.ModelParser;

import com.welrorel.protection.model.TokenRequest;

/**
 * The stored form of a token, which ModelParser.parse reads back: each field under the name that
 * ModelParser's decoder gives for it, from the same encoded text parse reads it with.
 */
public final class TokenRequestSerializer {
    public static EntryBundle toJson(TokenRequest request) {
        EntryBuilder builder = EntryBuilder.create();
        // Where names coincide (the decoder gives "" while its encoded text is not in this tree),
        // the last entry stands: the token goes last, so that parse reads the token back.
        if (request.BuildConfig.isPresent()) {
            builder.putString(name(17), request.BuildConfig.get().$$a);
        }
        return builder.putInt(name(10), request.Protection)
                .putString(name(5), request.$$a)
                .toBundle();
    }

    private static String name(int length) {
        Object[] decoded = new Object[1];
        ModelParser.decodeString("", length, decoded);
        return ((String) decoded[0]).intern();
    }
}
