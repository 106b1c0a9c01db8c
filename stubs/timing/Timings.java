// Stand-in for a BLE client's timing log: elapsed time of an operation.
package timing;

import oplog.ClientRequest;
import oplog.OpLog;

public final class Timings {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    public static void logElapsed(ClientRequest request, long start, long end) {
        int id = System.identityHashCode(request);
        char[] hex = new char[8];
        for (int i = 7; i >= 0; i--, id >>>= 4) {
            hex[i] = CHARS[id & 15];
        }
        OpLog.verbose("FINISHED %s(%s) in %d ms", request.getClass().getSimpleName(), new String(hex), end - start);
    }
}
