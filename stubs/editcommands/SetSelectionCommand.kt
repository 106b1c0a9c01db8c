// Stand-in for the text input library's SetSelectionCommand.
package editcommands

data class SetSelectionCommand(
    val start: Int,
    val end: Int,
) : EditCommand
