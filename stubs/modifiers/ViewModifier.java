// Stand-in name for the UI library's modifier, as the Java lambdas call it: the same chain as modifier.UiModifier.
package modifiers;

public interface ViewModifier extends modifier.UiModifier {
}
