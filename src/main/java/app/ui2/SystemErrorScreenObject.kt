package app.ui2

import androidx.compose.ui.graphics.Color

/** Values of the system error screen that other screens read. */
object SystemErrorScreen {
    // The screen's accent text colour (the same value as textColor in SystemErrorScreen.kt).
    val textColor: Color = Color(0xFFDCA842)

    /** The colour of this HTTP status code as the packed value the Java callers pass to Text. */
    @JvmStatic
    fun statusColor(statusCode: Int): Long = app.ui2.statusColor(statusCode).value.toLong()

    /** The monospace error line of the screen, as the Java callers call it. */
    @JvmStatic
    fun errorText(changed: Int, text: String, composer: androidx.compose.runtime.Composer) =
        s0.callComposable(composer) { app.ui2.errorText(text) }

    /** The scrollable detail of one recorded error, as the Java callers call it. */
    @JvmStatic
    fun errorDetailContent(dto: cz.valrator.kontrola.data.SystemErrorDetailDto, composer: androidx.compose.runtime.Composer, changed: Int) =
        s0.callComposable(composer) { app.ui2.errorDetailContent(dto) }

    /** First and last occurrence and count of one recorded error, as the Java callers call it. */
    @JvmStatic
    fun detailMetadata(dto: cz.valrator.kontrola.data.SystemErrorDetailDto, composer: androidx.compose.runtime.Composer, changed: Int) =
        s0.callComposable(composer) { app.ui2.detailMetadata(dto) }
}
