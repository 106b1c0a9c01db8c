package app.state.live

import modifier.ModifierNode

/** The nodes a hit test reached, in order. */
class HitResults : ArrayList<ModifierNode>()
