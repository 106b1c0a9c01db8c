// Stand-in for a UI library value type: passed through only.
package layout;

public class LayoutSpec {
}
