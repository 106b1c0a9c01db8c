// Stand-in for the media library's flushable codec callback.
package media;

public interface Flusher {
    void flush();
}
