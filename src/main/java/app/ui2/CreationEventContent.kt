/*
 * Composable content for the event-creation screen, selected by kind. Kind 0 draws a title, a line
 * describing where the draft is stored, an optional read-only message and an action button. Any
 * other kind draws a CreationCard whose content is a new kind-0 instance built with the same
 * fields. invoke runs body inside s0.callComposable with the current composer.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationEventFormDto
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda

class CreationEventContent(
    private val dto: CreationEventFormDto,
    private val formState: MutableState<CreationEventFormState>,
    private val editor: EventViewModel,
    private val eventId: String,
    private val siteName: String,
    private val state: MutableState<Boolean?>,
    private val kind: Int
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, int: Int) = s0.callComposable(composer) { body(currentComposer, int) }

    @Composable
    private fun body(composer: Composer, int: Int) {
        when (kind) {
            0 -> {
                // When the changed flags show no new input and the composer is skipping, the
                // previous output is kept and nothing is recomposed.
                if ((int and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        text = "Stejný koncept jako na webu",
                        style = MaterialTheme.typography.titleLarge
                    )
                    Text(
                        text = "Údaje, termíny, jízdní řády, ceny i zprávy kontroluje a ukládá server. Rozpracovanou akci lze uložit i s chybějícími údaji. Dokončení proběhne až po úspěšné kontrole."
                    )
                    var draftId: String? = dto.draftId
                    // The status line is picked by cases. A null or blank draftId means nothing is
                    // saved on the server yet. A saved draft whose form hasChanges reports unsaved
                    // changes. Otherwise the shown version is the saved one.
                    val text2: String = if (draftId == null || draftId.isBlank()) {
                        "Termíny jsou zatím pouze v rozepsaném formuláři."
                    } else if (formState.value.hasChanges()) {
                        "Máte neuložené změny."
                    } else {
                        "Zobrazená verze je uložená na serveru."
                    }
                    Text(text = text2)
                    // The same variable is reused to hold readOnlyReason.
                    draftId = dto.readOnlyReason
                    // A blank reason counts as no reason, so no message is shown for it.
                    val obj: String? = if (draftId == null || draftId.isBlank()) {
                        null
                    } else {
                        draftId
                    }
                    // The replaceable group keeps the composer's slots in the same shape whether
                    // or not the message is emitted.
                    composer.startReplaceableGroup(1118030301)
                    if (obj != null) {
                        MessageText(obj, false, composer, 0, 2)
                    }
                    composer.endReplaceableGroup()
                    // The button is disabled while the form is busy.
                    val enabled = !formState.value.busy
                    composer.startReplaceableGroup(-1224400529)
                    // The click callback is remembered and rebuilt only when formState, editor,
                    // eventId or siteName changes, or when nothing has been stored yet.
                    val _changed = composer.changed(formState) or composer.changedInstance(editor) or
                        composer.changed(eventId) or composer.changed(siteName)
                    var value = composer.rememberedValue()
                    if (_changed || value === Composer.Companion.Empty) {
                        value = EditorButtonAction(editor, formState, state, eventId, siteName, 0)
                        composer.updateRememberedValue(value)
                    }
                    composer.endReplaceableGroup()
                    ActionButton(
                        onClick = value as () -> Unit,
                        enabled = enabled,
                        content = CreationSingletons.buttonContent,
                        composer = composer,
                        changed = 805306368,
                        mask0 = 506
                    )
                }
            }
            else -> {
                if ((int and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The card's content lambda is a kind-0 instance, so the card wraps the body
                    // drawn above.
                    CreationCard(
                        rememberComposableLambda(
                            2137473859,
                            true,
                            CreationEventContent(dto, formState, editor, eventId, siteName, state, 0)
                        ),
                        composer,
                        6
                    )
                }
            }
        }
    }
}
