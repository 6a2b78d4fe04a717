/*
 * Shows an action as Compose text: kind 0 shows the action's own label, and any other kind shows a
 * fixed Czech confirmation question chosen by the action's id.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.CreationFormActionDto

class ActionConfirmText(
    val action: CreationFormActionDto,
    val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun `invoke`() {
        when (kind) {
            0 -> Text(action.label)
            else -> Text(
                when (action.id) {
                    "save_terms" -> "Potvrzujete uložení nových termínů po kontrole? Dosavadní termíny a údaje akce převezme server z aktuálně uložené verze. Tímto krokem se nevydávají jízdenky."
                    "publish" -> "Potvrzujete dokončení a zveřejnění akce i jejích termínů podle kontroly serveru? Tímto krokem se nevydávají platné jízdenky."
                    else -> "Potvrzujete dokončení akce a jejích termínů jako neveřejných? Tímto krokem se nevydávají platné jízdenky."
                }
            )
        }
    }
}
