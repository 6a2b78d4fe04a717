/*
 * Renders one of nineteen UI pieces from a single Function2 over v0.n_2 and Int. The pieces
 * include form and ticket buttons, dialogs, text lines and column layouts, and the branch is
 * picked by caseIndex: 0 to 17 have their own cases and everything else falls to a
 * moderation-report card. A caller builds an instance through one of three constructors, which
 * differ only in parameter order and in the static type of the state argument. Each branch casts
 * payload, extra and stateRef to the types it needs. Most branches build a click or content
 * lambda, pass it to k0, and later reuse what composer.N returns instead of rebuilding it.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.snapshots.SnapshotStateMap
import cz.valrator.kontrola.data.CreationFormActionDto
import cz.valrator.kontrola.data.EventCompositionSplitDto
import cz.valrator.kontrola.data.FareWorkshopDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.RegularLineTrainDto
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.SegmentCategoryDto
import cz.valrator.kontrola.data.TicketLayoutMediaDto
import cz.valrator.kontrola.data.TicketProductOptionDto
import cz.valrator.kontrola.data.VolunteerModerationReportDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

// Several composable lambda bodies in one class; caseIndex selects the one that runs.
class ScreenContentLambda : Function2<v0.n_2, Int, Unit> {

    /**
     * Takes caseIndex first and stateRef typed as v0.V_2, then stores it in the Any? field; since
     * every field is a val assigned once, the order of the assignments has no effect.
     */
    constructor(caseIndex: Int,
                payload: Any?,
                extra: Any?,
                stateRef: v0.V_2<Any?>?) {
        this.caseIndex = caseIndex
        this.stateRef = stateRef
        this.payload = payload
        this.extra = extra
    }

    /**
     * Accepts stateRef as plain Any?, which the branches need when it holds a String (case 6), a
     * lambda (cases 7 and 12) or a SegmentCategoryDto (case 13) rather than a V_2.
     */
    constructor(payload: Any?,
                extra: Any?,
                stateRef: Any?,
                caseIndex: Int) {
        this.caseIndex = caseIndex
        this.payload = payload
        this.extra = extra
        this.stateRef = stateRef
    }

    /**
     * Stores its third argument, state2, in extra, so branches that cast both stateRef and extra
     * to v0.V_2 (such as 4, 15 and 16) can receive two state holders through typed parameters.
     */
    constructor(payload: Any?,
                stateRef: v0.V_2<Any?>?,
                state2: v0.V_2<Any?>?,
                caseIndex: Int) {
        this.caseIndex = caseIndex
        this.payload = payload
        this.stateRef = stateRef
        this.extra = state2
    }

    /**
     * Picks the branch in invoke: values 0 to 17 match their own case, and any other value,
     * negative ones included, runs the else branch, which casts payload to
     * VolunteerModerationReportDto.
     */
    @JvmField
    val caseIndex: Int
    /**
     * Typed Any? so one field can carry a V_2 state, a String, a lambda or a DTO; a cast in a
     * branch that does not match the stored object throws ClassCastException when invoke runs, not
     * when the instance is built.
     */
    @JvmField
    val stateRef: Any?
    @JvmField
    val payload: Any?
    @JvmField
    val extra: Any?

    override operator fun invoke(composer: v0.n_2, changed: Int) {
        // Cases 4, 7, 15 and the else branch start their modifier chains from this companion.
        val modifierCompanion = androidx.compose.ui.Modifier
        // Compared by identity (===) with what composer.N returns; when N returns this very
        // object, the branch builds a new lambda instead of reusing N's result.
        val empty = v0.k_2.a
        when (caseIndex) {
            0 -> {
                // Every branch opens with this guard: when the low two bits of changed equal 2 and
                // C returns true, only T runs and nothing else in the branch does. For changed =
                // 6, 6 and 3 is 2, so C decides; for changed = 1 or 3 the body always runs.
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // This Z call is matched by the q(false) below, before the button is emitted;
                    // keep the pair around the cached lambda when editing it.
                    composer.Z(-1746271574)
                    val model = payload as EventViewModel
                    val modelChanged = composer.j(model)
                    val template = extra as CreationFormActionDto
                    // Boolean or does not short-circuit, so both j and h are called on every run,
                    // in this order, and invalid is true if either returns true.
                    val invalid = modelChanged or composer.h(template)
                    var openCreateForm = composer.N()
                    if (invalid || openCreateForm === empty) {
                        // Only this branch wraps stateRef with v0.V_2.of before handing it over;
                        // the other branches pass the cast V_2 directly.
                        openCreateForm = CreationFormAction(model, template, v0.V_2.of<Any?>(stateRef as v0.V_2<Any?>))
                        composer.k0(openCreateForm)
                    }
                    val onClick = openCreateForm as () -> Unit
                    composer.q(false)
                    // FormActionButtonContent.createLabel supplies the button content, and the
                    // cached lambda is the first argument.
                    s0.Q1.l(onClick, null, false, null, null, null, FormActionButtonContent.createLabel, composer,
                        805306368, 510)
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1746271574)
                    val model = payload as CreationFormViewModel
                    val modelChanged = composer.j(model)
                    val rideOption = extra as EventCompositionSplitDto
                    // Here both the model and the EventCompositionSplitDto go through j, while
                    // case 0 checks its DTO with h.
                    val invalid = modelChanged or composer.j(rideOption)
                    var quickRide = composer.N()
                    if (invalid || quickRide === empty) {
                        // ActionTask receives the model, the split option and the stateRef state;
                        // the trailing 2 is passed as it stands.
                        quickRide = ActionTask(model, rideOption, stateRef as v0.V_2<Any?>, 2)
                        composer.k0(quickRide)
                    }
                    val onClick = quickRide as () -> Unit
                    composer.q(false)
                    s0.Q1.l(onClick, null, false, null, null, null, FormActionButtonContent.splitLabel, composer,
                        805306368, 510)
                }
            }

            2 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1746271574)
                    val model = payload as JoinFormModel
                    val modelChanged = composer.j(model)
                    val onDone = extra as () -> Unit
                    val invalid = modelChanged or composer.h(onDone)
                    var joinRide = composer.N()
                    if (invalid || joinRide === empty) {
                        joinRide = JoinFormAction(model, onDone, stateRef as v0.V_2<Any?>, 1)
                        composer.k0(joinRide)
                    }
                    val onClick = joinRide as () -> Unit
                    composer.q(false)
                    // The enabled argument is !model.isBusy(), evaluated on each run of this body,
                    // so while isBusy returns true this button receives false there.
                    s0.Q1.g(onClick, null, !model.isBusy(), null, JoinButtonContent.label, composer, 196608, 26)
                }
            }

            3 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // The 8 dp spacedBy arrangement is created before the Z group and goes to
                    // Y3.v7.a as its fourth argument.
                    val spacing = Arrangement.spacedBy(8.dp)
                    composer.Z(-1746271574)
                    val formState = stateRef as v0.V_2<Any?>
                    val stateChanged = composer.h(formState)
                    val form = payload as FareWorkshopDto
                    val formChanged = stateChanged or composer.j(form)
                    val focus = extra as SnapshotStateMap<Any?, Any?>
                    // Three checks feed invalid: formState and the focus map through h, and the
                    // FareWorkshopDto through j; any one returning true rebuilds the content
                    // lambda.
                    val invalid = formChanged or composer.h(focus)
                    var updateForm = composer.N()
                    if (invalid || updateForm === empty) {
                        updateForm = L4.h_2(form, formState, focus, 15)
                        composer.k0(updateForm)
                    }
                    val content = updateForm as (Any?) -> Unit
                    composer.q(false)
                    Y3.v7.a(null, null, null, spacing, null, null, false, null, content, composer, 24576, 495)
                }
            }

            4 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Column node with 8 spacing
                    val measurePolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    // From here to the modifier's b_2.A call the same sequence appears in case 15
                    // and the else branch: keyHash and locals are read, the modifier goes through
                    // H0.a_2.c, and d0 runs before either m or n0.
                    val keyHash = composer.P
                    val locals = composer.n()
                    val modifier = H0.a_2.c(modifierCompanion, composer)
                    val factory = g1.k_2.b
                    composer.d0()
                    // When O is true, m receives g1.k_2.b; otherwise n0 runs, so exactly one of
                    // the two is called.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    // Each b_2.A call pairs a g1.k_2 field with a value: f with the measure
                    // policy, e with locals and, after the hash step, d with the modifier.
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, locals, composer)
                    val setKeyHash = g1.k_2.g
                    // The hash step runs when O is true or when N returns something not equal to
                    // keyHash, and is skipped otherwise.
                    if (composer.O || composer.N() != keyHash) {
                        A.e.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, modifier, composer)
                    val values: v0.O0_2<Any?> = stateRef as v0.V_2<Any?>
                    // The non-null assertion means the values state must already hold an JsonObject when
                    // this branch composes; a null value throws here.
                    val currentValues = (values.value as JsonObject?)!!
                    val schema = payload as JsonObject
                    s0.H3_2.b(FormFields.summaryText(schema, currentValues), null, 0L, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    // values.value is read and asserted again instead of reusing currentValues, so
                    // this line also throws if the state holds null.
                    FormFields.SchemaFields(schema, (values.value as JsonObject?)!!, composer, 0)
                    val text = extra as v0.V_2<Any?>
                    // The cast to non-null String throws if the text state holds null.
                    val textValue = text.value as String
                    // Built only when N returns the sentinel, with no change check, so a different
                    // extra passed later does not by itself rebuild TextStateUpdate.
                    composer.Z(5004770)
                    var setNumberText = composer.N()
                    if (setNumberText === empty) {
                        setNumberText = TextStateUpdate(9, text)
                        composer.k0(setNumberText)
                    }
                    val onValueChange = setNumberText as (Any?) -> Unit
                    composer.q(false)
                    FormFields.NumberTextField("Jízdné Kč", textValue, false, true, null, null, onValueChange, composer,
                        1575942, 52)
                    val requiredValues = (values.value as JsonObject?)!!
                    // The helper text embeds FormFields.valueText for the key
                    // required_services_czk, read from a third assertion of values.value.
                    s0.H3_2.b(
                        "0 je výslovně zdarma. Prázdná hodnota zruší nabízenou cenu. Povinné doplňky ${
                            FormFields.valueText(requiredValues, "required_services_czk")
                        } se připočtou samostatně.",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                    // q(true) ends this branch, while every lambda group inside it closed with
                    // q(false).
                    composer.q(true)
                }
            }

            5 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1633490746)
                    val setConfigJson = stateRef as v0.V_2<Any?>
                    val stateChanged = composer.h(setConfigJson)
                    val organization = payload as OrganizationEntity
                    // The organization and the state are both checked with h; either returning
                    // true rebuilds OrganizationOpenAction.
                    val invalid = stateChanged or composer.h(organization)
                    var openOrganizationDashboard = composer.N()
                    if (invalid || openOrganizationDashboard === empty) {
                        openOrganizationDashboard = OrganizationOpenAction(organization, setConfigJson)
                        composer.k0(openOrganizationDashboard)
                    }
                    val onOpen = openOrganizationDashboard as () -> Unit
                    composer.q(false)
                    // A second, separate group caches ApplicationAction; it depends only on the
                    // application, so a new organization alone does not rebuild it.
                    composer.Z(5004770)
                    val application = extra as M131Application
                    val applicationChanged = composer.j(application)
                    var dispatchTask = composer.N()
                    if (applicationChanged || dispatchTask === empty) {
                        dispatchTask = ApplicationAction(application, 0)
                        composer.k0(dispatchTask)
                    }
                    val onDispatch = dispatchTask as () -> Unit
                    composer.q(false)
                    // ActionRow receives the two cached lambdas in order: the open action first,
                    // the dispatch action second.
                    OrganizationActions.ActionRow(onOpen, onDispatch, composer, 0)
                }
            }

            6 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val application = payload as M131Application
                    // No lambda is cached here; 0, the () -> Unit in extra, the application and
                    // the String in stateRef go straight to ApplicationContent.Content.
                    ApplicationContent.Content(0, extra as () -> Unit, application, stateRef as String, composer)
                }
            }

            7 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // The list fills the full available width and is capped at 420 dp in height.
                    val modifier = modifierCompanion.fillMaxWidth(1.0f).heightIn(max = 420.dp)
                    composer.Z(-1746271574)
                    // The cast needs a java.util.ArrayList instance; any other List implementation
                    // throws here.
                    val filters = payload as ArrayList<*>
                    val filtersChanged = composer.j(filters)
                    val onSelect = extra as (Any?) -> Unit
                    val selectChanged = filtersChanged or composer.h(onSelect)
                    val onDismiss = stateRef as () -> Unit
                    val invalid = selectChanged or composer.h(onDismiss)
                    var listContent = composer.N()
                    if (invalid || listContent === empty) {
                        listContent = L4.h_2(filters, onSelect, onDismiss, 26)
                        composer.k0(listContent)
                    }
                    val content = listContent as (Any?) -> Unit
                    composer.q(false)
                    Y3.v7.a(modifier, null, null, null, null, null, false, null, content, composer, 6, 510)
                }
            }

            8 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else if (((stateRef as v0.V_2<Any?>).value as String?) != null || (payload as PendingSelection?) == null) {
                    composer.Z(5004770)
                    var onClick = composer.N()
                    // IntStateAction is built once, when N returns the sentinel, and then reused;
                    // the v0.a0_2 in extra is captured at that first build.
                    if (onClick === empty) {
                        onClick = IntStateAction(extra as v0.a0_2, 13)
                        composer.k0(onClick)
                    }
                    val onButtonClick = onClick as () -> Unit
                    composer.q(false)
                    s0.Q1.l(onButtonClick, null, false, null, null, null, RetryButtonContent.label, composer,
                        805306374, 510)
                }
            }

            9 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1746271574)
                    val onSubmit = payload as (Any?) -> Unit
                    val submitChanged = composer.h(onSubmit)
                    val text = extra as String?
                    val invalid = submitChanged or composer.h(text)
                    var submit = composer.N()
                    if (invalid || submit === empty) {
                        submit = TextSubmitAction(onSubmit, text, stateRef as v0.V_2<Any?>, 0)
                        composer.k0(submit)
                    }
                    val onClick = submit as () -> Unit
                    composer.q(false)
                    s0.Q1.b(onClick, null, false, null, null, null, null, null, ScreenContentLabels.submit, composer,
                        805306368, 510)
                }
            }

            10 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // CatalogEventTitle and DialogButtons are each wrapped by D0.o_2.d with their
                    // own Int key and passed to s0.t_2.b as its first and third arguments; nothing
                    // goes through k0 in this branch.
                    s0.t_2.b(
                        D0.o_2.d(178305697, CatalogEventTitle(5, payload as PublicCatalogEventDto), composer), null,
                        D0.o_2.d(850138591, DialogButtons(extra as () -> Unit, stateRef as v0.V_2<Any?>, 25), composer),
                        null, 0.0f, null, null, composer, 390, 250
                    )
                }
            }

            11 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1746271574)
                    val setCredits = stateRef as v0.V_2<Any?>
                    val stateChanged = composer.h(setCredits)
                    val onApply = payload as (Any?) -> Unit
                    val applyChanged = stateChanged or composer.h(onApply)
                    val train = extra as RegularLineTrainDto
                    val invalid = applyChanged or composer.j(train)
                    var applyCustomLimits = composer.N()
                    if (invalid || applyCustomLimits === empty) {
                        // TrainAction gets 16 first, then onApply, the train and the credits
                        // state; all three inputs are in the change check, so a change in any one
                        // rebuilds it.
                        applyCustomLimits = TrainAction(16, onApply, train, setCredits)
                        composer.k0(applyCustomLimits)
                    }
                    val onClick = applyCustomLimits as () -> Unit
                    composer.q(false)
                    s0.Q1.b(onClick, null, false, null, null, null, null, null, TrainButtonContent.label, composer,
                        805306368, 510)
                }
            }

            12 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Same dialog shape as case 10: RideDialogText gets the ScanMode and
                    // RideEntity, and DismissButton gets the () -> Unit held in stateRef.
                    s0.t_2.b(
                        D0.o_2.d(-724010074, RideDialogText(23, payload as ScanMode, extra as RideEntity), composer),
                        null, D0.o_2.d(-75417304, DismissButton(5, stateRef as () -> Unit), composer), null, 0.0f,
                        null, null, composer, 390, 250
                    )
                }
            }

            13 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // For payload "A", extra "B" and category name "X" the line reads "A → B · X
                    // Kč"; a null payload or extra is printed as the word null by the string
                    // template.
                    val categoryName = (stateRef as SegmentCategoryDto).name
                    s0.H3_2.b(
                        "${payload as String?} → ${extra as String?} · $categoryName Kč",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                }
            }

            14 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1746271574)
                    val model = payload as TicketLayoutViewModel
                    val modelChanged = composer.j(model)
                    val media = extra as TicketLayoutMediaDto
                    // The model is checked with j and the media with h; TicketLayoutLoader2
                    // receives the state before the media.
                    val invalid = modelChanged or composer.h(media)
                    var applyMedia = composer.N()
                    if (invalid || applyMedia === empty) {
                        applyMedia = TicketLayoutLoader2(model, stateRef as v0.V_2<Any?>, media, 1)
                        composer.k0(applyMedia)
                    }
                    val onClick = applyMedia as () -> Unit
                    composer.q(false)
                    s0.Q1.l(onClick, null, false, null, null, null, TicketLayoutButtonContent.label, composer,
                        805306368, 510)
                }
            }

            15 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Column node with 8 spacing
                    val measurePolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val modifier = H0.a_2.c(modifierCompanion, composer)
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
                    v0.b_2.A(g1.k_2.d, modifier, composer)
                    // The text field takes its label and value from stateRef, while the option
                    // list below reads the selection from extra.
                    val text = stateRef as v0.V_2<Any?>
                    val label = text.value as String
                    composer.Z(5004770)
                    var setText = composer.N()
                    // Like case 4, this lambda is built only when N returns the sentinel, with no
                    // change check.
                    if (setText === empty) {
                        setText = TextStateChange(11, text)
                        composer.k0(setText)
                    }
                    val onValueChange = setText as (Any?) -> Unit
                    composer.q(false)
                    s0.A1_2.a(label, onValueChange, null, false, false, null, ProductFieldLabel.label, null, null, null,
                        false, null, null, null, false, 0, 0, null, null, composer, 1572912, 0, 8388540)
                    // This Z group wraps the whole loop and is closed by the q(false) after it;
                    // each option opens and closes its own group inside, and an empty list emits
                    // none.
                    composer.Z(-1485423543)
                    for (option in payload as List<TicketProductOptionDto>) {
                        val selectedValue: v0.O0_2<Any?> = extra as v0.V_2<Any?>
                        // With ==, a null selection never equals a non-null option value, so no
                        // option shows as selected until the state holds a matching string.
                        val selected = (selectedValue.value as String?) == option.value
                        composer.Z(-1633490746)
                        // A new OptionSelectAction is built for an option when either h check
                        // returns true or N returns the sentinel.
                        val invalid = composer.h(selectedValue) or composer.h(option)
                        var selectOption = composer.N()
                        if (invalid || selectOption === empty) {
                            selectOption = OptionSelectAction(0, option, selectedValue)
                            composer.k0(selectOption)
                        }
                        val onSelect = selectOption as () -> Unit
                        composer.q(false)
                        s0.i0_2.c(selected, onSelect, D0.o_2.d(-517314507, OptionLabel(option, 0), composer), null,
                            false, null, null, null, null, null, composer, 384, 4088)
                    }
                    composer.q(false)
                    composer.q(true)
                }
            }

            16 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val format = (stateRef as v0.V_2<Any?>).value as String
                    // Only the exact string LETTER becomes Letter; any other value, lower-case
                    // letter included, is shown as it stands.
                    val formatLabel = if (format == "LETTER") "Letter" else format
                    val columns = (payload as v0.a0_2).e()
                    // true picks the first phrase and false the second; a null value throws on the
                    // Boolean cast.
                    val orientation = if ((extra as v0.V_2<Any?>).value as Boolean) "na šířku" else "na výšku"
                    // The lead text, columns from e(), formatLabel and two separators go to
                    // U.E_2.p, and its result goes with the orientation and a period to U.E_2.o.
                    s0.H3_2.b(
                        U.E_2.o(
                            U.E_2.p(
                                "Jízdenky se zapíší do evidence a dostanou platné QR i nouzové kódy. Tiskový arch: ",
                                columns, formatLabel, ", ", " sl., "
                            ), orientation, "."
                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                }
            }

            17 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1746271574)
                    val onCreate = payload as (Any?) -> Unit
                    val createChanged = composer.h(onCreate)
                    val text = stateRef as v0.V_2<Any?>
                    val invalid = createChanged or composer.h(text)
                    var createCategory = composer.N()
                    if (invalid || createCategory === empty) {
                        // CategoryCreateAction captures onCreate, the text state and the V_2 in
                        // extra; the change check covers onCreate and text, but not extra.
                        createCategory = CategoryCreateAction(onCreate, text, extra as v0.V_2<Any?>, 3)
                        composer.k0(createCategory)
                    }
                    val onClick = createCategory as () -> Unit
                    composer.q(false)
                    // The create button is enabled only when isBlank returns false for the
                    // current text.
                    s0.Q1.b(onClick, null, !(text.value as String).isBlank(), null, null, null, null, null, w5.d_2.i0,
                        composer, 805306368, 506)
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Padded column node with 4 spacing
                    val padded = modifierCompanion.padding(12.dp)
                    val measurePolicy = c0.v_2.a(Arrangement.spacedBy(4.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val modifier = H0.a_2.c(padded, composer)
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
                    v0.b_2.A(g1.k_2.d, modifier, composer)
                    val report = payload as VolunteerModerationReportDto
                    // Only reporterName is drawn in FontWeight.Bold; the reason and time lines use
                    // the defaults.
                    s0.H3_2.b(report.reporterName, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 196608, 0, 131038)
                    s0.H3_2.b(report.reason, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070)
                    // The timestamp has T replaced by a space and is then cut with take to
                    // 16 characters before being shown.
                    s0.H3_2.b(report.createdAt.replace("T", " ").take(16), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    // enabled is the negation of Y3.w0_2.e applied to the stateRef state.
                    val enabled = !Y3.w0_2.e(stateRef as v0.V_2<Any?>)
                    val fillWidth = modifierCompanion.fillMaxWidth(1.0f)
                    composer.Z(-1633490746)
                    val reportChanged = composer.h(report)
                    var removeReport = composer.N()
                    // Only the report is checked; the V_2 in extra is captured when the lambda is
                    // built and is not part of the check.
                    if (reportChanged || removeReport === empty) {
                        removeReport = w5.p_2(3, report, extra as v0.V_2<Any?>)
                        composer.k0(removeReport)
                    }
                    val onClick = removeReport as () -> Unit
                    composer.q(false)
                    // The button fills the width, takes the enabled flag computed above and uses
                    // w5.e.f as its content.
                    s0.Q1.h(onClick, fillWidth, enabled, null, null, null, null, w5.e.f, composer, 805306416, 504)
                    composer.q(true)
                }
            }
        }
    }
}
