// Stand-in for the reactive BLE plugin's client: only the static helpers this project calls.
package com.signify.hue.flutterreactiveble.ble;

public final class ReactiveBleClient {
}
