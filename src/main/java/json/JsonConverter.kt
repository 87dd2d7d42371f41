/*
 * Wraps one Gson instance for reading and writing JSON.
 */
package json

import com.google.gson.Gson

/** Reads a model back from the JSON that the app stores in its preferences (Gson). */
class JsonConverter {
    private val gson = Gson()

    /**
     * A null json gives null without calling Gson; malformed text still throws from fromJson.
     */
    fun <T> parse(type: Class<T>, json: String?): T? = json?.let { gson.fromJson(it, type) }

    fun <T> fromJson(type: Class<T>, json: String?): T? = parse(type, json)

    fun toJson(value: Any?): String = gson.toJson(value)
}
