// Stand-in for the animation library's transition scope.
package animation

interface TransitionScope
