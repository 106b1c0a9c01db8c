// Stand-in for the text input library's SetComposingRegionCommand.
package editcommands

data class SetComposingRegionCommand(
    val start: Int,
    val end: Int,
) : EditCommand
