// Stand-in for the serialization library's list serializer: a JSON array of the elements' serialized values.
package support

import format.JsonSerializer
import org.json.JSONArray
import org.json.JSONObject

object ListSerializers {
    @JvmStatic
    fun <T> of(element: JsonSerializer<T>): JsonSerializer<List<T>> =
        JsonSerializer { list -> JSONArray().apply { list.forEach { put(element.toJson(it) ?: JSONObject.NULL) } } }
}
