package app.ui2

import cz.valrator.kontrola.data.CreationFormGroupDto
import kotlin.jvm.internal.Ref

/**
 * One group's step of appending a form row (creationFormRowTransform), as [buildEventForm] does
 * for a top-level group: the group with the prefix [rowKey] gets one more row from its empty
 * template, the template values copied under the new row's prefix and its raised TOTAL_FORMS go
 * into [collected], and [changed] is set; any other group hands the step on to the groups nested
 * in its rows. [values] are the form's current values (the TOTAL_FORMS count is read there).
 */
internal fun transform(
    rowKey: String,
    changed: Ref.BooleanRef,
    values: Map<*, *>,
    collected: LinkedHashMap<*, *>,
    group: CreationFormGroupDto,
): CreationFormGroupDto {
    if (group.prefix != rowKey) {
        return group.copy(rows = group.rows.map { row -> row.copy(groups = row.groups.map { transform(rowKey, changed, values, collected, it) }) })
    }
    val total = (values["${group.prefix}-TOTAL_FORMS"] as? List<*>)?.firstOrNull()?.toString()?.toIntOrNull()
    val index = maxOf(total ?: 0, group.rows.size)
    val newPrefix = group.prefix + "-" + index
    val emptyPrefix = group.empty.prefix
    @Suppress("UNCHECKED_CAST")
    val out = collected as LinkedHashMap<String, Any?>
    group.emptyValues.forEach { (key, value) ->
        out[if (key.startsWith(emptyPrefix)) newPrefix + key.removePrefix(emptyPrefix) else key] = value
    }
    out[group.prefix + "-TOTAL_FORMS"] = listOf((index + 1).toString())
    changed.element = true
    return group.copy(rows = group.rows + rowUnderPrefix(group.empty, emptyPrefix, newPrefix))
}
