// Stand-in for the text library's annotated string, as edit commands carry it.
package editcommands

class AnnotatedString(
    val text: String,
)
