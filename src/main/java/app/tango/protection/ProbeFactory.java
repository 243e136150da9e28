package app.tango.protection;

final class ProbeFactory {
    Probe create(RuntimeContext context) {
        return new Probe(context);
    }
}
