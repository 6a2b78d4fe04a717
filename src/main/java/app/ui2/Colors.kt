package app.ui2

import androidx.compose.ui.graphics.Color

/** The branding theme's fixed colours under the names the organization and detail screens use. */
object Colors {
    val backgroundDark: Color = defaultPrimary

    val accentDark: Color = defaultAccent

    val accentColor: Color = defaultAccent

    val highlightColor: Color = defaultHighlight

    val dimHighlight: Color = lightDefaultHighlight

    val titleColor: Color = darkContent
}
