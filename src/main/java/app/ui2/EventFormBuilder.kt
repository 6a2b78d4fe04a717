package app.ui2

import cz.valrator.kontrola.data.CreationEventFormDto
import cz.valrator.kontrola.data.CreationFormGroupDto
import cz.valrator.kontrola.data.CreationFormRowDto

/**
 * Adds one row to the repeated group [groupPrefix] of [form] (a formset such as "occurrences"):
 * the row is the group's empty template under the prefix "<group>-<index>", its template values
 * are copied under that prefix and TOTAL_FORMS grows by one. A form without that group comes
 * back unchanged.
 */
fun buildEventForm(
    form: CreationEventFormDto,
    values: Map<String, Any?>,
    groupPrefix: String,
): Pair<CreationEventFormDto, Map<String, Any?>> {
    val groups = form.groups.orEmpty()
    val group = groups.firstOrNull { it.prefix == groupPrefix } ?: return form to values
    val total = (values["${group.prefix}-TOTAL_FORMS"] as? List<*>)?.firstOrNull()?.toString()?.toIntOrNull()
    val index = maxOf(total ?: 0, group.rows.size)
    val newPrefix = group.prefix + "-" + index
    val emptyPrefix = group.empty.prefix
    val copied = group.emptyValues.mapKeys { (key, _) ->
        if (key.startsWith(emptyPrefix)) newPrefix + key.removePrefix(emptyPrefix) else key
    }
    val updatedValues = values + copied + mapOf(group.prefix + "-TOTAL_FORMS" to listOf((index + 1).toString()))
    val updatedGroup = group.copy(rows = group.rows + rowUnderPrefix(group.empty, emptyPrefix, newPrefix))
    val updatedForm = form.copy(groups = groups.map { if (it === group) updatedGroup else it })
    return updatedForm to updatedValues
}

/** [row] with every prefix and field name starting with [from] moved under [to], nested groups included. */
internal fun rowUnderPrefix(row: CreationFormRowDto, from: String, to: String): CreationFormRowDto {
    fun moved(name: String) = if (name.startsWith(from)) to + name.removePrefix(from) else name
    fun movedGroup(group: CreationFormGroupDto): CreationFormGroupDto = group.copy(
        prefix = moved(group.prefix),
        rows = group.rows.map { rowUnderPrefix(it, from, to) },
        empty = rowUnderPrefix(group.empty, from, to),
        management = group.management.map { it.copy(name = moved(it.name)) },
    )
    return row.copy(
        prefix = moved(row.prefix),
        fields = row.fields.map { it.copy(name = moved(it.name)) },
        groups = row.groups.map { movedGroup(it) },
    )
}
