// Stand-in for the stream library's element consumer.
package stream;

import streamdata.StreamElement;

public interface StreamConsumer {
    void consume(StreamElement element);
}
