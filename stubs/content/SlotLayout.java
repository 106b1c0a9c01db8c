// Stand-in for the UI library's slot layout: records what it lays out and composes its content once.
package content;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import modifiers.ViewModifier;
import runtime.ComposerHandle;

public final class SlotLayout {
    public static void render(Function3 content, ViewModifier modifier, Function1 first, Function1 second, ComposerHandle composer, int changed) {
        composer.show("SlotLayout.render", changed, content, modifier, first, second);
        content.invoke(modifier, composer, changed);
    }
}
