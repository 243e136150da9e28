package app.tango.data;

import java.util.AbstractMap;
import java.util.Map;

final class Entries {
    static Map.Entry<String, Object> of(String name, Object value) {
        return new AbstractMap.SimpleImmutableEntry<>(name, value);
    }
}
