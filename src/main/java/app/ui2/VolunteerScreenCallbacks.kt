package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.moderation.internal.setFlag
import app.ui.actions2.AcceptVolunteerOfferJob
import app.ui.actions2.AttachmentOpener
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerApplicationDto
import cz.valrator.kontrola.data.VolunteerQualificationAttachmentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The volunteer's "accept the offered place" callback: marks [busyState], then runs
 * [AcceptVolunteerOfferJob] for the application given, which reloads the volunteer's data into the
 * states passed and reports through [messageState] and [errorState].
 */
@Suppress("UNCHECKED_CAST")
class ApplicationSubmitter(
    private val scope: CoroutineScope,
    private val busyState: MutableState<Boolean>,
    private val application: M131Application,
    private val profileState: MutableState<*>,
    private val positionsState: MutableState<*>,
    private val activeBanState: MutableState<*>,
    private val applicationsState: MutableState<*>,
    private val messageState: MutableState<*>,
    private val errorState: MutableState<String?>,
) : (Any?) -> Unit {
    override fun invoke(offer: Any?) {
        setFlag(busyState, true)
        scope.launch {
            AcceptVolunteerOfferJob(
                application,
                offer as VolunteerApplicationDto,
                profileState as MutableState<List<Any?>>,
                positionsState as MutableState<List<Any?>>,
                activeBanState as MutableState<String>,
                applicationsState as MutableState<String>,
                messageState as MutableState<String>,
                errorState as MutableState<String>,
                busyState,
            ).run()
        }
    }
}

/**
 * Opens one of the volunteer's private documents: marks [busyState] and runs [AttachmentOpener] for
 * the attachment given, which downloads it and hands it to a viewer; failures go to [errorState].
 */
class DocumentOpener(
    private val scope: CoroutineScope,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
    private val application: M131Application,
    private val context: Context,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(attachment: Any?) {
        setFlag(busyState, true)
        scope.launch {
            AttachmentOpener(application, attachment as VolunteerQualificationAttachmentDto, context, errorState, busyState)()
        }
    }
}

/** The error card's content: the [message] and a button that clears [state] to close the card. */
class ErrorCardContent(
    private val message: String,
    private val state: MutableState<String?>,
    @Suppress("unused") private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(message, modifier = Modifier.weight(1f))
                TextButton(onClick = { state.value = null }) { Text("Zavřít") }
            }
        }
        return Unit
    }
}
