// Stand-in for the services library's failed connection: the result and the failing client's id.
package resolution;

import availability.ConnectionOutcome;

public class FailedConnection {
    public final ConnectionOutcome result;
    public final int clientId;

    public FailedConnection(ConnectionOutcome result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}
