/*
 * Renders one of ten pieces of screen content from a single function object that takes a composer
 * argument and a changed-flags argument, choosing by the integer kind. The pieces are a confirm
 * button, an interest email form, a submit button, a send-test button, an exception-rule form, a
 * customer risk notice with contact toggles, a column of reservation actions, a branded top bar, a
 * print sample section, or a ticket type row. Each typed secondary constructor fixes the kind and
 * packs its arguments into the untyped slots payload, secondary, tertiary and quaternary, and
 * invoke casts them back, so each constructor and its branch must agree on slot order and type.
 * Every branch reads readOnly. The class holds no mutable fields; click and change handlers built
 * in a branch are stored through composer.k0 and read back through composer.N().
 */
package app.ui2

import actions.StateActionLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import com.google.gson.JsonObject
import layout.LayoutWeightElement
import androidx.compose.foundation.selection.toggleable
import cz.valrator.kontrola.data.AppBrandingDto
import cz.valrator.kontrola.data.CustomerRiskAlertDto
import cz.valrator.kontrola.data.InterestEntity
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** Several composable content lambdas in one class; [kind] selects which one [invoke] runs. */
@Suppress("UNCHECKED_CAST")
class WorkshopComposable(val kind: Int, val payload: Any?, val secondary: Any?, val tertiary: Any?, val quaternary: Any?, val readOnly: Boolean) : (Any?, Any?) -> Any? {
    /**
     * Kind 2: the submit button. textState goes to payload, errorState to secondary, busyState to
     * tertiary and onSubmit to quaternary, and branch 2 reads them back in that layout. busyState
     * is only handed on to the click object there.
     */
    constructor(onSubmit: Function1<*, *>, textState: v0.V_2<*>, errorState: v0.V_2<*>, busyState: v0.V_2<*>, readOnly: Boolean) : this(2, textState, errorState, busyState, onSubmit, readOnly)
    /**
     * Kind 9, handled by the else branch of invoke: a ticket type row. event goes to payload,
     * ticketType to secondary, onDelete to tertiary and onEdit to quaternary, so the argument
     * order differs from the slot order. Both callbacks share the type Function2, so swapping them
     * would still compile but would wire edit to delete.
     */
    constructor(onEdit: Function2<*, *, *>, event: TicketWorkshopEventDto, ticketType: TicketWorkshopTicketTypeDto, readOnly: Boolean, onDelete: Function2<*, *, *>) : this(9, event, ticketType, onDelete, onEdit, readOnly)
    /**
     * Kind 7: the branded top bar. branding goes to payload and the three actions fill secondary,
     * tertiary and quaternary in argument order. Branch 7 reads quaternary back as the third
     * action.
     */
    constructor(branding: AppBrandingDto, primaryAction: () -> Unit, secondaryAction: () -> Unit, tertiaryAction: () -> Unit, readOnly: Boolean) : this(7, branding, primaryAction, secondaryAction, tertiaryAction, readOnly)
    /**
     * Used by branches that take a subject plus three states, with the caller passing kind. Branch
     * 1 expects subject, error and message states with an InterestEntity subject. Branch 4 expects
     * date, validity and time states with an occurrence state as subject. Branch 5 expects
     * email-toggle, sms-toggle and note states with a CustomerRiskAlertDto subject. Pairing a kind
     * with values its branch casts differently throws ClassCastException at the first mismatched
     * cast once that branch builds its content.
     */
    constructor(subject: Any?, readOnly: Boolean, primaryState: v0.V_2<*>, secondaryState: v0.V_2<*>, extraState: v0.V_2<*>, kind: Int) : this(kind, primaryState, secondaryState, extraState, subject, readOnly)
    /**
     * Kind 8: the print sample section. layoutState lands in payload, title in secondary, error in
     * tertiary and columnsState in quaternary. The column-count row reads quaternary as v0.a0_2,
     * while the other choice row reads payload as v0.V_2.
     */
    constructor(title: String, error: String?, readOnly: Boolean, columnsState: v0.a0_2, layoutState: v0.V_2<*>) : this(8, layoutState, title, error, columnsState, readOnly)
    /**
     * Kind 0: the confirm button. primaryState, secondaryState and extraState fill payload,
     * secondary and tertiary, and onConfirm fills quaternary, matching the casts in branch 0.
     */
    constructor(primaryState: v0.V_2<*>, secondaryState: v0.V_2<*>, onConfirm: Function2<*, *, *>, extraState: v0.V_2<*>, readOnly: Boolean) : this(0, primaryState, secondaryState, extraState, onConfirm, readOnly)
    /**
     * Kind 3: a send-test button. The config is stored in tertiary and read back as JsonObject, so the
     * slot order must stay in step with branch 3.
     */
    constructor(readOnly: Boolean, config: JsonObject, onSendTest: Function2<*, *, *>, messageState: v0.V_2<*>, resultState: v0.V_2<*>) : this(3, messageState, resultState, config, onSendTest, readOnly)

    /**
     * Kind 6, called from invoke: a full-width column of reservation buttons chosen by the
     * ManagedReservationDto flags in payload. Every button goes through the one Function1 in
     * secondary, and the click objects differ only in the integer passed with it: 23 to 29 for
     * ReservationActionClick and 0 to 2 for ReservationPaymentActionLambda. tertiary is an
     * optional delete callback and quaternary is the close callback. These types must be passed
     * through the primary constructor, because this branch casts payload to ManagedReservationDto.
     */
    private fun reservationActions(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        // When the two low bits of changedArg equal 2 and composer.C() returns true, composer.T()
        // runs and none of the content below is called. For example, changedArg 6 gives 6 and 3 =
        // 2, so composer.C() decides, while 0 or 3 always take the content path. changedArg must
        // be a Number, or the cast throws.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val columnModifier = modifier.fillMaxWidth(1.0f)
            // Children are spaced 6 dp apart and aligned to the start edge. The column modifier
            // above fills the full width.
            val measurePolicy = c0.v_2.a(Arrangement.spacedBy(6.dp), androidx.compose.ui.Alignment.Start, composer, 6)
            val compoundKey = composer.P
            val localMap = composer.n()
            val materialized = H0.a_2.c(columnModifier, composer)
            val createNode = g1.k_2.b
            // The calls from composer.d0() through the closing composer.q(true) at the end of this
            // block build the column node. The node is created with composer.m(createNode) when
            // composer.O is true; otherwise composer.n0() is called.
            composer.d0()
            if (composer.O) {
                composer.m(createNode)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, localMap, composer)
            val setCompoundHash = g1.k_2.g
            // The compound key is written through A.e.s when composer.O is true, or when
            // composer.N() returns something other than the key captured above.
            if (composer.O || composer.N() != compoundKey) {
                A.e.s(compoundKey, composer, compoundKey, setCompoundHash)
            }
            v0.b_2.A(g1.k_2.d, materialized, composer)
            composer.Z(1568664565)
            // The cast runs inside the content path, so a payload of another type throws only when
            // the column is built, not when the entry check takes the composer.T() path.
            val reservation = payload as ManagedReservationDto
            val canEdit = reservation.canEdit
            val empty = v0.k_2.a
            // busy mirrors readOnly, and every optional action button below passes !busy as its
            // enabled argument.
            val busy = readOnly
            val onAction = secondary as Function1<*, *>
            // Each optional button has the same shape: composer.Z with a block key, the flag test,
            // a cached click object, the button, and then composer.q(false) after the if. The
            // Z/q(false) pair therefore runs whether the flag is true or false, and removing
            // either half leaves the pair unmatched.
            if (canEdit) {
                val enabled = !busy
                val buttonModifier = modifier.fillMaxWidth(1.0f)
                composer.Z(5004770)
                val changed = composer.h(onAction)
                var remembered = composer.N()
                // The click object is rebuilt only when composer.h(onAction) returns true or
                // composer.N() returns the sentinel v0.k_2.a. Otherwise the stored instance is
                // reused, so later passes hand the button the same object.
                if (changed || remembered === empty) {
                    // 23 is the only argument that sets this edit click apart from the other
                    // ReservationActionClick instances in this column, which get 24 to 29, so each
                    // code must stay distinct here.
                    remembered = ReservationActionClick(onAction, 23)
                    composer.k0(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.q(false)
                s0.Q1.h(onClick, buttonModifier, enabled, null, null, null, null, ReservationLabels.editLabel, composer, 805306416, 504)
            }
            composer.q(false)
            composer.Z(1568674569)
            // The welcome button's label is built from the reservation through
            // ReservationButtonText(reservation, 0), wrapped by D0.o_2.d with its own key, whereas
            // the edit label is a fixed ReservationLabels value.
            if (reservation.canSendWelcome) {
                val enabled = !busy
                val buttonModifier = modifier.fillMaxWidth(1.0f)
                composer.Z(5004770)
                val changed = composer.h(onAction)
                var remembered = composer.N()
                if (changed || remembered === empty) {
                    remembered = ReservationActionClick(onAction, 24)
                    composer.k0(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.q(false)
                s0.Q1.h(onClick, buttonModifier, enabled, null, null, null, null, D0.o_2.d(1474836818, ReservationButtonText(reservation, 0), composer), composer, 805306416,
                        504)
            }
            composer.q(false)
            composer.Z(1568693003)
            if (reservation.canMarkPaid) {
                val enabled = !busy
                val buttonModifier = modifier.fillMaxWidth(1.0f)
                composer.Z(5004770)
                val changed = composer.h(onAction)
                var remembered = composer.N()
                if (changed || remembered === empty) {
                    remembered = ReservationActionClick(onAction, 25)
                    composer.k0(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.q(false)
                s0.Q1.b(onClick, buttonModifier, enabled, null, null, null, null, null, ReservationLabels.markPaidLabel, composer, 805306416, 504)
            }
            composer.q(false)
            composer.Z(1568707250)
            // canExtendPaymentDeadline is compared with == true, so null hides the button just as
            // false does. The button is built by
            // ReservationManagementScreen.showExtendDeadlineButton from reservation, busy and the
            // cached click, not by s0.Q1.
            if (reservation.canExtendPaymentDeadline == true) {
                composer.Z(5004770)
                val changed = composer.h(onAction)
                var remembered = composer.N()
                if (changed || remembered === empty) {
                    remembered = ReservationActionClick(onAction, 26)
                    composer.k0(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.q(false)
                ReservationManagementScreen.showExtendDeadlineButton(reservation, busy, onClick, composer, 0)
            }
            composer.q(false)
            composer.Z(1568713146)
            if (reservation.canSendTickets) {
                val enabled = !busy
                val buttonModifier = modifier.fillMaxWidth(1.0f)
                composer.Z(5004770)
                val changed = composer.h(onAction)
                var remembered = composer.N()
                if (changed || remembered === empty) {
                    remembered = ReservationActionClick(onAction, 27)
                    composer.k0(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.q(false)
                s0.Q1.b(onClick, buttonModifier, enabled, null, null, null, null, null, D0.o_2.d(571604145, ReservationButtonText(reservation, 1), composer), composer,
                        805306416, 504)
            }
            composer.q(false)
            composer.Z(1568729958)
            if (reservation.canRestoreGuarantee) {
                val enabled = !busy
                val buttonModifier = modifier.fillMaxWidth(1.0f)
                composer.Z(5004770)
                val changed = composer.h(onAction)
                var remembered = composer.N()
                if (changed || remembered === empty) {
                    remembered = ReservationActionClick(onAction, 28)
                    composer.k0(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.q(false)
                s0.Q1.h(onClick, buttonModifier, enabled, null, null, null, null, ReservationLabels.restoreGuaranteeLabel, composer, 805306416, 504)
            }
            composer.q(false)
            // The primary-actions block has no flag test. Its click object, code 29, is handed to
            // ReservationActionButtons.primaryActions together with reservation and busy.
            composer.Z(5004770)
            val changedPrimary = composer.h(onAction)
            var rememberedPrimary = composer.N()
            if (changedPrimary || rememberedPrimary === empty) {
                rememberedPrimary = ReservationActionClick(onAction, 29)
                composer.k0(rememberedPrimary)
            }
            val onPrimaryClick = rememberedPrimary as () -> Unit
            composer.q(false)
            ReservationActionButtons.primaryActions(reservation, busy, onPrimaryClick, composer, 0)
            composer.Z(1568743058)
            // When tertiary is null, no delete action is built. When it is present, the callback
            // is passed on as given, not cached through composer.k0 like the other click objects.
            val onDelete = tertiary as (() -> Unit)?
            if (onDelete != null) {
                ReservationActionButtons.deleteAction(reservation, busy, onDelete, composer, 0)
            }
            composer.q(false)
            composer.Z(1568745788)
            if (reservation.canRemovePayment) {
                val enabled = !busy
                val buttonModifier = modifier.fillMaxWidth(1.0f)
                composer.Z(5004770)
                val changed = composer.h(onAction)
                var remembered = composer.N()
                if (changed || remembered === empty) {
                    // Remove payment, complete refund and cancel use
                    // ReservationPaymentActionLambda with codes 0, 1 and 2 instead of
                    // ReservationActionClick, still over the same onAction.
                    remembered = ReservationPaymentActionLambda(onAction, 0)
                    composer.k0(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.q(false)
                s0.Q1.l(onClick, buttonModifier, enabled, null, null, null, ReservationLabels.removePaymentLabel, composer, 805306416, 504)
            }
            composer.q(false)
            composer.Z(1568756655)
            // canCompleteRefund is tested with == true, so null hides the button. Unlike its
            // neighbours, this button gets null where they pass the full-width modifier, together
            // with the masks 805306368 and 506.
            if (reservation.canCompleteRefund == true) {
                composer.Z(5004770)
                val changed = composer.h(onAction)
                var remembered = composer.N()
                if (changed || remembered === empty) {
                    remembered = ReservationPaymentActionLambda(onAction, 1)
                    composer.k0(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.q(false)
                s0.Q1.h(onClick, null, !busy, null, null, null, null, ReservationLabels.completeRefundLabel, composer, 805306368, 506)
            }
            composer.q(false)
            composer.Z(1568764230)
            if (reservation.canCancel) {
                val enabled = !busy
                val buttonModifier = modifier.fillMaxWidth(1.0f)
                composer.Z(5004770)
                val changed = composer.h(onAction)
                var remembered = composer.N()
                if (changed || remembered === empty) {
                    remembered = ReservationPaymentActionLambda(onAction, 2)
                    composer.k0(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.q(false)
                s0.Q1.l(onClick, buttonModifier, enabled, null, null, null, ReservationLabels.cancelLabel, composer, 805306416, 504)
            }
            composer.q(false)
            val closeModifier = modifier.fillMaxWidth(1.0f)
            val closeLabel = ReservationLabels.closeLabel
            // The close button is built on every content pass and takes quaternary directly, with
            // no caching, so quaternary must be a non-null () -> Unit. The composer.q(true) that
            // follows closes the column opened with composer.d0().
            s0.Q1.l(quaternary as () -> Unit, closeModifier, false, null, null, null, closeLabel, composer, 805306416, 508)
            composer.q(true)
        }
        return Unit
    }

    /**
     * Kind 8: the print sample section. It shows the title from secondary, fixed instructions, a
     * row of column-count choices and a row of the sheet's orientation, then the error from tertiary when
     * it is non-null.
     */
    private fun printSampleSection(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        // This is the same entry check as the other branches: when the two low bits of changedArg
        // are 2 and composer.C() returns true, composer.T() runs instead of the section.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            val spacing = Arrangement.spacedBy(10.dp)
            val modifier = androidx.compose.ui.Modifier
            // The section column spaces its children 10 dp apart and uses the bare Modifier,
            // without the fillMaxWidth that kind 6 applies to its column.
            val measurePolicy = c0.v_2.a(spacing, androidx.compose.ui.Alignment.Start, composer, 6)
            val compoundKey = composer.P
            val localMap = composer.n()
            val materialized = H0.a_2.c(modifier, composer)
            val createNode = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(createNode)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, localMap, composer)
            val setCompoundHash = g1.k_2.g
            if (composer.O || composer.N() != compoundKey) {
                A.e.s(compoundKey, composer, compoundKey, setCompoundHash)
            }
            v0.b_2.A(g1.k_2.d, materialized, composer)
            val typographyLocal = s0.P3_2.a
            // The title style is field h of the value read from s0.P3_2.a. The footer text below
            // uses field l of the same value, read again through composer.l.
            val titleStyle = (composer.l(typographyLocal) as s0.O3_2).h
            // secondary must be a non-null String, and the kind 8 constructor puts the title
            // there.
            s0.H3_2.b(secondary as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65534)
            s0.H3_2.b("Pou\u017eije ulo\u017eenou \u0161ablonu a stejn\u00e9 rozm\u00edst\u011bn\u00ed jako ostr\u00fd tisk. Ka\u017ed\u00fd vzorek m\u00e1 neplatn\u00fd QR a vodoznak. Zm\u011bny \u0161ablony nejd\u0159\u00edve ulo\u017ete.",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            s0.H3_2.b("Po\u010det sloupc\u016f", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 131070)
            val firstRowModifier = modifier.fillMaxWidth(1.0f)
            // Both choice rows use this 8 dp gap, fill the full width and receive busy, which is
            // readOnly, for their choice content.
            val gap = 8f
            val busy = readOnly
            // ColumnCountChoices reads the v0.a0_2 held in quaternary, and SampleOptionChoices
            // reads the v0.V_2 in payload. The integers 9 and 2 are passed along as given.
            c0.c_2.b(firstRowModifier, Arrangement.spacedBy(gap.dp), null, null, 0, 0, D0.o_2.d(-861960935, ColumnCountChoices(busy, quaternary as v0.a0_2, 9), composer), composer,
                    1572918, 60)
            c0.c_2.b(modifier.fillMaxWidth(1.0f), Arrangement.spacedBy(gap.dp), null, null, 0, 0,
                    D0.o_2.d(554496656, SampleOptionChoices(busy, payload as v0.V_2<*>, 2), composer), composer, 1572918, 60)
            s0.H3_2.b("Nevydaj\u00ed se \u017e\u00e1dn\u00e9 j\u00edzdenky ani v\u00fdrobn\u00ed d\u00e1vka. Tiskn\u011bte ve skute\u010dn\u00e9 velikosti (100 %).",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.l(typographyLocal) as s0.O3_2).l, composer, 6, 0,
                    65534)
            // The error line sits in its own Z/q(false) pair, so the composer calls match whether
            // tertiary is null or not. Its color is field w of the value read from s0.l0_2.a, the
            // same color kind 1 uses for its error.
            composer.Z(1209014093)
            val error = tertiary as String?
            if (error != null) {
                s0.H3_2.b(error, null, (composer.l(s0.l0_2.a) as s0.j0_2).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131066)
            }
            composer.q(false)
            // composer.q(true) closes the column opened with composer.d0() above.
            composer.q(true)
        }
        return Unit
    }

    /**
     * Kinds 0 to 5 and 7 are built inline. Kinds 6 and 8 go to the private helpers, and any other
     * value, including 9, negatives and anything above 9, falls to the ticket type row in the else
     * branch. modifier and the sentinel empty are read once and shared by the inline branches.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val modifier = androidx.compose.ui.Modifier
        val empty = v0.k_2.a
        when (kind) {
            0 -> {
                val composer = composerArg as v0.n_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // The click object captures onConfirm and all three states. composer.h is
                    // called on each of them and the results are OR-ed, so a change in any one, or
                    // the sentinel from composer.N(), rebuilds StateActionLambda with code 5.
                    composer.Z(-1224400529)
                    val primaryState = payload as v0.V_2<*>
                    val changedPrimary = composer.h(primaryState)
                    val secondaryState = secondary as v0.V_2<*>
                    val changedSecondary = changedPrimary or composer.h(secondaryState)
                    val onConfirm = quaternary as Function2<*, *, *>
                    val changedCallback = changedSecondary or composer.h(onConfirm)
                    val extraState = tertiary as v0.V_2<*>
                    val changedAny = changedCallback or composer.h(extraState)
                    var remembered = composer.N()
                    if (changedAny || remembered === empty) {
                        val action = StateActionLambda(onConfirm, primaryState, secondaryState, extraState, 5)
                        composer.k0(action)
                        remembered = action
                    }
                    val onClick = remembered as () -> Unit
                    composer.q(false)
                    // The button is enabled only when readOnly is false, and its label comes from
                    // BusyButtonLabel(readOnly, 0), so one flag drives both.
                    s0.Q1.b(onClick, null, !readOnly, null, null, null, null, null, D0.o_2.d(1640467688, BusyButtonLabel(readOnly, 0), composer), composer,
                            805306368, 506)
                }
            }
            1 -> {
                val composer = composerArg as v0.n_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // A column spaced 10 dp on the bare Modifier; the node setup matches the
                    // column in reservationActions.
                    val measurePolicy = c0.v_2.a(Arrangement.spacedBy(10.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val materialized = H0.a_2.c(modifier, composer)
                    val createNode = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setCompoundHash = g1.k_2.g
                    if (composer.O || composer.N() != compoundKey) {
                        A.e.s(compoundKey, composer, compoundKey, setCompoundHash)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    // quaternary must be the InterestEntity. Its name and email follow a fixed
                    // prefix on the first line, with a middle dot between them.
                    val recipient = quaternary as InterestEntity
                    s0.H3_2.b("P\u0159\u00edjemce: ${recipient.name} \u00b7 ${recipient.email}",
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    s0.H3_2.b("E-mail ode\u0161le server Parn\u00ed linky a za\u0159ad\u00ed jej do evidovan\u00e9 konverzace.",
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.l(s0.P3_2.a) as s0.O3_2).l, composer, 0, 0, 65534)
                    // Each field reads its current text from its state on every pass, so the
                    // states hold the values. A non-String value in either state throws on the
                    // cast.
                    val subjectState = payload as v0.V_2<*>
                    val subject = subjectState.value as String
                    val enabled = !readOnly
                    val subjectModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(-1633490746)
                    val changedSubject = composer.h(subjectState)
                    val errorState = secondary as v0.V_2<*>
                    val changedAny = changedSubject or composer.h(errorState)
                    var remembered = composer.N()
                    // TextStateLambda receives errorState as well as the field's own state and is
                    // rebuilt when composer.h reports a change in either. The codes 2 and 3 are
                    // the only argument that differs between the subject and message handlers.
                    if (changedAny || remembered === empty) {
                        remembered = TextStateLambda(subjectState, errorState, 2)
                        composer.k0(remembered)
                    }
                    val onSubjectChange = remembered as (String) -> Unit
                    composer.q(false)
                    s0.A1_2.a(subject, onSubjectChange, subjectModifier, enabled, false, null, InterestEmailLabels.subjectLabel, null, null, null, false, null, null, null,
                            true, 0, 0, null, null, composer, 1573248, 12582912, 8257456)
                    val messageState = tertiary as v0.V_2<*>
                    val message = messageState.value as String
                    val messageModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(-1633490746)
                    // The message handler is keyed on messageState and errorState together,
                    // matching the pair captured by TextStateLambda.
                    val changedMessage = composer.h(messageState) or composer.h(errorState)
                    var rememberedMessage = composer.N()
                    if (changedMessage || rememberedMessage === empty) {
                        rememberedMessage = TextStateLambda(messageState, errorState, 3)
                        composer.k0(rememberedMessage)
                    }
                    val onMessageChange = rememberedMessage as (String) -> Unit
                    composer.q(false)
                    s0.A1_2.a(message, onMessageChange, messageModifier, enabled, false, null, InterestEmailLabels.messageLabel, null, null, null, false, null, null, null,
                            false, 0, 5, null, null, composer, 1573248, 805306368, 7864240)
                    // errorState may hold null. The error line appears only for a non-null value,
                    // inside a Z/q(false) pair that runs either way.
                    val error = errorState.value as String?
                    composer.Z(35540332)
                    if (error != null) {
                        s0.H3_2.b(error, null, (composer.l(s0.l0_2.a) as s0.j0_2).w, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, composer, 0, 0, 131066)
                    }
                    composer.q(false)
                    composer.q(true)
                }
            }
            2 -> {
                val composer = composerArg as v0.n_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1224400529)
                    // Here onSubmit is checked first, then the text, error and busy states. The OR
                    // of all four results decides whether StateActionLambda with code 15 is
                    // rebuilt.
                    val onSubmit = quaternary as Function1<*, *>
                    val changedCallback = composer.h(onSubmit)
                    val textState = payload as v0.V_2<*>
                    val changedText = changedCallback or composer.h(textState)
                    val errorState = secondary as v0.V_2<*>
                    val changedError = changedText or composer.h(errorState)
                    val busyState = tertiary as v0.V_2<*>
                    val changedAny = changedError or composer.h(busyState)
                    var remembered = composer.N()
                    if (changedAny || remembered === empty) {
                        val action = StateActionLambda(onSubmit, textState, errorState, busyState, 15)
                        composer.k0(action)
                        remembered = action
                    }
                    val onClick = remembered as () -> Unit
                    composer.q(false)
                    // The button needs both !readOnly and non-blank text. A text of "  " gives
                    // isBlank true and disables it, while " a" enables it. textState must hold a
                    // String.
                    s0.Q1.b(onClick, null, !readOnly && !(textState.value as String).isBlank(), null, null, null, null, null,
                            DialogLabels.confirmLabel, composer, 805306368, 506)
                }
            }
            3 -> {
                val composer = composerArg as v0.n_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val messageState = payload as v0.V_2<*>
                    val enabled: Boolean
                    // The JsonObject is consulted only when readOnly is false and the message is
                    // non-blank. In that case, enabled also needs JsonValues.getBoolean(config,
                    // "configured") to be true and the "test_number" string to be non-blank. With
                    // readOnly true, tertiary is never cast or read.
                    if (!readOnly && !(messageState.value as String).isBlank()) {
                        val config = tertiary as JsonObject
                        enabled = JsonValues.getBoolean(config, "configured")
                                && !JsonValues.getString(config, "test_number").isBlank()
                    } else {
                        enabled = false
                    }
                    composer.Z(-1746271574)
                    val onSendTest = quaternary as Function2<*, *, *>
                    val changed = composer.h(onSendTest)
                    // The cached SendTestAction is keyed only on onSendTest through composer.h.
                    // secondary is cast to the result state only inside the rebuild, and both
                    // states are captured when the object is built.
                    var remembered = composer.N()
                    if (changed || remembered === empty) {
                        val resultState = secondary as v0.V_2<*>
                        remembered = SendTestAction(onSendTest, messageState, resultState, 4)
                        composer.k0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.q(false)
                    // The label uses BusyButtonLabel with code 13, where kind 0 uses 0.
                    s0.Q1.b(onClick, null, enabled, null, null, null, null, null, D0.o_2.d(-1188085091, BusyButtonLabel(readOnly, 13), composer),
                            composer, 805306368, 506)
                }
            }
            4 -> {
                val composer = composerArg as v0.n_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val measurePolicy = c0.v_2.a(Arrangement.spacedBy(10.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val materialized = H0.a_2.c(modifier, composer)
                    val createNode = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setCompoundHash = g1.k_2.g
                    if (composer.O || composer.N() != compoundKey) {
                        A.e.s(compoundKey, composer, compoundKey, setCompoundHash)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    // The date, validity and time states hold Strings, and the occurrence state
                    // holds a nullable Int; any other content throws on the casts below.
                    val dateState = payload as v0.V_2<*>
                    val date = dateState.value as String
                    val dateModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    val changedDate = composer.h(dateState)
                    var rememberedDate = composer.N()
                    if (changedDate || rememberedDate === empty) {
                        // Each FieldStateLambda gets its own code, 22 to 25, and the state it
                        // writes. It is rebuilt only when composer.h reports that state changed or
                        // composer.N() returns the sentinel.
                        rememberedDate = FieldStateLambda(22, dateState)
                        composer.k0(rememberedDate)
                    }
                    val onDateChange = rememberedDate as (String) -> Unit
                    composer.q(false)
                    // The date and time fields receive false in the position where kind 1 passes
                    // its enabled flag, so readOnly does not reach them. Only the two choice
                    // fields below take enabled.
                    s0.A1_2.a(date, onDateChange, dateModifier, false, false, null, ExceptionRuleLabels.dateLabel, null, null, null, false, null, null,
                            null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                    val validityState = secondary as v0.V_2<*>
                    val validity = validityState.value as String
                    // The first element of each pair is the stored value, and "include" is the one
                    // tested below to show the occurrence choice.
                    val validityOptions = listOf(Pair("include", "Mimo\u0159\u00e1dn\u011b jede"),
                            Pair("exclude", "Mimo\u0159\u00e1dn\u011b nejede"))
                    val enabled = !readOnly
                    composer.Z(5004770)
                    val changedValidity = composer.h(validityState)
                    var rememberedValidity = composer.N()
                    if (changedValidity || rememberedValidity === empty) {
                        rememberedValidity = FieldStateLambda(23, validityState)
                        composer.k0(rememberedValidity)
                    }
                    val onValidityChange = rememberedValidity as (String) -> Unit
                    composer.q(false)
                    // ChoiceFields.choiceField takes 390 first, then the handler, the label, the
                    // current value, the options, the composer and enabled.
                    ChoiceFields.choiceField(390, onValidityChange, "Platnost", validity, validityOptions, composer, enabled)
                    val timeState = tertiary as v0.V_2<*>
                    val time = timeState.value as String
                    val timeModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    val changedTime = composer.h(timeState)
                    var rememberedTime = composer.N()
                    if (changedTime || rememberedTime === empty) {
                        rememberedTime = FieldStateLambda(24, timeState)
                        composer.k0(rememberedTime)
                    }
                    val onTimeChange = rememberedTime as (String) -> Unit
                    composer.q(false)
                    s0.A1_2.a(time, onTimeChange, timeModifier, false, false, null, ExceptionRuleLabels.timeLabel, null, null, null, false, null, null,
                            null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                    composer.Z(409988605)
                    // The occurrence choice exists only while validity equals "include", so
                    // setting "exclude" removes it. Its surrounding Z/q(false) pair still runs
                    // either way.
                    if ((validityState.value as String) == "include") {
                        val occurrenceState = quaternary as v0.V_2<*>
                        // A null occurrence maps to the empty string, which matches the first
                        // option's key; 0 maps to "0" and 1 to "1", and any other Int gives a
                        // string that matches none of the keys. quaternary is cast only inside
                        // this block, so it is never read while validity is "exclude".
                        val occurrence = occurrenceState.value as Int?
                        val occurrenceText = occurrence?.toString()
                        val selectedOccurrence = occurrenceText ?: ""
                        val occurrenceOptions = listOf(Pair("", "Automaticky"),
                                Pair("0", "Prvn\u00ed v\u00fdskyt"), Pair("1", "Druh\u00fd v\u00fdskyt"))
                        composer.Z(5004770)
                        val changedOccurrence = composer.h(occurrenceState)
                        var rememberedOccurrence = composer.N()
                        if (changedOccurrence || rememberedOccurrence === empty) {
                            rememberedOccurrence = FieldStateLambda(25, occurrenceState)
                            composer.k0(rememberedOccurrence)
                        }
                        val onOccurrenceChange = rememberedOccurrence as (String) -> Unit
                        composer.q(false)
                        ChoiceFields.choiceField(390, onOccurrenceChange, "Dvojzna\u010dn\u00fd \u010das p\u0159i zm\u011bn\u011b \u010dasu", selectedOccurrence,
                                occurrenceOptions, composer, enabled)
                    }
                    composer.q(false)
                    composer.q(true)
                }
            }
            5 -> {
                val composer = composerArg as v0.n_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val measurePolicy = c0.v_2.a(Arrangement.spacedBy(10.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val materialized = H0.a_2.c(modifier, composer)
                    val createNode = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, measurePolicy, composer)
                    val setLocalMap = g1.k_2.e
                    v0.b_2.A(setLocalMap, localMap, composer)
                    val setCompoundHash = g1.k_2.g
                    if (composer.O || composer.N() != compoundKey) {
                        A.e.s(compoundKey, composer, compoundKey, setCompoundHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, materialized, composer)
                    s0.H3_2.b("Dal\u0161\u00ed rezervace bude do zaplacen\u00ed pouze evidov\u00e1na a nebude blokovat kapacitu ani m\u00edsto. P\u0159i platb\u011b se dostupnost znovu ov\u011b\u0159\u00ed. Omezen\u00ed skon\u010d\u00ed po dvou po sob\u011b zaplacen\u00fdch rezervac\u00edch.",
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    composer.Z(579288480)
                    // quaternary must be a CustomerRiskAlertDto. Its email and phone decide which
                    // contact rows appear.
                    val alert = quaternary as CustomerRiskAlertDto
                    val emailBlank = alert.email.isBlank()
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    // The email row appears only for a non-blank email. Its Boolean state lives in
                    // payload, so a blank email leaves payload unread.
                    if (!emailBlank) {
                        val toggleModifier = modifier.fillMaxWidth(1.0f)
                        val emailState = payload as v0.V_2<*>
                        val checked = emailState.value as Boolean
                        val enabled = !readOnly
                        composer.Z(5004770)
                        val changed = composer.h(emailState)
                        var remembered = composer.N()
                        // ToggleStateLambda gets code 24 for email, 25 for sms and 26 for the
                        // note, each with its own state.
                        if (changed || remembered === empty) {
                            remembered = ToggleStateLambda(24, emailState)
                            composer.k0(remembered)
                        }
                        val onToggle = remembered as (Boolean) -> Unit
                        composer.q(false)
                        // The full-width row carries the toggleable modifier, with checked taken
                        // from the state and enabled from !readOnly, so the row holds onToggle.
                        // The s0.T_2 control inside receives only the checked value, enabled and
                        // nulls.
                        val rowModifier = toggleModifier.toggleable(value = checked, enabled = enabled, onValueChange = onToggle)
                        // The row arranges children from the start and centers them vertically.
                        // Its nested node setup reuses createNode and the setters of the outer
                        // column, and composer.q(true) closes it before the if ends.
                        val rowPolicy = c0.o0_2.a(Arrangement.Start, centerVertically, composer, 48)
                        val rowKey = composer.P
                        val rowLocalMap = composer.n()
                        val rowMaterialized = H0.a_2.c(rowModifier, composer)
                        composer.d0()
                        if (composer.O) {
                            composer.m(createNode)
                        } else {
                            composer.n0()
                        }
                        v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
                        v0.b_2.A(setLocalMap, rowLocalMap, composer)
                        if (composer.O || composer.N() != rowKey) {
                            A.e.s(rowKey, composer, rowKey, setCompoundHash)
                        }
                        v0.b_2.A(setModifier, rowMaterialized, composer)
                        s0.T_2.a(emailState.value as Boolean, null, null, enabled, null, composer, 48, 52)
                        s0.H3_2.b(alert.email, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070)
                        composer.q(true)
                    }
                    composer.q(false)
                    composer.Z(579307296)
                    // The sms row mirrors the email row, but it tests phone and reads the Boolean
                    // state in secondary.
                    if (!alert.phone.isBlank()) {
                        val toggleModifier = modifier.fillMaxWidth(1.0f)
                        val smsState = secondary as v0.V_2<*>
                        val checked = smsState.value as Boolean
                        val enabled = !readOnly
                        composer.Z(5004770)
                        val changed = composer.h(smsState)
                        var remembered = composer.N()
                        if (changed || remembered === empty) {
                            remembered = ToggleStateLambda(25, smsState)
                            composer.k0(remembered)
                        }
                        val onToggle = remembered as (Boolean) -> Unit
                        composer.q(false)
                        val rowModifier = toggleModifier.toggleable(value = checked, enabled = enabled, onValueChange = onToggle)
                        val rowPolicy = c0.o0_2.a(Arrangement.Start, centerVertically, composer, 48)
                        val rowKey = composer.P
                        val rowLocalMap = composer.n()
                        val rowMaterialized = H0.a_2.c(rowModifier, composer)
                        composer.d0()
                        if (composer.O) {
                            composer.m(createNode)
                        } else {
                            composer.n0()
                        }
                        v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
                        v0.b_2.A(setLocalMap, rowLocalMap, composer)
                        if (composer.O || composer.N() != rowKey) {
                            A.e.s(rowKey, composer, rowKey, setCompoundHash)
                        }
                        v0.b_2.A(setModifier, rowMaterialized, composer)
                        s0.T_2.a(smsState.value as Boolean, null, null, enabled, null, composer, 48, 52)
                        s0.H3_2.b(alert.phone, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070)
                        composer.q(true)
                    }
                    composer.q(false)
                    // The note field is built on every content pass; its text comes from the
                    // String in tertiary, and enabled comes from !readOnly.
                    val noteState = tertiary as v0.V_2<*>
                    val note = noteState.value as String
                    val enabled = !readOnly
                    val noteModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    val changed = composer.h(noteState)
                    var remembered = composer.N()
                    if (changed || remembered === empty) {
                        remembered = ToggleStateLambda(26, noteState)
                        composer.k0(remembered)
                    }
                    val onNoteChange = remembered as (String) -> Unit
                    composer.q(false)
                    s0.A1_2.a(note, onNoteChange, noteModifier, enabled, false, null, ReservationLabels.noteLabel, null, null, null, false, null, null, null,
                            false, 0, 0, null, null, composer, 1573248, 0, 8388528)
                    composer.q(true)
                }
            }
            6 -> return reservationActions(composerArg, changedArg)
            7 -> {
                val composer = composerArg as v0.n_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val branding = payload as AppBrandingDto
                    // The title and actions are each wrapped by D0.o_2.d with their own key.
                    // BrandedTopBarActions receives the three actions in slot order secondary,
                    // tertiary, quaternary, plus busy and the code 20.
                    val title = D0.o_2.d(1012963615, BrandingTitleText(branding, 1), composer)
                    val tertiaryAction = quaternary as () -> Unit
                    val busy = readOnly
                    val primaryAction = secondary as () -> Unit
                    val secondaryAction = tertiary as () -> Unit
                    val actions = D0.o_2.d(-978880172, BrandedTopBarActions(primaryAction, secondaryAction, tertiaryAction, busy, 20), composer)
                    val colorSchemeLocal = s0.l0_2.a
                    // The container color is field p, and the title and action colors are field q,
                    // of the value read from s0.l0_2.a. s0.N3_2.a builds the fallback defaults
                    // from that same value.
                    val containerColor = (composer.l(colorSchemeLocal) as s0.j0_2).p
                    val titleColor = (composer.l(colorSchemeLocal) as s0.j0_2).q
                    val actionColor = (composer.l(colorSchemeLocal) as s0.j0_2).q
                    val transparent = O0.r_2.j
                    val defaults = s0.N3_2.a(composer.l(colorSchemeLocal) as s0.j0_2)
                    // 16L is the packed value of an unspecified color, which falls back to the defaults
                    val resolvedContainer = if (containerColor == 16L) defaults.a else containerColor
                    // comparison is the sign of comparing transparent with 16L. When O0.r_2.j
                    // equals 16L, comparison is 0 and the scrolled and navigation colors come from
                    // defaults.b and defaults.c; any other value is used as it is for both.
                    val comparison = if (transparent < 16L) -1 else if (transparent == 16L) 0 else 1
                    val resolvedScrolled: Long
                    if (comparison != 0) {
                        resolvedScrolled = transparent
                    } else {
                        resolvedScrolled = defaults.b
                    }
                    val resolvedNavigation = if (comparison == 0) defaults.c else transparent
                    val resolvedTitle = if (titleColor == 16L) defaults.d else titleColor
                    val resolvedAction = if (actionColor == 16L) defaults.e else actionColor
                    // s0.M3_2 receives the five resolved colors in container, scrolled,
                    // navigation, title, action order. The title and actions slots built above go
                    // in as its first and fourth arguments.
                    s0.t_2.b(title, null, null, actions, 0.0f, null, s0.M3_2(resolvedContainer, resolvedScrolled, resolvedNavigation, resolvedTitle, resolvedAction), composer, 3078, 182)
                }
            }
            8 -> return printSampleSection(composerArg, changedArg)
            else -> {
                val composer = composerArg as v0.n_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // A full-width row padded 14 dp. s3.c_2.d builds its policy from 10 and
                    // vertical centering, and the nested text column below is closed before the
                    // two buttons are added.
                    val rowModifier = modifier.fillMaxWidth(1.0f).padding(14f.dp)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val rowPolicy = s3.c_2.d(10f, centerVertically, composer, 54)
                    val rowKey = composer.P
                    val rowLocalMap = composer.n()
                    val rowMaterialized = H0.a_2.c(rowModifier, composer)
                    val createNode = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
                    val setLocalMap = g1.k_2.e
                    v0.b_2.A(setLocalMap, rowLocalMap, composer)
                    val setCompoundHash = g1.k_2.g
                    if (composer.O || composer.N() != rowKey) {
                        A.e.s(rowKey, composer, rowKey, setCompoundHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, rowMaterialized, composer)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = LayoutWeightElement(1.0f, true)
                    val textPolicy = c0.v_2.a(Arrangement.spacedBy(3.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val textKey = composer.P
                    val textLocalMap = composer.n()
                    val textMaterialized = H0.a_2.c(weightModifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(createNode)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, textPolicy, composer)
                    v0.b_2.A(setLocalMap, textLocalMap, composer)
                    if (composer.O || composer.N() != textKey) {
                        A.e.s(textKey, composer, textKey, setCompoundHash)
                    }
                    v0.b_2.A(setModifier, textMaterialized, composer)
                    // secondary must be the TicketWorkshopTicketTypeDto. Its name is shown bold in
                    // titleColor, and the second line joins price, a fixed suffix and templateName
                    // in mutedColor.
                    val ticketType = secondary as TicketWorkshopTicketTypeDto
                    s0.H3_2.b(ticketType.name, null, TicketWorkshopStyle.titleColor, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 196992, 0, 131034)
                    s0.H3_2.b("${ticketType.price} K\u010d \u00b7 ${ticketType.templateName}", null, TicketWorkshopStyle.mutedColor, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                    val forRideId = ticketType.forRideId
                    composer.Z(330184204)
                    val event = payload as TicketWorkshopEventDto
                    // Only a ticket type bound to a ride gets the third line. forRideId is
                    // converted with toLong and matched against event.rides by id. If no ride
                    // matches, or its startsAt is null, the label falls back to text holding the
                    // raw id, for example forRideId 7 with rides 3 and 5 gives the fallback for 7.
                    if (forRideId != null) {
                        val rideId = forRideId.toLong()
                        val ride = event.rides.firstOrNull { it.id == rideId }
                        val rideLabel = ride?.startsAt?.let { TicketWorkshopStyle.formatDateTime(it) } ?: "term\u00edn $rideId"
                        s0.H3_2.b("Pouze $rideLabel", null, TicketWorkshopStyle.accentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, composer, 384, 0, 131066)
                    }
                    // q(false) closes the ride block's pair and q(true) closes the text column, so
                    // the buttons that follow belong to the outer row.
                    composer.q(false)
                    composer.q(true)
                    composer.Z(-1746271574)
                    val onEdit = quaternary as Function2<*, *, *>
                    // The edit object is keyed on its callback through composer.h, the event
                    // through composer.j and the ticket type through composer.h. A change reported
                    // for any of the three, or the sentinel, rebuilds it; the delete object below
                    // uses the same key set.
                    val changedEdit = composer.h(onEdit) or composer.j(event) or composer.h(ticketType)
                    var rememberedEdit = composer.N()
                    if (changedEdit || rememberedEdit === empty) {
                        // TicketTypeActionLambda gets 0 for edit and 1 for delete, and both
                        // capture the same event and ticketType.
                        rememberedEdit = TicketTypeActionLambda(onEdit, event, ticketType, 0)
                        composer.k0(rememberedEdit)
                    }
                    val onEditClick = rememberedEdit as () -> Unit
                    composer.q(false)
                    val enabled = !readOnly
                    // Both buttons use s0.Q1.g with enabled set to !readOnly and fixed labels from
                    // TicketTypeLabels.
                    s0.Q1.g(onEditClick, null, enabled, null, TicketTypeLabels.editLabel, composer, 196608, 26)
                    composer.Z(-1746271574)
                    val onDelete = tertiary as Function2<*, *, *>
                    val changedDelete = composer.h(onDelete) or composer.j(event) or composer.h(ticketType)
                    var rememberedDelete = composer.N()
                    if (changedDelete || rememberedDelete === empty) {
                        rememberedDelete = TicketTypeActionLambda(onDelete, event, ticketType, 1)
                        composer.k0(rememberedDelete)
                    }
                    val onDeleteClick = rememberedDelete as () -> Unit
                    composer.q(false)
                    s0.Q1.g(onDeleteClick, null, enabled, null, TicketTypeLabels.deleteLabel, composer, 196608, 26)
                    // This closes the outer row opened by the first composer.d0() in this branch.
                    composer.q(true)
                }
            }
        }
        // Every inline branch falls through to this return, which gives the same Unit that the
        // helpers return.
        return Unit
    }
}
