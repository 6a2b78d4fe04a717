package app.ui2

import cz.valrator.kontrola.data.CreationFormGroupDto
import kotlin.jvm.internal.Ref

// Applies the row transform of appendCreationFormRow to a single group.
internal fun creationFormRowTransform(
    rowKey: String,
    changed: Ref.BooleanRef,
    values: Map<*, *>,
    collected: LinkedHashMap<*, *>,
): (CreationFormGroupDto) -> CreationFormGroupDto = { group ->
    transform(rowKey, changed, values, collected, group)
}
