// Stand-in for the UI library's modifier type.
package modifiers;

public interface ViewModifier {
}
