// Stand-in for the serialization library's String serializer.
package serial

import format.JsonSerializer

class TextSerializer : JsonSerializer<String> {
    override fun toJson(value: String): Any = value

    companion object {
        @JvmField
        val INSTANCE = TextSerializer()
    }
}
