/*
 * Dispatches one three-argument function on index to one of many content builders. Indexes 0
 * through 28 each have their own branch, and any other value falls to the final organization
 * selector branch. Every branch ignores p1, casts p2 to v0.n_2 and p3 to a number, and casts the
 * stored primary, secondary and tertiary fields to the types that branch expects, so an index
 * paired with fields of other types fails at the cast inside invoke. Callbacks follow one pattern:
 * a value is read from c.N(), and it is replaced by a new action object and handed to c.k0 only
 * when a change flag is true or the value equals v0.k_2.a, all inside a c.Z(...) and c.q(false)
 * pair. Branches 20 through 28 live in private render functions, two of which call c.d0() and
 * later close with c.q(true).
 */
package app.ui2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import app.outline.ComposeOutlines
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.ContentScale
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIBudgetDto
import cz.valrator.kontrola.data.CreationDraftDto
import cz.valrator.kontrola.data.CreationFleetReviewDto
import cz.valrator.kontrola.data.CreationFormRowDto
import cz.valrator.kontrola.data.CreationFundraisingReviewDto
import cz.valrator.kontrola.data.CreationIssuanceReviewDto
import cz.valrator.kontrola.data.CreationRegularReviewDto
import cz.valrator.kontrola.data.CreationTaskDto
import cz.valrator.kontrola.data.CreationTicketReviewDto
import cz.valrator.kontrola.data.FareCategoryDto
import cz.valrator.kontrola.data.FareServiceDto
import cz.valrator.kontrola.data.FareWorkshopDto
import cz.valrator.kontrola.data.FleetChoiceDto
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingRevisionDto
import cz.valrator.kontrola.data.GalleryPhotoDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.VehicleDto

import java.util.Locale
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Composable content lambdas of several screens, selected by [index].
 */
class ScreenContentLambda15 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 28 have explicit cases, and every other value,
     * negative ones included, runs the else branch, which renders a ListSelectorRow for an
     * OrganizationEntity list.
     */
    val index: Int
    /**
     * Holds a value whose type depends on index: an AIBudgetDto at 0, an ArrayList of
     * FleetChoiceDto at 1, a FleetOverviewDto at 2, a plain () -> Unit at 16 and a v0.a0_2 at 20
     * and 28. It is only cast at the point of use.
     */
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(index: Int, primary: Any?, secondary: Any?, tertiary: v0.V_2<Any?>) {
        this.index = index
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Takes the fields in a different order from the other constructor: primary, tertiary,
     * secondary, then index last. All three values are Any?, so swapping two of them still
     * compiles and only fails when invoke casts them.
     */
    constructor(primary: Any?, tertiary: Any?, secondary: Any?, index: Int) {
        this.index = index
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
    }

    /**
     * Always returns Unit, whichever branch runs. p1 is never read. Inside each branch the test
     * (p3 and 0x11) == 16 picks the c.T() path only when bit 0x10 is set and bit 0x01 is clear,
     * and c.C() is true. For example, 18 masks to 16 and can take that path, while 17 masks to 17
     * and 0 masks to 0, and both always render the content.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                // Written as the negation of the test the other branches use. For example, a p3 of
                // 0 gives 0, which is not 16, so the text and button render without consulting
                // c.C(). A p3 of 16 renders only when c.C() returns false.
                if ((intValue and 0x11) != 16 || !c.C()) {
                    val budget = primary as AIBudgetDto
                    // A null limit shows the fallback text "bez limitu" instead of a number. For
                    // example, dailyTokenLimit 5000 with monthlyTokenLimit null gives "Denně 5000
                    // · měsíčně bez limitu".
                    val daily = budget.dailyTokenLimit?.toString() ?: "bez limitu"
                    val monthly = budget.monthlyTokenLimit?.toString() ?: "bez limitu"
                    s0.H3_2.b(
                        "Denně $daily · měsíčně $monthly",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        c,
                        0,
                        0,
                        131070
                    )
                    // The button is disabled while CreationScreensKt.isAdminBusy reports true for
                    // the state held in tertiary.
                    val enabled = !CreationScreensKt.isAdminBusy(tertiary as v0.V_2<Any?>)
                    c.Z(-1633490746)
                    // Only budget feeds the change flag. The secondary state captured by
                    // ClickAction is not checked, so a new secondary alone does not rebuild a
                    // ClickAction that was already stored.
                    val changedBudget = c.h(budget)
                    var onClick = c.N()
                    // The ClickAction with code 1 is created once and reused. It is rebuilt only
                    // when c.h(budget) returned true or the stored value equals v0.k_2.a.
                    if (changedBudget || onClick == v0.k_2.a) {
                        onClick = ClickAction(1, budget, secondary as v0.V_2<Any?>)
                        c.k0(onClick)
                    }
                    c.q(false)
                    s0.Q1.b(
                        onClick as () -> Unit,
                        null,
                        enabled,
                        null,
                        null,
                        null,
                        null,
                        null,
                        AdminButtonStyle.budgetButton,
                        c,
                        805306368,
                        506
                    )
                } else {
                    // The c.T() path skips both the text and the button for this call.
                    c.T()
                }
            }
            1 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // tertiary holds the selected text as its value, and that value may be null.
                    // The same holder is given to StateValueSetter with code 10, so the field
                    // reads from and hands changes to one shared state.
                    val selectedValue = tertiary as v0.V_2<Any?>
                    val value = selectedValue.value as String?
                    c.Z(5004770)
                    // The setter depends only on the holder itself. Its current value can change
                    // without rebuilding the setter, because the change flag is computed on the
                    // holder object.
                    val changedState = c.h(selectedValue)
                    var onChange = c.N()
                    if (changedState || onChange == v0.k_2.a) {
                        onChange = StateValueSetter(10, selectedValue)
                        c.k0(onChange)
                    }
                    c.q(false)
                    // Editing is blocked while CreationScreensKt.isFleetBusy reports true for the
                    // state in secondary.
                    val enabled = !CreationScreensKt.isFleetBusy(secondary as v0.V_2<Any?>)
                    // The choice list for this field comes directly from primary, cast to an
                    // ArrayList of FleetChoiceDto. Branch 2 instead takes its choices from a
                    // FleetOverviewDto.
                    FleetFormFields.IntegerFieldDisplay(
                        "Zábrzdná vzdálenost z TTP",
                        primary as ArrayList<FleetChoiceDto>,
                        value,
                        onChange as (String) -> Unit,
                        null,
                        enabled,
                        c,
                        6,
                        16
                    )
                }
            }
            2 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // Unlike branch 1, the choices are read from the gradientKinds of the
                    // FleetOverviewDto in primary. The setter uses code 11 rather than 10.
                    val gradientKinds = (primary as FleetOverviewDto).choices.gradientKinds
                    val selectedValue = tertiary as v0.V_2<Any?>
                    val value = selectedValue.value as String?
                    c.Z(5004770)
                    val changedState = c.h(selectedValue)
                    var onChange = c.N()
                    if (changedState || onChange == v0.k_2.a) {
                        onChange = StateValueSetter(11, selectedValue)
                        c.k0(onChange)
                    }
                    c.q(false)
                    // The enabled flag is computed inline from secondary and is not kept in a
                    // local, but it follows the same isFleetBusy rule as branch 1.
                    FleetFormFields.IntegerFieldDisplay(
                        "Směr rozhodného sklonu",
                        gradientKinds,
                        value,
                        onChange as (String) -> Unit,
                        null,
                        !CreationScreensKt.isFleetBusy(secondary as v0.V_2<Any?>),
                        c,
                        6,
                        16
                    )
                }
            }
            3 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // The CreationFormState is read from tertiary each time this branch renders.
                    // The row then receives the current form state, primary as the row description
                    // and secondary as the CreationViewModel, with the fixed argument true.
                    val formState = (tertiary as v0.V_2<Any?>).value as CreationFormState
                    CreationScreensKt.CreationFormRow(
                        primary as CreationFormRowDto,
                        formState,
                        secondary as CreationViewModel,
                        true,
                        c,
                        3072,
                        0
                    )
                }
            }
            4 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // The button is enabled only while the CreationFleetState in tertiary is not
                    // busy. Modifier.fillMaxWidth(1.0f) makes it span the whole available width.
                    val enabled = !((tertiary as v0.V_2<Any?>).value as CreationFleetState).busy
                    val modifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                    c.Z(-1633490746)
                    val onOpen = primary as (FleetEditorTargetDto) -> Unit
                    val changedCallback = c.h(onOpen)
                    val target = secondary as FleetEditorTargetDto
                    // The non-short-circuit or runs both c.h calls on every render. Replacing it
                    // with || would skip c.h(target) whenever c.h(onOpen) returned true, which
                    // changes how many calls are made.
                    val changedAny = changedCallback or c.h(target)
                    var onClick = c.N()
                    if (changedAny || onClick == v0.k_2.a) {
                        // TargetAction with code 7 captures both the callback from primary and the
                        // FleetEditorTargetDto from secondary. It is rebuilt if either one is
                        // reported as changed.
                        onClick = TargetAction(7, onOpen, target)
                        c.k0(onClick)
                    }
                    c.q(false)
                    s0.Q1.b(
                        onClick as () -> Unit,
                        modifier,
                        enabled,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ButtonStyle2.fleetTargetButton,
                        c,
                        805306416,
                        504
                    )
                }
            }
            5 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // Only the busy flag of the CreationFleetState is passed on. The review DTO
                    // comes from primary and the view model from secondary.
                    val busy = ((tertiary as v0.V_2<Any?>).value as CreationFleetState).busy
                    CreationScreensKt.CreationFleetReview(
                        primary as CreationFleetReviewDto,
                        busy,
                        secondary as CreationViewModel,
                        c,
                        0
                    )
                }
            }
            6 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // One clickable item is emitted per map entry, in the map's iteration order.
                    // An empty map emits nothing, and each iteration runs its own c.Z(-1746271574)
                    // and c.q(false) pair.
                    for (entry in (primary as Map<*, *>).entries) {
                        val key = entry.key as String?
                        val label = entry.value as String?
                        val content = D0.o_2.d(-255379646, ScreenContentLambda9(label ?: "", 10), c)
                        c.Z(-1746271574)
                        val filter = tertiary as v0.V_2<Any?>
                        val changedAny = c.h(filter) or c.h(key)
                        var onClick = c.N()
                        if (changedAny || onClick == v0.k_2.a) {
                            // ScreenLambda6 with code 0 captures the entry key, the filter state
                            // from tertiary and the state from secondary. Only the filter and the
                            // key feed the change check.
                            onClick = ScreenLambda6(0, key, filter, secondary as v0.V_2<Any?>)
                            c.k0(onClick)
                        }
                        c.q(false)
                        s0.l_2.b(
                            content,
                            onClick as () -> Unit,
                            null,
                            null,
                            false,
                            null,
                            null,
                            c,
                            6,
                            508
                        )
                    }
                }
            }
            7 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // Same shape as branch 5, but the busy flag comes from a
                    // CreationFundraisingState and the review is a CreationFundraisingReviewDto.
                    val busy = ((tertiary as v0.V_2<Any?>).value as CreationFundraisingState).busy
                    CreationScreensKt.CreationFundraisingReview(
                        primary as CreationFundraisingReviewDto,
                        busy,
                        secondary as CreationViewModel,
                        c,
                        0
                    )
                }
            }
            8 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // The message embeds review.packageId through string concatenation. For
                    // example, packageId 42 gives "Balíček 42 byl vydán. Opakované převzetí
                    // nevytvoří další jízdenky.".
                    val review = primary as CreationIssuanceReviewDto
                    s0.H3_2.b(
                        "Balíček " + review.packageId + " byl vydán. Opakované převzetí nevytvoří další jízdenky.",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        c,
                        0,
                        0,
                        131070
                    )
                    // Here the busy flag is read from secondary, while tertiary is the state
                    // captured by the action, which is the reverse of the roles in several other
                    // branches.
                    val enabled = !((secondary as v0.V_2<Any?>).value as CreationIssuanceState).busy
                    c.Z(-1633490746)
                    val state = tertiary as v0.V_2<Any?>
                    // The state is checked with c.h and the review with c.j. Both run on every
                    // render because of the non-short-circuit or.
                    val changedAny = c.h(state) or c.j(review)
                    var onClick = c.N()
                    if (changedAny || onClick == v0.k_2.a) {
                        // TargetAction with code 9 captures the issuance review and the state from
                        // tertiary.
                        onClick = TargetAction(9, review, state)
                        c.k0(onClick)
                    }
                    c.q(false)
                    s0.Q1.h(
                        onClick as () -> Unit,
                        null,
                        enabled,
                        null,
                        null,
                        null,
                        null,
                        IssuanceButtonStyle.issuanceButton,
                        c,
                        805306368,
                        506
                    )
                }
            }
            9 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // Same shape as branches 5 and 7, using the busy flag of a
                    // CreationRegularState.
                    val busy = ((tertiary as v0.V_2<Any?>).value as CreationRegularState).busy
                    CreationScreensKt.CreationRegularReview(
                        primary as CreationRegularReviewDto,
                        busy,
                        secondary as CreationViewModel,
                        c,
                        0
                    )
                }
            }
            10 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    val review = primary as CreationTicketReviewDto
                    // Both flags are reset whenever the ticket fingerprint changes
                    val fingerprint = review.fingerprint
                    // The first holder, later used as expandedState, is created by v0.b_2.w(false)
                    // under its own c.Z(5004770) and c.q(false) pair. It is replaced whenever
                    // c.h(review.fingerprint) returns true.
                    c.Z(5004770)
                    val changedFingerprint = c.h(fingerprint)
                    var firstValue = c.N()
                    val empty = v0.k_2.a
                    if (changedFingerprint || firstValue == empty) {
                        firstValue = v0.b_2.w(false)
                        c.k0(firstValue)
                    }
                    val expandedState = firstValue as v0.V_2<Any?>
                    c.q(false)
                    // The fingerprint is read and checked a second time for a separate holder, so
                    // the two flags are independent objects that both start at false. The two
                    // blocks run in this fixed order on every render of this branch.
                    val fingerprint2 = review.fingerprint
                    c.Z(5004770)
                    val changedFingerprint2 = c.h(fingerprint2)
                    var secondValue = c.N()
                    if (changedFingerprint2 || secondValue == empty) {
                        secondValue = v0.b_2.w(false)
                        c.k0(secondValue)
                    }
                    val confirmState = secondValue as v0.V_2<Any?>
                    c.q(false)
                    // primary is cast a second time to CreationTicketReviewDto. It is the same
                    // object as review above.
                    val viewModel = secondary as CreationViewModel
                    val ticketReview = primary as CreationTicketReviewDto
                    val formState = tertiary as v0.V_2<Any?>
                    // The card content is wrapped by D0.o_2.d with its own integer key.
                    // TicketReviewContent receives the review, both holders, the view model from
                    // secondary and the form state from tertiary.
                    CreationScreensKt.CreationReviewCard(
                        D0.o_2.d(
                            -582445497,
                            TicketReviewContent(ticketReview, expandedState, confirmState, viewModel, formState),
                            c
                        ),
                        c,
                        6
                    )
                }
            }
            11 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // The CreationState is read from tertiary and passed as a plain value. primary
                    // supplies the view model given to the picker section.
                    val state = (tertiary as v0.V_2<Any?>).value as CreationState
                    c.Z(5004770)
                    // secondary is cast to ActivityResultLauncher and passed into LauncherAction with code 2. The
                    // action is rebuilt only when c.j reports that launcher as changed.
                    val launcher = secondary as ActivityResultLauncher<Any?>
                    val changedLauncher = c.j(launcher)
                    var onClick = c.N()
                    if (changedLauncher || onClick == v0.k_2.a) {
                        onClick = LauncherAction(launcher, 2)
                        c.k0(onClick)
                    }
                    c.q(false)
                    // The picker section receives the memoized launcher action as its plain () ->
                    // Unit callback.
                    CreationScreensKt.CreationPickerSection(
                        state,
                        primary as CreationViewModel,
                        onClick as () -> Unit,
                        c,
                        0
                    )
                }
            }
            12 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // The title line is bold. The second line joins the revision and updatedAt
                    // with " · ", for example revision 3 gives "Revize 3 · " followed by the
                    // updatedAt text.
                    val draft = primary as CreationDraftDto
                    s0.H3_2.b(
                        draft.title,
                        null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        c,
                        196608,
                        0,
                        131038
                    )
                    s0.H3_2.b(
                        "Revize " + draft.revision + " · " + draft.updatedAt,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        c,
                        0,
                        0,
                        131070
                    )
                    // The draft button is disabled while the CreationState in tertiary reports
                    // busy.
                    val enabled = !((tertiary as v0.V_2<Any?>).value as CreationState).busy
                    c.Z(-1633490746)
                    val viewModel = secondary as CreationViewModel
                    // Both the view model and the draft are checked with c.j, so a change to
                    // either one rebuilds ClickAction with code 3.
                    val changedAny = c.j(viewModel) or c.j(draft)
                    var onClick = c.N()
                    if (changedAny || onClick == v0.k_2.a) {
                        onClick = ClickAction(3, viewModel, draft)
                        c.k0(onClick)
                    }
                    c.q(false)
                    s0.Q1.l(
                        onClick as () -> Unit,
                        null,
                        enabled,
                        null,
                        null,
                        null,
                        ListKeys.draftButton,
                        c,
                        805306368,
                        506
                    )
                }
            }
            13 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // The prompt text is drawn with the value 4 in a position that is 0 in the
                    // other calls, and with different trailing arguments. The createdAt line below
                    // uses the common argument set.
                    val task = primary as CreationTaskDto
                    s0.H3_2.b(
                        task.prompt,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 4, 0, null,
                        c,
                        0,
                        3072,
                        122878
                    )
                    s0.H3_2.b(
                        task.createdAt,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        c,
                        0,
                        0,
                        131070
                    )
                    // Same enable rule as branch 12, using the busy flag of the CreationState in
                    // tertiary.
                    val enabled = !((tertiary as v0.V_2<Any?>).value as CreationState).busy
                    c.Z(-1633490746)
                    val viewModel = secondary as CreationViewModel
                    val changedAny = c.j(viewModel) or c.j(task)
                    var onClick = c.N()
                    if (changedAny || onClick == v0.k_2.a) {
                        // ClickAction with code 4 captures the view model and the task. It is
                        // rebuilt when c.j reports either one as changed.
                        onClick = ClickAction(4, viewModel, task)
                        c.k0(onClick)
                    }
                    c.q(false)
                    s0.Q1.l(
                        onClick as () -> Unit,
                        null,
                        enabled,
                        null,
                        null,
                        null,
                        ListKeys.taskButton,
                        c,
                        805306368,
                        506
                    )
                }
            }
            14 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // secondary may be null. In that case selectedId is null and the selector row
                    // is given no selected id.
                    val organization = secondary as OrganizationEntity?
                    val selectedId = organization?.id
                    c.Z(5004770)
                    val selection = tertiary as v0.V_2<Any?>
                    val changedState = c.h(selection)
                    var onSelect = c.N()
                    if (changedState || onSelect == v0.k_2.a) {
                        // StateSetter with code 4 is keyed only on the selection holder from
                        // tertiary, so it persists while that holder object stays the same.
                        onSelect = StateSetter(4, selection)
                        c.k0(onSelect)
                    }
                    c.q(false)
                    ListSelectorRow.SelectorRow(
                        3072,
                        0,
                        onSelect as (String) -> Unit,
                        selectedId,
                        primary as ArrayList<OrganizationEntity>,
                        c,
                        false
                    )
                }
            }
            15 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // tertiary is cast to a non-null OrganizationEntity, so a null there fails at
                    // the cast. Its id and the fixed kind "poster" go to ShareCampaign together
                    // with the application object from primary and the callback from secondary.
                    val id = (tertiary as OrganizationEntity).id
                    CreationScreensKt.ShareCampaign(
                        primary as M131Application,
                        id,
                        "poster",
                        secondary as Function2<*, *, *>,
                        null,
                        c,
                        384,
                        16
                    )
                }
            }
            16 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // The first button calls primary directly with no memoization, while the
                    // second wraps its callback in FlowAction. Both pass false in the enabled
                    // position.
                    s0.Q1.l(
                        primary as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        FlowButtonStyle.firstButton,
                        c,
                        805306368,
                        510
                    )
                    c.Z(-1633490746)
                    val onSubmit = secondary as (String) -> Unit
                    val changedCallback = c.h(onSubmit)
                    val input = tertiary as v0.V_2<Any?>
                    // FlowAction with code 10 is rebuilt when either the submit callback from
                    // secondary or the input holder from tertiary is reported as changed.
                    val changedAny = changedCallback or c.h(input)
                    var onClick = c.N()
                    if (changedAny || onClick == v0.k_2.a) {
                        onClick = FlowAction(onSubmit, input, 10)
                        c.k0(onClick)
                    }
                    c.q(false)
                    s0.Q1.b(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        FlowButtonStyle.secondButton,
                        c,
                        805306368,
                        510
                    )
                }
            }
            17 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // The name is drawn with the style read through c.l(s0.P3_2.a) instead of a
                    // bold weight.
                    val category = primary as FareCategoryDto
                    s0.H3_2.b(
                        category.name,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (c.l(s0.P3_2.a) as s0.O3_2).g,
                        c,
                        0,
                        0,
                        65534
                    )
                    // The description is drawn only when it is not blank. This conditional is
                    // wrapped in its own c.Z(-67779808) and c.q(false) pair, so the following
                    // calls keep the same structure whether or not it draws.
                    c.Z(-67779808)
                    if (!category.publicDescription.isBlank()) {
                        s0.H3_2.b(
                            category.publicDescription,
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            c,
                            0,
                            0,
                            131070
                        )
                    }
                    c.q(false)
                    // Shows the position and a status word. For example, position 2 with isActive
                    // false gives "Pořadí 2 · vyřazená".
                    s0.H3_2.b(
                        "Pořadí " + category.position + " · " + (if (category.isActive) "aktivní" else "vyřazená"),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        c,
                        0,
                        0,
                        131070
                    )
                    c.Z(-1633490746)
                    // Only the category feeds the change flag. The holder from tertiary captured
                    // by ClickAction with code 11 is not checked.
                    val changedCategory = c.h(category)
                    var onClick = c.N()
                    if (changedCategory || onClick == v0.k_2.a) {
                        onClick = ClickAction(11, category, tertiary as v0.V_2<Any?>)
                        c.k0(onClick)
                    }
                    c.q(false)
                    // The button is enabled while the Boolean in secondary is false. A true value
                    // there disables it.
                    s0.Q1.h(
                        onClick as () -> Unit,
                        null,
                        !((secondary as v0.V_2<Any?>).value as Boolean),
                        null,
                        null,
                        null,
                        null,
                        ButtonStyle.categoryButton,
                        c,
                        805306368,
                        506
                    )
                }
            }
            18 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    val service = primary as FareServiceDto
                    s0.H3_2.b(
                        service.name,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (c.l(s0.P3_2.a) as s0.O3_2).g,
                        c,
                        0,
                        0,
                        65534
                    )
                    // For example, defaultAllowedUses 5 on an active service gives "5 použití ·
                    // aktivní". An inactive one ends in "vyřazená".
                    s0.H3_2.b(
                        "${service.defaultAllowedUses} použití · " + (if (service.isActive) "aktivní" else "vyřazená"),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        c,
                        0,
                        0,
                        131070
                    )
                    c.Z(-1633490746)
                    val changedService = c.h(service)
                    var onClick = c.N()
                    if (changedService || onClick == v0.k_2.a) {
                        // Mirrors branch 17: ClickAction with code 12 captures the service and the
                        // tertiary holder, and it is rebuilt only when c.h reports the service as
                        // changed.
                        onClick = ClickAction(12, service, tertiary as v0.V_2<Any?>)
                        c.k0(onClick)
                    }
                    c.q(false)
                    s0.Q1.h(
                        onClick as () -> Unit,
                        null,
                        !((secondary as v0.V_2<Any?>).value as Boolean),
                        null,
                        null,
                        null,
                        null,
                        ButtonStyle.serviceButton,
                        c,
                        805306368,
                        506
                    )
                }
            }
            19 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    val category = primary as FareCategoryDto
                    s0.H3_2.b(
                        category.name,
                        null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        c,
                        196608,
                        0,
                        131038
                    )
                    // tertiary is a Triple of three nullable strings: first is the per-kilometre
                    // rate, second the minimum fare and third the rounding step. Each is shown in
                    // its own input field in that order.
                    val rates = tertiary as Triple<*, *, *>
                    val perKm = rates.first as String?
                    c.Z(-1746271574)
                    val drafts = secondary as SnapshotStateMap<Any?, Any?>
                    // All three of drafts, category and rates are checked with non-short-circuit
                    // or, so all three c.h calls run for every field.
                    val changedAny = c.h(drafts) or c.h(category) or c.h(rates)
                    var onPerKmChange = c.N()
                    val empty = v0.k_2.a
                    if (changedAny || onPerKmChange == empty) {
                        // The last argument of FareRateUpdate is the position in the Triple that
                        // the field edits. The values 0, 1 and 2 match first, second and third, so
                        // each handler must keep the number of its own field.
                        onPerKmChange = FareRateUpdate(drafts, category, rates, 0)
                        c.k0(onPerKmChange)
                    }
                    c.q(false)
                    FareWidgets.InputField(6, onPerKmChange as (String) -> Unit, "Kč za km", perKm, c)
                    val minimumFare = rates.second as String?
                    c.Z(-1746271574)
                    // The check is repeated for the second field with its own c.Z(-1746271574) and
                    // c.q(false) pair. This keeps three separate stored handlers even though their
                    // change inputs are identical.
                    val changedAny2 = c.h(drafts) or c.h(category) or c.h(rates)
                    var onMinimumChange = c.N()
                    if (changedAny2 || onMinimumChange == empty) {
                        onMinimumChange = FareRateUpdate(drafts, category, rates, 1)
                        c.k0(onMinimumChange)
                    }
                    c.q(false)
                    FareWidgets.InputField(6, onMinimumChange as (String) -> Unit, "Minimální jízdné", minimumFare, c)
                    val roundingStep = rates.third as String?
                    c.Z(-1746271574)
                    val changedAny3 = c.h(drafts) or c.h(category) or c.h(rates)
                    var onRoundingChange = c.N()
                    if (changedAny3 || onRoundingChange == empty) {
                        onRoundingChange = FareRateUpdate(drafts, category, rates, 2)
                        c.k0(onRoundingChange)
                    }
                    c.q(false)
                    FareWidgets.InputField(6, onRoundingChange as (String) -> Unit, "Krok zaokrouhlení", roundingStep, c)
                }
            }
            // Indexes 20 through 28, apart from 23, delegate to private functions that repeat the
            // same p2 and p3 casts and the same 0x11 mask test.
            20 -> renderPassCountSection(p2 as v0.n_2, (p3 as Number).toInt())
            21 -> renderFareCategories(p2 as v0.n_2, (p3 as Number).toInt())
            22 -> renderReturnPairs(p2 as v0.n_2, (p3 as Number).toInt())
            23 -> {
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // title may be null. items is passed as an untyped List together with the
                    // FareWorkspace from primary.
                    val title = tertiary as String?
                    val items = secondary as List<*>
                    RatesAndCurves.WorkspacePanelContent(
                        primary as FareWorkspace,
                        title,
                        items,
                        c,
                        0,
                        0
                    )
                }
            }
            24 -> renderFundraisingCampaignCard(p2 as v0.n_2, (p3 as Number).toInt())
            25 -> renderOrganizationList(p2 as v0.n_2, (p3 as Number).toInt())
            26 -> renderCampaignShareButton(p2 as v0.n_2, (p3 as Number).toInt())
            27 -> renderVehicleLabel(p2 as v0.n_2, (p3 as Number).toInt())
            28 -> renderTopBarAction(p2 as v0.n_2, (p3 as Number).toInt())
            else -> {
                // Fallback for every index outside 0 to 28.
                val c = p2 as v0.n_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && c.C()) {
                    c.T()
                } else {
                    // The id of the non-null OrganizationEntity in tertiary is used as the
                    // selected id.
                    val id = (tertiary as OrganizationEntity).id
                    c.Z(5004770)
                    val onSelect = secondary as (String) -> Unit
                    val changedCallback = c.h(onSelect)
                    var onChange = c.N()
                    // The callback from secondary is stored as it is, without a wrapper object. It
                    // is replaced only when c.h reports it as changed or the stored value equals
                    // v0.k_2.a.
                    if (changedCallback || onChange == v0.k_2.a) {
                        onChange = onSelect
                        c.k0(onChange)
                    }
                    c.q(false)
                    ListSelectorRow.SelectorRow(
                        3072,
                        0,
                        onChange as (String) -> Unit,
                        id,
                        primary as ArrayList<OrganizationEntity>,
                        c,
                        false
                    )
                }
            }
        }
        // Every branch, including ones that only call c.T(), reaches this single return of Unit.
        return Unit
    }

    /**
     * Arranges the zone count label and two buttons with 8 dp spacing and top alignment. It calls
     * c.d0() once and closes with the single c.q(true) at its end. Between those two calls it runs
     * a fixed order: c.m(factory) or c.n0(), then the measure policy, local map, key hash and
     * modifier writes through v0.b_2.A.
     */
    private fun renderPassCountSection(c: v0.n_2, intValue: Int) {
        if ((intValue and 0x11) == 16 && c.C()) {
            c.T()
        } else {
            val modifier = androidx.compose.ui.Modifier
            // The measure policy uses Arrangement.spacedBy(8.dp) with Alignment.Top, and the
            // trailing 6 is passed unchanged.
            val measurePolicy = c0.o0_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Top, c, 6)
            val keyHash = c.P
            val localMap = c.n()
            val materialized = H0.a_2.c(modifier, c)
            val factory = g1.k_2.b
            c.d0()
            // Exactly one of c.m(factory) or c.n0() runs, depending on c.O. Both are followed by
            // the same property writes.
            if (c.O) {
                c.m(factory)
            } else {
                c.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, c)
            v0.b_2.A(g1.k_2.e, localMap, c)
            val setKeyHash = g1.k_2.g
            // The key hash is written only when c.O is true or c.N() returns something other than
            // keyHash. Otherwise the write is skipped on this pass.
            if (c.O || c.N() != keyHash) {
                ComposeOutlines.setCompositeKeyHash(keyHash, c, keyHash, setKeyHash)
            }
            v0.b_2.A(g1.k_2.d, materialized, c)
            // primary is the shared v0.a0_2 whose e() result is shown after "Počet pásem: ". The
            // same object is captured by both button actions below.
            val zoneCount = primary as v0.a0_2
            s0.H3_2.b(
                "Počet pásem: " + zoneCount.e(),
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                c,
                0,
                0,
                131070
            )
            c.Z(5004770)
            val changedCount = c.h(zoneCount)
            var countAction = c.N()
            val empty = v0.k_2.a
            if (changedCount || countAction == empty) {
                // IntStateAction with code 2 is keyed only on zoneCount, so it is rebuilt when c.h
                // reports zoneCount as changed.
                countAction = IntStateAction(zoneCount, 2)
                c.k0(countAction)
            }
            c.q(false)
            s0.Q1.l(
                countAction as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                ButtonStyle.passCountFirstButton,
                c,
                805306368,
                510
            )
            c.Z(-1746271574)
            val changedCount2 = c.h(zoneCount)
            val values = tertiary as ArrayList<*>
            // The second action depends on zoneCount (checked with c.h), the value list from
            // tertiary (checked with c.j) and the drafts map from secondary (checked with c.h). A
            // change to any of them rebuilds ActionTask with code 13.
            val changedValues = changedCount2 or c.j(values)
            val drafts = secondary as SnapshotStateMap<Any?, Any?>
            val changedAll = changedValues or c.h(drafts)
            var listAction = c.N()
            if (changedAll || listAction == empty) {
                listAction = ActionTask(values, drafts, zoneCount, 13)
                c.k0(listAction)
            }
            c.q(false)
            s0.Q1.l(
                listAction as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                ButtonStyle.passCountSecondButton,
                c,
                805306368,
                510
            )
            // Closes the structure opened by c.d0() above. Removing it or moving it before the
            // buttons would leave the c.d0() calls and c.q(true) calls in this file unbalanced.
            c.q(true)
        }
    }

    /**
     * Renders the fare label in bold, then one input per active category from the FareWorkshopDto
     * in tertiary. Inactive categories get no field, and with no active categories only the label
     * is drawn.
     */
    private fun renderFareCategories(c: v0.n_2, intValue: Int) {
        if ((intValue and 0x11) == 16 && c.C()) {
            c.T()
        } else {
            val fare = primary as FarePair
            s0.H3_2.b(
                fare.label,
                null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                c,
                196608,
                0,
                131038
            )
            val categories = (tertiary as FareWorkshopDto).categories
            // Builds a new list of active categories so that the rendering loop below touches only
            // those. The original order of categories is kept.
            val activeCategories = ArrayList<FareCategoryDto>()
            for (item in categories) {
                if (item.isActive) {
                    activeCategories.add(item)
                }
            }
            for (category in activeCategories) {
                // The draft key joins the category id and the fare key with a colon. For example,
                // category id 7 and fare key "adult" give "7:adult".
                val key = "${category.id}:${fare.key}"
                val name = category.name
                val drafts = secondary as SnapshotStateMap<Any?, Any?>
                // A key missing from the drafts map, or holding null, is shown as an empty field
                // rather than null.
                var value = drafts.get(key) as String?
                if (value == null) {
                    value = ""
                }
                c.Z(-1633490746)
                val changedAny = c.h(drafts) or c.h(key)
                var onChange = c.N()
                if (changedAny || onChange == v0.k_2.a) {
                    // StateMapSetter with code 2 is bound to this key. It is rebuilt only when c.h
                    // reports the drafts map or the key as changed.
                    onChange = StateMapSetter(2, drafts, key)
                    c.k0(onChange)
                }
                c.q(false)
                FareWidgets.InputField(0, onChange as (String) -> Unit, name, value, c)
            }
        }
    }

    /**
     * Renders an explanatory line, then one checkbox per ride in primary. Each checkbox shows
     * whether that ride's id is listed among the return rides of the pair whose outbound ride is
     * the outbound JsonObject in secondary.
     */
    private fun renderReturnPairs(c: v0.n_2, intValue: Int) {
        if ((intValue and 0x11) == 16 && c.C()) {
            c.T()
        } else {
            s0.H3_2.b(
                "Vyberte přípustné návraty. Časovou návaznost, opačný směr a den platnosti ověří server při kontrole.",
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                c,
                6,
                0,
                131070
            )
            for (ride in primary as ArrayList<JsonObject>) {
                val workspace = tertiary as FareWorkspace
                val outbound = secondary as JsonObject
                // The return_pairs list is read again from workspace.body() on every loop
                // iteration. The match depends only on the outbound id, so every ride finds the
                // same pair.
                val iterator = CreationScreensKt.jsonObjectList(workspace.body(), "return_pairs").iterator()
                // Return pair whose outbound ride is the current one
                var pair: JsonObject? = null
                // Stops at the first candidate whose outbound_ride_id equals the outbound id.
                // Later entries with the same id are ignored, and with no match pair stays null.
                while (iterator.hasNext()) {
                    val candidate = iterator.next() as JsonObject
                    if (CreationScreensKt.jsonString(candidate, "outbound_ride_id", "") ==
                        CreationScreensKt.jsonString(outbound, "id", "")
                    ) {
                        pair = candidate
                        break
                    }
                }
                // When the ride is the outbound ride itself, it gets a fixed label instead of
                // FareWidgets.rideLabel.
                val label = if (CreationScreensKt.jsonString(ride, "id", "") == CreationScreensKt.jsonString(outbound, "id", "")) {
                    "Opačným směrem v rámci stejného termínu"
                } else {
                    FareWidgets.rideLabel(ride)
                }
                var returnIds: List<*>? = null
                if (pair != null) {
                    returnIds = CreationScreensKt.jsonStringList(pair, "return_ride_ids")
                }
                // Without a matching pair, or when jsonStringList returns null, the list becomes
                // empty, so the checkbox shows unchecked.
                if (returnIds == null) {
                    returnIds = emptyList<Any?>()
                }
                val checked = returnIds.contains(CreationScreensKt.jsonString(ride, "id", ""))
                val enabled = !workspace.isBusy()
                // Builds a per-row tag from both ids. For example, outbound "a1" and ride "b2"
                // give "fare-return-pair-a1-b2".
                val tag = "fare-return-pair-" + CreationScreensKt.jsonString(outbound, "id", "") +
                    "-" + CreationScreensKt.jsonString(ride, "id", "")
                c.Z(-1746271574)
                // All three of workspace, outbound and ride are checked with c.j, so
                // ReturnPairToggle with code 20 is rebuilt per row when any of them changes.
                val changedAny = c.j(workspace) or c.j(outbound) or c.j(ride)
                var onCheckedChange = c.N()
                if (changedAny || onCheckedChange == v0.k_2.a) {
                    onCheckedChange = ReturnPairToggle(workspace, outbound, ride, 20)
                    c.k0(onCheckedChange)
                }
                c.q(false)
                FareWidgets.CheckboxRow(label, checked, enabled, tag, onCheckedChange as (Boolean) -> Unit, c, 0, 0)
            }
        }
    }

    /**
     * Builds a campaign card with two nested layouts, each spaced 7 dp and aligned to Start. The
     * outer one holds an optional poster image and the inner one, padded 16 dp, holds the texts,
     * progress bar and button. It calls c.d0() twice and ends with two c.q(true) calls, the first
     * closing the inner layout and the second the outer one.
     */
    private fun renderFundraisingCampaignCard(c: v0.n_2, intValue: Int) {
        if ((intValue and 0x11) == 16 && c.C()) {
            c.T()
        } else {
            val spacing = 7f
            val modifier = androidx.compose.ui.Modifier
            val alignment = androidx.compose.ui.Alignment.Start
            val columnPolicy = c0.v_2.a(Arrangement.spacedBy(spacing.dp), alignment, c, 6)
            val keyHash = c.P
            val localMap = c.n()
            val materialized = H0.a_2.c(modifier, c)
            val factory = g1.k_2.b
            c.d0()
            if (c.O) {
                c.m(factory)
            } else {
                c.n0()
            }
            // The property setters are kept in locals because the inner layout reuses them, and
            // factory, with the same write order as the outer one.
            val setMeasurePolicy = g1.k_2.f
            v0.b_2.A(setMeasurePolicy, columnPolicy, c)
            val setLocalMap = g1.k_2.e
            v0.b_2.A(setLocalMap, localMap, c)
            val setKeyHash = g1.k_2.g
            if (c.O || c.N() != keyHash) {
                ComposeOutlines.setCompositeKeyHash(keyHash, c, keyHash, setKeyHash)
            }
            val setModifier = g1.k_2.d
            v0.b_2.A(setModifier, materialized, c)
            // The poster is drawn only when heroUrl is not blank. The conditional is wrapped in
            // c.Z(-122962516) and c.q(false), so the calls after it keep the same structure either
            // way.
            c.Z(-122962516)
            val revision = primary as FundraisingRevisionDto
            if (!revision.heroUrl.isBlank()) {
                // The image fills the width at an aspect ratio of 1.6, so a 320 dp wide card gives
                // a 200 dp tall poster. The content description is "Plakát " plus the title.
                a3.q_2.c(
                    revision.heroUrl,
                    "Plakát " + revision.title,
                    androidx.compose.foundation.a_2.b(
                        modifier.fillMaxWidth(1.0f).aspectRatio(1.6f),
                        FundraisingUi.posterBackground,
                        RectangleShape
                    ),
                    ContentScale.Fit,
                    c,
                    1573248,
                    4024
                )
            }
            c.q(false)
            // Padding applies only to the inner layout, so the poster above stays edge to edge.
            val paddedModifier = modifier.padding(16f.dp)
            val innerPolicy = c0.v_2.a(Arrangement.spacedBy(spacing.dp), alignment, c, 6)
            val innerKeyHash = c.P
            val innerLocalMap = c.n()
            val innerMaterialized = H0.a_2.c(paddedModifier, c)
            c.d0()
            if (c.O) {
                c.m(factory)
            } else {
                c.n0()
            }
            v0.b_2.A(setMeasurePolicy, innerPolicy, c)
            v0.b_2.A(setLocalMap, innerLocalMap, c)
            if (c.O || c.N() != innerKeyHash) {
                ComposeOutlines.setCompositeKeyHash(innerKeyHash, c, innerKeyHash, setKeyHash)
            }
            v0.b_2.A(setModifier, innerMaterialized, c)
            // Locale.ROOT makes the upper-casing independent of the device locale, so the caption
            // is the same on every device.
            val locale = Locale.ROOT
            val typeLabel = revision.campaignTypeLabel.uppercase(locale)
            val campaign = tertiary as FundraisingCampaignDto
            val organizationName = campaign.organization.name.uppercase(locale)
            s0.H3_2.b(
                typeLabel + " · " + organizationName,
                null, FundraisingUi.captionColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                c,
                384,
                0,
                131066
            )
            val titleStyle = (c.l(s0.P3_2.a) as s0.O3_2).g
            s0.H3_2.b(
                revision.title,
                null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
                c,
                196608,
                0,
                65502
            )
            // The summary is drawn with the values 2 and 3 in positions that are 0 elsewhere, and
            // with its own trailing arguments.
            s0.H3_2.b(
                revision.summary,
                null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 3, 0, null,
                c,
                0,
                3120,
                120830
            )
            c.Z(5004770)
            val changedCampaign = c.j(campaign)
            var progress = c.N()
            if (changedCampaign || progress == v0.k_2.a) {
                // CampaignProgress with code 1 supplies the bar's value as a () -> Float. It is
                // rebuilt only when c.j reports the campaign as changed.
                progress = CampaignProgress(campaign, 1)
                c.k0(progress)
            }
            c.q(false)
            s0.M1.b(
                progress as () -> Float,
                modifier.fillMaxWidth(1.0f),
                0L,
                0L,
                0,
                0.0f,
                null,
                c,
                48
            )
            s0.H3_2.b(
                FundraisingUi.formatAmount(campaign.committedAmount) + " z " + FundraisingUi.formatAmount(campaign.goalAmount),
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                c,
                0,
                0,
                131070
            )
            // toInt truncates toward zero. For example, a progress of 0.456 becomes 45.6 and is
            // shown as "45 %".
            val percent = (FundraisingUi.progress(campaign) * 100).toInt()
            s0.H3_2.b(
                "$percent %",
                null, FundraisingUi.progressColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                c,
                384,
                0,
                131066
            )
            val buttonModifier = modifier.fillMaxWidth(1.0f)
            val buttonContent = CampaignButtonStyle.campaignButton
            // The button calls the lambda from secondary directly, with no memoization, and passes
            // false in the enabled position.
            s0.Q1.b(
                secondary as () -> Unit,
                buttonModifier,
                false,
                null,
                null,
                null,
                null,
                null,
                buttonContent,
                c,
                805306416,
                508
            )
            // These two closes balance the two c.d0() calls above, inner first and outer second.
            c.q(true)
            c.q(true)
        }
    }

    /**
     * Passes the callback from secondary and the list from primary straight to the selector, with
     * no stored action. tertiary, which may be null, supplies the selected id.
     */
    private fun renderOrganizationList(c: v0.n_2, intValue: Int) {
        if ((intValue and 0x11) == 16 && c.C()) {
            c.T()
        } else {
            val onSelect = secondary as (String) -> Unit
            val organizations = primary as List<OrganizationEntity>
            ListSelectorRow.SelectorRow(3072, 0, onSelect, tertiary as String?, organizations, c, false)
        }
    }

    /**
     * Same call as branch 15 except that the id comes from a nullable String in tertiary and the
     * kind is "campaign".
     */
    private fun renderCampaignShareButton(c: v0.n_2, intValue: Int) {
        if ((intValue and 0x11) == 16 && c.C()) {
            c.T()
        } else {
            val onResult = secondary as Function2<*, *, *>
            CreationScreensKt.ShareCampaign(
                primary as M131Application,
                tertiary as String?,
                "campaign",
                onResult,
                null,
                c,
                384,
                16
            )
        }
    }

    /**
     * Uses the negated mask test, so it renders unless bit 0x10 is set, bit 0x01 is clear and
     * c.C() is true.
     */
    private fun renderVehicleLabel(c: v0.n_2, intValue: Int) {
        if ((intValue and 0x11) != 16 || !c.C()) {
            var vehicle: VehicleDto? = null
            val iterator = (primary as List<*>).iterator()
            // Returns the first vehicle whose id equals the current value of the tertiary holder.
            // That value is read anew for each candidate.
            while (iterator.hasNext()) {
                val candidate = iterator.next() as VehicleDto
                if (candidate.id == (tertiary as v0.V_2<Any?>).value as String?) {
                    vehicle = candidate
                    break
                }
            }
            // A found vehicle shows its registration number and name joined by " · ". Otherwise
            // the photo's vehicleRegistrationNumber from secondary is shown, and if that is null
            // too, the fixed text "Obecná galerie spolku".
            val label = if (vehicle != null) {
                vehicle.registrationNumber + " · " + vehicle.name
            } else {
                (secondary as GalleryPhotoDto).vehicleRegistrationNumber ?: "Obecná galerie spolku"
            }
            s0.H3_2.b(
                label,
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                c,
                0,
                0,
                131070
            )
        } else {
            c.T()
        }
    }

    /**
     * Draws the action only when primary's e() equals 2. For any other value it emits nothing at
     * all, not even the c.T() call.
     */
    private fun renderTopBarAction(c: v0.n_2, intValue: Int) {
        if ((intValue and 0x11) == 16 && c.C()) {
            c.T()
        } else if ((primary as v0.a0_2).e() == 2) {
            c.Z(5004770)
            var onClick = c.N()
            // There is no change flag here: IntStateAction with code 5 is built only when the
            // stored value equals v0.k_2.a. The secondary object captured the first time stays in
            // use on later renders.
            if (onClick == v0.k_2.a) {
                onClick = IntStateAction(secondary as v0.a0_2, 5)
                c.k0(onClick)
            }
            c.q(false)
            // The action is enabled while the Boolean in tertiary is false, and it uses
            // TopBarIcons.actionIcon as its content.
            s0.Q1.g(
                onClick as () -> Unit,
                null,
                !((tertiary as v0.V_2<Any?>).value as Boolean),
                null,
                TopBarIcons.actionIcon,
                c,
                196614,
                26
            )
        }
    }
}
