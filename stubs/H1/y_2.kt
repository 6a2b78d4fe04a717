// Stand-in: H1.y_2 is androidx.compose.ui.window.DialogProperties, built through its R8 default constructor
// (dismissible, default mask); both dismiss routes follow the one flag.
package H1

import androidx.compose.ui.window.DialogProperties

@Suppress("UNUSED_PARAMETER")
fun y_2(dismissible: Boolean, mask: Int): DialogProperties =
    DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible)
