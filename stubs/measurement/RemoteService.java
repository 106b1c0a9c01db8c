// Stand-in for the measurement service's remote end: receives what the client sends.
package measurement;

public interface RemoteService {
    void receive(Object item);
}
