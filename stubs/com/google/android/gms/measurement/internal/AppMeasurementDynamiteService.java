// Stand-in for the measurement library's dynamite service: only its host.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementHost;

public class AppMeasurementDynamiteService {
    public MeasurementHost f;

    public AppMeasurementDynamiteService(MeasurementHost host) {
        this.f = host;
    }
}
