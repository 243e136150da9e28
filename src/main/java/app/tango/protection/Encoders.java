package app.tango.protection;

import app.tango.data.EntryBundle;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.model.EncryptClass;

/**
 * Turns a serializer into one that gives the text that is sent.
 */
final class Encoders {
    static <T> Function<T, EncryptClass<T>> encoding(final Function<T, EntryBundle> serializer) {
        return value -> new EncryptClass<>(serializer.apply(value).toString());
    }
}
