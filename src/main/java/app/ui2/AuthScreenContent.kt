/*
 * Renders one Compose screen that takes a user through login, registration, account verification
 * and a two-step password reset, switching between them with a saved flow value. Each flow shows
 * its own input fields, and a per-flow rule decides whether the main button is enabled. Pressing
 * the button launches a coroutine that calls the matching method on a newly created repository.
 * Login and verification end by reading the app's session access, loading its profile and calling
 * onLoggedIn, while the other flows return null and keep the user on the screen with a message. A
 * shared busy flag disables nearly every control while a request runs.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.launch

/**
 * The starting flow comes in as mode, and the tokens arrive from outside the screen: verification
 * and reset confirmation need authToken, and only reset confirmation needs resetRequestToken.
 * isEmbedded turns on per-flow subtitles and hides the register and forgot-password links, which
 * leaves only Back. Navigation is left to the caller through onShowPrivacy, onLoggedIn and onBack.
 */
@Composable
fun AuthScreen(
    app: M131Application,
    mode: AuthMode,
    authToken: String?,
    resetRequestToken: String?,
    expiredMessage: String?,
    isEmbedded: Boolean,
    onShowPrivacy: () -> Unit,
    onLoggedIn: () -> Unit,
    onBack: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // flow is saved without a key, so it keeps the user's current step across recomposition and
    // recreation and does not follow later changes of mode. Only the in-screen buttons and a
    // successful reset request change it.
    var flow by rememberSaveable { mutableStateOf(mode) }
    // Every field below is keyed by expiredMessage. When a different expired-session message
    // arrives, all fields, the busy flag and the info text start over empty.
    val emailState = rememberSaveable(expiredMessage) { mutableStateOf("") }
    val displayNameState = rememberSaveable(expiredMessage) { mutableStateOf("") }
    val passwordState = rememberSaveable(expiredMessage) { mutableStateOf("") }
    val passwordConfirmState = rememberSaveable(expiredMessage) { mutableStateOf("") }
    val phoneState = rememberSaveable(expiredMessage) { mutableStateOf("") }
    val consentState = rememberSaveable(expiredMessage) { mutableStateOf(false) }
    val busyState = rememberSaveable(expiredMessage) { mutableStateOf(false) }
    // The error line starts out holding expiredMessage, so that message shows before the user does
    // anything. A failed submit or a flow switch replaces or clears it.
    val errorMessageState = rememberSaveable(expiredMessage) {
        mutableStateOf<String?>(expiredMessage)
    }
    val infoMessageState = rememberSaveable(expiredMessage) { mutableStateOf<String?>(null) }
    // Embedded screens get one subtitle per flow, while the standalone screen shows the same fixed
    // subtitle in every flow.
    val subtitle = if (isEmbedded) {
        when (flow) {
            // The LOGIN subtitle depends on whether a non-blank authToken was passed in, so the
            // same flow shows a different prompt when a token is already present.
            AuthMode.LOGIN -> if (authToken.isNullOrBlank()) {
                "Zadejte e-mail a heslo z účtu portálu."
            } else {
                "Účet je přihlášený. Doplňte ověření pro novou funkci."
            }
            AuthMode.VERIFY -> "Ověřte e-mail a dokončete účet."
            AuthMode.RESET_REQUEST -> "Zadejte e-mail pro obnovu hesla."
            AuthMode.RESET_CONFIRM -> "Nastavte nové heslo."
            AuthMode.REGISTER -> "Vytvořte účet pro novou funkci."
        }
    } else {
        "Přihlaste se e-mailem a heslem nebo si zřiďte účet."
    }

    AppTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .imePadding()
                    .padding(horizontal = 24.dp, vertical = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Vlakové zážitky",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineLarge
                )
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.titleLarge
                )
                if (flow == AuthMode.LOGIN) {
                    Text(
                        text = "Jeden účet pro cestující i provoz.",
                        modifier = Modifier.padding(top = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Name, phone and consent appear only in REGISTER. Email appears in LOGIN,
                // REGISTER and RESET_REQUEST, password in LOGIN, VERIFY and RESET_CONFIRM, and the
                // confirmation field in VERIFY and RESET_CONFIRM. Hidden fields keep their saved
                // values.
                if (flow == AuthMode.REGISTER) {
                    OutlinedTextField(
                        value = displayNameState.value,
                        onValueChange = { displayNameState.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busyState.value,
                        singleLine = true,
                        label = { Text("Jméno") }
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }
                // In LOGIN the email state can also hold a login name, so that flow uses a plain
                // text keyboard and a wider label, while the other flows use an email keyboard.
                if (flow in listOf(AuthMode.LOGIN, AuthMode.REGISTER, AuthMode.RESET_REQUEST)) {
                    OutlinedTextField(
                        value = emailState.value,
                        onValueChange = { emailState.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busyState.value,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = if (flow == AuthMode.LOGIN) KeyboardType.Text else KeyboardType.Email
                        ),
                        label = { Text(if (flow == AuthMode.LOGIN) "E-mail nebo login" else "E-mail") }
                    )
                }
                // The enable rule does not check the phone field, so registration can be sent with
                // an empty phone.
                if (flow == AuthMode.REGISTER) {
                    Spacer(modifier = Modifier.height(10.dp))
                    OutlinedTextField(
                        value = phoneState.value,
                        onValueChange = { phoneState.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busyState.value,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone
                        ),
                        label = { Text("Telefon") }
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp)
                    ) {
                        // Consent must be ticked before the register button enables, and its value
                        // is also passed to registerPublicAccount.
                        Checkbox(
                            checked = consentState.value,
                            onCheckedChange = { consentState.value = it },
                            enabled = !busyState.value
                        )
                        Text(
                            text = "Souhlasím se zpracováním údajů pro účet, rezervace a žádosti.",
                            modifier = Modifier.padding(top = 11.dp),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // Opening the privacy text is left to the caller. This button has no enabled
                    // argument, so it stays active while busy.
                    TextButton(onClick = onShowPrivacy) {
                        Text("Ochrana dat")
                    }
                }
                if (flow in listOf(AuthMode.LOGIN, AuthMode.VERIFY, AuthMode.RESET_CONFIRM)) {
                    Spacer(modifier = Modifier.height(10.dp))
                    OutlinedTextField(
                        value = passwordState.value,
                        onValueChange = { passwordState.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busyState.value,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password
                        ),
                        visualTransformation = PasswordVisualTransformation(),
                        label = {
                            Text(
                                when (flow) {
                                    // Only RESET_CONFIRM falls through to the label that mentions
                                    // eight characters, but the enable rule applies the same
                                    // minimum to a non-empty VERIFY password.
                                    AuthMode.LOGIN -> "Heslo"
                                    AuthMode.VERIFY -> "Nové heslo"
                                    else -> "Heslo (min. 8 znaků)"
                                }
                            )
                        }
                    )
                }
                if (flow in listOf(AuthMode.VERIFY, AuthMode.RESET_CONFIRM)) {
                    Spacer(modifier = Modifier.height(10.dp))
                    OutlinedTextField(
                        value = passwordConfirmState.value,
                        onValueChange = { passwordConfirmState.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busyState.value,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password
                        ),
                        visualTransformation = PasswordVisualTransformation(),
                        label = { Text("Potvrzení hesla") }
                    )
                    // The note about leaving both passwords empty matches the VERIFY enable rule
                    // and the submit branch, which both accept two blank fields.
                    if (flow == AuthMode.VERIFY) {
                        Text(
                            text = "Pokud už jste členem s aktivním účtem, můžete obě pole hesla nechat prázdná.",
                            modifier = Modifier.padding(top = 8.dp),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // Info text comes from a successful register, reset request or reset confirm call,
                // and error text from any failed call. Submitting clears both, and a failure
                // clears the info again.
                infoMessageState.value?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 12.dp),
                        color = SuccessGreen,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                errorMessageState.value?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 12.dp),
                        color = MaterialTheme.colorScheme.error
                    )
                }
                // enabled holds only the per-flow input check, and the button also requires busy
                // to be false.
                val enabled = when (flow) {
                    AuthMode.LOGIN -> emailState.value.isNotBlank() && passwordState.value.isNotBlank()
                    AuthMode.REGISTER -> displayNameState.value.isNotBlank() &&
                        emailState.value.isNotBlank() &&
                        consentState.value
                    // VERIFY needs a non-blank authToken plus either two blank password fields, or
                    // a password of at least eight characters equal to the confirmation. For
                    // example, "abcd1234" twice enables the button, and " " with "" also enables
                    // it because both count as blank. "abcd123" twice (seven characters) disables
                    // it, and so do "abcd1234" and "abcd1235".
                    AuthMode.VERIFY -> !authToken.isNullOrBlank() &&
                        ((passwordState.value.isBlank() && passwordConfirmState.value.isBlank()) ||
                            (passwordState.value.length >= 8 && passwordState.value == passwordConfirmState.value))
                    AuthMode.RESET_REQUEST -> emailState.value.isNotBlank()
                    // RESET_CONFIRM needs both tokens and the same length-and-match rule, with no
                    // blank option. If the caller passes no token, the button stays disabled in
                    // this flow.
                    AuthMode.RESET_CONFIRM -> !resetRequestToken.isNullOrBlank() &&
                        !authToken.isNullOrBlank() &&
                        passwordState.value.length >= 8 &&
                        passwordState.value == passwordConfirmState.value
                }
                // Busy is set and both messages are cleared before the coroutine starts. This
                // disables the button on the next recomposition until the request finishes.
                Button(
                    onClick = {
                        busyState.value = true
                        errorMessageState.value = null
                        infoMessageState.value = null
                        scope.launch {
                            // Each submit creates a new repository, and nothing from it is kept
                            // between presses.
                            val repository = app.createRepository()
                            // Each branch yields either the session access to log in with, or null
                            // to stay on the screen. Any thrown exception, including the
                            // missing-token ones, goes to onFailure, and its message becomes the
                            // error text.
                            runCatching {
                                when (flow) {
                                    // The value returned by loginUnified is discarded. What is
                                    // passed on is whatever app.session.access holds once the call
                                    // returns.
                                    AuthMode.LOGIN -> repository.loginUnified(
                                        user = emailState.value,
                                        pass = passwordState.value
                                    ).let { app.session.access }
                                    // Registration does not log in: the returned message is shown
                                    // as info, and null keeps the user on the form.
                                    AuthMode.REGISTER -> repository.registerPublicAccount(
                                        displayNameState.value,
                                        emailState.value,
                                        phoneState.value,
                                        consentState.value
                                    ).let { infoMessageState.value = it.message; null }
                                    AuthMode.VERIFY -> {
                                        val token = authToken
                                            ?: throw IllegalArgumentException("Chybí ověřovací token.")
                                        // When both fields are blank, including whitespace-only
                                        // input, two empty strings are sent instead of the raw
                                        // text. Otherwise the typed passwords are sent unchanged.
                                        if (passwordState.value.isBlank() && passwordConfirmState.value.isBlank()) {
                                            repository.verifyPublicAccount(
                                                token, "", ""
                                            )
                                        } else {
                                            repository.verifyPublicAccount(
                                                token,
                                                passwordState.value,
                                                passwordConfirmState.value
                                            )
                                        }
                                        // As in LOGIN, verification passes on app.session.access
                                        // as read after the repository call.
                                        app.session.access
                                    }
                                    AuthMode.RESET_REQUEST -> {
                                        repository.requestPublicPasswordReset(emailState.value)
                                            .let { infoMessageState.value = it.message }
                                        // After a reset request the screen moves itself to
                                        // RESET_CONFIRM. The email stays in state, but that flow
                                        // hides it and depends on the tokens supplied by the
                                        // caller.
                                        flow = AuthMode.RESET_CONFIRM
                                        null
                                    }
                                    // Reset confirmation passes requestToken first and authToken
                                    // second, shows the returned message and yields null. So
                                    // neither the profile load nor onLoggedIn runs for this flow.
                                    AuthMode.RESET_CONFIRM -> {
                                        val token = authToken
                                            ?: throw IllegalArgumentException("Chybí ověřovací token.")
                                        val requestToken = resetRequestToken
                                            ?: throw IllegalArgumentException("Chybí ověřovací token.")
                                        repository.confirmPublicPasswordReset(
                                            requestToken,
                                            token,
                                            passwordState.value,
                                            passwordConfirmState.value
                                        ).let { infoMessageState.value = it.message; null }
                                    }
                                }
                            }.fold(
                                onSuccess = { session ->
                                    if (session != null) {
                                        // The profile is loaded with the new session before
                                        // onLoggedIn is called, so the caller is notified only
                                        // after loadAuthProfile has run.
                                        app.loadAuthProfile(session)
                                        onLoggedIn()
                                    }
                                },
                                onFailure = {
                                    errorMessageState.value = it.message
                                    infoMessageState.value = null
                                }
                            )
                            // Busy is cleared after either outcome, which re-enables the inputs
                            // and buttons and restores the button label.
                            busyState.value = false
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 18.dp),
                    enabled = !busyState.value && enabled
                ) {
                    // While busy, the button shows a small spinner in place of its per-flow label.
                    if (busyState.value) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            strokeWidth = 2.dp,
                            color = MaterialTheme.colorScheme.onPrimary
                        )
                    } else {
                        Text(
                            text = when (flow) {
                                AuthMode.LOGIN -> "Přihlásit se"
                                AuthMode.REGISTER -> "Vytvořit účet"
                                AuthMode.VERIFY -> "Dokončit účet a přihlásit"
                                AuthMode.RESET_REQUEST -> "Odeslat kód"
                                AuthMode.RESET_CONFIRM -> "Uložit heslo a přihlásit"
                            }
                        )
                    }
                }
                // Embedded screens have no links to change flow. They stay in the flow given by
                // mode, apart from the automatic move after a reset request.
                if (!isEmbedded) {
                    // The toggle switches REGISTER to LOGIN and every other flow, including the
                    // reset steps, to REGISTER. It clears passwords and messages but keeps name,
                    // email, phone and consent for the next flow.
                    TextButton(
                        onClick = {
                            flow = if (flow == AuthMode.REGISTER) AuthMode.LOGIN else AuthMode.REGISTER
                            passwordState.value = ""
                            passwordConfirmState.value = ""
                            errorMessageState.value = null
                            infoMessageState.value = null
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !busyState.value
                    ) {
                        Text(if (flow == AuthMode.REGISTER) "Přihlásit se" else "Vytvořit účet")
                    }
                    // Forgot password is offered in every flow except REGISTER, including the
                    // reset steps themselves. There it returns to RESET_REQUEST and clears
                    // passwords and messages.
                    if (flow != AuthMode.REGISTER) {
                        TextButton(
                            onClick = {
                                flow = AuthMode.RESET_REQUEST
                                passwordState.value = ""
                                passwordConfirmState.value = ""
                                errorMessageState.value = null
                                infoMessageState.value = null
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !busyState.value
                        ) {
                            Text("Zapomenuté heslo")
                        }
                    }
                }
                // Back appears in both embedded and standalone modes and, like the submit and
                // toggle buttons, is disabled while a request runs.
                TextButton(
                    onClick = onBack,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !busyState.value
                ) {
                    Text("Zpět")
                }
            }
        }
    }
}
