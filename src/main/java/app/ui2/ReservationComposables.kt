/*
 * Supplies fixed Compose content for the reservation and operations screens. Each top-level lambda
 * shows one Czech text or one Material icon, and one lambda builds and caches an SMS vector icon
 * on first use. The ReservationComposables class renders a button label that it picks by index.
 * None of these take arguments or read app state, so callers can hold the same instances and reuse
 * them. The only shared mutable state is SmsIcons.cachedIcon, which the SMS lambda fills on its
 * first run.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util.PathBuilder
import graphics.BorderHelper
import graphics.SolidBrush
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.Train
import icons.SmsIcons
import androidx.compose.foundation.layout.Arrangement
import vector.ImageVectorBuilder
import vector.ImageVectorDefaults
import androidx.compose.foundation.layout.padding

internal val SubjectLabel: @Composable () -> Unit = { Text("Předmět") }
internal val DispatcherIntro: @Composable () -> Unit = {
    Text("Důvod pro dispečery")
}
internal val TravelerInfoTitle: @Composable () -> Unit = { Text("Informace pro cestující") }
/**
 * Shows the same icon and description as ScaffoldBackAction, but the two are separate lambda
 * objects, so an identity comparison tells them apart.
 */
internal val BackAction: @Composable () -> Unit = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zpět") }
internal val ProfileButton: @Composable () -> Unit = { Icon(imageVector = Icons.Filled.Person, contentDescription = "Můj profil") }
/**
 * A null contentDescription keeps the train icon out of accessibility announcements and marks it
 * as decorative.
 */
internal val NavigationIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Filled.Train, contentDescription = null) }
internal val DriverScreen: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text("Strojvedoucí", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.g)
        Text("Provozní podklady · režim pouze pro čtení")
    }
}
internal val ActiveStatus: @Composable () -> Unit = { Text("Aktivní") }
internal val FinishedStatus: @Composable () -> Unit = { Text("Ukončené") }
internal val NewNoticeTitle: @Composable () -> Unit = { Text("Nové provozní hlášení") }
internal val ReservationTitle: @Composable () -> Unit = { Text("Rezervace") }
internal val TrainsTitle: @Composable () -> Unit = { Text("Jízdy") }
internal val TotalsTitle: @Composable () -> Unit = { Text("Součty") }
internal val RemindButton: @Composable () -> Unit = { Text("Připomenout") }
// Builds the SMS icon on first use and caches it.
internal val SmsIconHolder: @Composable () -> Unit = {
    var icon = SmsIcons.cachedIcon
    if (icon == null) {
        val builder = ImageVectorBuilder("Filled.Sms", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val defaultTint = ImageVectorDefaults.a
        val fill = SolidBrush(BorderHelper.b)
        // The path is filled in four runs of calls, each starting with n and ending with e, and it
        // must be complete before it is handed to the builder below.
        val path = PathBuilder(2)
        path.n(20.0f, 2.0f)
        path.l(4.0f, 2.0f)
        path.h(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
        path.l(2.0f, 22.0f)
        path.m(4.0f, -4.0f)
        path.k(14.0f)
        path.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.l(22.0f, 4.0f)
        path.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.e()
        path.n(9.0f, 11.0f)
        path.l(7.0f, 11.0f)
        path.l(7.0f, 9.0f)
        path.k(2.0f)
        path.t(2.0f)
        path.e()
        path.n(13.0f, 11.0f)
        path.k(-2.0f)
        path.l(11.0f, 9.0f)
        path.k(2.0f)
        path.t(2.0f)
        path.e()
        path.n(17.0f, 11.0f)
        path.k(-2.0f)
        path.l(15.0f, 9.0f)
        path.k(2.0f)
        path.t(2.0f)
        path.e()
        // The finished path data goes to the builder together with the solid fill, and builder.b()
        // produces the vector only after this call.
        ImageVectorBuilder.a(builder, path.a, 0, fill)
        icon = builder.b()
        // Storing the result lets later runs of this lambda, and any other reader of
        // SmsIcons.cachedIcon, reuse the same vector without rebuilding it.
        SmsIcons.cachedIcon = icon
    }
    Icon(imageVector = icon, contentDescription = null)
}
internal val MiscLabel: @Composable () -> Unit = { Text("Mimořádnosti") }
internal val PlatformLabel: @Composable () -> Unit = { Text("Nástupiště / kolej") }
internal val UnpaidReservationsTitle: @Composable () -> Unit = { Text("Hlídání nezaplacených rezervací") }
internal val RestoreButton: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Restore, contentDescription = "Obnovit")
}
internal val DelayMinutesLabel: @Composable () -> Unit = { Text("Zpoždění v minutách") }
internal val CancelReasonLabel: @Composable () -> Unit = { Text("Důvod zrušení (nepovinný)") }
internal val BlacklistPrompt: @Composable () -> Unit = { Text("Zařadit kontakt na blacklist?") }
internal val ContactLimitHint: @Composable () -> Unit = { Text("Jméno, e-mail nebo telefon · nejvýše 200 znaků") }
internal val RestoreDialogButton: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Restore, contentDescription = "Obnovit")
}
internal val ForceSeatsTitle: @Composable () -> Unit = { Text("Vynutit místa?") }
internal val ListIconHolder: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
}
internal val NewMessageTitle: @Composable () -> Unit = { Text("Nové hlášení") }
internal val ScaffoldBackAction: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zpět")
}
internal val StaffNoteLabel: @Composable () -> Unit = { Text("Interní poznámka pro obsluhu") }
internal val RefundAccountLabel: @Composable () -> Unit = { Text("Účet nebo IBAN pro vratku") }

/**
 * The reservation dialogs' contents that the Java holders reach as ReservationComposables.X
 * (FieldDescriptors): ReservationInfoLabel is the travellers' information title, the one content above
 * nothing else names.
 */
class ReservationComposables(@JvmField val index: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * As an instance (the bodies ResultKeysB and ScreenProviderRegistry hold as composable lambdas): a button's or
     * section's label by [index]; the receiver is not read. Guess: every word (nothing names their texts).
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The composer argument must be a Compose Composer or the cast throws, and scope and
        // changed are ignored. getOrElse maps index 0 to "Uložit" and index 10 to "Pokračovat",
        // while any index outside 0..10, such as 11 or -1, falls back to "Nastavení".
        composeIn(composer as androidx.compose.runtime.Composer) { Text(LABELS.getOrElse(index) { "Nastavení" }) }
        // Returning Unit satisfies the Any? result of the function type, so callers get no value
        // back.
        return Unit
    }

    companion object {
        /**
         * Refers to the very same lambda as TravelerInfoTitle rather than a copy, so both names
         * render identical content.
         */
        @JvmField val ReservationInfoLabel = TravelerInfoTitle
        /**
         * Holds eleven entries at indices 0 through 10, and the order matters because each
         * instance below is bound to a position.
         */
        private val LABELS = listOf("Uložit", "Zavřít", "Zrušit", "Potvrdit", "Odeslat", "Obnovit", "Upravit", "Smazat", "Přidat",
            "Zpět", "Pokračovat")
        /**
         * The numbers in these field names do not follow the indices: lambda7Body holds index 5
         * ("Obnovit") and lambda14Body holds index 10. Check the constructor argument, not the
         * name, to know which label appears.
         */
        @JvmField val lambda1Body = ReservationComposables(0)
        @JvmField val lambda2Body = ReservationComposables(1)
        @JvmField val lambda3Body = ReservationComposables(2)
        @JvmField val lambda4Body = ReservationComposables(3)
        @JvmField val lambda5Body = ReservationComposables(4)
        @JvmField val lambda7Body = ReservationComposables(5)
        @JvmField val lambda8Body = ReservationComposables(6)
        @JvmField val lambda11Body = ReservationComposables(7)
        @JvmField val lambda12Body = ReservationComposables(8)
        @JvmField val lambda13Body = ReservationComposables(9)
        @JvmField val lambda14Body = ReservationComposables(10)
        /**
         * Index 11 lies past the end of LABELS, so this instance always renders the fallback text
         * "Nastavení".
         */
        @JvmField val settingsContent = ReservationComposables(11)
    }
}
