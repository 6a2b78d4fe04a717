package app.ui2

import java.net.URLEncoder

/**
 * The stop rows nested in the formset row [key] of [formData] (OccurrenceMapper, through
 * StringHelpers.parseStops): the values under "<key>-stops-<n>-<field>" gathered into one map per
 * stop number n, in the order of n, each keyed by field name. The nested prefix is a guess from
 * the row's other fields ("<key>-route_legs").
 */
fun formsetStopRows(key: String, formData: Map<*, *>): List<Map<String, Any?>> {
    val prefix = "$key-stops-"
    val rows = sortedMapOf<Int, MutableMap<String, Any?>>()
    for ((name, value) in formData) {
        val text = name as? String ?: continue
        if (!text.startsWith(prefix)) continue
        val rest = text.removePrefix(prefix)
        val index = rest.substringBefore('-').toIntOrNull() ?: continue
        val field = rest.substringAfter('-', "")
        if (field.isEmpty()) continue
        rows.getOrPut(index) { linkedMapOf() }[field] = value
    }
    return rows.values.toList()
}

/** The form values as they are sent as a form's content (OccurrenceMapper variant 1). */
object FormEncoding {
    /**
     * application/x-www-form-urlencoded text of [formData]: each value of a key (a list gives one
     * pair per value) as its own "key=value" pair, joined by "&". The encoding is a guess from the
     * name.
     */
    @JvmStatic
    fun encodeContent(formData: Map<*, *>): String =
        formData.entries.flatMap { (name, value) ->
            ((value as? List<*>) ?: listOf(value)).map { item ->
                URLEncoder.encode(name.toString(), "UTF-8") + "=" + URLEncoder.encode(item?.toString().orEmpty(), "UTF-8")
            }
        }.joinToString("&")
}
