package app.ui2

import androidx.compose.ui.graphics.Color

/** Bar colour of the staff sections. */
val StaffBarColor: Color = defaultPrimary

/** Bar colour of the public sections. */
val PublicBarColor: Color = lightDefaultPrimary

/** Bar colour when the branding has no usable highlight colour. */
val DefaultHighlightColor: Color = defaultHighlight
