// Stand-in for the UI library's modifier element.
package modifier

abstract class ModifierElement
