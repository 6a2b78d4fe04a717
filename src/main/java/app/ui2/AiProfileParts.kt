/*
 * Builds the parts of an AI profile screen: a save action that gathers the form's state values
 * into one map for the save callback, and the top bar's title, back icon and actions as function
 * objects that render through composeIn with the composer they are handed.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.AIProfileDto
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioIdentityDto
import kotlinx.coroutines.CoroutineScope

// The parts that AiProfileContent builds, written from its calls.

/** Kind 0's button action: the profile's form values, by the names the form gives them, handed to [onSave]. */
class AiPopulateProfileLambda(
    private val onSave: M5.c_2, private val profile: AIProfileDto?, email: v0.V_2<*>, price: v0.V_2<*>, address: v0.V_2<*>,
    city: v0.V_2<*>, country: v0.V_2<*>, zip: v0.V_2<*>, phone: v0.V_2<*>, detail: v0.V_2<*>, image: v0.V_2<*>, name: v0.V_2<*>,
    url: v0.V_2<*>, repository: v0.V_2<*>, studioName: v0.V_2<*>, callback: v0.V_2<*>,
) : M5.a_2 {
    /**
     * The names are fixed once at construction, but only the state holders are stored, so each
     * save reads whatever the fields hold at that moment.
     */
    private val fields = mapOf(
        "email" to email, "price" to price, "address" to address, "city" to city, "country" to country, "zip" to zip,
        "phone" to phone, "detail" to detail, "image" to image, "name" to name, "url" to url, "repository" to repository,
        "studioName" to studioName, "callback" to callback,
    )

    /**
     * The "profile" entry comes first and the field entries are added after it, so a field named
     * "profile" would replace it; null state values stay in the map as null.
     */
    override fun a(): Any? = onSave.invoke(mapOf("profile" to profile) + fields.mapValues { it.value.value })
}

object ProfileComposableLambdas {
    @JvmField val buttonContent = D0.i(ButtonLabel("Uložit"), false, 0)
}

/** Kind 1's title: the text that [text] holds. */
class ChangeEventFromOrganizer(private val kind: Int, private val text: v0.V_2<*>) : Function2<Any?, Any?, Unit> {
    /**
     * A null state gives an empty title and any other value shows through toString; a composer
     * that is not a Composer fails the cast.
     */
    override fun invoke(composer: Any?, changed: Any?) = composeIn(composer as Composer) { Text(text.value?.toString().orEmpty()) }
}

/** Kind 1's navigation icon: back, through [onBack]. */
class ManualPriceReadView(
    private val onBack: M5.a_2, scope: CoroutineScope, repository: CreativeStudioRepository, identity: StudioIdentityDto?,
    studioName: String, vararg states: v0.V_2<*>,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        // Only onBack is kept from the constructor; the click runs it directly.
        IconButton(onClick = { onBack.a() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Zpět") }
    }
}

/** Kind 1's actions: the studio's name, and whether the identity is locked. */
class PostCheckoutRiderCard(
    private val locked: Boolean, scope: CoroutineScope, repository: CreativeStudioRepository, private val studioName: String,
    vararg states: v0.V_2<*>,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Neither the row scope nor the changed mask is read.
     */
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(studioName)
            // The lock label is added only when locked is true.
            if (locked) Text("Zamčeno")
        }
    }
}
