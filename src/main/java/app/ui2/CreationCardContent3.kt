/*
 * Renders a card for handing a creation poster transfer to the graphic studio: a heading, the dto
 * notice, and one field/value text per source. A non-null projectId shows a single button that
 * sends code 11 to the callbacks through CreationActionDispatcher. Otherwise the dto issues are
 * listed as messages, and when canApply holds, a confirmation checkbox must be ticked before the
 * apply button is enabled. A kind other than 0 puts a new kind-0 instance inside a container, so
 * both kinds render the same body from the same dto, settings and callbacks.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.mutableStateOf
import app.ui.ComposableLambdas
import app.ui2.AiSettingsScreens
import app.ui2.CheckboxComponent
import app.ui2.ActionButton
import app.ui2.TextStyleKeys
import app.moderation.internal.RememberHelper
import cz.valrator.kontrola.data.CreationPosterTransferDto

// kind 0 renders the card body, any other kind wraps it as a list item.
@OptIn(InternalComposeApi::class)
class CreationCardContent3(
    val dto: CreationPosterTransferDto,
    val settings: CreationState,
    val callbacks: EventViewModel,
    val kind: Int
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(scope: Any, composer: Composer, flags: Int) {
        when (kind) {
            0 -> run {
                val c = composer
                val bits = flags

                // When this flag test passes and the composer reports skipping, nothing new is
                // emitted and the group's previous output is kept.
                if ((bits and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    Text(
                        text = "Předání do Grafického studia",
                        style = c.consume(s0.P3_2.real).bodyLarge,
                        composer = c,
                        changed = 6,
                        mask0 = 65534
                    )
                    MessageText(dto.notice, false, c, 0, 2)
                    // Each source becomes one text, with its field on the first line and its value
                    // on the second; an empty sources list adds nothing.
                    dto.sources.forEach { source ->
                        Text(
                            text = "${source.field}\n${source.value}",
                            composer = c,
                            changed = 0,
                            mask0 = 131070
                        )
                    }
                    val projectId = dto.projectId
                    // With a projectId only the dispatcher button appears; the issues, the
                    // checkbox and the apply button are reached only when projectId is null.
                    if (projectId != null) {
                        ActionButton(
                            onClick = CreationActionDispatcher(callbacks, 11),
                            enabled = !settings.busy,
                            content = TextStyleKeys.subtitleStyleKey,
                            composer = c,
                            changed = 805306368,
                            mask0 = 506
                        )
                    } else {
                        dto.issues.forEach { issue ->
                            MessageText(issue.message, true, c, 0x30, 0)
                        }
                        // The checkbox state starts false and is remembered with dto.fingerprint
                        // as its key. It is created before the canApply check, so it exists even
                        // when the checkbox is hidden.
                        val knownChecked = RememberHelper.rememberSaveable(keys = arrayOf<Any?>(dto.fingerprint), init = { mutableStateOf(false) }, composer = c, changed = 3072, mask0 = 6)
                        if (dto.canApply) {
                            Text("Zkontroloval(a) jsem aktuální údaje, obrázky a jejich kredity.", composer = c, changed = 6, mask0 = 131070)
                            // The checkbox shows knownChecked and passes that same state to
                            // ConfirmLambda for changes; it is disabled while settings.busy is
                            // true.
                            CheckboxComponent(knownChecked.value, ConfirmLambda(4, knownChecked), null, !settings.busy, null, c, 0, 52)
                            // Apply is enabled only when the box is ticked and nothing is busy:
                            // ticked and busy gives disabled, ticked and idle gives enabled. The
                            // factory receives the checked state together with the callbacks.
                            ActionButton(
                                onClick = DeferredActionFactory(callbacks, v0.V_2.of<Boolean>(knownChecked), 5),
                                enabled = knownChecked.value && !settings.busy,
                                content = TextStyleKeys.captionStyleKey,
                                composer = c,
                                changed = 805306368,
                                mask0 = 506
                            )
                        }
                    }
                }
            }
            else -> run {
                val c = composer
                val bits = flags

                if ((bits and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // The container content is a fresh CreationCardContent3 with kind 0, so the
                    // card body above is rendered inside it.
                    showContainer(
                        content = ComposableLambdas.composableLambda(-1471029262, CreationCardContent3(dto, settings, callbacks, 0), c),
                        composer = c,
                        changed = 6
                    )
                }
            }
        }
    }
}
