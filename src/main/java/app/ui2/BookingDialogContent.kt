/*
 * Holds a fixed set of composable lambdas for the reservation management dialogs, each drawing
 * either one Czech label with Text or one vertical Spacer. Every entry has the same type, a
 * composable taking one Any? and returning Unit, so callers can hold them interchangeably and
 * invoke any of them with whatever argument they have. Nothing is mutable or shared between
 * entries: each is a constant val of the object, so the order in which they are called does not
 * matter.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Texts, buttons and spacers of the reservation management dialogs that FieldDescriptors wraps;
 * the texts are read off the field names. The scope argument is not read.
 */
object BookingDialogContent {
    @JvmField val RequiredStopNotice: @Composable (Any?) -> Unit = { Text("Zastávka je povinná.") }
    @JvmField val SeatGuaranteeButton: @Composable (Any?) -> Unit = { Text("Garance míst") }
    @JvmField val PaymentContactButton: @Composable (Any?) -> Unit = { Text("Kontakt pro platbu") }
    @JvmField val EmailTextsButton: @Composable (Any?) -> Unit = { Text("Texty e-mailů") }
    @JvmField val CancelTextButton: @Composable (Any?) -> Unit = { Text("Zrušit") }
    @JvmField val ActivateTicketsButton: @Composable (Any?) -> Unit = { Text("Aktivovat jízdenky") }
    @JvmField val DoneButton: @Composable (Any?) -> Unit = { Text("Hotovo") }
    /**
     * Shows the same text as CloseButton, but the two are separate fields, so changing one label
     * leaves the other as it is.
     */
    @JvmField val DismissTextButton: @Composable (Any?) -> Unit = { Text("Zavřít") }
    /**
     * Adds 8 dp of vertical space; SpacerLarge adds 24 dp, three times as much.
     */
    @JvmField val ItemSpacer: @Composable (Any?) -> Unit = { Spacer(Modifier.height(8.dp)) }
    @JvmField val NoBookingsItem: @Composable (Any?) -> Unit = { Text("Zatím žádné rezervace.") }
    @JvmField val SpacerLarge: @Composable (Any?) -> Unit = { Spacer(Modifier.height(24.dp)) }
    @JvmField val PaymentInfoLabel: @Composable (Any?) -> Unit = { Text("Informace o platbě") }
    @JvmField val AddToListButton: @Composable (Any?) -> Unit = { Text("Přidat do seznamu") }
    @JvmField val BackTextButton: @Composable (Any?) -> Unit = { Text("Zpět") }
    @JvmField val ExportXlsxButton: @Composable (Any?) -> Unit = { Text("Export XLSX") }
    @JvmField val NoTotalsItem: @Composable (Any?) -> Unit = { Text("Zatím žádné součty.") }
    @JvmField val ScheduledReminderItem: @Composable (Any?) -> Unit = { Text("Naplánovaná připomínka") }
    @JvmField val ChangePlanButton: @Composable (Any?) -> Unit = { Text("Změnit plán") }
    @JvmField val EditBookingButton: @Composable (Any?) -> Unit = { Text("Upravit rezervaci") }
    @JvmField val ConfirmPaymentButton: @Composable (Any?) -> Unit = { Text("Potvrdit platbu") }
    @JvmField val RebookPaidSeatsButton: @Composable (Any?) -> Unit = { Text("Přerezervovat zaplacená místa") }
    @JvmField val CancelPaymentConfirmButton: @Composable (Any?) -> Unit = { Text("Zrušit potvrzení platby") }
    @JvmField val CloseButton: @Composable (Any?) -> Unit = { Text("Zavřít") }
    @JvmField val ExchangeTicketPackButton: @Composable (Any?) -> Unit = { Text("Vyměnit balíček jízdenek") }
    /**
     * Has the same label as CancelTextButton but is kept as its own field.
     */
    @JvmField val CancelTextButtonAlt: @Composable (Any?) -> Unit = { Text("Zrušit") }
    @JvmField val RebookSeatsButton: @Composable (Any?) -> Unit = { Text("Přerezervovat místa") }
    @JvmField val SendTicketsButton: @Composable (Any?) -> Unit = { Text("Odeslat jízdenky") }
    @JvmField val NotifyPaymentButton: @Composable (Any?) -> Unit = { Text("Oznámit platbu") }
    @JvmField val SendCancelEmailButton: @Composable (Any?) -> Unit = { Text("Odeslat e-mail o zrušení") }
    /**
     * Only draws the label; nothing here adds any time.
     */
    @JvmField val Plus24hButton: @Composable (Any?) -> Unit = { Text("+24 h") }
}
