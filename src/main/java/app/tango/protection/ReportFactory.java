package app.tango.protection;

final class ReportFactory {
    static Report create(RuntimeContext context) {
        return new Report(context);
    }
}
