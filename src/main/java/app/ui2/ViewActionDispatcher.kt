/*
 * Bundles many small UI actions into one no-argument callback. caseIndex picks the action, and the
 * three captured arguments are cast to whatever that case needs, so their types change per case
 * and a mismatch throws ClassCastException only when the callback runs. Most cases store a picked
 * item in a MutableState and close a picker or dialog. Others forward to a callback, a view model
 * or a save helper, or start a browser intent. The two public constructors only reorder or retype
 * arguments before reaching the private one.
 */
package app.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.google.gson.Gson
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.ManagedRecurringRouteChoiceDto
import cz.valrator.kontrola.data.ManagedRecurringRouteLegWriteRequest
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest
import cz.valrator.kontrola.data.ManagedRouteConsistChoiceDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import cz.valrator.kontrola.data.PaidMessageRequest
import cz.valrator.kontrola.data.PlatformChoiceDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicGalleryEventDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import cz.valrator.kontrola.data.RegularLineTrainDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.RideNoticeKindChoiceDto
import cz.valrator.kontrola.data.SeatPlanReassignmentChoiceDto
import cz.valrator.kontrola.data.SegmentExchangeDto
import cz.valrator.kontrola.data.TicketProductRevisionDto
import cz.valrator.kontrola.data.TicketProductRuleDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import java.util.UUID

// Shared callback for several screens; caseIndex selects the action and the meaning of the captured values.
class ViewActionDispatcher private constructor(val caseIndex: Int, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?) : () -> Unit {
    /**
     * Accepts a MutableState as the third argument and widens it to Any?; argument order is the
     * same as in the private constructor.
     */
    constructor(caseIndex: Int, firstArg: Any?, secondArg: Any?, thirdArg: MutableState<*>) : this(caseIndex, firstArg, secondArg, thirdArg as Any?)

    /**
     * Parameters arrive as first, third, second, caseIndex, so callers of this overload must pass
     * the third captured value in the second position.
     */
    constructor(firstArg: Any?, thirdArg: Any?, secondArg: Any?, caseIndex: Int) : this(caseIndex, firstArg, secondArg, thirdArg)

    override fun invoke() {
        // Any index outside 0 to 28, negative ones included, falls through to the login-link
        // branch at the end.
        when (caseIndex) {
            0 -> {
                // The token is stored before the claiming flag is cleared; case 1 uses the same
                // order for a claimed organization.
                val token = firstArg as Pair<String, String>
                val tokenState = thirdArg as MutableState<Pair<String, String>?>
                val claimingState = secondArg as MutableState<Boolean>
                tokenState.value = token
                claimingState.value = false
            }
            1 -> {
                val claimed = firstArg as OrganizationEntity
                val claimedState = thirdArg as MutableState<OrganizationEntity?>
                val claimingState = secondArg as MutableState<Boolean>
                claimedState.value = claimed
                claimingState.value = false
            }
            2 -> {
                val context = secondArg as Context
                // Both arguments are lambdas called now, so the organization and admin flag are
                // read at click time, not when the dispatcher was built.
                val organization = (firstArg as () -> Any?)() as OrganizationEntity?
                val admin = (thirdArg as () -> Any?)() as Boolean?
                val url2 = buildShopAdminUrl(organization, admin)
                // A null URL yields no intent and the click does nothing; otherwise the intent is
                // marked BROWSABLE and its selector restricts resolution to browser apps.
                val intent2 = url2?.let { url -> Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply { addCategory(Intent.CATEGORY_BROWSABLE); selector = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER) } }
                // A missing browser and a security refusal both end in a long toast instead of a
                // crash.
                if (intent2 != null) try { context.startActivity(intent2) } catch (_: ActivityNotFoundException) { Toast.makeText(context, "Webový prohlížeč není dostupný.", Toast.LENGTH_LONG).show() } catch (_: SecurityException) { Toast.makeText(context, "Webový prohlížeč není dostupný.", Toast.LENGTH_LONG).show() }
            }
            3 -> {
                val config = firstArg as OsmNetworkConfigurationDto
                val gson = secondArg as Gson
                val onDone = thirdArg as (OsmNetworkConfigurationDto?) -> Unit
                // The new stop gets a unique key of manual: plus a random UUID, an empty name and
                // the last stop's coordinates, or null coordinates when there are no stops, and it
                // is appended at the end.
                val newStop = OsmConfigurationStopDto(key = "manual:${UUID.randomUUID()}", name = "", latitude = config.stops.lastOrNull()?.latitude, longitude = config.stops.lastOrNull()?.longitude)
                submitConfig(onDone, gson, config.copy(stops = config.stops + newStop))
            }
            4 -> {
                val messageState = firstArg as PaidMessageState
                val current = secondArg as PaidMessageRequest
                val dialogOpen = thirdArg as MutableState<Boolean>
                // A fresh random requestToken marks the copied request as a new submission before
                // the dialog closes.
                messageState.setRequestState(current.copy(requestToken = java.util.UUID.randomUUID().toString()))
                dialogOpen.value = false
            }
            5 -> {
                val controller = firstArg as EmailDraftCache
                val onActor = secondArg as MailComposeStore
                val first = thirdArg as MutableState<EmailDraftCache?>
                // Reference comparison means the state is written only when it holds a different
                // instance; the actor is assigned either way.
                if (first.value !== controller) first.value = controller
                controller.actor = onActor
            }
            6 -> {
                val id = (firstArg as PlatformChoiceDto).id
                val selectedId = thirdArg as MutableState<Long?>
                val pickerExpanded = secondArg as MutableState<Boolean>
                selectedId.value = id
                pickerExpanded.value = false
            }
            7 -> {
                val id2 = (firstArg as PublicCatalogRideDto).id
                val exp = thirdArg as MutableState<Map<Long, Int>>
                val revision = secondArg as MutableState<Int>
                // Removes the ride id from the map and bumps the revision counter, so map {5=2,
                // 9=1} with id 5 becomes {9=1} and revision 3 becomes 4; case 8 does the same with
                // a raw Long id.
                exp.value = exp.value - id2
                revision.value = revision.value + 1
            }
            8 -> {
                val id3 = firstArg as Long
                val exp2 = thirdArg as MutableState<Map<Long, Int>>
                val revision2 = secondArg as MutableState<Int>
                exp2.value = exp2.value - id3
                revision2.value = revision2.value + 1
            }
            9 -> {
                val releaseToken = firstArg as FocusManager
                val timeoutJob = thirdArg as SoftwareKeyboardController?
                val onClose = secondArg as () -> Any?
                releaseToken.clearFocus()
                // Focus is cleared first, the keyboard is hidden only when a controller exists,
                // and onClose runs last.
                timeoutJob?.hide()
                onClose()
            }
            10 -> {
                val closeGallery = firstArg as (PublicGalleryOrganizationDto) -> Unit
                val organization2 = secondArg as PublicGalleryOrganizationDto
                val dialogOpen = thirdArg as MutableState<Boolean>
                closeGallery(organization2)
                dialogOpen.value = false
            }
            11 -> {
                val selectVehicle = firstArg as (PublicGalleryVehicleDto) -> Unit
                val vehicle = secondArg as PublicGalleryVehicleDto
                val dialogOpen = thirdArg as MutableState<Boolean>
                selectVehicle(vehicle)
                dialogOpen.value = false
            }
            12 -> {
                val event = firstArg as PublicGalleryEventDto
                val selectedEvent = thirdArg as MutableState<PublicGalleryEventDto?>
                val pickerOpen = secondArg as MutableState<Boolean>
                selectedEvent.value = event
                pickerOpen.value = false
            }
            13 -> {
                val carriage = firstArg as PublicGalleryVehicleDto
                val selectedCarriage = thirdArg as MutableState<PublicGalleryVehicleDto?>
                val pickerOpen = secondArg as MutableState<Boolean>
                selectedCarriage.value = carriage
                pickerOpen.value = false
            }
            14 -> {
                // Only the first element of the list is used; an empty list makes first() throw
                // NoSuchElementException.
                val selectedRoute = (firstArg as ArrayList<*>).first() as ManagedRecurringRouteChoiceDto
                val draft = thirdArg as ManagedRecurringServiceWriteRequest
                val submit = secondArg as (ManagedRecurringServiceWriteRequest) -> Unit
                val legs = draft.routeLegs + ManagedRecurringRouteLegWriteRequest(routeId = selectedRoute.id, isDestination = true, stopTimes = recurringStopTimes(selectedRoute))
                // After appending, every leg's isDestination is recomputed so only the last one is
                // true: two existing legs plus the new one give false, false, true.
                submit(draft.copy(routeLegs = legs.mapIndexed { index, leg -> leg.copy(isDestination = index == legs.lastIndex) }))
            }
            15 -> {
                val viewModel = firstArg as RegularFareViewModel
                val fareState = thirdArg as MutableState<RegularFareState>
                val exitRequest = secondArg as MutableState<String?>
                // With unsaved edits, only a "reload" exit request is recorded instead of
                // refreshing, so the dirty state is not replaced here. Case 25 follows the same
                // rule with load(false) for the ticket layout.
                if (fareState.value.isDirty) exitRequest.value = "reload" else viewModel.launchAction { refresh(true) }
            }
            16 -> {
                val pickerOpen = thirdArg as MutableState<Boolean>
                val addTrain = firstArg as (String) -> Unit
                val train = secondArg as RegularLineTrainDto
                // The picker closes before the callback gets the train id; cases 18 and 21 use the
                // same close-then-call order, while 10, 11 and 20 call first and close afterwards.
                pickerOpen.value = false
                addTrain(train.id)
            }
            17 -> {
                val reservationId = (firstArg as ReservationRideSummaryDto).id
                val selectedReservation = thirdArg as MutableState<Long?>
                val pickerOpen2 = secondArg as MutableState<Boolean>
                selectedReservation.value = reservationId
                pickerOpen2.value = false
            }
            18 -> {
                val pickerOpen3 = thirdArg as MutableState<Boolean>
                val onPick = firstArg as (String) -> Unit
                val choice = secondArg as SeatPlanReassignmentChoiceDto
                pickerOpen3.value = false
                onPick(choice.seatKey)
            }
            19 -> {
                val selectedKind = (firstArg as RideNoticeKindChoiceDto).value
                val kind = thirdArg as MutableState<String?>
                val pickerOpen4 = secondArg as MutableState<Boolean>
                kind.value = selectedKind
                pickerOpen4.value = false
            }
            20 -> {
                val log = firstArg as (String) -> Unit
                val item = secondArg as ManagedRouteConsistChoiceDto
                val open = thirdArg as MutableState<Boolean>
                log(item.id)
                open.value = false
            }
            21 -> {
                val dismissMenu = thirdArg as MutableState<Boolean>
                val onStatusChange = firstArg as (ManagedRailNetworkDto) -> Unit
                val item2 = secondArg as ManagedRailNetworkDto
                dismissMenu.value = false
                onStatusChange(item2)
            }
            22 -> {
                val draft2 = firstArg as BookingSession
                val state = secondArg as () -> Unit
                val scope = thirdArg as MutableState<Boolean>
                previewBookingRouteScope(draft2, state, scope)
            }
            23 -> {
                val cancellation = firstArg as SegmentExchangeDto
                val qrToken = secondArg as String
                val qrCancellation = thirdArg as MutableState<Pair<SegmentExchangeDto, String>?>
                // The cancellation and its token are stored as one pair, so both change in a
                // single write.
                qrCancellation.value = cancellation to qrToken
            }
            24 -> {
                val scanLock = thirdArg as MutableState<Boolean>
                // Focus is cleared only when the lock was on before this toggle. The flag is then
                // flipped, and the second state is set true on every press.
                if (scanLock.value) (firstArg as FocusManager).clearFocus()
                scanLock.value = !scanLock.value
                (secondArg as MutableState<Boolean>).value = true
            }
            25 -> {
                val hasChanges = firstArg as TicketLayoutViewModel
                val state2 = thirdArg as MutableState<TicketLayoutState>
                val reload = secondArg as MutableState<String?>
                if (state2.value.dirty) reload.value = "reload" else hasChanges.launchLoad { load(false) }
            }
            26 -> {
                val submit = firstArg as (TicketProductRevisionDto, TicketProductRuleDto) -> Unit
                // The arguments are swapped here: thirdArg is the revision and secondArg the rule.
                submit(thirdArg as TicketProductRevisionDto, secondArg as TicketProductRuleDto)
            }
            // Calls the callback with e() from secondArg and the boolean state's current value,
            // read at click time.
            27 -> (firstArg as (Int, Boolean) -> Unit).invoke((secondArg as v0.a0_2).e(), (thirdArg as MutableState<Boolean>).value)
            28 -> {
                val selectedTemplate = firstArg as TicketWorkshopTemplateDto
                val requestApply = thirdArg as MutableState<TicketWorkshopTemplateDto?>
                val selected = secondArg as MutableState<Set<String>?>
                requestApply.value = selectedTemplate
                // Requesting a template resets the selection to null rather than to an empty set.
                selected.value = null
            }
            else -> {
                val context = secondArg as Context
                // Without a token no intent is built and the click does nothing.
                val hasToken = (thirdArg as () -> Any?)() as Boolean
                val destination = firstArg as Destination
                // The login link carries only the encoded path of destination.url in its next
                // parameter; host and query are dropped, so a destination ending in /rides/7?x=1
                // passes /rides/7.
                val intent = if (!hasToken) null else Uri.parse("https://rides.example/prihlaseni/").buildUpon().appendQueryParameter("next", Uri.parse(destination.url).encodedPath).build().let { loginUri -> Intent(Intent.ACTION_VIEW, loginUri).apply { addCategory(Intent.CATEGORY_BROWSABLE); selector = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER) } }
                // Uses the same fallback as case 2: a long toast when no browser can take the
                // intent.
                if (intent != null) try { context.startActivity(intent) } catch (_: ActivityNotFoundException) { Toast.makeText(context, "Webový prohlížeč není dostupný.", Toast.LENGTH_LONG).show() } catch (_: SecurityException) { Toast.makeText(context, "Webový prohlížeč není dostupný.", Toast.LENGTH_LONG).show() }
            }
        }
    }
}
