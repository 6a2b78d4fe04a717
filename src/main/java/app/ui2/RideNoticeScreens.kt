package app.ui2

import java.time.format.DateTimeFormatter

/** The ride-notice screens' shared values (only what the callers read so far). */
object RideNoticeScreens {
    /** DtoActionLambda 14: a ride notice; 'Otevřít' runs [onOpen]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun NoticeItem(notice: cz.valrator.kontrola.data.RideNoticeDto, enabled: Boolean, onOpen: Any) =
        ItemActionCard(listOf(notice.kindLabel, notice.message, notice.stationName), "Otevřít", enabled) { onOpen.run0() }

    /** ActionRouter: a ride's notices; 'Zavřít'. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RideNoticeSheet(notices: java.util.ArrayList<*>, selected: Long?, busy: Boolean, onDismiss: () -> Any?, onSave: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel("Oznámení jízdy", notices.map { it?.toString() }, "Zavřít" to onDismiss) }


    /** Date and time of a notice's validity; the app's usual "d. M. yyyy HH:mm" pattern. */
    @JvmField
    val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy HH:mm")
}
