package app.tango.protection;

import app.tango.data.EntryBuilder;
import app.tango.data.EntryBundle;

final class BundleMapper {
    static EntryBundle fromSource(BundleSource source) {
        return EntryBuilder.create().putAllString(source.values.entrySet()).toBundle();
    }
}
