/*
 * Implements a one-argument function whose behavior is picked by the kind code given at
 * construction, with value as the fixed second input. Depending on kind, it writes value into
 * mutable preferences, indents or pads a text line, sets accessibility semantics, or forwards
 * value and a SQLite connection to a DAO method. Other kinds return an updated copy of a
 * CreationState, format a string or add properties to a JSON object. The argument is cast to the
 * type each kind expects, so a mismatched argument throws ClassCastException. Kind 0 returns null;
 * kinds 2, 14, 28 and the fallback return Unit; the other kinds return their computed result.
 */
package app.support

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.datastore.preferences.core.MutablePreferences
import androidx.sqlite.SQLiteConnection
import app.ui2.CreationMode
import app.ui2.CreationState
import app.ui2.CreationStep
import cz.valrator.kontrola.data.M131Dao_Impl
import com.google.gson.JsonObject

/**
 * Any kind without its own branch, including 29 and above or a negative code, falls through to the
 * else branch that sets the JSON name property.
 */
class ConfigAction(val value: String, val kind: Int) : (Any?) -> Any? {

    // Creates the action that stores the value in the preferences (kind 0).
    constructor(store: PrefsStore, value: String) : this(value, 0)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Both writes go to the same MutablePreferences instance the caller passes in:
                // first the current key, then whatever recordValue stores for value.
                val prefs = p1 as MutablePreferences
                prefs[PrefsStore.currentKey] = value
                PrefsStore.recordValue(prefs, value)
                return null
            }
            1 -> {
                // Prepends the indent to non-blank lines; blank lines are padded to the indent.
                val line = p1 as String
                // Example with value of four spaces: a blank line of two spaces becomes four
                // spaces, a blank line of six spaces is returned as is, and "x" becomes four
                // spaces followed by "x".
                return if (line.isBlank()) {
                    if (line.length < value.length) value else line
                } else {
                    value + line
                }
            }
            2 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // The node is exposed as an image whose spoken description is value, and Unit is
                // returned to fit the function type.
                receiver.contentDescription = value
                receiver.role = Role.Image
                return Unit
            }
            // Kinds 3 to 13 pass value and the connection to the matching DAO method and return
            // whatever it returns, so the caller must supply a SQLiteConnection.
            3 -> return M131Dao_Impl.bindMarkTrainLocationSessionStarted(value, p1 as SQLiteConnection)
            4 -> return M131Dao_Impl.bindDeletePendingScan(value, p1 as SQLiteConnection)
            5 -> return M131Dao_Impl.bindMarkTrainLocationSessionStopped(value, p1 as SQLiteConnection)
            6 -> return M131Dao_Impl.queryPendingTrainPositionSampleCount(value, p1 as SQLiteConnection)
            7 -> return M131Dao_Impl.queryTicketById(value, p1 as SQLiteConnection)
            8 -> return M131Dao_Impl.bindAcknowledgeConflict(value, p1 as SQLiteConnection)
            9 -> return M131Dao_Impl.querySegmentTombstone(value, p1 as SQLiteConnection)
            10 -> return M131Dao_Impl.queryPendingScanById(value, p1 as SQLiteConnection)
            11 -> return M131Dao_Impl.bindDeleteTrainLocationSession(value, p1 as SQLiteConnection)
            12 -> return M131Dao_Impl.queryEntitlementsForTicket(value, p1 as SQLiteConnection)
            13 -> return M131Dao_Impl.bindDeleteTrainPositionSamplesForSession(value, p1 as SQLiteConnection)
            14 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Unlike kind 2, this sets only the description, with value appended after a fixed
                // prefix, and leaves the role unset.
                receiver.contentDescription = "Verze aplikace 2.61.66, $value"
                return Unit
            }
            // Kinds 15 to 18 open that editor on the node (a set node id opens it), store the node
            // and bump that editor's entry counter, so a repeated selection still yields a changed state.
            15 -> return (p1 as CreationState).copy(regularEntry = p1.regularEntry + 1, regularNodeId = "$value")
            16 -> return (p1 as CreationState).copy(fleetEntry = p1.fleetEntry + 1, fleetNodeId = "$value")
            17 -> return (p1 as CreationState).copy(fundraisingEntry = p1.fundraisingEntry + 1, fundraisingNodeId = "$value")
            18 -> return (p1 as CreationState).copy(ticketEntry = p1.ticketEntry + 1, ticketNodeId = "$value")
            // Switching to the task form clears any pending task left from an earlier owner.
            19 -> return (p1 as CreationState).copy(mode = CreationMode.TASK, ownerId = "$value", selectedTask = null)
            // Replacing the import text resets importPreview to null, so no preview built from
            // earlier text stays alongside the new text.
            20 -> return (p1 as CreationState).copy(importText = "$value", importPreview = null)
            21 -> return (p1 as CreationState).copy(posterProjectId = "$value")
            22 -> return (p1 as CreationState).copy(ownerId = "$value")
            23 -> return (p1 as CreationState).copy(selectedAliasName = "$value")
            // Moves to the issuance page and bumps its entry counter as kinds 15 to 18 do, so
            // selecting the same node again still yields a changed state.
            24 -> return (p1 as CreationState).copy(page = CreationStep.ISSUANCE, issuanceNodeId = "$value", issuanceEntry = p1.issuanceEntry + 1)
            25 -> return (p1 as CreationState).copy(selectedPairName = "$value")
            26 -> return (p1 as CreationState).copy(page = CreationStep.POSTER_REVIEW, posterNodeId = "$value")
            // Appends the integer after a hyphen, so value "a" with 3 yields "a-3".
            27 -> return "$value-${p1 as Int}"
            28 -> {
                p1 as JsonObject
                // Both properties are added to the caller's object in place, so this kind returns
                // Unit rather than a new object.
                p1.addProperty("mileage_source", "society_revision")
                p1.addProperty("mileage_revision_id", value)
                return Unit
            }
            else -> {
                p1 as JsonObject
                p1.addProperty("name", value)
                return Unit
            }
        }
    }
}
