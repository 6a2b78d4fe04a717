package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cz.valrator.kontrola.data.FundraisingLegalDocumentDto

/** A legal document's checkbox (ScreenContent kind 2): a check adds the document's id to [selected], an uncheck removes it. */
class DocumentToggleAction(
    private val kind: Int, private val document: FundraisingLegalDocumentDto, private val selected: State<Any?>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val ids = selected.value as Set<*>
        (selected as MutableState<Any?>).value = if (checked) ids + document.id else ids - document.id
    }
}
