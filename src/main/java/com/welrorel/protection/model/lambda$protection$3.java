package com.welrorel.protection.model;

import app.tango.protection.Probe;
import app.tango.protection.Report;

import com.welrorel.protection.functional.OptionalValue;

/**
 * A token request: the challenge it answers, the signed report, and what the app and the
 * platform add to it.
 */
public final class lambda$protection$3 {
    public final lambda$protection$1 $$a;
    public final BuildConfig config;
    public final OptionalValue<SourceVerification> source;
    public final OptionalValue<Probe> probe;
    public final OptionalValue<Report> report;

    public lambda$protection$3(lambda$protection$1 challenge, BuildConfig config, OptionalValue<SourceVerification> source,
                               OptionalValue<Probe> probe, OptionalValue<Report> report) {
        this.$$a = challenge;
        this.config = config;
        this.source = source;
        this.probe = probe;
        this.report = report;
    }
}
