/*
 * Routes one incoming value into a pair of Compose states, and the integer kind fixed at
 * construction picks which branch handles it. Each branch casts the argument to the type it
 * expects, so a value of any other type throws ClassCastException. Most branches write the primary
 * state and then set the secondary to null, a flag or a fixed marker, while some keep the
 * secondary depending on the input. Every kind returns Unit except 17, which returns a dispose
 * handle.
 */
package app.ui2

import android.net.Uri
import android.text.Html
import android.widget.EditText
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.InternalMessageDto
import cz.valrator.kontrola.data.OrganizationMediaDto
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.SystemOrganizationDto
import com.google.gson.JsonObject

/**
 * Sdílený callback nad dvojicí stavů; [kind] určuje, jak se vstup promítne
 * do primárního a sekundárního stavu.
 */
internal class FormStateUpdater(
    private val primaryState: MutableState<Any?>,
    private val secondaryState: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val target = value as FleetEditorTargetDto
                primaryState.value = target.id
                secondaryState.value = target.kind
            }
            1 -> {
                val action = value as String
                primaryState.value = action
                // The secondary becomes true only for the action "edit-image", and any other
                // action keeps its previous value.
                if (action == "edit-image") {
                    secondaryState.value = true
                }
            }
            2 -> {
                // Carriage returns are dropped and line feeds become spaces before the cap of 240
                // characters, so "a\r\nb" is stored as "a b".
                primaryState.value = (value as String).replace("\r", "").replace("\n", " ").take(240)
                secondaryState.value = null
            }
            3 -> {
                primaryState.value = (value as String).take(200000)
                secondaryState.value = null
            }
            4 -> {
                primaryState.value = value as String
                secondaryState.value = ""
            }
            5 -> {
                val uri = value as Uri?
                if (uri != null) {
                    primaryState.value = uri
                    secondaryState.value = false
                }
            }
            6 -> {
                primaryState.value = false
                // The input is sanitized first and then cut to 50 characters, while the primary
                // flag resets to false.
                secondaryState.value = sanitizeInput(value as String).take(50)
            }
            7 -> {
                val flag = value as Boolean
                primaryState.value = flag
                // The secondary is cleared only when the flag turns on, and switching it off keeps
                // the earlier value.
                if (flag) {
                    secondaryState.value = null
                }
            }
            8 -> {
                // The media snippet is appended to the current primary text rather than replacing
                // it.
                primaryState.value = (primaryState.value as String?) + mediaSnippet(value as OrganizationMediaDto)
                secondaryState.value = false
            }
            9 -> {
                val view = value as EditText
                primaryState.value = view
                // Text se přepisuje jen tehdy, když se HTML liší od posledně nastaveného (uloženého v tagu).
                if (view.tag != secondaryState.value as String?) {
                    // The secondary holds the HTML source that is rendered into the field. Storing
                    // that same source in the tag afterwards makes a later call with unchanged
                    // HTML skip the rewrite.
                    view.tag = null
                    view.setText(Html.fromHtml(secondaryState.value as String?, Html.FROM_HTML_MODE_LEGACY))
                    view.tag = secondaryState.value as String?
                    view.setSelection(view.text.length)
                }
            }
            10 -> {
                val response = value as JsonObject
                // The pickup title is read with an empty-string default, and the same value is
                // copied into the secondary state.
                primaryState.value = stringField(response, "station_pickup_title", "")
                secondaryState.value = primaryState.value as String?
            }
            11 -> {
                primaryState.value = value as String
                secondaryState.value = ""
            }
            12 -> {
                // Kinds 12 to 14 store the chosen item together with an editor mode. Kinds 13 and
                // 14 both take a consist but open it in consist or calculator mode.
                primaryState.value = value as FleetVehicleDto
                secondaryState.value = FleetEditorMode.VEHICLE
            }
            13 -> {
                primaryState.value = value as FleetConsistDto
                secondaryState.value = FleetEditorMode.CONSIST
            }
            14 -> {
                primaryState.value = value as FleetConsistDto
                secondaryState.value = FleetEditorMode.CALCULATOR
            }
            15 -> {
                val text = value as String
                primaryState.value = text
                // A derived default is written only while the secondary is blank, so a non-blank
                // value already there is kept.
                if ((secondaryState.value as String).isBlank()) {
                    secondaryState.value = deriveDefault(text)
                }
            }
            16 -> {
                primaryState.value = (value as PublicGalleryConsistDto?)?.id
                secondaryState.value = false
            }
            // This is the only branch that returns something other than Unit: a handle built from
            // both states and the effect scope.
            17 -> return StateDisposeHandle(primaryState, value as DisposableEffectScope, secondaryState)
            18 -> {
                primaryState.value = false
                secondaryState.value = value as String?
            }
            19 -> {
                primaryState.value = value as PublicGalleryConsistDto?
                secondaryState.value = false
            }
            20 -> {
                primaryState.value = value as String
                secondaryState.value = null
            }
            21 -> {
                primaryState.value = value as InternalMessageDto
                secondaryState.value = null
            }
            22 -> {
                primaryState.value = value as String
                secondaryState.value = null
            }
            23 -> {
                primaryState.value = value as String
                // Kinds 23 to 28 pair the stored value with a fixed string marker in the
                // secondary, and kinds 24, 25 and 26 share one branch.
                secondaryState.value = "public"
            }
            24, 25, 26 -> {
                primaryState.value = value as String?
                secondaryState.value = "organizations"
            }
            27 -> {
                primaryState.value = value as SystemOrganizationDto
                secondaryState.value = "organization"
            }
            28 -> {
                primaryState.value = value as SystemOrganizationDto
                secondaryState.value = "archive-organization"
            }
            else -> {
                // Kind 29 and above, and any negative kind, land here and expect a Boolean.
                primaryState.value = value as Boolean
                secondaryState.value = "sms"
            }
        }
        return Unit
    }
}
