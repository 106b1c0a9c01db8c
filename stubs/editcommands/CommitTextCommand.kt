// Stand-in for the text input library's CommitTextCommand: the text and the new cursor position.
package editcommands

class CommitTextCommand(
    val annotatedString: AnnotatedString,
    val newCursorPosition: Int,
) : EditCommand {
    constructor(text: String, newCursorPosition: Int) : this(AnnotatedString(text), newCursorPosition)
}
