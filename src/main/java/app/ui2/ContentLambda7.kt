/*
 * Draws one of six Compose content bodies, picked by the `kind` value that the chosen constructor
 * sets. All six constructors pack their inputs into the same untyped fields (`source`, `holder`,
 * `context`, `extra`, `item`, `label` and the `state*` slots). What a slot holds depends on the
 * kind, so `invoke` must cast each field back to the type its own constructor stored there. Each
 * branch reads `p1` as a `v0.n_2` composer and `p2` as a number, then builds action objects such
 * as `ScreenAction` or `SubmitAction` from the stored fields. It reuses the value from
 * `composer.N()` unless a key changed or that value is the `empty` sentinel, and passes the
 * actions to buttons, text fields and menus.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import cz.valrator.kontrola.M131Application
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.testTag
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.EventWizardOptionsDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.StudioPublishedEventDto
import helpers.NodeModifierSupport
import kotlinx.coroutines.CoroutineScope
import shared.CompositeHashSupport
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.dp

/**
 * Mapping of constructors to kinds, in declaration order: ride reservation is 2, organization with
 * an extra state is 4, studio event is 0, event wizard is 1, organization with `onDone` is 5 and
 * gallery owner is 3. `invoke` has explicit branches for 0 to 4, and kind 5 falls into `else`.
 */
class ContentLambda7 : Function2<Any?, Any?, Any?> {
    /**
     * Each constructor sets a different value from 0 to 5, and nothing changes it afterwards. The
     * `when` in `invoke` switches on it. The `else` branch therefore serves kind 5, the only
     * assigned value without its own branch.
     */
    @JvmField val kind: Int
    /**
     * Holds the `CoroutineScope` for kinds 0, 1, 2, 4 and 5, and the `PublicGalleryOwnerTarget`
     * for kind 3. Kind 3's branch casts it to the owner type, so swapping these would fail at the
     * cast.
     */
    @JvmField val source: Any?
    @JvmField val holder: Any?
    @JvmField val context: Any?
    @JvmField val extra: Any?
    @JvmField val item: Any?
    @JvmField val label: Any?
    @JvmField val stateMain: v0.V_2<Any?>
    /**
     * For kind 1 this is the editor body that `SubmitAction`, `LinkClickAction` and
     * `TitleStateAction` all receive. Kinds 2 and 4 read its value as a `Boolean`. Kind 3 reads it
     * as the publish flag.
     */
    @JvmField val stateText: v0.V_2<Any?>
    /**
     * For kind 1 its value must be an `ArrayList` of Strings, drawn one line per element. Kind 2
     * reads a nullable `NativeRideBookingResult`. Kind 3 reads the title text.
     */
    @JvmField val stateFlag: v0.V_2<Any?>
    /**
     * For kind 1 its value is the `Boolean` loading flag that disables the prompt field and the
     * generate button. Kind 2 reads a String that must not be blank. Kind 3 reads the description
     * text.
     */
    @JvmField val stateThird: v0.V_2<Any?>
    /**
     * For kind 1 this is the reason text, shown at the bottom with a fallback to
     * `options.aiReason` when blank. Kind 2 reads a second String that must not be blank. Kind 3
     * reads the link text.
     */
    @JvmField val stateFourth: v0.V_2<Any?>
    /**
     * For kind 1 this holds the nullable text behind the discard button, and for kind 3 the
     * `Boolean` open flag of the first menu.
     */
    @JvmField val stateFifth: v0.V_2<Any?>
    /**
     * For kind 1 this holds the nullable text behind the apply button, and for kind 3 the first
     * menu's selection, which is shown on its button.
     */
    @JvmField val stateSixth: v0.V_2<Any?>
    /**
     * Typed `Any?` rather than `v0.V_2` because kind 1 stores the plain String `first` here. Every
     * other kind stores a `v0.V_2` and casts it back in `invoke`. Kind 3 keeps the second menu's
     * open flag here, and kind 5 its busy flag.
     */
    @JvmField val stateSeventh: Any?

    constructor(
        onResult: Function1<*, *>,
        scope: CoroutineScope,
        application: M131Application,
        ride: PublicCatalogRideDto,
        title: String,
        target: PublicReservationTarget,
        stateMain: v0.V_2<Any?>,
        stateText: v0.V_2<Any?>,
        stateFlag: v0.V_2<Any?>,
        stateThird: v0.V_2<Any?>,
        stateFourth: v0.V_2<Any?>,
        stateFifth: v0.V_2<Any?>,
        stateSixth: v0.V_2<Any?>,
        stateSeventh: v0.V_2<Any?>,
    ) {
        // Kind 2 keeps `onResult` in `holder`, the reservation target in `extra` and the ride in
        // `item`. The kind 2 branch reads each one back from exactly these slots.
        this.kind = 2
        this.source = scope
        this.holder = onResult
        this.context = application
        this.extra = target
        this.item = ride
        this.label = title
        this.stateMain = stateMain
        this.stateText = stateText
        this.stateFlag = stateFlag
        this.stateThird = stateThird
        this.stateFourth = stateFourth
        this.stateFifth = stateFifth
        this.stateSixth = stateSixth
        this.stateSeventh = stateSeventh
    }

    /**
     * Stores `value` in `item`. The kind 5 constructor, which takes a similar `value`, puts it in
     * `extra` instead, so the slot for a given input depends on the kind.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        entity: OrganizationEntity,
        name: String,
        value: String,
        stateMain: v0.V_2<Any?>,
        stateText: v0.V_2<Any?>,
        stateFlag: v0.V_2<Any?>,
        stateThird: v0.V_2<Any?>,
        stateFourth: v0.V_2<Any?>,
        stateFifth: v0.V_2<Any?>,
        stateSixth: v0.V_2<Any?>,
        stateSeventh: v0.V_2<Any?>,
        extraState: v0.V_2<Any?>,
    ) {
        // Kind 4 takes a ninth state, `extraState`, stored in `extra` and passed last to
        // `ScreenAction`.
        this.kind = 4
        this.holder = entity
        this.source = scope
        this.context = application
        this.label = name
        this.item = value
        this.stateMain = stateMain
        this.stateText = stateText
        this.stateFlag = stateFlag
        this.stateThird = stateThird
        this.stateFourth = stateFourth
        this.stateFifth = stateFifth
        this.stateSixth = stateSixth
        this.stateSeventh = stateSeventh
        this.extra = extraState
    }

    /**
     * The event goes into `context`, where most other kinds keep the application. The two extra
     * states go into `extra` and `item`, and kind 0 casts both back to `v0.V_2` when it builds
     * `ScreenAction`.
     */
    constructor(
        scope: CoroutineScope,
        repository: CreativeStudioRepository,
        event: StudioPublishedEventDto,
        title: String,
        stateMain: v0.V_2<Any?>,
        stateText: v0.V_2<Any?>,
        stateFlag: v0.V_2<Any?>,
        stateThird: v0.V_2<Any?>,
        stateFourth: v0.V_2<Any?>,
        stateFifth: v0.V_2<Any?>,
        stateSixth: v0.V_2<Any?>,
        stateSeventh: v0.V_2<Any?>,
        extraState: v0.V_2<Any?>,
        itemState: v0.V_2<Any?>,
    ) {
        this.kind = 0
        this.source = scope
        this.holder = repository
        this.label = title
        this.context = event
        this.stateMain = stateMain
        this.stateText = stateText
        this.stateFlag = stateFlag
        this.stateThird = stateThird
        this.stateFourth = stateFourth
        this.stateFifth = stateFifth
        this.stateSixth = stateSixth
        this.stateSeventh = stateSeventh
        this.extra = extraState
        this.item = itemState
    }

    /**
     * The strings `first` and `second` go into `stateSeventh` and `extra`, and `params` goes into
     * `item`. `options` may be null, and then the kind 1 branch draws nothing after its initial
     * `p2` check.
     */
    constructor(
        options: EventWizardOptionsDto?,
        stateMain: v0.V_2<Any?>,
        stateText: v0.V_2<Any?>,
        scope: CoroutineScope,
        application: M131Application,
        title: String,
        first: String,
        second: String,
        stateFlag: v0.V_2<Any?>,
        params: Map<*, *>,
        stateThird: v0.V_2<Any?>,
        stateFourth: v0.V_2<Any?>,
        stateFifth: v0.V_2<Any?>,
        stateSixth: v0.V_2<Any?>,
    ) {
        this.kind = 1
        this.holder = options
        this.stateMain = stateMain
        this.stateText = stateText
        this.source = scope
        this.context = application
        this.label = title
        this.stateSeventh = first
        this.extra = second
        this.stateFlag = stateFlag
        this.item = params
        this.stateThird = stateThird
        this.stateFourth = stateFourth
        this.stateFifth = stateFifth
        this.stateSixth = stateSixth
    }

    /**
     * `onDone` is kept in `item`. The `else` branch uses it as a change key and passes it as the
     * first argument of `SubmitAction`.
     */
    constructor(
        entity: OrganizationEntity,
        scope: CoroutineScope,
        application: M131Application,
        name: String,
        value: String,
        onDone: Function0<*>,
        stateMain: v0.V_2<Any?>,
        stateText: v0.V_2<Any?>,
        stateFlag: v0.V_2<Any?>,
        stateThird: v0.V_2<Any?>,
        stateFourth: v0.V_2<Any?>,
        stateFifth: v0.V_2<Any?>,
        stateSixth: v0.V_2<Any?>,
        stateSeventh: v0.V_2<Any?>,
    ) {
        this.kind = 5
        this.holder = entity
        this.source = scope
        this.context = application
        this.label = name
        this.extra = value
        this.item = onDone
        this.stateMain = stateMain
        this.stateText = stateText
        this.stateFlag = stateFlag
        this.stateThird = stateThird
        this.stateFourth = stateFourth
        this.stateFifth = stateFifth
        this.stateSixth = stateSixth
        this.stateSeventh = stateSeventh
    }

    /**
     * Takes no scope or application. The owner goes into `source`, the two option lists into
     * `holder` and `label`, the second menu's selection into `extra`, and the saving and error
     * states into `item` and `context`.
     */
    constructor(
        owner: PublicGalleryOwnerTarget,
        stateMain: v0.V_2<Any?>,
        stateText: v0.V_2<Any?>,
        stateFlag: v0.V_2<Any?>,
        stateThird: v0.V_2<Any?>,
        stateFourth: v0.V_2<Any?>,
        stateFifth: v0.V_2<Any?>,
        stateSixth: v0.V_2<Any?>,
        firstOptions: List<*>,
        stateSeventh: v0.V_2<Any?>,
        secondSelection: v0.V_2<Any?>,
        secondOptions: List<*>,
        savingState: v0.V_2<Any?>,
        errorState: v0.V_2<Any?>,
    ) {
        this.kind = 3
        this.source = owner
        this.stateMain = stateMain
        this.stateText = stateText
        this.stateFlag = stateFlag
        this.stateThird = stateThird
        this.stateFourth = stateFourth
        this.stateFifth = stateFifth
        this.stateSixth = stateSixth
        this.holder = firstOptions
        this.stateSeventh = stateSeventh
        this.extra = secondSelection
        this.label = secondOptions
        this.item = savingState
        this.context = errorState
    }

    /**
     * The unchecked casts are needed because every field is `Any?` or `v0.V_2<Any?>`. A field that
     * does not hold the type a branch expects fails with `ClassCastException`, so what each
     * constructor stores must match what its branch reads.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The `Modifier` companion is the empty starting point; each layout call below starts its
        // own chain from `modifier`.
        val modifier = androidx.compose.ui.Modifier
        // `empty` is compared by identity (`===`) with each value read from `composer.N()`. A
        // match means nothing is stored yet, so a new action is built and handed to `composer.k0`.
        val empty = v0.k_2.a
        when (this.kind) {
            0 -> {
                val composer = p1 as v0.n_2
                // Only the low two bits of `p2` are tested. For example, `p2 = 6` gives 6 and 3 =
                // 2, so it takes the `composer.T()` path when `composer.C()` is true, while `p2 =
                // 3` gives 3 and always draws.
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Inverts `GalleryUi.isSet` on `stateMain`, so the publish button is disabled
                    // whenever that state counts as set.
                    val enabled = !GalleryUi.isSet(this.stateMain)
                    composer.Z(-1224400529)
                    val scope = this.source as CoroutineScope
                    val repository = this.holder as CreativeStudioRepository
                    val title = this.label as String
                    val event = this.context as StudioPublishedEventDto
                    // Non-short-circuit `or` makes every key call run on every pass, whatever
                    // earlier ones return. Only the four plain inputs are keys, and the `v0.V_2`
                    // state objects are passed along without being compared.
                    val changed = composer.j(scope) or composer.j(repository) or composer.h(title) or composer.h(event)
                    var onPublish = composer.N()
                    if (changed || onPublish === empty) {
                        // Argument order follows this `ScreenAction` overload: scope, repository,
                        // event, title, then the states ending with `extra` and `item` cast back
                        // to `v0.V_2`.
                        onPublish = ScreenAction(
                            scope,
                            repository,
                            event,
                            title,
                            this.stateMain,
                            this.stateText,
                            this.stateFlag,
                            this.stateThird,
                            this.stateFourth,
                            this.stateFifth,
                            this.stateSixth,
                            this.stateSeventh as v0.V_2<Any?>,
                            this.extra as v0.V_2<Any?>,
                            this.item as v0.V_2<Any?>,
                        )
                        composer.k0(onPublish)
                    }
                    // Each `composer.Z(...)` in these branches has a matching `composer.q(false)`
                    // later in the same path. Keep them paired when adding or removing steps.
                    composer.q(false)
                    // `onPublish` is cast to `Function0<Unit>` for the button, and
                    // `StudioContent.publishLabel` supplies its content.
                    s0.Q1.l(onPublish as Function0<Unit>, null, enabled, null, null, null, StudioContent.publishLabel, composer, 805306368, 506)
                }
            }

            1 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Content appears only when `options` is non-null and `aiAllowed` is true. In
                    // every other case this branch emits nothing, not even the column.
                    val options = this.holder as EventWizardOptionsDto?
                    if (options != null && options.aiAllowed) {
                        // Column layout node
                        val columnModifier = modifier.fillMaxWidth(1.0f)
                        // Children are spaced 8.dp apart and aligned to the start edge.
                        val columnPolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                        // `composer.P` is read before the node is set up, so the comparison below
                        // uses the value from before this column began.
                        val columnHash = composer.P
                        val columnLocals = composer.n()
                        val columnMaterialized = H0.a_2.c(columnModifier, composer)
                        val nodeFactory = g1.k_2.b
                        composer.d0()
                        // `composer.O` chooses between `composer.m(nodeFactory)` and
                        // `composer.n0()`. The setter calls that follow run in both cases.
                        if (composer.O) {
                            composer.m(nodeFactory)
                        } else {
                            composer.n0()
                        }
                        v0.b_2.A(g1.k_2.f, columnPolicy, composer)
                        v0.b_2.A(g1.k_2.e, columnLocals, composer)
                        val setHash = g1.k_2.g
                        // The hash setter runs only when `composer.O` is true or `composer.N()`
                        // differs from `columnHash`.
                        if (composer.O || composer.N() != columnHash) {
                            CompositeHashSupport.apply(columnHash, composer, columnHash, setHash)
                        }
                        v0.b_2.A(g1.k_2.d, columnMaterialized, composer)
                        // The bold heading is drawn first, then the instruction line, then one
                        // line per hint, in that fixed order.
                        s0.H3_2.b("Pomoc s textem od AI", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
                        s0.H3_2.b("Návrh se vloží do editoru. Před uložením jej zkontrolujte.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                        composer.Z(-1999159264)
                        val hints = this.stateFlag
                        // Iterates the live value of `hints`, so a new list in that state changes
                        // the lines drawn. An empty list draws none.
                        val iterator = (hints.value as ArrayList<*>).iterator()
                        while (iterator.hasNext()) {
                            s0.H3_2.b(iterator.next() as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                        }
                        composer.q(false)
                        val prompt = this.stateMain
                        val promptText = prompt.value as String
                        val fieldModifier = modifier.fillMaxWidth(1.0f)
                        val loading = this.stateThird
                        // The prompt field is disabled while the loading flag is true, matching
                        // the loading test in `canGenerate`.
                        val fieldEnabled = !(loading.value as Boolean)
                        composer.Z(5004770)
                        val promptChanged = composer.h(prompt)
                        var onPromptChange = composer.N()
                        if (promptChanged || onPromptChange === empty) {
                            // Rebuilt only when the prompt state fails the `composer.h` key check
                            // or nothing is stored yet. The `23` is passed as given.
                            onPromptChange = StateValueCallback(23, prompt)
                            composer.k0(onPromptChange)
                        }
                        composer.q(false)
                        // The field shows `promptText`, and edits go through `onPromptChange` back
                        // into the `prompt` state.
                        s0.A1_2.a(
                            promptText,
                            onPromptChange as Function1<String, Unit>,
                            fieldModifier,
                            fieldEnabled,
                            false,
                            null,
                            TextSpacing.promptLabel,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            false,
                            0,
                            3,
                            null,
                            null,
                            composer,
                            1573248,
                            805306368,
                            7864240,
                        )
                        // Generation needs three things: no request running, AI available, and a
                        // prompt for which `isBlank` is false. The same test on `reasonText`
                        // below picks the fallback reason.
                        val canGenerate = !(loading.value as Boolean) && options.aiAvailable &&
                            !(prompt.value as String).isBlank()
                        // Opens the group whose keys guard the stored `SubmitAction`. It is closed
                        // by the `composer.q(false)` after `composer.k0`.
                        composer.Z(-1224400529)
                        val body = this.stateText
                        val scope = this.source as CoroutineScope
                        val application = this.context as M131Application
                        val title = this.label as String
                        val first = this.stateSeventh as String
                        val second = this.extra as String
                        // `params` stays `Any?` here and is cast to `Map` only when `SubmitAction`
                        // is built, so a non-map value fails only on a rebuild.
                        val params = this.item
                        // `hints` and `params` are in the key set as well. A new hint list or map
                        // forces a fresh `SubmitAction`, so it never captures stale
                        // inputs.
                        val changed = composer.h(prompt) or composer.h(body) or composer.j(scope) or
                            composer.j(application) or composer.h(title) or composer.h(first) or
                            composer.h(second) or composer.h(hints) or composer.j(params)
                        var onGenerate = composer.N()
                        // `reason`, `appendText` and `replaceText` go into `SubmitAction` but are
                        // not change keys. A stored action keeps the same state objects and reads
                        // their current values.
                        val reason = this.stateFourth
                        val appendText = this.stateFifth
                        val replaceText = this.stateSixth
                        if (changed || onGenerate === empty) {
                            // The argument order matches the kind 1 `SubmitAction` overload: scope
                            // first, then prompt, body and loading, with the two result states
                            // last.
                            onGenerate = SubmitAction(scope, prompt, body, loading, reason, application, title, first, second, params as Map<*, *>, hints, appendText, replaceText)
                            composer.k0(onGenerate)
                        }
                        composer.q(false)
                        // The button is enabled by `canGenerate`. Its content comes from
                        // `LoadingButtonContent` bound to the same `loading` state.
                        s0.Q1.b(
                            onGenerate as Function0<Unit>,
                            null,
                            canGenerate,
                            null,
                            null,
                            null,
                            null,
                            null,
                            D0.o_2.d(-1696770692, LoadingButtonContent(16, loading), composer),
                            composer,
                            805306368,
                            506,
                        )
                        // A non-null value in `replaceText` shows the apply button, and null hides
                        // it together with its stored action.
                        val pendingReplace = replaceText.value as String?
                        composer.Z(-1999098751)
                        if (pendingReplace != null) {
                            composer.Z(-1224400529)
                            // `pendingReplace` is a key, so each new pending text gets a new
                            // `LinkClickAction` that captures that exact String.
                            val replaceChanged = composer.h(body) or composer.h(pendingReplace)
                            var onApply = composer.N()
                            if (replaceChanged || onApply === empty) {
                                // `LinkClickAction` receives the pending text, the body, and both
                                // pending states.
                                val apply = LinkClickAction(pendingReplace, body, appendText, replaceText, 1)
                                composer.k0(apply)
                                onApply = apply
                            }
                            composer.q(false)
                            s0.Q1.h(onApply as Function0<Unit>, null, false, null, null, null, null, TextSpacing.applyContent, composer, 805306368, 510)
                        }
                        composer.q(false)
                        // Same pattern as the apply block, but driven by `appendText`, with its
                        // own group and keys.
                        val pendingAppend = appendText.value as String?
                        composer.Z(-1999095291)
                        if (pendingAppend != null) {
                            composer.Z(-1746271574)
                            val appendChanged = composer.h(body) or composer.h(pendingAppend)
                            var onAppend = composer.N()
                            if (appendChanged || onAppend === empty) {
                                // `TitleStateAction` gets the pending text, the body and
                                // `appendText`, but not `replaceText`.
                                onAppend = TitleStateAction(3, pendingAppend, body, appendText)
                                composer.k0(onAppend)
                            }
                            composer.q(false)
                            s0.Q1.l(onAppend as Function0<Unit>, null, false, null, null, null, TextSpacing.discardContent, composer, 805306368, 510)
                        }
                        composer.q(false)
                        // `reason` must hold a non-null String. A null value here fails at the
                        // cast before the blank check.
                        val reasonText = reason.value as String
                        // When the stored reason fails the `isBlank` test, the text falls back to
                        // `options.aiReason`.
                        s0.H3_2.b(if (reasonText.isBlank()) options.aiReason else reasonText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                        // This `composer.q(true)` is the counterpart of the column's
                        // `composer.d0()`. It must come after every child of the column.
                        composer.q(true)
                    }
                }
            }

            2 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Joining needs all five checks to pass: the queue is not busy, `stateText` is
                    // true, the booking result is valid, and neither text field
                    // fails `isBlank`. A null booking result (`NativeRideBookingResult`) counts as not enabled.
                    val enabled = !GalleryUi.isSet(this.stateMain) && this.stateText.value as Boolean &&
                        (this.stateFlag.value as NativeRideBookingResult?)?.valid == true &&
                        !(this.stateThird.value as String).isBlank() && !(this.stateFourth.value as String).isBlank()
                    // The `"queue-join"` tag lets UI tests find this button.
                    val tagged = modifier.testTag("queue-join")
                    composer.Z(-1224400529)
                    val scope = this.source as CoroutineScope
                    val onResult = this.holder as Function1<*, *>
                    val application = this.context as M131Application
                    val target = this.extra as PublicReservationTarget
                    val ride = this.item as PublicCatalogRideDto
                    val title = this.label as String
                    // Six plain inputs are keys. The `v0.V_2` states are not, so a stored action
                    // keeps its original state objects.
                    val changed = composer.j(scope) or composer.h(onResult) or composer.j(application) or
                        composer.j(target) or composer.j(ride) or composer.h(title)
                    var onJoin = composer.N()
                    if (changed || onJoin === empty) {
                        // The arguments go to `ScreenAction` in a different order from the
                        // fields. For example, `stateFlag` comes before `stateMain`, and
                        // `stateText` comes last. This order must match that constructor's
                        // parameters, not the field order.
                        onJoin = ScreenAction(
                            M5.c_2 { (onResult as (Any?) -> Any?)(it) },
                            scope,
                            application,
                            ride,
                            title,
                            target,
                            this.stateFlag,
                            this.stateMain,
                            this.stateFifth,
                            this.stateThird,
                            this.stateFourth,
                            this.stateSixth,
                            this.stateSeventh as v0.V_2<Any?>,
                            this.stateText,
                        )
                        composer.k0(onJoin)
                    }
                    composer.q(false)
                    // `enabled` reflects the live state values on each pass, while `onJoin` may be
                    // a stored instance from an earlier pass.
                    s0.Q1.b(onJoin as Function0<Unit>, tagged, enabled, null, null, null, null, null, QueueContent.joinLabel, composer, 805306416, 504)
                }
            }

            3 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Scrollable column layout node
                    val columnModifier = Y3.i6_2.c(
                        modifier.heightIn(max = 610.dp),
                        Y3.i6_2.b(composer),
                        true,
                    )
                    // Children of this column are spaced 10.dp apart and aligned to the start
                    // edge.
                    val columnPolicy = c0.v_2.a(Arrangement.spacedBy(10.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = H0.a_2.c(columnModifier, composer)
                    // `nodeFactory` and the setters read below are reused for both dropdown boxes,
                    // which are nested inside this column.
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, columnLocals, composer)
                    val setHash = g1.k_2.g
                    if (composer.O || composer.N() != columnHash) {
                        CompositeHashSupport.apply(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, columnMaterialized, composer)
                    val owner = this.source as PublicGalleryOwnerTarget
                    // The organization name is drawn first in `GalleryUi.primaryColor`, in bold.
                    val organization: PublicGalleryOrganizationDto = owner.organization
                    val name = organization.name
                    val titleColor = GalleryUi.primaryColor
                    val bold = FontWeight.Bold
                    s0.H3_2.b(name, null, titleColor, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034)

                    // First dropdown box
                    val boxAlignment = androidx.compose.ui.Alignment.TopStart
                    // Each box uses `TopStart` alignment, so its menu is laid out from the box's
                    // top-left corner.
                    val firstBoxPolicy = c0.p_2.d(boxAlignment, false)
                    val firstBoxHash = composer.P
                    val firstBoxLocals = composer.n()
                    val firstBoxModifier = H0.a_2.c(modifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, firstBoxPolicy, composer)
                    v0.b_2.A(setLocals, firstBoxLocals, composer)
                    if (composer.O || composer.N() != firstBoxHash) {
                        CompositeHashSupport.apply(firstBoxHash, composer, firstBoxHash, setHash)
                    }
                    // `setAndRemember` applies the box modifier and returns the value checked
                    // against `empty`, standing in for the separate `composer.N()` read used
                    // elsewhere.
                    var onOpenFirst = NodeModifierSupport.setAndRemember(composer, firstBoxModifier, setModifier, composer, 5004770)
                    val firstMenuOpen = this.stateFifth
                    // No key is checked here. Once stored, the open action is never rebuilt, even
                    // if a different `stateFifth` object arrives.
                    if (onOpenFirst === empty) {
                        onOpenFirst = StateToggleAction(20, firstMenuOpen)
                        composer.k0(onOpenFirst)
                    }
                    composer.q(false)
                    val firstButtonModifier = modifier.fillMaxWidth(1.0f)
                    val firstSelection = this.stateSixth
                    // A full-width button whose label, `StateLabelContent`, shows the current
                    // first selection.
                    s0.Q1.h(
                        onOpenFirst as Function0<Unit>,
                        firstButtonModifier,
                        false,
                        null,
                        null,
                        null,
                        null,
                        D0.o_2.d(1837843588, StateLabelContent(7, firstSelection), composer),
                        composer,
                        805306422,
                        508,
                    )
                    // The menu's expanded flag is read from the live `Boolean` in `firstMenuOpen`.
                    val firstExpanded = firstMenuOpen.value as Boolean
                    composer.Z(5004770)
                    var onDismissFirst = composer.N()
                    // Like the open action, the dismiss action depends only on the `empty` check.
                    // It uses `20`/`21` where the second menu uses `22`/`23`.
                    if (onDismissFirst === empty) {
                        onDismissFirst = StateToggleAction(21, firstMenuOpen)
                        composer.k0(onDismissFirst)
                    }
                    composer.q(false)
                    // `holder` must hold a `List`, and its entries become the menu items.
                    val firstOptions = this.holder as List<*>
                    // `MenuItemsContent` gets the options, the selection state and the open flag,
                    // so choosing an item can update both states.
                    s0.l_2.a(
                        firstExpanded,
                        onDismissFirst as Function0<Unit>,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        D0.o_2.d(86666807, MenuItemsContent(4, firstOptions, firstSelection, firstMenuOpen), composer),
                        composer,
                        48,
                        2044,
                    )
                    // Closes the first box, balancing its `composer.d0()`. The second box must
                    // start after this.
                    composer.q(true)

                    // Second dropdown box
                    val secondBoxPolicy = c0.p_2.d(boxAlignment, false)
                    val secondBoxHash = composer.P
                    val secondBoxLocals = composer.n()
                    val secondBoxModifier = H0.a_2.c(modifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, secondBoxPolicy, composer)
                    v0.b_2.A(setLocals, secondBoxLocals, composer)
                    if (composer.O || composer.N() != secondBoxHash) {
                        CompositeHashSupport.apply(secondBoxHash, composer, secondBoxHash, setHash)
                    }
                    // Again the stored open action is rebuilt only when the returned value is
                    // `empty`.
                    var onOpenSecond = NodeModifierSupport.setAndRemember(composer, secondBoxModifier, setModifier, composer, 5004770)
                    val secondMenuOpen = this.stateSeventh as v0.V_2<Any?>
                    if (onOpenSecond === empty) {
                        onOpenSecond = StateToggleAction(22, secondMenuOpen)
                        composer.k0(onOpenSecond)
                    }
                    composer.q(false)
                    val secondButtonModifier = modifier.fillMaxWidth(1.0f)
                    val secondSelection = this.extra as v0.V_2<Any?>
                    s0.Q1.h(
                        onOpenSecond as Function0<Unit>,
                        secondButtonModifier,
                        false,
                        null,
                        null,
                        null,
                        null,
                        D0.o_2.d(-613770885, StateLabelContent(8, secondSelection), composer),
                        composer,
                        805306422,
                        508,
                    )
                    val secondExpanded = secondMenuOpen.value as Boolean
                    composer.Z(5004770)
                    var onDismissSecond = composer.N()
                    if (onDismissSecond === empty) {
                        onDismissSecond = StateToggleAction(23, secondMenuOpen)
                        composer.k0(onDismissSecond)
                    }
                    composer.q(false)
                    // `label` must hold a `List` for kind 3, where other kinds keep a String title
                    // there.
                    val secondOptions = this.label as List<*>
                    s0.l_2.a(
                        secondExpanded,
                        onDismissSecond as Function0<Unit>,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        D0.o_2.d(132522606, MenuItemsContent(5, secondOptions, secondSelection, secondMenuOpen), composer),
                        composer,
                        48,
                        2044,
                    )
                    // Closes the second box before the preview and picker are drawn inside the
                    // outer column.
                    composer.q(true)

                    val vehicles = owner.consistVehicles
                    val consist = owner.consist
                    GalleryComponents.ConsistPreview(consist, vehicles, composer, 0)
                    val consists: List<PublicGalleryConsistDto>? = organization.consists
                    // A null `consists` becomes `emptyList()`, so `mergeConsists` always receives
                    // a list together with the owner's consist.
                    val merged = GalleryComponents.mergeConsists(consists ?: emptyList(), consist)
                    // The selection may be null, and then no consist is passed as selected.
                    val selected = this.stateMain.value as PublicGalleryConsistDto?
                    composer.Z(-1633490746)
                    val publishState = this.stateText
                    // Keys are the selection state and the publish state. `SelectionCallback` is
                    // rebuilt only if either object changes.
                    val selectionChanged = composer.h(this.stateMain) or composer.h(publishState)
                    var onSelect = composer.N()
                    if (selectionChanged || onSelect === empty) {
                        onSelect = SelectionCallback(this.stateMain, (publishState as androidx.compose.runtime.MutableState<String>), 3)
                        composer.k0(onSelect)
                    }
                    composer.q(false)
                    val savingState = this.item as v0.V_2<Any?>
                    // The picker is enabled only while `GalleryUi.isSet` is false for the saving
                    // state.
                    GalleryComponents.ConsistPicker(merged, selected, onSelect as Function1<PublicGalleryConsistDto, Unit>, !GalleryUi.isSet(savingState), composer, 0, 0)
                    val published = publishState.value as Boolean
                    // Both conditions must hold. For example, with saving false but no consist
                    // selected, the toggle is disabled.
                    val canPublish = !(savingState.value as Boolean) && (this.stateMain.value as PublicGalleryConsistDto?) != null
                    composer.Z(5004770)
                    val publishChanged = composer.h(publishState)
                    var onToggle = composer.N()
                    if (publishChanged || onToggle === empty) {
                        // Each form state gets its own `ValueCallback2`, numbered `21` to `24`.
                        // The same state object always gets the same number.
                        onToggle = ValueCallback2(21, publishState)
                        composer.k0(onToggle)
                    }
                    composer.q(false)
                    GalleryComponents.ToggleRow(published, canPublish, onToggle as Function1<Boolean, Unit>, composer, 0)

                    // The title, description and link fields repeat one pattern: read the String
                    // value, keep a callback keyed on the state object, and draw a full-width
                    // field.
                    val titleState = this.stateFlag
                    val titleText = titleState.value as String
                    val titleModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    val titleChanged = composer.h(titleState)
                    var onTitleChange = composer.N()
                    if (titleChanged || onTitleChange === empty) {
                        onTitleChange = ValueCallback2(22, titleState)
                        composer.k0(onTitleChange)
                    }
                    composer.q(false)
                    s0.A1_2.a(titleText, onTitleChange as Function1<String, Unit>, titleModifier, false, false, null, GalleryFormContent.titleLabel, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)

                    val descriptionState = this.stateThird
                    val descriptionText = descriptionState.value as String
                    val descriptionModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    val descriptionChanged = composer.h(descriptionState)
                    var onDescriptionChange = composer.N()
                    if (descriptionChanged || onDescriptionChange === empty) {
                        onDescriptionChange = ValueCallback2(23, descriptionState)
                        composer.k0(onDescriptionChange)
                    }
                    composer.q(false)
                    s0.A1_2.a(descriptionText, onDescriptionChange as Function1<String, Unit>, descriptionModifier, false, false, null, GalleryFormContent.descriptionLabel, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)

                    val linkState = this.stateFourth
                    val linkText = linkState.value as String
                    val linkModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    val linkChanged = composer.h(linkState)
                    var onLinkChange = composer.N()
                    if (linkChanged || onLinkChange === empty) {
                        onLinkChange = ValueCallback2(24, linkState)
                        composer.k0(onLinkChange)
                    }
                    composer.q(false)
                    // The link field also passes `GalleryFormContent.linkTrailing` and different
                    // flag values from the two fields above it.
                    s0.A1_2.a(linkText, onLinkChange as Function1<String, Unit>, linkModifier, false, false, null, GalleryFormContent.linkLabel, null, null, GalleryFormContent.linkTrailing, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 384, 8384440)

                    // `context` holds the error state for kind 3. A null value draws nothing, and
                    // a non-null one is drawn bold in `GalleryUi.errorColor`.
                    val errorText = (this.context as v0.V_2<Any?>).value as String?
                    composer.Z(-758911312)
                    if (errorText != null) {
                        s0.H3_2.b(errorText, null, GalleryUi.errorColor, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034)
                    }
                    composer.q(false)
                    // Closes the outer scrollable column opened at the start of this branch.
                    composer.q(true)
                }
            }

            4 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1224400529)
                    // The five plain inputs are keys. `extra`, the ninth state, is cast and passed
                    // on but is not compared.
                    val changed = composer.h(this.holder as OrganizationEntity) or composer.j(this.source as CoroutineScope) or
                        composer.j(this.context as M131Application) or composer.h(this.label as String) or
                        composer.h(this.item as String)
                    var onSave = composer.N()
                    // `saving` is read before the key check because both `ScreenAction` and the
                    // button's enabled flag use it.
                    val saving = this.stateText
                    if (changed || onSave === empty) {
                        val value = this.item as String
                        val entity = this.holder as OrganizationEntity
                        val scope = this.source as CoroutineScope
                        val application = this.context as M131Application
                        val name = this.label as String
                        // Follows the kind 4 `ScreenAction` overload: scope, application, entity,
                        // name, value, then the nine states in field order.
                        onSave = ScreenAction(
                            scope,
                            application,
                            entity,
                            name,
                            value,
                            this.stateMain,
                            saving,
                            this.stateFlag,
                            this.stateThird,
                            this.stateFourth,
                            this.stateFifth,
                            this.stateSixth,
                            this.stateSeventh as v0.V_2<Any?>,
                            this.extra as v0.V_2<Any?>,
                        )
                        composer.k0(onSave)
                    }
                    composer.q(false)
                    // The save button is enabled only while `saving` holds false.
                    s0.Q1.b(onSave as Function0<Unit>, null, !(saving.value as Boolean), null, null, null, null, null, OrganizationContent.saveLabel, composer, 805306368, 506)
                }
            }

            else -> {
                // Reached for kind 5, the only value the constructors assign that has no branch
                // above.
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1224400529)
                    val changed = composer.h(this.holder as OrganizationEntity) or composer.j(this.source as CoroutineScope) or
                        composer.j(this.context as M131Application) or composer.h(this.label as String) or
                        // `onDone` is a key, so passing a new function instance rebuilds
                        // `SubmitAction`.
                        composer.h(this.extra as String) or composer.h(this.item as Function0<*>)
                    var onSubmit = composer.N()
                    if (changed || onSubmit === empty) {
                        val onDone = this.item as Function0<*>
                        val entity = this.holder as OrganizationEntity
                        val scope = this.source as CoroutineScope
                        val application = this.context as M131Application
                        val name = this.label as String
                        val value = this.extra as String
                        // This `SubmitAction` overload takes `onDone` first and mixes states with
                        // plain inputs. Its order differs from the kind 1 call, so it must match
                        // this overload's parameters.
                        onSubmit = SubmitAction(
                            onDone,
                            this.stateMain,
                            entity,
                            scope,
                            this.stateText,
                            this.stateFlag,
                            application,
                            name,
                            value,
                            this.stateThird,
                            this.stateFourth,
                            this.stateFifth,
                            this.stateSixth,
                        )
                        composer.k0(onSubmit)
                    }
                    composer.q(false)
                    // `stateSeventh` is not passed to `SubmitAction`. Its `Boolean` value only
                    // enables or disables the submit button.
                    val busy = this.stateSeventh as v0.V_2<Any?>
                    s0.Q1.g(onSubmit as Function0<Unit>, null, !(busy.value as Boolean), null, OrganizationContent.submitLabel, composer, 196608, 26)
                }
            }
        }
        // Every kind reaches this return, including the `composer.T()` path, so `invoke` always
        // yields `Unit`.
        return Unit
    }
}
