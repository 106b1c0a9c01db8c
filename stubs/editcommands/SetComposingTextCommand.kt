// Stand-in for the text input library's SetComposingTextCommand: the text and the new cursor position.
package editcommands

class SetComposingTextCommand(
    val annotatedString: AnnotatedString,
    val newCursorPosition: Int,
) : EditCommand {
    constructor(text: String, newCursorPosition: Int) : this(AnnotatedString(text), newCursorPosition)
}
