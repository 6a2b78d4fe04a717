package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.google.gson.JsonObject

/*
 * The JSON readers and the snapshot line that FareChangesSummary's list of fare changes uses.
 */

/** The string under [key] (as [stringField]), or [default] when it is missing or not a primitive. */
internal fun JsonObject.text(key: String, default: String): String = stringField(this, key, default)

/** The object under [key] (as [objectField]), or a new empty object. */
internal fun JsonObject.objectField(key: String): JsonObject = objectField(this, key)

/**
 * One side of a fare change ("Dosud" / "Nově"): [label] and the snapshot's plain values in their
 * order; an empty snapshot (a new or removed fare) shows a dash.
 */
@Composable
internal fun FareSnapshot(snapshot: JsonObject, label: String) {
    val values = snapshot.entrySet()
        .filter { (_, value) -> value.isJsonPrimitive && value.asString.isNotBlank() }
        .joinToString(" · ") { (_, value) -> value.asString }
    Text("$label: ${values.ifBlank { "—" }}", style = MaterialTheme.typography.bodySmall)
}
