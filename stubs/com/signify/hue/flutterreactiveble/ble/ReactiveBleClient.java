// Stand-in for the reactive BLE plugin's client: only the static helpers this project calls.
package com.signify.hue.flutterreactiveble.ble;

public final class ReactiveBleClient {
    public static RequestConnectionPrioritySuccess t(String deviceId) {
        return deviceId.isEmpty() ? null : new RequestConnectionPrioritySuccess(deviceId);
    }
}
