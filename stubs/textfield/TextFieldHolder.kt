// Stand-in for a text field's holder: its optional listener, whose answer is returned.
package textfield

class TextFieldHolder(
    var listener: Listener? = null,
) {
    fun interface Listener {
        fun accept(value: Any?): Any?
    }
}
