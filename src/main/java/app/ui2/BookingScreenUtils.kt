package app.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import java.io.IOException
import kotlinx.coroutines.launch
import java.math.BigDecimal
import retrofit2.HttpException

/**
 * Shared helpers of the booking screens: error texts, colours, price formatting and the small
 * state writes the screens' lambdas call.
 */
object BookingScreenUtils {
    /** DtoActionLambda 11: a public event with its number of dates; 'Termíny' runs [onOpen]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun renderEventOccurrences(event: cz.valrator.kontrola.data.PublicCatalogEventDto, enabled: Boolean, onOpen: Any) =
        ItemActionCard(listOf(event.title, event.summary, "Termínů: ${event.occurrences.size}"), "Termíny", enabled) { onOpen.run0() }

    /** DetailScreenLambda kind 4: a reservation's card (its id, status, the passed text); 'Otevřít', 'Zrušit', 'Zpět' run the three plain callbacks (guess which). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ReservationCard(reservation: cz.valrator.kontrola.data.PublicReservationDto, enabled: Boolean, text: String?, onOpen: () -> Any?, onChange: (Any?) -> Any?, onCancel: () -> Any?, onBack: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { PassedPanel("Rezervace ${reservation.id}", listOf(reservation.statusLabel, text), "Otevřít" to onOpen, "Zrušit" to onCancel, "Zpět" to onBack) }

    /**
     * ScreenContent2 variant 2: a ride's seat choice, the SeatPlanContent2 ([busy] keeps its button off;
     * guess: [text] is the button's test tag, the one text it takes).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun SeatPlanContent(seatPlan: cz.valrator.kontrola.data.PublicRideSeatPlanDto, selected: Set<*>, count: Int, busy: Boolean, text: String?, onConfirm: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            SeatPlanContent2(selected as Set<String>, count, seatPlan, busy, text.orEmpty(), androidx.compose.ui.platform.LocalFocusManager.current,
                androidx.compose.ui.platform.LocalSoftwareKeyboardController.current) { onConfirm() }
        }

    /** ActionRouter: the account menu: 'Profil' and 'Odhlásit' when signed in, else 'Přihlásit'; the theme is handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun LoginProfileMenu(theme: ThemeConfig, signedIn: Boolean, onProfile: () -> Any?, onLogin: () -> Any?, onLogout: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { if (signedIn) PassedPanel(null, emptyList(), "Profil" to onProfile, "Odhlásit" to onLogout) else PassedPanel(null, emptyList(), "Přihlásit" to onLogin) }


    /** A public customer's profile with a list (ContentDispatcher variant 0; see [PublicProfileContent]). */
    @JvmStatic
    fun publicProfileContent(
        profile: cz.valrator.kontrola.data.PublicProfileDto?, items: List<*>, loading: Boolean, error: String?, selectedId: Long?, flag: Boolean,
        first: () -> Any?, second: () -> Any?, third: () -> Any?, fourth: () -> Any?, fifth: () -> Any?, sixth: () -> Any?,
        onSelect: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) { PublicProfileContent(profile, items, loading, error, onSelect) }

    /** A screen of a public profile's route (RouteEditTask; see [PublicProfileRouteScreen]): its 29 values, the frame shows those it names. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PublicProfileScreen(
        application: cz.valrator.kontrola.M131Application, onBack: () -> Any?, title: String, subtitle: String?, onEdit: () -> Any?, onDelete: () -> Any?,
        routeId: String?, onShare: () -> Any?, origin: String?, destination: String?, status: String?, editable: Boolean, shareable: Boolean,
        deletable: Boolean, loading: Boolean, selectedTab: Int, onRefresh: () -> Any?, onTabSelect: (Any?) -> Any?, onOpenStops: () -> Any?,
        onOpenTimes: () -> Any?, onOpenFares: () -> Any?, onOpenNotes: () -> Any?, onOpenMap: () -> Any?, onOpenHistory: () -> Any?,
        onOpenSettings: () -> Any?, content: Function2<*, *, *>?, onMessage: (Any?) -> Any?, message: String?, onDismissMessage: () -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeIn(composer) {
        PublicProfileRouteScreen(title, subtitle, origin, destination, status, loading, message, onBack, onDismissMessage, content as? @androidx.compose.runtime.Composable () -> Unit)
    }

    /** The built [RecurringServiceCard] for a caller that hands in its composer (ScreenActionLambda2 kind 8). */
    @JvmStatic
    fun RecurringServiceCard(
        application: cz.valrator.kontrola.M131Application, event: cz.valrator.kontrola.data.PublicCatalogEventDto,
        service: cz.valrator.kontrola.data.PublicRecurringServiceDto, onRouteClick: Function1<*, *>, onInfoClick: Function1<*, *>,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) { app.ui2.RecurringServiceCard(application, event, service, onRouteClick, onInfoClick) }

    /** The reservation's seat plan sheet (PublicProfileContent; see [SeatPlanSheet]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SeatPlanSheet(
        target: PublicReservationTarget, profile: cz.valrator.kontrola.data.PublicProfileDto?, showHeader: Boolean, showFooter: Boolean,
        title: String, header: Function2<*, *, *>?, body: Function2<*, *, *>?, onClick: () -> Any?, values: Map<*, *>?,
        onSelect: M5.j_2?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        SeatPlanSheet(target, profile, (header as? @androidx.compose.runtime.Composable () -> Unit).takeIf { showHeader },
            (body as? @androidx.compose.runtime.Composable () -> Unit).takeIf { showFooter }, title, onClick)
    }

    /** A public event with its rides (EventActionLambda; see [RideGallery]). */
    @JvmStatic
    fun renderRideGallery(
        application: cz.valrator.kontrola.M131Application, event: cz.valrator.kontrola.data.PublicCatalogEventDto, onBack: () -> Any?, bookingEnabled: Boolean,
        profile: cz.valrator.kontrola.data.PublicProfileDto?, onBookingAction: () -> Any?, onBookingClick: (Any?) -> Any?, onRouteClick: (Any?) -> Any?,
        onInfoClick: (Any?) -> Any?, onCalendarClick: (Any?) -> Any?, onPhotoClick: (Any?, Any?, Any?) -> Any?, onDonate: () -> Any?, onCampaigns: () -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        RideGallery(application, event, onBack, bookingEnabled, profile, onBookingAction, onBookingClick, onRouteClick, onInfoClick, onCalendarClick, onPhotoClick, onDonate, onCampaigns)
    }

    /** The fare catalogue's categories (FareCatalogRenderer; see [FareSelection]). */
    @JvmStatic
    fun renderFareSelection(catalog: cz.valrator.kontrola.data.PublicFareCatalogDto, lines: List<*>, sale: Boolean, enabled: Boolean, onPick: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { FareSelection(catalog, lines, enabled, onPick) }

    /** A new fare line (FareCatalogUpdater). */
    @JvmStatic
    fun buildFareLine(catalog: cz.valrator.kontrola.data.PublicFareCatalogDto): NativeFareLine = newFareLine(catalog)

    /** The line with the catalogue's routes, the required ones taken (FareCatalogUpdater mode 0). */
    @JvmStatic
    fun withResolvedRoutes(catalog: cz.valrator.kontrola.data.PublicFareCatalogDto, line: NativeFareLine): NativeFareLine = resolveFareRoutes(catalog, line, false)

    const val NO_FLAGS = 0
    const val screenFlags = 0
    const val stateValue = 0

    val noticeColor = Color(0xFF8A5A00)
    val errorColor = Color(0xFFB3261E)
    val ContentColor = Color(0xFF18242B)
    @JvmField val noticeTextColor: Long = Color(0xFF8A5A00).value.toLong()

    /**
     * SaveParcelContinuation: the public customer's lists reloaded in [scope] while [signedIn]:
     * the reservations into the first state, the requests into the second, a failure's text into
     * the third (cleared first), the fourth set while it runs. Guess: the roles of the states and
     * of the flag; the last two states are handed on and not read.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun refreshData(scope: kotlinx.coroutines.CoroutineScope, application: cz.valrator.kontrola.M131Application, reservations: MutableState<*>, requests: MutableState<*>,
        error: MutableState<*>, loading: MutableState<*>, fifth: MutableState<*>, sixth: MutableState<*>, signedIn: Boolean) {
        if (!signedIn) return
        scope.launch {
            (loading as MutableState<Any?>).value = true
            (error as MutableState<Any?>).value = null
            try {
                ReservationsLoader(application, reservations as MutableState<List<Any?>>).invoke(this)
                (requests as MutableState<Any?>).value = application.repository.publicRequests()
            } catch (e: Exception) {
                error.value = extractErrorMessage(e, "Data se nepodařilo načíst.")
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Text for a failed request: the server's text for an HTTP error (AiSettingsScreens.serverDetail), the fallback for a
     * network failure or an HTTP error without one, otherwise the exception's own message.
     */
    @JvmStatic
    fun extractErrorMessage(exception: Exception, fallback: String, context: Any? = null): String =
        messageOf(exception, fallback)

    @JvmStatic
    fun extractErrorMessage(throwable: Throwable, localizedBookingFailuresError: String, companion: Any? = null): String =
        messageOf(throwable, localizedBookingFailuresError)

    @JvmStatic
    fun errorMessage(exception: Exception, fallback: String, detail: String?): String = messageOf(exception, fallback)

    @JvmStatic
    fun errorText(exception: Exception, fallback: String, detail: String?): String = messageOf(exception, fallback)

    @JvmStatic
    fun describeError(exception: Exception, fallback: String, detail: String?): String = messageOf(exception, fallback)

    internal fun messageOf(error: Throwable, fallback: String): String = when (error) {
        is HttpException -> AiSettingsScreens.serverDetail(error) ?: fallback
        is IOException -> fallback
        else -> error.message?.takeIf { it.isNotBlank() } ?: fallback
    }

    /** "1500.00" gives "1500 Kč", "12.50" gives "12.5 Kč"; unparsable text is shown as it is. */
    @JvmStatic
    fun formatCzk(value: String): String = value.toBigDecimalOrNull()?.let { formatCzk(it) } ?: "$value Kč"

    @JvmStatic
    fun formatCzk(value: BigDecimal): String =
        (if (value.signum() == 0) value.setScale(0) else value.stripTrailingZeros()).toPlainString() + " Kč"

    @JvmStatic
    fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun readEnabledFlag(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun `access$booleanAtEnabled`(state: MutableState<Boolean>): Boolean = state.value

    /** Opens the reservation link in a browser; without a browser the error is shown instead. */
    @JvmStatic
    fun openReservation(context: Context, errorState: MutableState<String?>, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            errorState.value = "Odkaz se nepodařilo otevřít."
        }
    }

    /**
     * One interest (a request to be told about a ride) of the public account: event, organizer,
     * state and message, with a withdraw button when [onWithdraw] is given.
     */
    @androidx.compose.runtime.Composable
    fun showInterestSummary(summary: cz.valrator.kontrola.data.PublicInterestSummaryDto, onWithdraw: (() -> Unit)?) {
        androidx.compose.material3.Card(modifier = androidx.compose.ui.Modifier.fillMaxWidth()) {
            androidx.compose.foundation.layout.Column(
                androidx.compose.ui.Modifier.padding(16.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp),
            ) {
                androidx.compose.material3.Text(summary.eventTitle, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
                androidx.compose.material3.Text(summary.organization + " · " + summary.statusLabel)
                if (summary.message.isNotBlank()) {
                    androidx.compose.material3.Text(summary.message)
                }
                androidx.compose.material3.Text(
                    ReservationManagementScreen.formatDateTime(summary.createdAt),
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
                )
                if (onWithdraw != null) {
                    androidx.compose.material3.TextButton(onClick = onWithdraw) {
                        androidx.compose.material3.Text("Zrušit zájem")
                    }
                }
            }
        }
    }

    /**
     * The interest form ("Mám zájem / dotaz") about [target]'s event, as ActionDispatcher2 (variant 4)
     * calls it: name, e-mail and phone (the public profile's when signed in), the message and the
     * privacy consent; "Odeslat" hands name, e-mail, phone and message to [onSubmit]
     * (SubmitContactFormAction), "Zrušit" runs [onDismiss]. [sending] disables it, [error] is the last
     * failure. Written from that call (the form itself is not in the tree), shown in place.
     */
    @androidx.compose.runtime.Composable
    fun showPublicProfile(
        target: PublicInterestTarget, profile: cz.valrator.kontrola.data.PublicProfileDto?, sending: Boolean, error: String?,
        onDismiss: () -> Unit, onSubmit: (String, String, String, String) -> Unit,
    ) {
        // Filled again when the profile arrives after the form opened.
        val fields = androidx.compose.runtime.remember(target, profile?.id) {
            listOf(profile?.displayName.orEmpty(), profile?.email.orEmpty(), profile?.phone.orEmpty(), "").map { androidx.compose.runtime.mutableStateOf(it) }
        }
        val consent = androidx.compose.runtime.remember(target) { androidx.compose.runtime.mutableStateOf(false) }
        androidx.compose.material3.Card(modifier = androidx.compose.ui.Modifier.fillMaxWidth()) {
            androidx.compose.foundation.layout.Column(
                androidx.compose.ui.Modifier.padding(16.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
            ) {
                androidx.compose.material3.Text("Mám zájem / dotaz", fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
                androidx.compose.material3.Text(target.event.title)
                listOf("Jméno", "E-mail", "Telefon", "Zpráva").forEachIndexed { index, label ->
                    androidx.compose.material3.OutlinedTextField(
                        fields[index].value, { fields[index].value = it }, androidx.compose.ui.Modifier.fillMaxWidth(),
                        enabled = !sending, label = { androidx.compose.material3.Text(label) }, minLines = if (index == 3) 3 else 1,
                    )
                }
                androidx.compose.foundation.layout.Row(
                    androidx.compose.ui.Modifier.toggleable(consent.value) { consent.value = it },
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                ) {
                    androidx.compose.material3.Checkbox(consent.value, null)
                    androidx.compose.material3.Text("Souhlasím se zpracováním údajů pro vyřízení dotazu.")
                }
                error?.let { androidx.compose.material3.Text(it, color = errorColor) }
                androidx.compose.foundation.layout.Row {
                    androidx.compose.material3.TextButton(onClick = onDismiss) { androidx.compose.material3.Text("Zrušit") }
                    val (name, email, phone, message) = fields.map { it.value.trim() }
                    androidx.compose.material3.Button(
                        onClick = { onSubmit(name, email, phone, message) },
                        enabled = !sending && consent.value && name.isNotEmpty() && email.isNotEmpty() && message.isNotEmpty(),
                    ) { androidx.compose.material3.Text("Odeslat") }
                }
            }
        }
    }

    /** A drop-down of fare [options] under [label] showing [value]; a pick hands the key to [onSelect]. */
    @JvmStatic
    fun FareOptionItem(changed: Int, onSelect: (Any?) -> Any?, label: String, value: String, options: List<*>, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) { OptionChoice(label, value, options, enabled, onSelect) }

    /** The booking's continue button. */
    @JvmStatic
    fun ActionButton(enabled: Boolean, onClick: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            androidx.compose.material3.Button(onClick = { onClick() }, enabled = enabled, modifier = androidx.compose.ui.Modifier.fillMaxWidth()) {
                androidx.compose.material3.Text("Pokračovat")
            }
        }


    /** The ride's booking button and note (see [RideBookingButton]). */
    @JvmStatic
    fun renderRideBookingActions(
        ride: cz.valrator.kontrola.data.PublicCatalogRideDto,
        enabled: Boolean,
        label: String,
        onBook: () -> Any?,
        onOpenUrl: (Any?) -> Any?,
        note: String?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) { RideBookingButton(ride, enabled, label, onBook, onOpenUrl, note) }

    /**
     * One ride of the public catalogue: its time, route and availability. A click on the card runs
     * [onClick]; "Rezervovat" hands the ride to [onRideAction]; each vehicle of the consist opens
     * through [onReserveVehicle] with its id and its owner's id. A ride in [selectedIds] is marked
     * "Vybráno". Guess: [onRideAction] is the ride's booking action.
     */
    @JvmStatic
    fun RideBookingPanel(
        ride: cz.valrator.kontrola.data.PublicCatalogRideDto,
        onClick: () -> Unit,
        onRideAction: (cz.valrator.kontrola.data.PublicCatalogRideDto) -> Unit,
        selectedIds: Set<Long>,
        onReserveVehicle: (Any?, Any?) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = composeIn(composer) {
        androidx.compose.material3.Card(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                .then(androidx.compose.ui.Modifier.clickable { onClick() }),
        ) {
            androidx.compose.foundation.layout.Column(
                modifier = androidx.compose.ui.Modifier.padding(12.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp),
            ) {
                androidx.compose.material3.Text(ride.timeRangeLabel, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
                androidx.compose.material3.Text("${ride.departure} → ${ride.destination}")
                androidx.compose.material3.Text(ride.route, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
                androidx.compose.material3.Text(
                    "${ride.availabilityLabel} · volná místa ${ride.availableSeats} z ${ride.totalCapacity}",
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
                )
                if (ride.id in selectedIds) {
                    androidx.compose.material3.Text("Vybráno", fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
                }
                for (vehicle in ride.vehicles) {
                    androidx.compose.material3.TextButton(onClick = { onReserveVehicle(vehicle.id, vehicle.owner.id) }) {
                        androidx.compose.material3.Text("${vehicle.name} · ${vehicle.owner.name}")
                    }
                }
                androidx.compose.material3.Button(onClick = { onRideAction(ride) }, enabled = ride.bookable) {
                    androidx.compose.material3.Text("Rezervovat")
                }
            }
        }
    }

    /**
     * The fare lines after a change, with their return offers checked against the catalog again: a
     * line keeps its return offer only while [NativeFareEditor.findReturnProducts] still offers that
     * key for the line's category; otherwise the offer and its return ride are cleared. Guess: the
     * recomputation only drops offers that no longer fit.
     */
    @JvmStatic
    fun applyReturnProducts(catalog: cz.valrator.kontrola.data.PublicFareCatalogDto, lines: List<NativeFareLine>): List<NativeFareLine> =
        lines.map { line ->
            val key = line.returnOfferKey
            if (key == null || NativeFareEditor.findReturnProducts(catalog, line).any { it.key == key }) line
            else line.copy(returnOfferKey = null, returnRideId = null)
        }
}
