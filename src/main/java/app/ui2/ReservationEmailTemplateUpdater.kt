/*
 * Text-edit callback for one email template that replaces the list state with a mapped copy. Every
 * entry sharing the template's kind gets the new value.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.ReservationEmailTemplateDto

class ReservationEmailTemplateUpdater(private val listState: MutableState<List<ReservationEmailTemplateDto>>, private val template: ReservationEmailTemplateDto, private val mode: Int) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // Mode 0 writes the subject, and any other mode writes the html body.
        when (mode) {
            0 -> listState.value = listState.value.map { item ->
                if (item.kind == template.kind) item.copy(subject = value) else item
            }
            else -> listState.value = listState.value.map { item ->
                if (item.kind == template.kind) item.copy(html = value) else item
            }
        }
    }
}
