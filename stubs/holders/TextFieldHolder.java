// Stand-in for the UI library's text field holder: keeps the value it is given, then composes its content with it.
package holders;

import runtime.ComposerHandle;
import ui.compose.lambdas.ContentLambda;

public class TextFieldHolder {
    public Object value;

    public void provide(Object value, ContentLambda content, ComposerHandle composer, int changed) {
        this.value = value;
        composer.show("TextFieldHolder.provide", changed, value);
        content.invokeWithTwo(this, value, composer, changed);
    }
}
