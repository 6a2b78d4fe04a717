@file:JvmName("ScreenContentKt")

package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import cz.valrator.kontrola.M131Application

/**
 * A screen's frame in its restart group, which ScreenContentLambda7 runs again with the same
 * arguments: back and the title, the subtitle, the top actions, the two labels (the first with
 * its counter), the message and its detail, then the content.
 */
@Suppress("UNCHECKED_CAST")
fun ScreenContent(
    application: M131Application,
    onBack: M5.a_2,
    title: String?,
    subtitle: String?,
    primaryLabel: String?,
    secondaryLabel: String?,
    message: String?,
    detail: String?,
    counter: Int?,
    content: M5.f_2?,
    actions: M5.e?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val restart = composer.startRestartGroup(-1590271480)
    composeIn(restart) {
        RouteScreenFrame(title.orEmpty(), { onBack.a() }, scrolls = true) {
            subtitle?.let { Text(it) }
            if (actions != null) Row { (actions as (Composer, Int) -> Any?)(currentComposer, 0) }
            primaryLabel?.let { Text(if (counter != null) "$it: $counter" else it) }
            secondaryLabel?.let { Text(it) }
            message?.let { Text(it) }
            detail?.let { Text(it) }
            if (content != null) (content as (Any?, Composer, Int) -> Any?)(this, currentComposer, 0)
        }
    }
    restart.endRestartGroup()?.updateScope { next, _ ->
        ScreenContentLambda7(
            application, onBack, title, subtitle, primaryLabel, secondaryLabel, message, detail, counter, content, actions,
            changed, changed1, defaults, 0,
        ).invoke(v0.n_2.of(next), 0)
    }
}
