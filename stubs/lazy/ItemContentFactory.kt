// Stand-in for the lazy layout library's item content factory.
package lazy

class ItemContentFactory(@JvmField val itemProvider: () -> Any?, @JvmField val stateHolder: Any?)
