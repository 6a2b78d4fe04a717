/*
 * Draws many small pieces of the dashboard UI, such as text notices, tab rows, top bars, buttons,
 * forms, a scrollable conditions list and the app's root screen, and also holds one callback that
 * writes a state. Each instance carries an integer kind plus two values fixed at construction. The
 * invoke method routes on that kind, and each branch casts [first] and [second] to the types it
 * expects, so a kind paired with values of other types fails with a cast exception. Most branches
 * read or write v0.V_2 holders that callers pass in as [second]. Kind 9 builds the long-lived
 * holders, effects and launcher that the main screen content needs.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.layout.ContentScale
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.MainActivity
import cz.valrator.kontrola.data.AppBrandingDto
import cz.valrator.kontrola.data.AppReleaseConfigDto
import cz.valrator.kontrola.data.BookingConditionsDto
import cz.valrator.kontrola.data.IntegrationKeyRevealDto
import cz.valrator.kontrola.data.InternalMessagingSessionState
import cz.valrator.kontrola.data.ManagedEventFilterDto
import cz.valrator.kontrola.data.PublicGalleryPhotoDto
import cz.valrator.kontrola.data.RefundRuleDto
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.SegmentTerminalResolutionContext
import cz.valrator.kontrola.data.StudioPublishedEventDto
import cz.valrator.kontrola.data.StudioRevisionDto
import cz.valrator.kontrola.data.TicketProductDto
import cz.valrator.kontrola.data.TicketProductRevisionDto
import cz.valrator.kontrola.data.TicketProductRuleDto
import cz.valrator.kontrola.data.TicketQuestionSlotDto
import cz.valrator.kontrola.data.VolunteerCoordinationDto
import java.math.BigDecimal
import app.ui2.AppReleaseChecker as AppReleaseController
import app.ui2.ReservationStatus as EventPeriod
import app.ui2.ReservationTab as SummaryTab
import app.ui2.ScreenBackDispatcher as ActivityBridge
import app.ui2.TicketTab as MessagingTab
import kotlin.reflect.KFunction
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

// Composable content and callbacks; [kind] selects which one runs.
class DashboardContent(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    companion object {
        /**
         * Returns the session stored in a v0.V_2 holder. The cast target is non-nullable, so a
         * null value or a value of any other type throws instead of returning.
         */
        @JvmStatic
        fun messagingSessionState(state: v0.V_2<*>): InternalMessagingSessionState =
            state.value as InternalMessagingSessionState
    }

    /**
     * Kind 13. When the saved request in [first] is null, shows a fixed notice. Otherwise it shows
     * the status string from the [second] holder, or the s0.M1.a element while that string is
     * still null.
     */
    private fun savedRequestStatus(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        // The body is built unless the low two bits of changedArg equal 2 and composer.C() also
        // returns true. For example, changed 6 gives 6 and 3 = 2, so composer.C() decides. Changed
        // 7 gives 3, so the body is always built. Every composable branch in this class starts
        // with this same test.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else if (first as SavedRequest? == null) {
            composer.Z(187867976)
            s0.H3_2.b("Ulo\u017een\u00fd po\u017eadavek se nepoda\u0159ilo na\u010d\u00edst. Odes\u00edl\u00e1n\u00ed je pozastaveno; zkuste znovu otev\u0159\u00edt zpr\u00e1vu.",
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            composer.q(false)
        } else {
            val status = second as v0.V_2<*>
            // A null status selects the s0.M1.a call. Each inner branch opens its own Z group, and
            // the single q(false) after the if closes whichever group ran, so keep one Z per path
            // when adding a case.
            if (status.value as String? == null) {
                composer.Z(187872477)
                s0.M1.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
            } else {
                composer.Z(187873519)
                val value = status.value as String?
                s0.H3_2.b(value!!, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
            composer.q(false)
        }
        return Unit
    }

    /**
     * Kind 15. A scrollable container for booking conditions, driven by the section name in the
     * [second] holder. The section "storno" shows the conditions HTML, one line per refund rule
     * and a closing line. The terms HTML follows when the check against "obchodni" passes. [first]
     * is the nullable BookingConditionsDto.
     */
    private fun bookingConditions(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val scrollModifier = Y3.i6_2.c(androidx.compose.ui.Modifier, Y3.i6_2.b(composer), true)
            // The setup from here down to the last v0.b_2.A call is the container sequence
            // repeated in every container block of this class. It is matched by the
            // composer.q(true) that ends the block, and children emitted between the two land
            // inside the container.
            val measurePolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val keyHash = composer.P
            val locals = composer.n()
            val materialized = H0.a_2.c(scrollModifier, composer)
            val factory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, locals, composer)
            val setKeyHash = g1.k_2.g
            if (composer.O || composer.N() != keyHash) {
                A.e.s(keyHash, composer, keyHash, setKeyHash)
            }
            v0.b_2.A(g1.k_2.d, materialized, composer)
            // This group covers both condition sections and is closed by the q(false) just before
            // the container's q(true).
            composer.Z(1216602484)
            val section = second as v0.V_2<*>
            // Any section other than "storno", including null, leaves the refund part out.
            val showRefunds = section.value as String? == "storno"
            val conditions = first as BookingConditionsDto?
            if (showRefunds && conditions != null && conditions.enabled) {
                val html = conditions.html
                // A null html still calls render, with empty strings for both arguments, rather
                // than skipping the call.
                val source = html ?: ""
                val html1 = conditions.html
                HtmlText.render(source, html1 ?: "", null, composer, 0, 4)
                composer.Z(1216608562)
                val rules = conditions.rules
                // A null rules list counts as empty, so only the HTML and the fixed closing line
                // appear. Each rule gives one line built by A.e.f from its days and percent around
                // fixed text pieces.
                for (rule: RefundRuleDto in rules ?: emptyList()) {
                    s0.H3_2.b(A.e.f(rule.days, rule.percent, "Alespo\u0148 ", " dn\u00ed: ", " % zp\u011bt"),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                composer.q(false)
                s0.H3_2.b("Pozd\u011bji 0 %. Jeden den = 24 hodin p\u0159ed prvn\u00ed j\u00edzdou.", null, 0L, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            }
            // This test is independent of the refund branch. With conditions present and
            // termsEnabled true, the terms HTML renders after any refund text, and a null
            // termsHtml becomes an empty string.
            if (s3.c_2.l(composer, false, 1216614028, section) as String? == "obchodni" && conditions != null
                && conditions.termsEnabled) {
                val termsHtml = conditions.termsHtml
                val source = termsHtml ?: ""
                val termsHtml1 = conditions.termsHtml
                HtmlText.render(source, termsHtml1 ?: "", null, composer, 0, 4)
            }
            composer.q(false)
            composer.q(true)
        }
        return Unit
    }

    /**
     * Kind 16. Confirmation body for removing the media item in [first], laid out with 10 dp
     * spacing: a bold title, a fixed notice line and, when present, the error string from the
     * [second] holder.
     */
    private fun mediaDeleteNotice(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val arrangement = Arrangement.Start
            val spacing = Arrangement.spacedBy(10.dp)
            val modifier = androidx.compose.ui.Modifier
            val measurePolicy = c0.v_2.a(spacing, androidx.compose.ui.Alignment.Start, composer, 6)
            val keyHash = composer.P
            val locals = composer.n()
            val materialized = H0.a_2.c(modifier, composer)
            val factory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, locals, composer)
            val setKeyHash = g1.k_2.g
            if (composer.O || composer.N() != keyHash) {
                A.e.s(keyHash, composer, keyHash, setKeyHash)
            }
            v0.b_2.A(g1.k_2.d, materialized, composer)
            val item = first as MediaItem
            var title: String = item.title
            // A title that is empty or whitespace-only is replaced by a fallback chosen by type.
            // PHOTO gets the photo wording, and every other type gets the video wording.
            if (title.isBlank()) {
                val photo = MediaType.PHOTO
                title = if (item.type == photo) "Tato fotografie" else "Toto video"
            }
            val weight = FontWeight.Bold
            s0.H3_2.b(title, null, 0L, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
            s0.H3_2.b("M\u00e9dium z\u016fstane 30 dn\u016f v obnoviteln\u00e9m ko\u0161i.", null, 0L, 0L, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            val error = (second as v0.V_2<*>).value as String?
            composer.Z(-23148975)
            // The error line reuses the bold weight and adds StatusColors.alert. A null error
            // draws nothing, but the surrounding Z and q(false) pair is still emitted on both
            // paths.
            if (error != null) {
                s0.H3_2.b(error, null, StatusColors.alert, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196992, 0,
                    131034)
            }
            composer.q(false)
            composer.q(true)
        }
        return Unit
    }

    /**
     * Kind 18. Three tabs for RESERVATIONS, TOTALS and REMINDERS. [first] is the current tab and
     * [second] the selection callback. A null current tab leaves all three unselected.
     */
    private fun summaryTabs(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val reservationsTab = SummaryTab.RESERVATIONS
            val current = first as SummaryTab?
            val reservationsSelected = current == reservationsTab
            composer.Z(5004770)
            val onSelect = second as Function1<Any?, Unit>
            // The click wrapper is rebuilt only when composer.h(onSelect) returns true or the
            // value read back from composer.N() is the v0.k_2.a marker. Otherwise the value read
            // back is reused. This same rebuild test guards each of the three tabs.
            val changed1 = composer.h(onSelect)
            var remembered1 = composer.N()
            val empty = v0.k_2.a
            if (changed1 || remembered1 === empty) {
                // The number given to SelectCallback (5, 6 or 7) is the only argument that differs
                // between the three wrappers, so each number must stay with its own tab when tabs
                // are reordered.
                remembered1 = SelectCallback(onSelect, 5)
                composer.k0(remembered1)
            }
            val onClick1 = remembered1 as Function0<Unit>
            composer.q(false)
            s0.n3_2.b(reservationsSelected, onClick1, null, false, SummaryTabLabels.reservations, null, 0L, 0L, composer, 24576, 492)
            val totalsSelected = current == SummaryTab.TOTALS
            composer.Z(5004770)
            val changed2 = composer.h(onSelect)
            var remembered2 = composer.N()
            if (changed2 || remembered2 === empty) {
                remembered2 = SelectCallback(onSelect, 6)
                composer.k0(remembered2)
            }
            val onClick2 = remembered2 as Function0<Unit>
            composer.q(false)
            s0.n3_2.b(totalsSelected, onClick2, null, false, SummaryTabLabels.totals, null, 0L, 0L, composer, 24576, 492)
            val remindersSelected = current == SummaryTab.REMINDERS
            composer.Z(5004770)
            val changed3 = composer.h(onSelect)
            var remembered3 = composer.N()
            if (changed3 || remembered3 === empty) {
                remembered3 = SelectCallback(onSelect, 7)
                composer.k0(remembered3)
            }
            val onClick3 = remembered3 as Function0<Unit>
            composer.q(false)
            s0.n3_2.b(remindersSelected, onClick3, null, false, SummaryTabLabels.reminders, null, 0L, 0L, composer, 24576, 492)
        }
        return Unit
    }

    /**
     * Kind 19. One text block for a planned reminder of the ride in the ReminderSummary from
     * [first]. It shows the start time, the active reservation count, the delivery channels, an
     * optional send time and an optional note from the [second] holder.
     */
    private fun reminderSummary(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val summary = first as ReminderSummary
            val ride = summary.ride
            val startsAt = TimeFormat.formatDateTime(ride.startsAt)
            val activeReservationCount = ride.activeReservationCount
            // Channels are joined with " + ". Both flags give "e-mail + SMS", one flag gives just
            // that name, and neither gives an empty string, which leaves the channel line blank.
            val channelText = buildList {
                if (summary.viaEmail) {
                    add("e-mail")
                }
                if (summary.viaSms) {
                    add("SMS")
                }
            }.joinToString(" + ")
            val sendAt = summary.sendAt
            // Without sendAt the send part is empty. With it, the formatted time is placed in text
            // from A.e.v, and a null result from that call also falls back to empty.
            val sendLine = if (sendAt != null) {
                A.e.v("\nOdesl\u00e1n\u00ed: ", TimeFormat.formatDateTime(sendAt), " \u00b7 Praha") ?: ""
            } else {
                ""
            }
            // A non-null note is set off by a blank line. A null note adds nothing.
            val note = (second as v0.V_2<*>).value as String?
            val tail = if (note != null) "\n\n" + note else ""
            // Parts are joined in this order: start time, a middle dot, the count with its fixed
            // wording, a blank line, the channels, the send part, then the note. For example, a
            // count of 4 sits directly after the dot.
            s0.H3_2.b(U.E_2.o(StringBuilder().append(startsAt).append(" \u00b7 ").append(activeReservationCount)
                .append(" aktivn\u00edch rezervac\u00ed\n\n").append(channelText), sendLine, tail), null, 0L, 0L, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        return Unit
    }

    /**
     * Kind 20. An icon button drawn only while the [first] list has at least one element. An empty
     * list emits nothing at all.
     */
    private fun listAction(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else if (!(first as ArrayList<*>).isEmpty()) {
            val icon = ListActionIcons.icon
            composer.Z(5004770)
            var remembered = composer.N()
            // The StateAction is created only when the value read back is the marker. No input is
            // compared, so it keeps the holder from [second] that was present when it was first
            // stored.
            if (remembered === v0.k_2.a) {
                remembered = StateAction(14, second as v0.V_2<*>)
                composer.k0(remembered)
            }
            val onClick = remembered as Function0<Unit>
            composer.q(false)
            s0.P0_2.b(onClick, null, null, 0L, 0L, null, icon, composer, 0, 24)
        }
        return Unit
    }

    /**
     * Kind 21. Top bar with the fixed TopBarTitles title, a navigation icon running the [first]
     * callback and one action icon running [second]. Both are passed through D0.o_2.d with fixed
     * integer keys.
     */
    private fun titledTopBar(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            s0.t_2.b(TopBarTitles.title, null, D0.o_2.d(-721422428, NavigationIconButton(3, first as Function0<Unit>), composer),
                D0.o_2.d(1737001421, TopBarIconAction(8, second as Function0<Unit>), composer), 0.0f, null, null, composer, 3462, 242)
        }
        return Unit
    }

    /**
     * Kind 22. Scrollable body with 12 dp spacing. It shows the IssueItem message from [first]
     * and, below it, the error string from the [second] holder when that is non-null.
     */
    private fun issueDetails(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val scrollModifier = Y3.i6_2.c(androidx.compose.ui.Modifier, Y3.i6_2.b(composer), true)
            val arrangement = Arrangement.Start
            val measurePolicy = c0.v_2.a(Arrangement.spacedBy(12.dp), androidx.compose.ui.Alignment.Start, composer, 6)
            val keyHash = composer.P
            val locals = composer.n()
            val materialized = H0.a_2.c(scrollModifier, composer)
            val factory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, locals, composer)
            val setKeyHash = g1.k_2.g
            if (composer.O || composer.N() != keyHash) {
                A.e.s(keyHash, composer, keyHash, setKeyHash)
            }
            v0.b_2.A(g1.k_2.d, materialized, composer)
            s0.H3_2.b((first as IssueItem).message, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            val error = (second as v0.V_2<*>).value as String?
            composer.Z(-1364663882)
            if (error != null) {
                // The error line takes its color from the w field of the value read through
                // composer.l, so it follows whatever that lookup returns rather than a fixed
                // color.
                s0.H3_2.b(error, null, (composer.l(s0.l0_2.a) as s0.j0_2).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, composer, 0, 0, 131066)
            }
            composer.q(false)
            composer.q(true)
        }
        return Unit
    }

    /**
     * Kind 23. Title line that puts a mode prefix before the ride's eventTitle. INSPECT selects
     * the first prefix, and any other mode, null included, selects the second.
     */
    private fun scanTitle(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val inspect = ScanMode.INSPECT
            val mode = first as ScanMode?
            val ride = second as RideEntity
            s0.H3_2.b(if (mode == inspect) r.u_2.d("Kontrola \u00b7 ", ride.eventTitle)
                else r.u_2.d("\u0160t\u00edp\u00e1n\u00ed \u00b7 ", ride.eventTitle), null, 0L, 0L, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        return Unit
    }

    /**
     * Kind 24. Confirmation text for the stored resolution request JsonObject in [first]. An
     * "action" of "fulfill" gets a fixed message. Any other action, or a missing action key, gets
     * a message built from the request's payload.
     */
    private fun resolutionConfirmation(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val request = first as JsonObject
            val text: String
            if (request.get("action")?.asString == "fulfill") {
                text = "Obnovit pouze p\u016fvodn\u00ed m\u00edsta a vydat p\u016fvodn\u00ed j\u00edzdenky? Nov\u00e1 platba ani \u00fa\u010dtenka nevznikne."
            } else {
                // On this path, payload and payload.amount_minor must both exist. The !! operators
                // throw NullPointerException when either is missing, so callers must only pass
                // complete requests.
                val payload = request.getAsJsonObject("payload")!!
                // A null context, a context with no actions, or no action whose kind equals the
                // payload's kind all give the fixed fallback label.
                val context = (second as v0.V_2<*>).value as SegmentTerminalResolutionContext?
                // Label of the action whose kind matches the stored payload.
                val label = context?.actions
                    ?.firstOrNull { it.kind == payload.get("kind")?.asString }
                    ?.label
                    ?: "P\u016fvodn\u00ed dolo\u017een\u00e9 rozhodnut\u00ed"
                // amount_minor is read as a long in minor units. movePointLeft(2) turns 12345 into
                // 123.45 and 5 into 0.05, and toPlainString keeps the result out of exponent
                // notation.
                text = A.e.k(label, "\n", BigDecimal(payload.get("amount_minor")!!.asLong).movePointLeft(2).toPlainString(),
                    " K\u010d\nTla\u010d\u00edtko zaznamen\u00e1 skute\u010dnost z podkladu; nezad\u00e1v\u00e1 novou platbu ani vr\u00e1cen\u00ed.")
            }
            s0.H3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        return Unit
    }

    /**
     * Kind 25. Top bar whose title is SelectionTitle over the RuleSelection in [first], with a
     * navigation icon running the [second] callback.
     */
    private fun productTopBar(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            s0.t_2.b(D0.o_2.d(1971043289, SelectionTitle(5, first as RuleSelection), composer), null,
                D0.o_2.d(40541463, NavigationIconButton(14, second as Function0<Unit>), composer),
                null, 0.0f, null, null, composer, 390, 250)
        }
        return Unit
    }

    /**
     * Kind 26. Not a UI body: invoke passes a revision and a rule here instead of a composer and
     * flags. The method pairs them with the product in [first] and stores the new RuleSelection in
     * the [second] holder, replacing any earlier selection.
     */
    private fun selectRule(revisionArg: Any?, ruleArg: Any?): Any? {
        val revision = revisionArg as TicketProductRevisionDto
        val rule = ruleArg as TicketProductRuleDto
        val selection = RuleSelection(first as TicketProductDto, revision, rule)
        (second as v0.V_2<Any?>).value = selection
        return Unit
    }

    /**
     * Kind 27. One line joining the slot name, the one-based passenger number, the slot text and
     * the [second] string. For example, passengerIndex 0 shows as 1 and passengerIndex 2 as 3.
     */
    private fun questionSlotTitle(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val slot = first as TicketQuestionSlotDto
            s0.H3_2.b(slot.name + " " + (slot.passengerIndex + 1) + " \u00b7 " + slot.text + (second as String?),
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        return Unit
    }

    /**
     * Kind 28. Two tabs, ISSUE and TEMPLATES, each with text and icon. They use the same
     * change-checked wrapper scheme as kind 18, with SelectCallback numbers 17 and 18 telling the
     * tabs apart. A null current tab selects neither.
     */
    private fun messagingTabs(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val issueTab = MessagingTab.ISSUE
            val current = first as MessagingTab?
            val issueSelected = current == issueTab
            composer.Z(5004770)
            val onSelect = second as Function1<Any?, Unit>
            val changed1 = composer.h(onSelect)
            var remembered1 = composer.N()
            val empty = v0.k_2.a
            if (changed1 || remembered1 === empty) {
                remembered1 = SelectCallback(onSelect, 17)
                composer.k0(remembered1)
            }
            val onClick1 = remembered1 as Function0<Unit>
            composer.q(false)
            s0.n3_2.b(issueSelected, onClick1, null, false, MessagingTabLabels.issueText, MessagingTabLabels.issueIcon, 0L, 0L, composer, 221184, 460)
            val templatesSelected = current == MessagingTab.TEMPLATES
            composer.Z(5004770)
            val changed2 = composer.h(onSelect)
            var remembered2 = composer.N()
            if (changed2 || remembered2 === empty) {
                remembered2 = SelectCallback(onSelect, 18)
                composer.k0(remembered2)
            }
            val onClick2 = remembered2 as Function0<Unit>
            composer.q(false)
            s0.n3_2.b(templatesSelected, onClick2, null, false, MessagingTabLabels.templatesText, MessagingTabLabels.templatesIcon, 0L, 0L, composer, 221184, 460)
        }
        return Unit
    }

    /**
     * Routes on kind. Kinds 13, 15, 16 and 18 to 28 go to the private methods above, and the rest
     * are written inline. Any value not listed, including negatives, falls to the volunteer card
     * at the end. p1 is the composer and p2 the changed flags for every kind except 26. Every
     * branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = androidx.compose.ui.Modifier
        // Each remember step below compares the value read back from composer.N() with this marker
        // by identity, and builds and stores a new object with composer.k0 when they match.
        val empty = v0.k_2.a
        return when (kind) {
            // Kind 0. Dialog button labelled DialogButtonText.primary. Its U5.h_2 click wrapper
            // holds the DialogTarget from [first] and the [second] holder, and is rebuilt when
            // composer.j reports a different target.
            0 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1633490746)
                    val target = first as DialogTarget
                    val changed = composer.j(target)
                    var remembered = composer.N()
                    if (changed || remembered === empty) {
                        remembered = U5.h_2(6, target, second as v0.V_2<*>)
                        composer.k0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.q(false)
                    s0.Q1.l(onClick, null, false, null, null, null, DialogButtonText.primary, composer, 805306368, 510)
                }
                Unit
            }
            // Kind 1. Text that embeds the revision number from the [second] holder and the title
            // of the StudioPublishedEventDto in [first]. A null revision shows a dash in place of
            // the number.
            1 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val revision = (second as v0.V_2<*>).value as StudioRevisionDto?
                    val number: Any = revision?.number ?: "\u2013"
                    val title = (first as StudioPublishedEventDto).title
                    s0.H3_2.b("Schv\u00e1len\u00fd plak\u00e1t z revize \u010d. " + number
                        + " nahrad\u00ed plak\u00e1t akce \u201e" + title + "\u201c.", null, 0L, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                Unit
            }
            // Kind 2. Empty-list message padded by 20 dp. A non-null filter in [first] gets the
            // filter wording whatever [second] holds. Without a filter, ACTIVE gets one wording
            // and any other period, null included, gets the other.
            2 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val text = if (first as ManagedEventFilterDto? != null) {
                        "Tomuto filtru neodpov\u00edd\u00e1 \u017e\u00e1dn\u00e1 ulo\u017een\u00e1 akce."
                    } else {
                        val active = EventPeriod.ACTIVE
                        if (second as EventPeriod? == active) "Spolek zat\u00edm nem\u00e1 \u017e\u00e1dnou aktivn\u00ed akci."
                        else "Spolek nem\u00e1 \u017e\u00e1dnou prob\u011bhlou akci."
                    }
                    s0.H3_2.b(text, modifier.padding(20.dp), 0L, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068)
                }
                Unit
            }
            // Kind 3. Same shape as kind 0, but it uses SheetAction keyed on the SheetTarget in
            // [first] and the label SheetButtonText.primary.
            3 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1633490746)
                    val target = first as SheetTarget
                    val changed = composer.j(target)
                    var remembered = composer.N()
                    if (changed || remembered === empty) {
                        remembered = SheetAction(second as v0.V_2<*>, target)
                        composer.k0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.q(false)
                    s0.Q1.l(onClick, null, false, null, null, null, SheetButtonText.primary, composer, 805306368, 510)
                }
                Unit
            }
            // Kind 4. Option label from the LabeledOption in [second], followed by the count from
            // [first] when present. For example, label A with count 3 shows as "A · 3", and a null
            // count shows just A.
            4 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val label = (second as LabeledOption).label
                    val count = first as Int?
                    s0.H3_2.b(if (count != null) label + " \u00b7 " + count else label, null, 0L, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                Unit
            }
            // Kind 5. Scrollable list with a fixed hint line and then one checkbox row per role.
            // Only the first six entries of RoleOptions.all are shown, so a list of eight roles
            // draws six rows and a shorter list draws all of them.
            5 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val scrollModifier = Y3.i6_2.c(modifier, Y3.i6_2.b(composer), true)
                    val measurePolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = H0.a_2.c(scrollModifier, composer)
                    val factory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, locals, composer)
                    val setKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        A.e.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    s0.H3_2.b("Bez vybran\u00e9 role vznikne b\u011b\u017en\u00e9 \u010dlenstv\u00ed.", null, 0L,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    composer.Z(1690029849)
                    for (role in RoleOptions.all.take(6) as List<RoleOption>) {
                        val alignment = androidx.compose.ui.Alignment.CenterVertically
                        // Each row aligns its checkbox and label on the vertical centre. Its own
                        // container sequence is closed by the composer.q(true) at the end of the
                        // loop body, so each row ends before the next begins.
                        val rowPolicy = c0.o0_2.a(Arrangement.Start, alignment, composer, 48)
                        val rowKeyHash = composer.P
                        val rowLocals = composer.n()
                        val rowMaterialized = H0.a_2.c(modifier, composer)
                        val rowFactory = g1.k_2.b
                        composer.d0()
                        if (composer.O) {
                            composer.m(rowFactory)
                        } else {
                            composer.n0()
                        }
                        v0.b_2.A(g1.k_2.f, rowPolicy, composer)
                        v0.b_2.A(g1.k_2.e, rowLocals, composer)
                        val rowSetKeyHash = g1.k_2.g
                        if (composer.O || composer.N() != rowKeyHash) {
                            A.e.s(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                        }
                        v0.b_2.A(g1.k_2.d, rowMaterialized, composer)
                        val key = role.key
                        // [first] is the set of selected role keys, and a row is checked exactly
                        // when that set contains the role's key.
                        val selected = first as Set<*>
                        val contains = selected.contains(key)
                        composer.Z(-1746271574)
                        val onChange = second as Function1<Any?, Unit>
                        // The toggle wrapper from L4.h_2 is rebuilt when the callback, the set
                        // instance or the role changes. A new selected set therefore gives every
                        // row a fresh wrapper that holds the new set.
                        val changed = composer.h(onChange) or composer.j(selected) or composer.h(role)
                        var remembered = composer.N()
                        if (changed || remembered === empty) {
                            remembered = L4.h_2(onChange, selected, role, 24)
                            composer.k0(remembered)
                        }
                        val onCheckedChange = remembered as Function1<Any?, Unit>
                        composer.q(false)
                        s0.T_2.a(contains, onCheckedChange, null, false, null, composer, 0, 60)
                        s0.H3_2.b(role.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                            0, 131070)
                        composer.q(true)
                    }
                    // Closes the group opened before the loop, then the outer container. Both must
                    // stay after the loop so that all rows sit inside the list.
                    composer.q(false)
                    composer.q(true)
                }
                Unit
            }
            // Kind 6. Two text fields 8 dp apart, showing primaryText and secondaryText of the
            // FormDraft in [first]. Each edit goes through DraftFieldUpdate with the draft, the
            // [second] holder and field index 0 or 1.
            6 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val arrangement = Arrangement.Start
                    val measurePolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = H0.a_2.c(modifier, composer)
                    val factory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, locals, composer)
                    val setKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        A.e.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    val draft = first as FormDraft
                    composer.Z(-1633490746)
                    // Each field's wrapper is keyed on the draft object only. The holder in
                    // [second] is captured when the wrapper is built but is not part of the change
                    // check.
                    val changed1 = composer.h(draft)
                    var remembered1 = composer.N()
                    val draftState = second as v0.V_2<*>
                    if (changed1 || remembered1 === empty) {
                        remembered1 = DraftFieldUpdate(draft, draftState, 0)
                        composer.k0(remembered1)
                    }
                    val onPrimaryChange = remembered1 as Function1<Any?, Unit>
                    composer.q(false)
                    val primaryLabel = FormLabels.primaryLabel
                    s0.A1_2.a(draft.primaryText, onPrimaryChange, null, false, false, null, primaryLabel, null, null, null, false, null, null, null,
                        false, 0, 0, null, null, composer, 1572864, 0, 8388540)
                    composer.Z(-1633490746)
                    val changed2 = composer.h(draft)
                    var remembered2 = composer.N()
                    if (changed2 || remembered2 === empty) {
                        remembered2 = DraftFieldUpdate(draft, draftState, 1)
                        composer.k0(remembered2)
                    }
                    val onSecondaryChange = remembered2 as Function1<Any?, Unit>
                    composer.q(false)
                    val secondaryLabel = FormLabels.secondaryLabel
                    s0.A1_2.a(draft.secondaryText, onSecondaryChange, null, false, false, null, secondaryLabel, null, null, null, false, null, null, null,
                        false, 0, 3, null, null, composer, 1572864, 805306368, 7864252)
                    composer.q(true)
                }
                Unit
            }
            // Kind 7. Shows a generated integration token: a fixed hint line, a text field holding
            // reveal.token, and a button whose ContextAction receives the Android Context from
            // [second] and the reveal from [first].
            7 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val arrangement = Arrangement.Start
                    val measurePolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = H0.a_2.c(modifier, composer)
                    val factory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, locals, composer)
                    val setKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        A.e.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    s0.H3_2.b("Ulo\u017ete jej do spr\u00e1vce tajemstv\u00ed. Pozd\u011bji u\u017e ho syst\u00e9m neuk\u00e1\u017ee.",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    val reveal = first as IntegrationKeyRevealDto
                    val token = reveal.token
                    composer.Z(1849434622)
                    var remembered1 = composer.N()
                    // The IgnoredInput callback for the token field is created only when the
                    // marker is read back, and nothing is compared for it, so it is built once and
                    // then reused.
                    if (remembered1 === empty) {
                        remembered1 = IgnoredInput(14)
                        composer.k0(remembered1)
                    }
                    val onValueChange = remembered1 as Function1<Any?, Unit>
                    composer.q(false)
                    s0.A1_2.a(token, onValueChange, null, false, true, null, null, null, null, null, false, null, null, null,
                        false, 0, 3, null, null, composer, 24624, 805306368, 7864300)
                    composer.Z(-1633490746)
                    val context = second as Context
                    // The button action is rebuilt when the context or the reveal changes, so a
                    // new token gets an action that holds it.
                    val changed = composer.j(context) or composer.h(reveal)
                    var remembered2 = composer.N()
                    if (changed || remembered2 === empty) {
                        remembered2 = ContextAction(6, context, reveal)
                        composer.k0(remembered2)
                    }
                    val onClick = remembered2 as Function0<Unit>
                    composer.q(false)
                    s0.Q1.b(onClick, null, false, null, null, null, null, null, IntegrationKeyText.buttonLabel, composer, 805306368, 510)
                    composer.q(true)
                }
                Unit
            }
            // Kind 8. Dismiss button for the release dialog, drawn only when updateRequired is
            // false in the AppReleaseConfigDto from [first]. When it is true, this branch emits
            // nothing.
            8 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else if (!(first as AppReleaseConfigDto).updateRequired) {
                    composer.Z(5004770)
                    val controller = second as AppReleaseController
                    val changed = composer.j(controller)
                    var remembered = composer.N()
                    if (changed || remembered === empty) {
                        // A bound reference to clearUpdateRequired on the controller from
                        // [second]. It is rebuilt when composer.j reports a different controller
                        // and is cast to Function0 for the button's click.
                        remembered = controller::clearUpdateRequired
                        composer.k0(remembered)
                    }
                    val dismiss = remembered as KFunction<*>
                    composer.q(false)
                    s0.Q1.l(dismiss as Function0<Unit>, null, false, null, null, null, UpdateDialogText.dismissLabel, composer, 805306368, 510)
                }
                Unit
            }
            // Kind 9. Root of the main screen. Across recompositions it keeps a coroutine scope, a
            // release controller, an activity bridge, four saved values, a busy flag and an
            // outcome. It wires an activity-result launcher and effects, loads cached branding,
            // then renders MainScreenContent2 inside BrandingTheme.wrap.
            9 -> {
                val composer = p1 as v0.n_2
                if ((3 and (p2 as Number).toInt()) == 2 && composer.C()) {
                    composer.T()
                } else {
                    var rememberedScope = composer.N()
                    if (rememberedScope === empty) {
                        // The scope from v0.b_2.o is stored once and reused on later passes, so
                        // coroutines started through it share one scope.
                        rememberedScope = v0.b_2.o(composer)
                        composer.k0(rememberedScope)
                    }
                    val scope = rememberedScope as CoroutineScope
                    val application = first as M131Application
                    // [first] is the M131Application. Its messaging.internalMessagingState goes
                    // through Z3.N2_2.c, and the result reaches MainScreenContent2 as a
                    // MutableState.
                    val messagingState = Z3.N2_2.c(application.messaging.internalMessagingState, composer)
                    composer.Z(1849434622)
                    var rememberedController = composer.N()
                    if (rememberedController === empty) {
                        // Built once with a reference to the repository's appReleaseConfig and
                        // never rebuilt, even when a different application object is passed later.
                        rememberedController = AppReleaseController(application.repository::appReleaseConfig)
                        composer.k0(rememberedController)
                    }
                    val releaseController = rememberedController as AppReleaseController
                    composer.q(false)
                    val releaseState = Z3.N2_2.c(releaseController.releaseConfigFlow, composer)
                    composer.Z(1849434622)
                    var rememberedBridge = composer.N()
                    val activity = second as MainActivity
                    if (rememberedBridge === empty) {
                        // The bridge wraps the MainActivity from [second] and is built once, so a
                        // new activity instance on a later pass does not replace it.
                        rememberedBridge = ActivityBridge(activity)
                        composer.k0(rememberedBridge)
                    }
                    var bridge = rememberedBridge as ActivityBridge
                    composer.q(false)
                    val noKeys1 = arrayOf<Any>()
                    composer.Z(1849434622)
                    var rememberedInit1 = composer.N()
                    if (rememberedInit1 === empty) {
                        // InitialValues 6, 7, 8 and 9 supply the starting values of savedText,
                        // savedExtra, savedNumber and savedFlag. Each Y3.A0_2.c call gets an empty
                        // key array and its own initial-value function.
                        rememberedInit1 = InitialValues(6)
                        composer.k0(rememberedInit1)
                    }
                    val init1 = rememberedInit1 as Function0<Any?>
                    composer.q(false)
                    var savedText = Y3.A0_2.c(noKeys1, null, init1, composer, 3072, 6) as v0.V_2<*>
                    val noKeys2 = arrayOf<Any>()
                    composer.Z(1849434622)
                    var rememberedInit2 = composer.N()
                    if (rememberedInit2 === empty) {
                        rememberedInit2 = InitialValues(7)
                        composer.k0(rememberedInit2)
                    }
                    val init2 = rememberedInit2 as Function0<Any?>
                    composer.q(false)
                    val savedExtra = Y3.A0_2.c(noKeys2, null, init2, composer, 3072, 6) as v0.V_2<*>
                    val noKeys3 = arrayOf<Any>()
                    composer.Z(1849434622)
                    var rememberedInit3 = composer.N()
                    if (rememberedInit3 === empty) {
                        rememberedInit3 = InitialValues(8)
                        composer.k0(rememberedInit3)
                    }
                    val init3 = rememberedInit3 as Function0<Any?>
                    composer.q(false)
                    // savedNumber uses a separate holder type, v0.a0_2, and is read through e()
                    // rather than value, unlike the other three saved holders.
                    val savedNumber = Y3.A0_2.c(noKeys3, null, init3, composer, 3072, 6) as v0.a0_2
                    composer.Z(1849434622)
                    var rememberedBusy = composer.N()
                    if (rememberedBusy === empty) {
                        // busy starts false and outcome starts null. Both are created once and
                        // shared by the launch effect and the screen content.
                        rememberedBusy = v0.b_2.w(false)
                        composer.k0(rememberedBusy)
                    }
                    val busy = rememberedBusy as v0.V_2<*>
                    var rememberedOutcome = s3.c_2.i(1849434622, composer, false)
                    if (rememberedOutcome === empty) {
                        rememberedOutcome = v0.b_2.w(null)
                        composer.k0(rememberedOutcome)
                    }
                    val outcome = rememberedOutcome as v0.V_2<*>
                    composer.q(false)
                    val noKeys4 = arrayOf<Any>()
                    composer.Z(1849434622)
                    var rememberedInit4 = composer.N()
                    if (rememberedInit4 === empty) {
                        rememberedInit4 = InitialValues(9)
                        composer.k0(rememberedInit4)
                    }
                    val init4 = rememberedInit4 as Function0<Any?>
                    composer.q(false)
                    val savedFlag = Y3.A0_2.c(noKeys4, null, init4, composer, 3072, 6) as v0.V_2<*>
                    val contract = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
                    composer.Z(-1224400529)
                    // The result callback is rebuilt when the bridge or any of the four saved
                    // holders changes, and LauncherCallback receives all five objects.
                    val changedCallback = composer.j(bridge) or composer.h(savedNumber) or composer.h(savedText) or composer.h(savedExtra) or composer.h(savedFlag)
                    var rememberedCallback = composer.N()
                    if (changedCallback || rememberedCallback === empty) {
                        rememberedCallback = LauncherCallback(8, bridge, savedNumber, savedExtra, savedFlag, savedText)
                        composer.k0(rememberedCallback)
                    }
                    val onResult = rememberedCallback as Function1<Any?, Unit>
                    composer.q(false)
                    // Registers the launcher with the StartActivityForResult contract and the
                    // remembered result callback, then passes it on to the screen content.
                    val launcher = Y3.t7.a(contract, onResult, composer, 0)
                    val text = savedText.value as String?
                    val extra = savedExtra.value as String?
                    val number = savedNumber.e()
                    composer.Z(-1224400529)
                    // PendingLaunchEffect holds the bridge, the text, extra and flag holders, busy
                    // and outcome. It is rebuilt when a holder or the bridge changes, not when
                    // their values change. The current text, extra and number values are passed
                    // separately to v0.b_2.i.
                    val changedLaunch = composer.h(savedText) or composer.h(savedExtra) or composer.j(bridge) or composer.h(savedFlag)
                    var rememberedLaunch = composer.N()
                    if (changedLaunch || rememberedLaunch === empty) {
                        rememberedLaunch = PendingLaunchEffect(bridge, savedText, savedExtra, busy, outcome, savedFlag, null)
                        composer.k0(rememberedLaunch)
                    }
                    val launchEffect = rememberedLaunch as Function2<Any?, Any?, Any?>
                    composer.q(false)
                    v0.b_2.i(text, extra, number, launchEffect, composer)
                    val lifecycleOwner = composer.l(androidx.compose.ui.platform.LocalLifecycleOwner) as androidx.lifecycle.LifecycleOwner
                    composer.Z(1849434622)
                    var rememberedBranding = composer.N()
                    if (rememberedBranding === empty) {
                        val store = application.appBrandingStore
                        // Cached branding is read from the branding_json entry of the store's
                        // SharedPreferences only when the marker is read back. A missing entry
                        // gives null, and a parse failure is caught by runCatching and also gives
                        // null.
                        val json = (store.M as SharedPreferences).getString("branding_json", null)
                        val cached: AppBrandingDto? = if (json != null) {
                            runCatching { store.N.fromJson(json, AppBrandingDto::class.java) }.getOrNull()
                        } else {
                            null
                        }
                        rememberedBranding = v0.b_2.w(cached)
                        composer.k0(rememberedBranding)
                    }
                    val branding = rememberedBranding as v0.V_2<*>
                    composer.q(false)
                    composer.Z(-1633490746)
                    // The LifecycleCollector is rebuilt when the lifecycle owner or the release
                    // controller changes, and is handed to v0.b_2.g together with the lifecycle
                    // owner.
                    val changedRelease = composer.j(lifecycleOwner) or composer.j(releaseController)
                    var rememberedRelease = composer.N()
                    if (changedRelease || rememberedRelease === empty) {
                        rememberedRelease = LifecycleCollector(lifecycleOwner, releaseController)
                        composer.k0(rememberedRelease)
                    }
                    val releaseEffect = rememberedRelease as Function2<Any?, Any?, Any?>
                    composer.q(false)
                    v0.b_2.g(releaseEffect, lifecycleOwner, composer)
                    // A null release makes remoteBranding null as well, and that null is still
                    // passed to v0.b_2.g for the branding effect.
                    val config = (releaseState.value as AppReleaseState).release
                    val remoteBranding = config?.branding
                    composer.Z(-1746271574)
                    // BrandingEffect receives the application, the release state and the cached
                    // branding holder. It is rebuilt when the release state holder or the
                    // application changes.
                    val changedBranding = composer.h(releaseState) or composer.j(application)
                    var rememberedBrandingEffect = composer.N()
                    if (changedBranding || rememberedBrandingEffect === empty) {
                        rememberedBrandingEffect = BrandingEffect(null, application, releaseState, branding)
                        composer.k0(rememberedBrandingEffect)
                    }
                    val brandingEffect = rememberedBrandingEffect as Function2<Any?, Any?, Any?>
                    composer.q(false)
                    v0.b_2.g(brandingEffect, remoteBranding, composer)
                    // BrandingTheme gets the current cached branding, which may be null.
                    // MainScreenContent2 receives the application, lifecycle owner, activity,
                    // scope, every holder built above, the controller, the bridge and the
                    // launcher.
                    BrandingTheme.wrap(branding.value as AppBrandingDto?,
                        D0.o_2.d(-1056074684,
                            @Composable { MainScreenContent2(application, lifecycleOwner, activity, scope, messagingState as MutableState<InternalMessagingSessionState>, branding as MutableState<AppBrandingDto?>, releaseState as MutableState<*>, releaseController, savedFlag, savedText, savedExtra, bridge, savedNumber, launcher,
                                busy, outcome, 2).Content() }, composer), composer, 48)
                }
                Unit
            }
            // Kind 10. Top bar whose title comes from RideTitle over the RideEntity in [first],
            // with a navigation icon running the [second] callback.
            10 -> {
                val composer = p1 as v0.n_2
                if ((3 and (p2 as Number).toInt()) == 2 && composer.C()) {
                    composer.T()
                } else {
                    s0.t_2.b(D0.o_2.d(-501367953, RideTitle(13, first as RideEntity), composer), null,
                        D0.o_2.d(-1869828563, NavigationIconButton(18, second as Function0<Unit>), composer), null, 0.0f, null, null, composer, 390,
                        250)
                }
                Unit
            }
            // Kind 11. List capped at a height of 500 dp, with 8 dp between items. Its ListItems
            // content holds the items from [first] and the click callback from [second], and is
            // rebuilt when either changes.
            11 -> {
                val composer = p1 as v0.n_2
                if ((3 and (p2 as Number).toInt()) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val listModifier = modifier.heightIn(max = 500.dp)
                    val arrangement = Arrangement.Start
                    val spacing = Arrangement.spacedBy(8.dp)
                    composer.Z(-1633490746)
                    val items = first as List<*>
                    val changedItems = composer.j(items)
                    val onClick = second as Function1<Any?, Unit>
                    val changed = changedItems or composer.h(onClick)
                    var remembered = composer.N()
                    if (changed || remembered === empty) {
                        remembered = ListItems(items, onClick)
                        composer.k0(remembered)
                    }
                    val content = remembered as Function1<Any?, Unit>
                    composer.q(false)
                    Y3.v7.a(listModifier, null, null, spacing, null, null, false, null, content, composer, 24582, 494)
                }
                Unit
            }
            // Kind 12. Button running the [first] callback, with the ButtonColors from [second]
            // and the fixed ButtonTexts label.
            12 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val label = ButtonTexts.label
                    val colors = second as androidx.compose.material3.ButtonColors
                    s0.Q1.h(first as Function0<Unit>, null, false, null, colors, null, null, label, composer, 805306368, 494)
                }
                Unit
            }
            13 -> savedRequestStatus(p1, p2)
            // Kind 14. Button running the [first] callback, labelled by LabelledContent with the
            // [second] string. A null string becomes an empty label.
            14 -> {
                val composer = p1 as v0.n_2
                if ((3 and (p2 as Number).toInt()) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val content = D0.o_2.d(-1052280845, LabelledContent(second as String? ?: "", 5), composer)
                    s0.Q1.b(first as Function0<Unit>, null, false, null, null, null, null, null, content, composer, 805306368, 510)
                }
                Unit
            }
            15 -> bookingConditions(p1, p2)
            16 -> mediaDeleteNotice(p1, p2)
            // Kind 17. Image call with ContentScale.Fit that fills its space minus 3 dp padding.
            // [second] is passed as its first argument, and the description includes the
            // organisation name of the PublicGalleryPhotoDto in [first].
            17 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val description = r.u_2.d("Logo spolku ", (first as PublicGalleryPhotoDto).organization.name)
                    val scale = ContentScale.Fit
                    val imageModifier = androidx.compose.ui.Modifier.fillMaxSize().padding(3.dp)
                    a3.q_2.c(second as String?, description, imageModifier, scale, composer, 1573248, 4024)
                }
                Unit
            }
            18 -> summaryTabs(p1, p2)
            19 -> reminderSummary(p1, p2)
            20 -> listAction(p1, p2)
            21 -> titledTopBar(p1, p2)
            22 -> issueDetails(p1, p2)
            23 -> scanTitle(p1, p2)
            24 -> resolutionConfirmation(p1, p2)
            25 -> productTopBar(p1, p2)
            26 -> selectRule(p1, p2)
            27 -> questionSlotTitle(p1, p2)
            28 -> messagingTabs(p1, p2)
            else -> {
                val composer = p1 as v0.n_2
                if ((3 and (p2 as Number).toInt()) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val paddedModifier = modifier.padding(12.dp)
                    val measurePolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = H0.a_2.c(paddedModifier, composer)
                    val factory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, locals, composer)
                    val setKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        A.e.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    val coordination = first as VolunteerCoordinationDto
                    s0.H3_2.b(coordination.title, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 196608, 0, 131038)
                    val scheduledAt = coordination.scheduledAt
                    composer.Z(-1231068090)
                    // A null scheduledAt skips the time line, but the Z and q(false) group around
                    // it is still emitted.
                    if (scheduledAt != null) {
                        s0.H3_2.b(formatDateTime(scheduledAt), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 131070)
                    }
                    composer.q(false)
                    composer.Z(-1231065952)
                    // A blank address or blank instructions are skipped, and whitespace-only text
                    // counts as blank.
                    if (!coordination.privateAddress.isBlank()) {
                        s0.H3_2.b(coordination.privateAddress, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 0, 0, 131070)
                    }
                    composer.q(false)
                    composer.Z(-1231063012)
                    if (!coordination.instructions.isBlank()) {
                        s0.H3_2.b(coordination.instructions, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 131070)
                    }
                    composer.q(false)
                    composer.Z(-1633490746)
                    // The w5.p_2 click wrapper holds the coordination and the [second] holder. It
                    // is rebuilt only when composer.j reports a different coordination, not when
                    // the holder changes.
                    val changed = composer.j(coordination)
                    var remembered = composer.N()
                    if (changed || remembered === empty) {
                        remembered = w5.p_2(0, coordination, second as v0.V_2<*>)
                        composer.k0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.q(false)
                    s0.Q1.h(onClick, modifier.fillMaxWidth(1.0f), false, null, null, null, null,
                        w5.d_2.h0, composer, 805306416, 508)
                    composer.q(true)
                }
                Unit
            }
        }
    }
}
