/*
 * Picks one of three behaviours by kind and casts source, flag and extra differently for each.
 * Kind 0 builds a new CreationEventFormState from a form reply. Kind 1 rewrites direction_ids in
 * the receiver's target object. Any other kind adds a reservation event's rows to a LazyListScope.
 * A caller whose values don't match the kind fails with ClassCastException.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import cz.valrator.kontrola.data.CreationEventFormDto
import cz.valrator.kontrola.data.CreationEventFormReply
import cz.valrator.kontrola.data.ReservationEventDetailDto

internal class EventFormMapper(
    private val source: Any,
    private val flag: Boolean,
    private val extra: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? = when (kind) {
        // When flag is set, baseline, revision and beforeSplit come from the reply and files and
        // images are emptied; otherwise all of these carry over from the receiver. A null values
        // map becomes empty. A 409 status wins over field errors. Example: flag false, status 200
        // and hasErrors true give the field error text, a null notice and an unchanged baseline.
        0 -> (receiver as CreationEventFormState).copy(
            form = source as CreationEventFormDto,
            values = (source as CreationEventFormDto).values ?: emptyMap(),
            baseline = if (flag) (source as CreationEventFormDto).values ?: emptyMap() else (receiver as CreationEventFormState).baseline,
            revision = if (flag) (source as CreationEventFormDto).draftRevision ?: "" else (receiver as CreationEventFormState).revision,
            files = if (flag) emptyMap() else (receiver as CreationEventFormState).files,
            images = if (flag) emptyMap() else (receiver as CreationEventFormState).images,
            busy = false, denied = false,
            error = when {
                (extra as CreationEventFormReply).status == 409 ->
                    "Editor mezitím někdo změnil. Vaše údaje zůstaly rozepsané; před pokračováním porovnejte aktuální verzi."
                (source as CreationEventFormDto).hasErrors -> "Opravte označená pole. Údaje zůstaly rozepsané."
                else -> null
            },
            notice = when {
                // flag is tested first, so a saved reply with errors shows this notice beside the
                // error.
                flag -> "Rozpracovaná akce je uložená na serveru. Nic se nezveřejnilo."
                (source as CreationEventFormDto).hasErrors -> null
                else -> "Kontrola dokončena. Rozepsané změny ještě nejsou uložené."
            },
            adviceValues = (source as CreationEventFormDto).values ?: emptyMap(),
            beforeSplit = if (flag) null else (receiver as CreationEventFormState).beforeSplit,
        )
        1 -> {
            val target = AiSettingsScreens.nestedObject(receiver as Map<*, *>, "target")
            // Every copy of extra is removed, then one is appended only when flag is set, so the
            // id ends up once at the end or absent. Example: [a, b, a] with extra a and flag true
            // gives [b, a].
            val keep = (source as Iterable<*>).filterNot { item -> item == extra }
            target["direction_ids"] = AiSettingsScreens.listValue(
                keep + if (flag) listOf(extra as String) else emptyList(),
            )
        }
        else -> {
            (receiver as LazyListScope).run {
                // The detail's own summary is preferred over the nested event's; with neither, no
                // totals card is added.
                val event = source as ReservationEventDetailDto
                (event.summary ?: event.event.summary)?.let {
                    item {
                        ReservationTotalsCard(it, 0).e(this, v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
                    }
                }
                // This panel is always added, with extra as its callback.
                item {
                    JoinRequestPanel(
                        flag,
                        extra as () -> Unit,
                    )
                }
                items(
                    items = (source as ReservationEventDetailDto).ticketTypeTotals,
                    key = ticketTypeKey(),
                    itemContent = ticketTypeRow(),
                )
                // The placeholder appears only when there are no ticket type totals; rides follow
                // in either case.
                if ((source as ReservationEventDetailDto).ticketTypeTotals.isEmpty()) {
                    item {
                        NoTicketTypesText()
                    }
                }
                items(
                    items = (source as ReservationEventDetailDto).event.rides,
                    key = rideKey(),
                    itemContent = rideRow(),
                )
            }
        }
    }
}
