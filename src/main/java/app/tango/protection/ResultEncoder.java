package app.tango.protection;

import app.tango.data.EntryBuilder;
import app.tango.data.EntryBundle;

import com.welrorel.protection.model.lambda$protection$3;

/**
 * The body of a token request: the challenge it answers, the signed report and, when the app gave
 * one, its package signature.
 */
final class ResultEncoder {
    static EntryBundle encode(lambda$protection$3 request) {
        return EntryBuilder.create()
                .putString("challenge", request.$$a.$$a)
                .putString("report", TokenFactory.tokenFor(request.config).$$a)
                .putString("signature", request.source.isPresent() ? request.source.get().signature : null)
                .putBoolean("probe", request.probe.isPresent())
                .putBoolean("platformReport", request.report.isPresent())
                .toBundle();
    }
}
