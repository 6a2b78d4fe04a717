package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The button contents and the title that PriceEditorLambda's kinds read, written from its reads.
// Icon buttons (its navigation icons and bar actions) show an icon with a description, text
// buttons a word. Guess: the words and the icons.

/** Kind 11's row of two text buttons: the first raises the state's flag, the second clears it and acts. */
object ActionRowSingletons {
    @JvmField val cachedLambda10 = D0.i(ButtonLabel("Upravit"), false, 0)
    @JvmField val cachedLambda11 = D0.i(ButtonLabel("Potvrdit"), false, 0)
}

/** Kind 13's icon button. */
object ConfirmLabels {
    val label: @Composable () -> Unit = { Icon(Icons.Filled.Check, contentDescription = "Potvrdit") }
}

/** Kind 15's button, which clears the state's flag and acts. */
object ComposableIcons {
    val icon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Zavřít") }
}

/** Kind 17's icon button, the navigation icon of ScreenContentLambda10's second bar. */
object ToggleLabels {
    val label: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zpět") }
}

/** Kind 22's navigation icon: with an entry chosen it goes back to the list, else it leaves. */
object ResetLabels {
    val label: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zpět") }
}

/** Kind 24's icon button. */
object NotificationLabels {
    val label: @Composable () -> Unit = { Icon(Icons.Filled.Notifications, contentDescription = "Oznámení") }
}

/** Kind 23's bar title (kind 3): the list's, or the chosen entry's detail once the state holds one. */
class LoadingSection(private val kind: Int, private val state: v0.V_2<Any?>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        Text(if (state.value == null) "Přehled" else "Detail")
    }
}

/** ScreenContentLambda10 mode 0's bar title: its reload is the route editor's load (LoadTask 1); the text is a guess. */
object AppRoutes {
    @JvmField val posterFieldDescriptors1 = D0.i(FieldLabel("Editor trasy"), false, 0)
}
