// Stand-in for the compose saveable holder: the value to save and the saver that turns it into a savable form.
package saving

class SaveableHolder(
    var saver: Saver,
    var value: Any?,
) {
    fun interface Saver {
        fun save(holder: SaveableHolder, value: Any): Any?
    }
}
