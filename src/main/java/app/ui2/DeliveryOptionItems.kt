package app.ui2

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.NotificationPreferenceDto

/**
 * The delivery choices of the notification settings' menu (NotificationDeliveryContent): the
 * options of the notification screen; the SMS one only where the organization offers SMS, unless
 * [includeUnavailable]. A pick closes the menu ([expanded]) and hands the value to [onSelect].
 */
@Composable
internal fun DeliveryOptionItems(
    preference: NotificationPreferenceDto,
    onSelect: (String) -> Unit,
    includeUnavailable: Boolean,
    expanded: MutableState<Boolean>,
) {
    NotificationOptions
        .filter { (value, _) -> includeUnavailable || value != "app_sms" || preference.smsAvailable }
        .forEach { (value, label) ->
            DropdownMenuItem(text = { Text(label) }, onClick = {
                expanded.value = false
                onSelect(value)
            })
        }
}

/**
 * What a ticket product's revision card hands on for editing (TicketProductContent's onPending):
 * the draft revision itself, as TicketProductRevisionCard's onEditDraft gives it.
 */
typealias PurchaseDraftKey = cz.valrator.kontrola.data.TicketProductRevisionDto
