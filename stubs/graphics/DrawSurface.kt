// Stand-in for the graphics library's draw scope.
package graphics

interface DrawSurface
