// Stand-in for the BLE peripheral plugin's state: Dart receives the ordinal.
package state;

public enum PeripheralState {
    IDLE, UNAUTHORIZED, UNSUPPORTED, ADVERTISING, CONNECTED, POWERED_OFF, UNKNOWN
}
