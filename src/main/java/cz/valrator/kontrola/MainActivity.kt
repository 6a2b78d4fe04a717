package cz.valrator.kontrola

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import app.ui2.AppReleaseChecker
import app.ui2.BrandingProvider
import app.ui2.LifecycleCollector
import app.ui2.MainScreenContent2
import app.ui2.ScreenBackDispatcher
import app.ui2.brandingSaver
import cz.valrator.kontrola.data.AppBrandingDto
import cz.valrator.kontrola.data.InternalMessagingSessionState

/**
 * The only activity. It shows [MainScreenContent2] and keeps the intents it receives in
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
        setContent {
            val scope = rememberCoroutineScope()
            val messagingState = remember {
                mutableStateOf<InternalMessagingSessionState>(app.messaging.internalMessagingState.value)
            }
            LaunchedEffect(app) {
                app.messaging.internalMessagingState.collect { messagingState.value = it }
            }
            // The cached branding is read on first composition, so the theme can use it before
            // the remote configuration arrives; a missing or unreadable value gives null.
            val brandingState = remember {
                val store = app.appBrandingStore
                val json = store.preferences.getString("branding_json", null)
                mutableStateOf(json?.let { runCatching { store.gson.fromJson(it, AppBrandingDto::class.java) }.getOrNull() })
            }
            val releaseChecker = remember { AppReleaseChecker { app.repository.appReleaseConfig() } }
            val releaseState = remember { mutableStateOf(releaseChecker.releaseConfigFlow.value) }
            LaunchedEffect(releaseChecker) {
                releaseChecker.releaseConfigFlow.collect { releaseState.value = it }
            }
            // The first-commit LifecycleCollector checks the release while the activity is resumed.
            LaunchedEffect(releaseChecker) { LifecycleCollector(this@MainActivity, releaseChecker)(this) }
            // A branding that arrives with the release configuration is stored and replaces the
            // cached one.
            LaunchedEffect(releaseState.value.release?.branding) { brandingSaver(releaseState, app, brandingState) }
            val backDispatcher = remember { ScreenBackDispatcher(this@MainActivity) }
            val updateFlagState = rememberSaveable { mutableStateOf(false) }
            val updateTextState = rememberSaveable { mutableStateOf<String?>(null) }
            val updateExtraState = rememberSaveable { mutableStateOf<String?>(null) }
            val updateNumberState = remember { v0.a0_2(0) }
            @Suppress("UNCHECKED_CAST")
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { } as ActivityResultLauncher<Any?>
            val busyState = remember { mutableStateOf(false) }
            val outcomeState = remember { mutableStateOf<Any?>(null) }
            BrandingProvider(brandingState.value) {
                MainScreenContent2(
                    app, this@MainActivity, this@MainActivity, scope, messagingState, brandingState,
                    releaseState, releaseChecker, updateFlagState, updateTextState, updateExtraState, backDispatcher,
                    updateNumberState, launcher, busyState, outcomeState, 2,
                ).Content()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intentState.value = intent
        latestIntent.value = intent
    }
}
