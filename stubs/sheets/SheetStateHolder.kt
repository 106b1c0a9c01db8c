// Stand-in for a bottom sheet's state holder.
package sheets

class SheetStateHolder(
    var sheetState: Any?,
)
