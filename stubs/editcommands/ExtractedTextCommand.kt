// Stand-in for the text input library's ExtractedTextCommand.
package editcommands

data class ExtractedTextCommand(
    val token: Int,
) : EditCommand
