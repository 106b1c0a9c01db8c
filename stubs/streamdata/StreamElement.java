// Stand-in for the stream library's element: opaque here.
package streamdata;

public class StreamElement {
}
