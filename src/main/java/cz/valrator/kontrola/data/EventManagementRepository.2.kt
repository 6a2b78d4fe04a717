package cz.valrator.kontrola.data

import terms.termPart

/**
 * Each id keeps its earlier row's extra fields; missing label, train_designation and
 * is_destination get defaults.
 */
fun eventWizardRouteLegs(ids: List<String>, original: List<Map<String, Any>> = emptyList()): List<Map<String, Any>> {
    val remaining = original.toMutableList()
    val rows = ids.map { id ->
        val row = remaining.indexOfFirst { it["route_id"] == id }
            .takeIf { it >= 0 }
            ?.let(remaining::removeAt)
            .orEmpty()
        row + mapOf(
            "route_id" to id,
            "label" to (row["label"] ?: ""),
            "train_designation" to (row["train_designation"] ?: ""),
            "is_destination" to (row["is_destination"] ?: false),
        )
    }
    // Without an explicit destination, the last leg becomes the destination.
    if (rows.isEmpty() || rows.none { it["is_destination"] == true }) {
        // With ids ["a","b"] and no flag set, only "b" is marked as destination.
        return rows.mapIndexed { index, row ->
            row + ("is_destination" to (index == rows.lastIndex))
        }
    }
    // Several legs may stay marked as destinations; nothing here reduces them to one.
    return rows
}

fun eventWizardTermParts(values: Map<String, List<String>>) = values.flatMap { (kind, ids) ->
    ids.map { termPart(kind, it) }
}
