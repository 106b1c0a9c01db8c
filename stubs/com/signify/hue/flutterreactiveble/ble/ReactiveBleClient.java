// Stand-in for the reactive BLE plugin's client: only the static helpers this project calls.
package com.signify.hue.flutterreactiveble.ble;

import android.bluetooth.BluetoothGattCharacteristic;

public final class ReactiveBleClient {
    public static RequestConnectionPrioritySuccess t(String deviceId) {
        return deviceId.isEmpty() ? null : new RequestConnectionPrioritySuccess(deviceId);
    }

    /** The characteristic's value when the connection is established, else the failure itself. */
    public static Object D(EstablishConnectionResult result, BluetoothGattCharacteristic characteristic) {
        if (result instanceof EstablishConnectionResult.EstablishedConnection) {
            return characteristic.getValue();
        }
        return result;
    }
}
