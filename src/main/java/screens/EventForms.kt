package screens

import app.ui2.ConversationFields
import app.ui2.SelectOption

/** Form fields of the event forms. */
object EventForms {
    /**
     * A labelled select over (value, label) pairs, called with an explicit composer; choosing an
     * option hands its value to onChange.
     */
    @Suppress("UNCHECKED_CAST")
    fun selectField(
        changed: Int, onChange: Function1<*, *>, label: String, selected: String, options: List<Pair<String, String>>,
        composer: androidx.compose.runtime.Composer, enabled: Boolean,
    ) {
        val select = onChange as (String) -> Unit
        ConversationFields.selectField(label, selected, options.map { SelectOption(it.first, it.second) }, enabled, select, composer, changed)
    }
}
