package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application

/**
 * The logged-out landing, as ScreenLambda3 (kind 1) calls it with the composer passed in. Its
 * body is missing from the sources; this one is written from that call: the site name, the
 * sign-in button (which opens the sign-in form) and the ways to the volunteer offers, the
 * organization directory and the public information, which need no login. RouteContent's public
 * and section screens (ComposeContentLambda, OrganizationScreenContent) call the same screen with
 * the flag set and the sign-out action in the sign-in place; for a user with a staff role they
 * also pass [onOperations] (the route "operations", OperationsHomeScreen), null otherwise; the public
 * customer's home (OrganizationScreenContent) passes [slot2], the route "member-notifications", and
 * shows "Můj účet" (PublicAccountPage, the customer's own page). The launch values
 * and the other callbacks (a fundraising campaign, the form pre-filled with an e-mail) are taken
 * as the caller passes them.
 */
object FormScreenKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FormScreen(
        application: M131Application,
        onSignIn: () -> Any?,
        launchKey: String?,
        launchType: String?,
        onClearLaunchType: () -> Any?,
        onClearLaunchKey: () -> Any?,
        organizationName: String?,
        onClearOrganizationName: () -> Any?,
        eventId: String?,
        eventDate: String?,
        publicItemId: String?,
        flag1: Boolean,
        flag2: Boolean,
        loggedIn: Boolean,
        flag4: Boolean,
        count: Int,
        onSignInAgain: (() -> Any?)?,
        onSignInWithEmail: ((Any?) -> Any?)?,
        slot1: Any?,
        slot2: Any?,
        onOperations: (() -> Any?)?,
        onVolunteers: () -> Any?,
        onPublicContent: () -> Any?,
        slot4: Any?,
        slot5: Any?,
        onOpenFundraising: (Any?, Any?) -> Any?,
        onOpenOrganization: (Any?) -> Any?,
        organizationId: String?,
        onClearOrganizationId: () -> Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            val siteName = BrandingLocal.current.siteName
            // A public customer's own page ("Můj účet"), shown in place of the home until left.
            val accountOpen = remember { mutableStateOf(false) }
            val publicCustomer = application.session.isPublicCustomer && application.session.access != null
            if (publicCustomer && accountOpen.value) Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                PublicAccountPage(application, { accountOpen.value = false }) { accountOpen.value = false; onSignIn.invoke() }
            } else Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 30.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(
                        text = siteName,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineLarge,
                    )
                    Button(onClick = { onSignIn.invoke() }, modifier = Modifier.fillMaxWidth()) {
                        Text(if (loggedIn) "Odhlásit se" else "Přihlásit se")
                    }
                    if (onOperations != null) {
                        Button(onClick = { onOperations.invoke() }, modifier = Modifier.fillMaxWidth()) {
                            Text("Provozní část")
                        }
                    }
                    if (publicCustomer) {
                        TextButton(onClick = { accountOpen.value = true }, modifier = Modifier.fillMaxWidth()) {
                            Text("Můj účet")
                        }
                    }
                    if (slot2 is Function0<*>) {
                        TextButton(onClick = { slot2.invoke() }, modifier = Modifier.fillMaxWidth()) {
                            Text("Oznámení")
                        }
                    }
                    TextButton(onClick = { onVolunteers.invoke() }, modifier = Modifier.fillMaxWidth()) {
                        Text("Dobrovolnictví")
                    }
                    TextButton(onClick = { onOpenOrganization.invoke(null) }, modifier = Modifier.fillMaxWidth()) {
                        Text("Spolky")
                    }
                    TextButton(onClick = { onPublicContent.invoke() }, modifier = Modifier.fillMaxWidth()) {
                        Text("Informace")
                    }
                }
            }
        }
        // A composable lambda is a (Composer, Int) -> Unit at run time.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
