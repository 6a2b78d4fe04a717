package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.State
import kotlinx.coroutines.launch

/** Helpers of the membership and invitation screens. */
@Suppress("UNCHECKED_CAST")
object MembershipScreens {
    /** A setting's switch row (ReservationFormAction kind 2): [title] over [subtitle], on when [checked], usable while [enabled]. */
    @JvmStatic
    fun settingSwitchRow(changed: Int, onChange: (Any?) -> Any?, title: String, subtitle: String, composer: androidx.compose.runtime.Composer, checked: Boolean, enabled: Boolean) =
        composeIn(composer) { SwitchRow(title, subtitle, checked, enabled, onChange) }

    /** DispatchCall 3: an organisation's card ([OrganizationCard]). */
    @JvmStatic
    fun organizationCard(modifier: androidx.compose.ui.Modifier, organizations: java.util.ArrayList<*>, organization: cz.valrator.kontrola.data.OrganizationEntity, selectable: Boolean, content: app.ui.ComposableLambda, onSelect: Functions.Function1, onOpen: Functions.Function1, onLeave: Functions.Function1, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { OrganizationCard(modifier, organizations, organization, selectable, content, onSelect, onOpen, onLeave) }

    /** The signed-in member's profile (DeferredAction4 kind 4): the built MemberProfileForm under a back button. */
    @JvmStatic
    fun memberProfileScreen(application: cz.valrator.kontrola.M131Application, modifier: androidx.compose.ui.Modifier, onBack: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        composeIn(composer) { RouteScreenFrame("Profil", { onBack() }) { MemberProfileForm(application) } }

    /** Class-initialisation reads of the decompiled code; they hold no data. */
    @JvmField
    val items: List<Any?> = emptyList()

    @JvmField
    val membershipFlags: List<Any?> = emptyList()

    @JvmField
    val ZERO: Int = 0

    /** The server's message, else the exception's own message, else a general text. */
    @JvmStatic
    fun errorMessage(error: Throwable): String = AiSettingsScreens.errorMessage(error)

    @JvmStatic
    fun readBoolean(state: State<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun readBiometricEnabled(state: State<*>): Boolean = state.value as Boolean

    /** Puts [text] on the clipboard under [label]. */
    @JvmStatic
    fun copyToClipboard(context: Context, label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /**
     * Fills the profile form from the saved [profile]; each field state gets the value of the request
     * slot it is sent in (UpdateMemberProfileAction), so a save and a reload round-trip. The profile, which shows the
     * form, is written last: a frame between the writes finds every field filled.
     */
    @JvmStatic
    fun populateProfileFields(
        currentProfileState: androidx.compose.runtime.MutableState<Any?>,
        profile: cz.valrator.kontrola.data.MemberProfileDto,
        firstNameState: androidx.compose.runtime.MutableState<Any?>,
        lastNameState: androidx.compose.runtime.MutableState<Any?>,
        phoneState: androidx.compose.runtime.MutableState<Any?>,
        emailState: androidx.compose.runtime.MutableState<Any?>,
        addressState: androidx.compose.runtime.MutableState<Any?>,
        consentState: androidx.compose.runtime.MutableState<Any?>,
    ) {
        firstNameState.value = profile.firstName
        lastNameState.value = profile.lastName
        phoneState.value = profile.email
        emailState.value = profile.phone
        addressState.value = profile.bio
        consentState.value = profile.showSandboxOrganization
        currentProfileState.value = profile
    }

    /**
     * Saves the profile form in [scope] through UpdateMemberProfileAction (its message is not shown) and
     * refills the form from the profile the server returns, so a new photo_url shows at once.
     */
    @JvmStatic
    fun launchSaveProfile(
        scope: kotlinx.coroutines.CoroutineScope,
        loadingState: androidx.compose.runtime.MutableState<*>,
        errorState: androidx.compose.runtime.MutableState<*>,
        currentProfileState: androidx.compose.runtime.MutableState<*>,
        application: cz.valrator.kontrola.M131Application,
        firstNameState: androidx.compose.runtime.MutableState<*>,
        lastNameState: androidx.compose.runtime.MutableState<*>,
        phoneState: androidx.compose.runtime.MutableState<*>,
        emailState: androidx.compose.runtime.MutableState<*>,
        addressState: androidx.compose.runtime.MutableState<*>,
        consentState: androidx.compose.runtime.MutableState<*>,
    ): kotlinx.coroutines.Job = scope.launch {
        @Suppress("UNCHECKED_CAST")
        fun any(state: androidx.compose.runtime.MutableState<*>) = state as androidx.compose.runtime.MutableState<Any?>
        UpdateMemberProfileAction(
            any(loadingState), any(errorState), application, any(firstNameState), any(lastNameState), any(phoneState),
            any(emailState), any(addressState), any(consentState), any(currentProfileState),
            androidx.compose.runtime.mutableStateOf(null),
        )()
    }
}
