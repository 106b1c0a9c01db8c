// Stand-in for a BLE client's session type.
package sessions;

public class ClientSession {
}
