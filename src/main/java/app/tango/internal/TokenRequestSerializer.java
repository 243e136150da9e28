package app.tango.internal;

import app.tango.data.EntryBuilder;
import app.tango.data.EntryBundle;

import com.welrorel.protection.model.TokenRequest;

/**
 * The stored form of a token.
 */
public final class TokenRequestSerializer {
    public static EntryBundle toJson(TokenRequest request) {
        return EntryBuilder.create()
                .putString("token", request.$$a)
                .putInt("lifetime", request.Protection)
                .putString("message", request.BuildConfig.isPresent() ? request.BuildConfig.get().$$a : null)
                .toBundle();
    }
}
