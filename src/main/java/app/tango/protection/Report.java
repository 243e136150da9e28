package app.tango.protection;

/**
 * A platform report made for a token request.
 */
public final class Report {
    public final RuntimeContext context;

    Report(RuntimeContext context) {
        this.context = context;
    }
}
