// Stand-in for the UI library's layout coordinates.
package coordinates

interface LayoutPosition
