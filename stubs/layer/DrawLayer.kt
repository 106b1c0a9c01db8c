// Stand-in for the graphics library's graphics layer.
package layer

interface DrawLayer
