// Stand-in names for the compose runtime's recomposer and its states: the recomposition package's classes.
package runtime

typealias Recomposer = recomposition.Recomposer
typealias RecomposerState = recomposition.RecomposerState
