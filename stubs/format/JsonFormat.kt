// Stand-in for the serialization library's JSON format: serializers turn values into org.json values, encodeToString prints them.
package format

import org.json.JSONObject

fun interface JsonSerializer<T> {
    fun toJson(value: T): Any?
}

class Json {
    /**
     * Strings are quoted by Android's org.json, which writes each slash as \/, whereas
     * kotlinx.serialization's Json writes it bare, so output for text with slashes differs from
     * the real library.
     */
    fun <T> encodeToString(serializer: JsonSerializer<T>, value: T): String =
        when (val json = serializer.toJson(value)) {
            null -> "null"
            is String -> JSONObject.quote(json)
            else -> json.toString()
        }
}

object JsonFormat {
    @JvmField
    val json = Json()
}
