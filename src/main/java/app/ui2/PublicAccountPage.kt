package app.ui2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicProfileDto
import cz.valrator.kontrola.data.PublicRequestsDto

/**
 * The public customer's own page from the public home ("Můj účet"): AccountContentPage with the
 * states it takes, the profile and reservations loaded once (PublicProfileLoader) and the contact
 * form filled from the profile. Outside the account list a "Zpět" returns to it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun PublicAccountPage(application: M131Application, onBack: () -> Unit, onSignOut: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    fun <T> state(value: T) = mutableStateOf(value)
    val mode = remember { state<Any?>(null) }
    val strings = remember { List(4) { state<String?>(null) } }
    val rideCount = remember { state(0) }
    val ride = remember { List(2) { state<Any?>(null) } }
    val loading = remember { state(true) }
    val loaded = remember { state(false) }
    val profile = remember { state<PublicProfileDto?>(null) }
    // account[0], the reservations, starts as an empty list (CustomerReservations lists it).
    val account = remember { List(16) { state<Any?>(null) }.also { it[0].value = emptyList<Any?>() } }
    val requests = remember { state<PublicRequestsDto?>(null) }
    LaunchedEffect(Unit) {
        PublicProfileLoader(false, application, profile, account[0] as MutableState<List<*>?>, requests,
            account[13] as MutableState<String?>, loading).invoke(this)
        account[1].value = profile.value?.displayName
        account[3].value = profile.value?.phone
        loaded.value = true
    }
    val page = AccountContentPage(application, true, onBack, scope, mode, context, launcher, onBack, onSignOut,
        strings[0], strings[1], strings[2], rideCount, strings[3], remember { state<String?>(null) }, remember { state<String?>(null) },
        ride[0], ride[1], loaded, profile,
        account[0], account[1], account[2], account[3], account[4], account[5], account[6], account[7], account[8],
        account[9], account[10], account[11], account[12], account[13], account[14], account[15], account[15])
    Column {
        if (mode.value != null) TextButton(onClick = { mode.value = null }) { Text("Zpět") }
        page(PaddingValues())
    }
}
