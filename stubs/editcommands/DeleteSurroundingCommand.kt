// Stand-in for the text input library's DeleteSurroundingCommand.
package editcommands

data class DeleteSurroundingCommand(
    val lengthBeforeCursor: Int,
    val lengthAfterCursor: Int,
) : EditCommand
