// Stand-in for a serializable report: named fields, serialized as a JSON object.
package report

import format.JsonSerializer
import org.json.JSONObject

class ReportPayload(
    val fields: Map<String, Any?>,
) {
    companion object {
        @JvmStatic
        fun serializer(): JsonSerializer<ReportPayload> = JsonSerializer { JSONObject(it.fields) }
    }
}
