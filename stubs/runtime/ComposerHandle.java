// Stand-in for the compose runtime's composer as the Java lambdas see it: it records what each screen function was asked to show.
package runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComposerHandle {
    /** One screen request: the function's name, the changed bits and its arguments in order. */
    public static final class Shown {
        public final String screen;
        public final int changed;
        public final List<Object> args;

        Shown(String screen, int changed, List<Object> args) {
            this.screen = screen;
            this.changed = changed;
            this.args = args;
        }
    }

    public final List<Shown> shown = new ArrayList<>();

    public Object show(String screen, int changed, Object... args) {
        shown.add(new Shown(screen, changed, Arrays.asList(args)));
        return kotlin.Unit.INSTANCE;
    }
}
