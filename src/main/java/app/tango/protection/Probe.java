package app.tango.protection;

/**
 * A platform probe made for a token request.
 */
public final class Probe {
    public final RuntimeContext context;

    Probe(RuntimeContext context) {
        this.context = context;
    }
}
