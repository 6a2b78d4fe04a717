package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import cz.valrator.kontrola.M131Application

/** Colour of the form's confirmation messages (the mint green of the app's success texts). */
val SuccessGreen: Color = Color(0xFF8FE0B0)

/**
 * The sign-in form as RouteContent calls it, with the composer passed in: [AuthScreen] with the
 * form's states. [authAction], [authToken] and [authUid] come from an authentication link
 * ([AppDeepLinkDestination]); without a link the form opens for login.
 *
 * [email] is the e-mail the form was opened with (the landing passes one; AuthScreen has no field
 * for it, so it is not shown); [isEmbedded] keeps the form on the flow it was opened for.
 */
fun SignInScreen(
    application: M131Application,
    onLoggedIn: () -> Unit,
    onBack: () -> Unit,
    @Suppress("UNUSED_PARAMETER") email: String,
    isEmbedded: Boolean,
    authAction: String?,
    authToken: String?,
    authUid: String?,
    onShowPrivacy: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        AuthScreen(
            application, authModeOf(authAction), authToken, authUid, null,
            isEmbedded, onShowPrivacy, onLoggedIn, onBack,
        )
    }
    // A composable lambda is a (Composer, Int) -> Unit at run time.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** The form's flow for a link's auth action: e-mail verification, password reset, or login. */
internal fun authModeOf(authAction: String?): AuthMode = when (authAction?.lowercase()) {
    "verify", "verification" -> AuthMode.VERIFY
    "reset", "password-reset", "reset-password" -> AuthMode.RESET_CONFIRM
    "register" -> AuthMode.REGISTER
    else -> AuthMode.LOGIN
}
