package com.welrorel.protection.model;

import app.tango.protection.BundleSource;

import com.welrorel.protection.functional.OptionalValue;

/**
 * What a device report is made for: the environment checks, the metadata of the challenge
 * response and the challenge itself.
 */
public final class ReportRequest {
    public final Protection checks;
    public final OptionalValue<BundleSource> metadata;
    public final ErrorHandler challenge;

    public ReportRequest(Protection checks, OptionalValue<BundleSource> metadata, ErrorHandler challenge) {
        this.checks = checks;
        this.metadata = metadata;
        this.challenge = challenge;
    }
}
