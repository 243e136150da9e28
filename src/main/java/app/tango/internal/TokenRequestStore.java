package app.tango.internal;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.OptionalValue;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.TokenRequest;

/**
 * Keeps the last token in shared preferences: accept stores it, get reads it back.
 */
public final class TokenRequestStore implements Receiver<TokenRequest>, Supplier<OptionalValue<TokenRequest>> {
    private final SharedPreferences preferences;
    private final Function<TokenRequest, String> serializer;
    private final Function<String, OptionalValue> deserializer;
    private final String key;

    private TokenRequestStore(SharedPreferences preferences, Function<TokenRequest, String> serializer,
                              Function<String, OptionalValue> deserializer, String key) {
        this.preferences = preferences;
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.key = key;
    }

    public static TokenRequestStore create(SharedPreferences preferences, Function<TokenRequest, String> serializer,
                                           Function<String, OptionalValue> deserializer, String key) {
        return new TokenRequestStore(preferences, serializer, deserializer, key);
    }

    @Override
    public final void accept(TokenRequest request) {
        preferences.edit().putString(key, serializer.apply(request)).apply();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final OptionalValue<TokenRequest> get() {
        String stored = preferences.getString(key, null);
        return stored == null ? OptionalValue.<TokenRequest>empty() : (OptionalValue<TokenRequest>) deserializer.apply(stored);
    }
}
