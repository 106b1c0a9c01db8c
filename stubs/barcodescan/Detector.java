// Stand-in for a barcode scanner's detector: closed once.
package barcodescan;

public class Detector {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
