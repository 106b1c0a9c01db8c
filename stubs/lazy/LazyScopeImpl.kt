// Stand-in for the lazy layout library's measure scope.
package lazy

import layout.SubcomposeScope

class LazyScopeImpl(@JvmField val factory: ItemContentFactory, @JvmField val scope: SubcomposeScope)
