package cz.valrator.kontrola

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui2.DashboardContent

/**
 * The only activity. It shows the DashboardContent 9 (MainScreenContent2) and keeps the intents it receives in
 * [intentState] (the current one, starting with the launch intent) and [latestIntent] (only those
 * that arrive later, through [onNewIntent]).
 */
class MainActivity : ComponentActivity() {
    @JvmField
    val intentState: MutableState<Intent?> = mutableStateOf(null)

    @JvmField
    val latestIntent: MutableState<Intent?> = mutableStateOf(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentState.value = intent
        val app = application as M131Application
        // The activity content (DashboardContent kind 9): the release controller, the branding, the
        // messaging state and the main screen.
        setContent(content = s0.cast(D0.i(DashboardContent(9, app, this), true, -1114483780)))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intentState.value = intent
        latestIntent.value = intent
    }
}
