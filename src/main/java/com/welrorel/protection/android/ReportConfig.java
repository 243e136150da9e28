package com.welrorel.protection.android;

import app.tango.o.ServiceBuilder;
import app.tango.protection.DurationTracker;
import app.tango.protection.ServiceCreator;
import app.tango.protection.ServiceFactory;
import app.tango.support.ByteEncoding;

import com.welrorel.protection.functional.Accumulator;
import com.welrorel.protection.model.BuildConfig;
import com.welrorel.protection.model.DeviceReport;
import com.welrorel.protection.model.TraceKey;

import java.util.Map;

/**
 * Writes a device report, the answer computed over the challenge and the time each section of
 * the fetch took, as one JSON list.
 */
final class ReportConfig implements Accumulator<DeviceReport, byte[], BuildConfig> {
    private final DurationTracker tracker;

    ReportConfig(DurationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final BuildConfig apply(DeviceReport report, byte[] answer) {
        ServiceBuilder durations = ServiceBuilder.create();
        for (Map.Entry<TraceKey, Long> duration : tracker.snapshot().entrySet()) {
            durations.addName(duration.getKey().name()).setTimestamp(duration.getValue());
        }
        return new BuildConfig(ServiceBuilder.create()
                .addService(ServiceFactory.createService(report.BuildConfig))
                .addService(ServiceCreator.createService(report.$$b))
                .addName(ByteEncoding.encode(answer))
                .addService(durations.getService())
                .getService()
                .toString());
    }
}
