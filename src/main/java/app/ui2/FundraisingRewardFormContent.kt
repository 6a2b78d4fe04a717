/*
 * Renders the add/edit form for a fundraising reward as a function object that takes a composer
 * and an integer flag, with caseIndex choosing between two bodies. The wrapper case passes a
 * full-width modifier capped at 760 dp tall to s0.f3_2.a, together with content built from a new
 * instance of the same class with caseIndex 0. Case 0 lays out the form itself: a heading, three
 * type options, six text inputs, ticket-only occurrence and ticket type lists, an availability
 * toggle and cancel/save actions. Edits go into the MutableState holders passed in, so the caller
 * owns the values, and saving hands those holders to rewardFormFields and its result to onSave.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import cz.valrator.kontrola.data.FundraisingRewardDto
import cz.valrator.kontrola.data.FundraisingRewardOptionsDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * caseIndex 0 draws the form body, and every other value draws the wrapper that recreates this
 * class with caseIndex 0. The MutableState fields are read to fill the inputs and are also handed
 * to the callbacks, so values persist across runs in the caller's holders. reward is only tested
 * for null, and options supplies the occurrence and ticket type lists.
 */
class FundraisingRewardFormContent(
    val reward: FundraisingRewardDto?,
    val nameState: MutableState<String>,
    val descriptionState: MutableState<String>,
    val amountState: MutableState<String>,
    val stockState: MutableState<String>,
    val extraState: MutableState<String>,
    val pointsState: MutableState<String>,
    val options: FundraisingRewardOptionsDto,
    val typeState: MutableState<String>,
    val selectedOccurrencesState: MutableState<Set<String>>,
    val selectedTicketTypesState: MutableState<Set<Long>>,
    val availableState: MutableState<Boolean>,
    val onDismiss: () -> Unit,
    val isSaving: Boolean,
    val onSave: Function1<*, *>,
    val canSave: Boolean,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Both branches cast p1 to v0.n_2 and p2 to Number, so other argument types throw
     * ClassCastException; the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The bare Modifier companion is the empty modifier chain, and every container and input
        // below starts from it.
        val modifier = androidx.compose.ui.Modifier
        when (caseIndex) {
            0 -> {
                val composer = p1 as v0.n_2
                // The form is drawn unless the low two bits of p2 equal 2 and composer.C() returns
                // true; in that case only composer.T() at the end runs. For example, p2 = 1 gives
                // 1 and 3 = 1, so the form is always drawn, while p2 = 6 gives 2 and the form is
                // drawn only when C() is false.
                if (((p2 as Number).toInt() and 3) != 2 || !composer.C()) {
                    // Scrollable column holding the whole form
                    val columnModifier = Y3.i6_2.c(modifier, Y3.i6_2.b(composer), true).padding(20.dp)
                    // Children of the outer column are spaced 8 dp apart and aligned to the start.
                    // The 20 dp padding applies on all four sides.
                    val columnPolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = H0.a_2.c(columnModifier, composer)
                    // This constructor and the g1.k_2 setters fetched below are reused by all four
                    // containers: the column, the type row, the availability row and the button
                    // row. Each container repeats the same sequence of policy, key, locals,
                    // materialized modifier, then node creation and setters, so a new container
                    // should follow it step for step.
                    val nodeConstructor = g1.k_2.b
                    composer.d0()
                    // composer.m gets the node constructor only when composer.O is true; otherwise
                    // composer.n0 is called instead, and the setters after this run in both cases.
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, columnLocals, composer)
                    val setKey = g1.k_2.g
                    // The key setter runs only when composer.O is true or composer.N() differs
                    // from the key read for this container. The policy, locals and modifier
                    // setters run every time.
                    if (composer.O || composer.N() != columnKey) {
                        A.e.s(columnKey, composer, columnKey, setKey)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, columnMaterialized, composer)
                    // A null reward selects the add heading and any non-null reward the edit
                    // heading; no other part of reward is read anywhere in the form.
                    s0.H3_2.b(
                        if (reward == null) "Přidat odměnu" else "Upravit odměnu", null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, (composer.l(s0.P3_2.a) as s0.O3_2).f, composer, 0, 0,
                        65534
                    )

                    // Row of reward type chips
                    val chipSpacing = Arrangement.spacedBy(6.dp)
                    val topAlignment = androidx.compose.ui.Alignment.Top
                    // The type options share one row, 6 dp apart and top-aligned. The same
                    // topAlignment is reused later by the button row.
                    val chipRowPolicy = c0.o0_2.a(chipSpacing, topAlignment, composer, 6)
                    val chipRowKey = composer.P
                    val chipRowLocals = composer.n()
                    val chipRowMaterialized = H0.a_2.c(modifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, chipRowPolicy, composer)
                    v0.b_2.A(setLocals, chipRowLocals, composer)
                    if (composer.O || composer.N() != chipRowKey) {
                        A.e.s(chipRowKey, composer, chipRowKey, setKey)
                    }
                    v0.b_2.A(setModifier, chipRowMaterialized, composer)
                    // Each composer.Z call in this method is later matched by a composer.q(false)
                    // in the same branch or loop pass, and each composer.d0 by a composer.q(true).
                    // Adding or removing a block must keep both pairings intact.
                    composer.Z(-1524643224)
                    // Values returned by composer.N() are compared with this object by identity. A
                    // match, like a change reported by composer.h, makes the code build a new
                    // callback and pass it to composer.k0; otherwise the returned object is
                    // reused.
                    val empty = v0.k_2.a
                    val typeState = typeState
                    // List order is display order, and the first string of each pair is what gets
                    // compared with typeState. The ticket key must stay equal to the string tested
                    // for the ticket section, and a typeState value not in this list leaves every
                    // option unselected.
                    val rewardTypes = listOf(
                        Pair("experience", "Zážitek"),
                        Pair("physical", "Fyzická"),
                        Pair("ticket", "Jízdenka")
                    )
                    for (rewardType in rewardTypes) {
                        val key = rewardType.first
                        val label = rewardType.second
                        val selected = typeState.value == key
                        composer.Z(-1633490746)
                        // The action is rebuilt when composer.h reports a change for typeState or
                        // the key, so each option keeps its own StateSetAction bound to its own
                        // key and the same holder.
                        val changed = composer.h(typeState) or composer.h(key)
                        var selectAction = composer.N()
                        if (changed || selectAction === empty) {
                            selectAction = StateSetAction(key, typeState, 5)
                            composer.k0(selectAction)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onSelect = selectAction as () -> Unit
                        composer.q(false)
                        // Arguments in order are the selected flag, the cached action, and a label
                        // wrapped from OptionLabel(label, 14). With typeState holding "ticket",
                        // only the third option receives true.
                        s0.i0_2.c(
                            selected, onSelect, D0.o_2.d(-694334677, OptionLabel(label, 14), composer), null, false,
                            null, null, null, null, null, composer, 384, 4088
                        )
                    }
                    composer.q(false)
                    composer.q(true)

                    // From here, each input repeats one pattern: read the holder's current value,
                    // build a full-width modifier, then reuse or rebuild the updater and pass both
                    // to s0.A1_2.a.
                    val nameState = nameState
                    val name = nameState.value
                    val nameModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    // Only a change reported for nameState itself triggers a rebuild, so the
                    // updater stays tied to whichever holder the caller currently passes.
                    val nameChanged = composer.h(nameState)
                    var nameUpdater = composer.N()
                    if (nameChanged || nameUpdater === empty) {
                        // The first StateUpdater argument differs per input: 3 for name, 4
                        // description, 5 amount, 6 stock, 7 extra, 8 points and 2 availability.
                        // Copying a block to add a field means changing this number together with
                        // the state holder.
                        nameUpdater = StateUpdater(3, v0.V_2.of<Any?>(nameState))
                        composer.k0(nameUpdater)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onNameChange = nameUpdater as (String) -> Unit
                    composer.q(false)
                    // The shown text is the value read from nameState at the start of this run,
                    // and the label comes from RewardFormTexts.
                    s0.A1_2.a(
                        name, onNameChange, nameModifier, false, false, null, RewardFormTexts.nameLabel, null, null,
                        null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536
                    )

                    val descriptionState = descriptionState
                    val description = descriptionState.value
                    val descriptionModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    val descriptionChanged = composer.h(descriptionState)
                    var descriptionUpdater = composer.N()
                    if (descriptionChanged || descriptionUpdater === empty) {
                        descriptionUpdater = StateUpdater(4, v0.V_2.of<Any?>(descriptionState))
                        composer.k0(descriptionUpdater)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDescriptionChange = descriptionUpdater as (String) -> Unit
                    composer.q(false)
                    s0.A1_2.a(
                        description, onDescriptionChange, descriptionModifier, false, false, null,
                        RewardFormTexts.descriptionLabel, null, null, null, false, null, null, null, false, 0, 3,
                        null, null, composer, 1573248, 805306368, 7864248
                    )

                    val amountState = amountState
                    val amount = amountState.value
                    // Only the amount input gets a decimal keyboard; stock and points use the
                    // default options. Input still lands in amountState as a raw String, and
                    // nothing in this method parses or checks it.
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                    val amountModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    val amountChanged = composer.h(amountState)
                    var amountUpdater = composer.N()
                    if (amountChanged || amountUpdater === empty) {
                        amountUpdater = StateUpdater(5, v0.V_2.of<Any?>(amountState))
                        composer.k0(amountUpdater)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onAmountChange = amountUpdater as (String) -> Unit
                    composer.q(false)
                    s0.A1_2.a(
                        amount, onAmountChange, amountModifier, false, false, null, RewardFormTexts.amountLabel, null,
                        null, null, false, null, keyboardOptions, null, false, 0, 0, null, null, composer, 1573248,
                        196608, 8355768
                    )

                    val stockState = stockState
                    val stock = stockState.value
                    val stockModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    val stockChanged = composer.h(stockState)
                    var stockUpdater = composer.N()
                    if (stockChanged || stockUpdater === empty) {
                        stockUpdater = StateUpdater(6, v0.V_2.of<Any?>(stockState))
                        composer.k0(stockUpdater)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onStockChange = stockUpdater as (String) -> Unit
                    composer.q(false)
                    s0.A1_2.a(
                        stock, onStockChange, stockModifier, false, false, null, RewardFormTexts.stockLabel, null,
                        null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536
                    )

                    val extraState = extraState
                    val extra = extraState.value
                    val extraModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    val extraChanged = composer.h(extraState)
                    var extraUpdater = composer.N()
                    if (extraChanged || extraUpdater === empty) {
                        extraUpdater = StateUpdater(7, v0.V_2.of<Any?>(extraState))
                        composer.k0(extraUpdater)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onExtraChange = extraUpdater as (String) -> Unit
                    composer.q(false)
                    s0.A1_2.a(
                        extra, onExtraChange, extraModifier, false, false, null, RewardFormTexts.extraLabel, null,
                        null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536
                    )

                    val pointsState = pointsState
                    val points = pointsState.value
                    val pointsModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    val pointsChanged = composer.h(pointsState)
                    var pointsUpdater = composer.N()
                    if (pointsChanged || pointsUpdater === empty) {
                        pointsUpdater = StateUpdater(8, v0.V_2.of<Any?>(pointsState))
                        composer.k0(pointsUpdater)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onPointsChange = pointsUpdater as (String) -> Unit
                    composer.q(false)
                    s0.A1_2.a(
                        points, onPointsChange, pointsModifier, false, false, null, RewardFormTexts.pointsLabel, null,
                        null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536
                    )

                    // Ticket rewards also choose occurrences and ticket types
                    composer.Z(1291974321)
                    // This is read once per run from typeState, so choosing the ticket option
                    // shows the lists on the next run. Leaving the ticket type only hides them:
                    // selectedOccurrencesState and selectedTicketTypesState keep their contents,
                    // and the save action still passes both holders.
                    val isTicket = typeState.value == "ticket"
                    val occurrencesState = selectedOccurrencesState
                    val ticketTypesState = selectedTicketTypesState
                    if (isTicket) {
                        s0.H3_2.b(
                            "Termíny jízd", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 196614, 0, 131038
                        )
                        composer.Z(1291978036)
                        val options = options
                        // Each occurrence gets one option, selected when its id is in the
                        // Set<String> held by occurrencesState. An empty occurrences list leaves
                        // only the heading.
                        for (occurrence in options.occurrences) {
                            val contains = occurrencesState.value.contains(occurrence.id)
                            composer.Z(-1633490746)
                            // The toggle is rebuilt when composer.h reports a change for the
                            // occurrence object itself. It is built with selector 1, the
                            // occurrence and the occurrence set holder.
                            val occurrenceChanged = composer.h(occurrence)
                            var toggle = composer.N()
                            if (occurrenceChanged || toggle === empty) {
                                toggle = SelectionToggle(1, occurrence, occurrencesState)
                                composer.k0(toggle)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val onToggle = toggle as () -> Unit
                            composer.q(false)
                            s0.i0_2.c(
                                contains, onToggle, D0.o_2.d(-546978883, OptionLabel(0, occurrence), composer), null,
                                false, null, null, null, null, null, composer, 384, 4088
                            )
                        }
                        composer.q(false)
                        s0.H3_2.b(
                            "Typy jízdenek", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 196614, 0, 131038
                        )
                        // Ticket types follow the same pattern, with Long ids, selector 2 and
                        // their own set holder.
                        for (ticketType in options.ticketTypes) {
                            val contains = ticketTypesState.value.contains(ticketType.id)
                            composer.Z(-1633490746)
                            val ticketTypeChanged = composer.h(ticketType)
                            var toggle = composer.N()
                            if (ticketTypeChanged || toggle === empty) {
                                toggle = SelectionToggle(2, ticketType, ticketTypesState)
                                composer.k0(toggle)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val onToggle = toggle as () -> Unit
                            composer.q(false)
                            s0.i0_2.c(
                                contains, onToggle, D0.o_2.d(1388807487, OptionLabel(1, ticketType), composer), null,
                                false, null, null, null, null, null, composer, 384, 4088
                            )
                        }
                    }
                    // This closes the group opened just before isTicket is computed, and it runs
                    // in both the ticket and non-ticket paths.
                    composer.q(false)

                    // Availability checkbox row
                    val centerAlignment = androidx.compose.ui.Alignment.CenterVertically
                    // The toggle and its caption are placed from the start and centred vertically
                    // in their row.
                    val availableRowPolicy = c0.o0_2.a(Arrangement.Start, centerAlignment, composer, 48)
                    val availableRowKey = composer.P
                    val availableRowLocals = composer.n()
                    val availableRowMaterialized = H0.a_2.c(modifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, availableRowPolicy, composer)
                    v0.b_2.A(setLocals, availableRowLocals, composer)
                    if (composer.O || composer.N() != availableRowKey) {
                        A.e.s(availableRowKey, composer, availableRowKey, setKey)
                    }
                    v0.b_2.A(setModifier, availableRowMaterialized, composer)
                    val availableState = availableState
                    val available = availableState.value
                    composer.Z(5004770)
                    val availableChanged = composer.h(availableState)
                    var availableUpdater = composer.N()
                    if (availableChanged || availableUpdater === empty) {
                        // This uses the same cached-updater pattern as the text inputs, but the
                        // result is cast to (Boolean) -> Unit because availability holds a
                        // Boolean.
                        availableUpdater = StateUpdater(2, v0.V_2.of<Any?>(availableState))
                        composer.k0(availableUpdater)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onAvailableChange = availableUpdater as (Boolean) -> Unit
                    composer.q(false)
                    s0.T_2.a(available, onAvailableChange, null, false, null, composer, 0, 60)
                    s0.H3_2.b(
                        "Odměna je dostupná", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131070
                    )
                    composer.q(true)

                    // Dismiss and save buttons
                    val buttonRowModifier = modifier.fillMaxWidth(1.0f)
                    // Arrangement.End pushes both actions to the end of the full-width row.
                    val buttonRowPolicy = c0.o0_2.a(Arrangement.End, topAlignment, composer, 6)
                    val buttonRowKey = composer.P
                    val buttonRowLocals = composer.n()
                    val buttonRowMaterialized = H0.a_2.c(buttonRowModifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, buttonRowPolicy, composer)
                    v0.b_2.A(setLocals, buttonRowLocals, composer)
                    if (composer.O || composer.N() != buttonRowKey) {
                        A.e.s(buttonRowKey, composer, buttonRowKey, setKey)
                    }
                    v0.b_2.A(setModifier, buttonRowMaterialized, composer)
                    val saving = isSaving
                    val cancelContent = RewardFormTexts.cancelContent
                    // Cancel gets !saving and save gets canSave && !saving in the same argument
                    // position. With isSaving true both get false whatever canSave is; with
                    // isSaving false and canSave false, only cancel gets true.
                    s0.Q1.l(onDismiss, null, !saving, null, null, null, cancelContent, composer, 805306368, 506)
                    composer.Z(-1224400529)
                    val onSave = this.onSave
                    // The save lambda is rebuilt when onSave or any of the nine listed holders
                    // reports a change through composer.h. The two selection set holders are
                    // captured by the lambda but are not part of this check.
                    val saveChanged = composer.h(onSave) or composer.h(nameState) or composer.h(descriptionState) or
                        composer.h(typeState) or composer.h(amountState) or composer.h(stockState) or
                        composer.h(extraState) or composer.h(pointsState) or composer.h(availableState)
                    var saveAction = composer.N()
                    if (saveChanged || saveAction === empty) {
                        // On click, the lambda calls rewardFormFields with the holders themselves
                        // rather than copies of their values. It then passes the result to onSave
                        // after an unchecked cast to (Any?) -> Any?, so a parameter type mismatch
                        // surfaces as ClassCastException only at click time.
                        saveAction = {
                            @Suppress("UNCHECKED_CAST")
                            (onSave as (Any?) -> Any?)(rewardFormFields(nameState, descriptionState, typeState, amountState, stockState, extraState,
                                pointsState, occurrencesState, ticketTypesState, availableState))
                        }
                        composer.k0(saveAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSaveClick = saveAction as () -> Unit
                    composer.q(false)
                    s0.Q1.b(
                        onSaveClick, null, this.canSave && !saving, null, null, null, null, null,
                        RewardFormTexts.saveContent, composer, 805306368, 506
                    )
                    composer.q(true)
                    // The four q(true) calls follow the four d0 calls, and this last one pairs
                    // with the outer column.
                    composer.q(true)
                    return Unit
                }
                // This is reached only in the case where the form is not drawn.
                composer.T()
                return Unit
            }
            else -> {
                val composer = p1 as v0.n_2
                // This is the same test as the form branch, written the other way round: with low
                // bits 2 and C() true only composer.T() runs, and otherwise the wrapper is built.
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val shape = (composer.l(s0.q2.a) as s0.p2_2).d
                    // There is no minimum height, so a short form keeps its natural height, while
                    // a taller one is limited to 760 dp.
                    val surfaceModifier = modifier.fillMaxWidth(1.0f).heightIn(max = 760.dp)
                    // A fresh instance with caseIndex 0 and the same field values is created on
                    // every run of this branch, so the inner body always sees the caller's current
                    // holders and flags.
                    val content = D0.o_2.d(
                        -771765493,
                        FundraisingRewardFormContent(
                            reward, nameState, descriptionState, amountState, stockState, extraState, pointsState,
                            options, typeState, selectedOccurrencesState, selectedTicketTypesState, availableState,
                            onDismiss, isSaving, onSave, canSave, 0
                        ),
                        composer
                    )
                    // The wrapper call receives the capped modifier, the shape read above and the
                    // inner content.
                    s0.f3_2.a(surfaceModifier, shape, 0L, 0L, 0.0f, 0.0f, null, content, composer, 12582918, 124)
                }
                return Unit
            }
        }
    }
}
