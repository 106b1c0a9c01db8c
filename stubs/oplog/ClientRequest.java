// Stand-in for a BLE client's request type.
package oplog;

public class ClientRequest {
}
