// Stand-in for a UI library value type: passed through only.
package appbar;

public class TopBarState {
}
