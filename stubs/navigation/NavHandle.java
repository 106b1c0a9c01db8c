// Stand-in for a UI library value type: passed through only.
package navigation;

public class NavHandle {
}
