// Stand-in for the measurement service's connection: its connecting flag and client.
package measurement;

public class ServiceConnector {
    public boolean connecting;
    public final ServiceClient client;

    public ServiceConnector(ServiceClient client) {
        this.client = client;
    }
}
