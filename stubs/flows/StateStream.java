// Stand-in for a UI library value type: passed through only.
package flows;

public class StateStream {
}
