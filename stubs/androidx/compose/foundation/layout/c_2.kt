// Stand-in for the layout library's box-with-constraints scope.
package androidx.compose.foundation.layout

import layout.SubcomposeScope

class c_2(@JvmField val scope: SubcomposeScope, @JvmField val constraints: Long)
