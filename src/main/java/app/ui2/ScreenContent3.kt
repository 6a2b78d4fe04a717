/*
 * Renders one of thirty Compose content fragments, chosen by the index given at construction; the
 * instance is itself the composable lambda that Compose calls with a Composer and a changed
 * bitmask. Every branch works over the same two MutableState references: one is read for display
 * (a Boolean enabled flag, a String, an enum or a DTO) and the other, or sometimes the same one,
 * is captured by an action object that writes back on user input. Each branch follows one order:
 * honour Compose skipping, cache its callback in the slot table through
 * rememberedValue/updateRememberedValue, then emit content. Branches 0, 7, 11 and 22 open a layout
 * node and must close it with endNode before returning.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.InternalConversationDetailDto
import cz.valrator.kontrola.data.OplRequestDto
import app.util.SlotUtils
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * The state types are erased to MutableState<*>, so each branch casts .value to whatever it
 * expects; pairing an index with states holding another type throws during composition, and a null
 * cast to Boolean also throws.
 */
class ScreenContent3(
    private val state: MutableState<*>,
    private val secondState: MutableState<*>,
    private val index: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Used for index 23; the callback captures state while the enabled flag comes from
     * secondState, so the click handler and the enablement read different states.
     */
    private fun composeToggleThree(composer: Composer, changed: Int) {
        // The low two bits of changed equal to 2 mean Compose found no changed inputs; combined
        // with composer.skipping, the previous output is kept and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The replaceable group scopes the single remembered slot, so its position in the slot
        // table stays stable across recompositions.
        composer.startReplaceableGroup(5004770)
        var callback = composer.rememberedValue()
        // The action is created only on first composition and never re-keyed, so it keeps the
        // state reference from that first pass even if a different state object is passed later.
        if (callback === Composer.Empty) {
            callback = StateCommandAction(4, state)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceableGroup()
        // Enabled is the negation of secondState, so a true value there disables the control; for
        // example secondState = true gives enabled = false.
        s0.Q1.l(
            callback as Function0<Unit>,
            null,
            !(secondState.value as Boolean),
            null,
            null,
            null,
            ActionLabels.buttonLabel,
            composer,
            805306374,
            506
        )
    }

    /**
     * Used for index 24; same shape as composeToggleThree, differing only in the action argument
     * and the label source.
     */
    private fun composeToggleTwo(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(5004770)
        var callback = composer.rememberedValue()
        if (callback === Composer.Empty) {
            callback = StateCommandAction(2, state)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceableGroup()
        // Enabled again follows the inverse of secondState; a non-Boolean or null value there
        // throws here.
        s0.Q1.l(
            callback as Function0<Unit>,
            null,
            !(secondState.value as Boolean),
            null,
            null,
            null,
            FieldSpecTable.firstButtonLabel,
            composer,
            805306374,
            506
        )
    }

    /**
     * Used for index 25; the roles of the two states are swapped compared with the other helpers:
     * state decides enablement and secondState receives the action.
     */
    private fun composeToggleOne(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Read before the remember group, so the read of state happens on every recomposition that
        // reaches this point.
        val enabled = !(state.value as Boolean)
        composer.startReplaceableGroup(5004770)
        var callback = composer.rememberedValue()
        if (callback === Composer.Empty) {
            // The action wraps secondState, not state, so clicks change the state that the sibling
            // helpers read for their own enabled flag.
            callback = StateCommandAction(3, secondState)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceableGroup()
        s0.Q1.l(
            callback as Function0<Unit>,
            null,
            enabled,
            null,
            null,
            null,
            FieldSpecTable.secondButtonLabel,
            composer,
            805306374,
            506
        )
    }

    /**
     * Used for index 26; unlike the other helpers it re-creates the callback when the state
     * instance changes.
     */
    private fun composeFieldWithState(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(5004770)
        // composer.changed compares state with the value stored in its slot and records the new
        // one, so it must run on every pass to keep the slot layout aligned.
        val changedState = composer.changed(state)
        var callback = composer.rememberedValue()
        // Either a changed state object or the first composition rebuilds the action, so a new
        // state reference is never served by a stale callback.
        if (changedState || callback === Composer.Empty) {
            callback = StateCommandAction(4, state)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceableGroup()
        s0.Q1.l(
            callback as Function0<Unit>,
            null,
            !(secondState.value as Boolean),
            null,
            null,
            null,
            FieldSpecTable.thirdButtonLabel,
            composer,
            805306368,
            506
        )
    }

    /**
     * Used for index 28, even though index 27 maps to composeButtonOne; go by the when branches at
     * the end of invoke.
     */
    private fun composeButtonTwo(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(5004770)
        var callback = composer.rememberedValue()
        if (callback === Composer.Empty) {
            callback = StateCommandAction(15, state)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceableGroup()
        s0.Q1.l(
            callback as Function0<Unit>,
            null,
            !(secondState.value as Boolean),
            null,
            null,
            null,
            ButtonTextStyles.firstButtonLabel,
            composer,
            805306374,
            506
        )
    }

    /**
     * Used for index 27; identical structure to composeButtonTwo apart from the action argument
     * and label.
     */
    private fun composeButtonOne(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(5004770)
        var callback = composer.rememberedValue()
        if (callback === Composer.Empty) {
            callback = StateCommandAction(11, state)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceableGroup()
        s0.Q1.l(
            callback as Function0<Unit>,
            null,
            !(secondState.value as Boolean),
            null,
            null,
            null,
            ButtonTextStyles.secondButtonLabel,
            composer,
            805306374,
            506
        )
    }

    /**
     * Dispatches on index: 0 to 22 are written inline, 23 to 28 call the private helpers, and any
     * other value, including negatives, falls to the else branch.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Locals alias shared values so every branch compares against the same Composer.Empty
        // sentinel and returns the same Unit instance.
        val baseModifier = androidx.compose.ui.Modifier
        val empty = Composer.Empty
        val unit = Unit
        val st = secondState
        val self = state
        // Each branch returns unit, either at the end or early from its skip check, so invoke
        // always returns Unit.
        return when (index) {
            0 -> {
                // Same skip test as in the helpers; it returns before any group or node is opened,
                // so nothing needs closing on this path.
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                // emit the column layout node
                val arrangement = Arrangement.Start
                // The measure policy is built from an 8.dp spaced arrangement with start
                // alignment; the arrangement local above is not passed on.
                val measurePolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                // The compound key hash and the current composition locals are captured before the
                // node is opened, because they describe the composition position of this node.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = H0.a_2.c(baseModifier, composer)
                val nodeFactory = g1.k_2.b
                // Starts a reusable node; every path after this point must reach endNode, or the
                // composer's group stack becomes unbalanced.
                composer.startReusableNode()
                // When inserting, the node is created with the factory; on recomposition the
                // existing node is reused through useNode.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // Measure policy, locals map and modifier are each handed to v0.b_2.A with a key
                // taken from g1.k_2, in the same order in every node-emitting branch.
                v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                v0.b_2.A(g1.k_2.e, localMap, composer)
                val setKeyHash = g1.k_2.g
                // The key hash is written only when the node is new or the stored value differs,
                // which avoids redundant updates on recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    A.e.s(keyHash, composer, keyHash, setKeyHash)
                }
                v0.b_2.A(g1.k_2.d, materialized, composer)
                // A null string is shown as an empty string, so the input never receives null.
                val value = self.value as String?
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                // The remembered action wraps state; it is created once and reused for the life of
                // this position in the composition.
                if (callback === empty) {
                    callback = ValueCallbackStub(4, self)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                // The trailing 3462 is a bitmask of changed flags for the call; keep it in step if
                // the argument list changes.
                AiSettingsScreens.labeledTextField(
                    "Denní limit (prázdné = bez)",
                    value ?: "",
                    callback as (Any?) -> Any?,
                    baseModifier.fillMaxWidth(1.0F),
                    composer,
                    3462
                )
                // The second input mirrors the first but reads and writes secondState, so the two
                // inputs are independent.
                val value1 = st.value as String?
                composer.startReplaceableGroup(5004770)
                var callback1 = composer.rememberedValue()
                if (callback1 === empty) {
                    callback1 = ValueCallbackStub(5, st)
                    composer.updateRememberedValue(callback1)
                }
                composer.endReplaceableGroup()
                AiSettingsScreens.labeledTextField(
                    "Měsíční limit (prázdné = bez)",
                    value1 ?: "",
                    callback1 as (Any?) -> Any?,
                    baseModifier.fillMaxWidth(1.0F),
                    composer,
                    3462
                )
                // Closes the node opened by startReusableNode; the two labelled inputs above
                // become its children.
                composer.endNode()
                unit
            }

            // Same as branch 2 apart from the action argument and label; the callback is keyed on
            // state, so a new state object gets a new action.
            1 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                composer.startReplaceableGroup(5004770)
                // Recorded before reading the remembered slot so the change check and the cached
                // value stay aligned.
                val changedState = composer.changed(self)
                var callback = composer.rememberedValue()
                if (changedState || callback === empty) {
                    callback = ActionCallbackStub(10, self)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                // Enabled is the negation of readBooleanState2 applied to secondState.
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    !readBooleanState2(st),
                    null,
                    null,
                    null,
                    TextStyleTokens.firstButtonLabel,
                    composer,
                    805306368,
                    506
                )
                unit
            }

            // Mirror of branch 1; only the action argument and label differ.
            2 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                composer.startReplaceableGroup(5004770)
                val changedState = composer.changed(self)
                var callback = composer.rememberedValue()
                if (changedState || callback === empty) {
                    callback = ActionCallbackStub(11, self)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    !readBooleanState2(st),
                    null,
                    null,
                    null,
                    TextStyleTokens.secondButtonLabel,
                    composer,
                    805306368,
                    506
                )
                unit
            }

            // Uses a different group key from the other single-callback branches, and its action
            // wraps secondState.
            3 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                composer.startReplaceableGroup(-1633490746)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = BooleanAssignAction(6, st)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                // The enabled argument is the literal false rather than a state read, so nothing
                // in this branch reads either state.
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    false,
                    null,
                    null,
                    null,
                    SwitchItems.buttonLabel,
                    composer,
                    805306374,
                    510
                )
                unit
            }

            // Branches 4, 5 and 6 share one pattern: state decides enablement and secondState
            // receives the action.
            4 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                // readBooleanState interprets state; its true value disables the control.
                val enabled = !readBooleanState(self)
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = ActionFactory(15, st)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    enabled,
                    null,
                    null,
                    null,
                    SettingsKeys.secondButtonLabel,
                    composer,
                    805306374,
                    506
                )
                unit
            }

            5 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                // Identical to branch 4 except for the action argument and label.
                val enabled = !readBooleanState(self)
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = ActionFactory(16, st)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    enabled,
                    null,
                    null,
                    null,
                    SettingsKeys.thirdButtonLabel,
                    composer,
                    805306374,
                    506
                )
                unit
            }

            6 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                // The explicit cast to MutableState<Boolean> is unchecked at runtime; a mismatch
                // surfaces only when the value is read.
                val enabled = !readFlag(self as MutableState<Boolean>)
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = ActionFactory(21, st)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    enabled,
                    null,
                    null,
                    null,
                    SettingsKeys.firstButtonLabel,
                    composer,
                    805306374,
                    506
                )
                unit
            }

            // Builds a column with a text input bound to state followed by one selectable entry
            // per SlotUtils item, where secondState holds the selected code.
            7 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                // emit the column layout node
                val arrangement = Arrangement.Start
                val measurePolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = H0.a_2.c(baseModifier, composer)
                val nodeFactory = g1.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                v0.b_2.A(g1.k_2.e, localMap, composer)
                val setKeyHash = g1.k_2.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    A.e.s(keyHash, composer, keyHash, setKeyHash)
                }
                v0.b_2.A(g1.k_2.d, materialized, composer)
                // The value stays nullable here and is passed on as is, unlike branch 0 which
                // substitutes an empty string.
                val value = self.value as String?
                val sized = baseModifier.fillMaxWidth(1.0F)
                composer.startReplaceableGroup(5004770)
                // The input callback is keyed on state, so replacing the state object rebuilds it.
                val changedState = composer.changed(self)
                var callback = composer.rememberedValue()
                if (changedState || callback === empty) {
                    callback = TextValueHandler(6, self)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                // The last three integers are bitmasks for the call; they are tied to which
                // arguments are explicitly supplied, so edit them only together with the argument
                // list.
                s0.A1_2.a(
                    value,
                    callback as Function1<String, Unit>,
                    sized,
                    false,
                    false,
                    null,
                    SettingsKeys.fieldLabel,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    1573248,
                    0,
                    8388536
                )
                // The outer group wraps the whole loop so that a changing item count only affects
                // slots inside this group.
                composer.startReplaceableGroup(507570846)
                // Each iteration opens its own group and remember slot; slots are matched by
                // position, so reordering items re-pairs callbacks with items, which is why the
                // callback is keyed on item.
                for (item in SlotUtils.items) {
                    // Selection is a string equality against item.code; a null secondState selects
                    // nothing unless an item's code is also null. For example, secondState = "B"
                    // marks only the item whose code is "B".
                    val selected = (st.value as String?) == item.code
                    composer.startReplaceableGroup(-1633490746)
                    val changedItem = composer.changed(item)
                    var callback2 = composer.rememberedValue()
                    if (changedItem || callback2 === empty) {
                        // The action captures both the item and secondState, so choosing an entry
                        // writes that item's data into secondState.
                        callback2 = ValueCallbackStub2(12, item, st)
                        composer.updateRememberedValue(callback2)
                    }
                    composer.endReplaceableGroup()
                    // The content lambda is wrapped by D0.o_2.d with a fixed key and a
                    // SlotLambdaHolder bound to the current item.
                    s0.i0_2.c(
                        selected, callback2 as Function0<Unit>,
                        D0.o_2.d(
                            -1625148166, SlotLambdaHolder(9, item),
                            composer,
                        ),
                        null, false, null, null, null, null, null,
                        composer,
                        384, 4088,
                    )
                }
                // Must close the loop group before endNode closes the column.
                composer.endReplaceableGroup()
                composer.endNode()
                unit
            }

            // Branches 8 and 9 differ only in action argument and label; the callback wraps state
            // and enablement comes from secondState.
            8 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = ActionFactoryC(17, self)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    !(st.value as Boolean),
                    null,
                    null,
                    null,
                    TextStyles3.firstButtonLabel,
                    composer,
                    805306374,
                    506
                )
                unit
            }

            9 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = ActionFactoryC(18, self)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    !(st.value as Boolean),
                    null,
                    null,
                    null,
                    TextStyles3.secondButtonLabel,
                    composer,
                    805306374,
                    506
                )
                unit
            }

            // state drives enablement through readBoolean, and the ActionSlot action wraps
            // secondState.
            10 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                val enabled = !readBoolean(self)
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = ActionSlot(2, st)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    enabled,
                    null,
                    null,
                    null,
                    SecondaryTokens.buttonLabel,
                    composer,
                    805306374,
                    506
                )
                unit
            }

            // Column with two inputs: the first, bound to state, uses FieldLabels.fieldLabel; the
            // second, bound to secondState, goes through passwordField with its own literal label.
            11 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                // emit the column layout node
                val arrangement = Arrangement.Start
                val measurePolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = H0.a_2.c(baseModifier, composer)
                val nodeFactory = g1.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                v0.b_2.A(g1.k_2.e, localMap, composer)
                val setKeyHash = g1.k_2.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    A.e.s(keyHash, composer, keyHash, setKeyHash)
                }
                v0.b_2.A(g1.k_2.d, materialized, composer)
                // Passed nullable, with no empty-string fallback.
                val value = self.value as String?
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    // Created once and not keyed on state, unlike the input callback in branch 7.
                    callback = TextInputHandler(20, self)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                // No modifier is passed here (null), so the change bitmasks differ from branch 7's
                // call.
                s0.A1_2.a(
                    value,
                    callback as Function1<String, Unit>,
                    null,
                    false,
                    false,
                    null,
                    FieldLabels.fieldLabel,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    1572912,
                    0,
                    8388540
                )
                // Same remember pattern as above, but the action wraps secondState so each input
                // writes only to its own state.
                val value1 = st.value as String?
                composer.startReplaceableGroup(5004770)
                var callback1 = composer.rememberedValue()
                if (callback1 === empty) {
                    callback1 = TextInputHandler(21, st)
                    composer.updateRememberedValue(callback1)
                }
                composer.endReplaceableGroup()
                // passwordField takes the change flags first and the composer last, an argument
                // order different from the other calls in this file.
                passwordField(432, callback1 as Function1<String, Unit>, value1, "Současné heslo", composer)
                // Closes the column opened at the start of this branch.
                composer.endNode()
                unit
            }

            // Picks a title string from the LoadingKind held in state; the when is exhaustive, so
            // adding an enum constant will not compile until it is handled here.
            12 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                // The formatter value is read but not used in this branch.
                val formatter = DateFormats.formatter
                val subject = when (self.value as LoadingKind) {
                    LoadingKind.INBOX -> "Zprávy"
                    LoadingKind.COMPOSE -> "Nová zpráva"
                    LoadingKind.DETAIL -> {
                        // For DETAIL the subject comes from the conversation in secondState; a
                        // null detail, conversation or subject falls back to the literal default.
                        // For example, a loaded detail whose subject is null still shows the
                        // fallback.
                        val detail = st.value as InternalConversationDetailDto?
                        detail?.conversation?.subject ?: "Konverzace"
                    }
                }
                // Passes the chosen subject with otherwise default arguments; the trailing
                // integers are change and default bitmasks tied to that argument list.
                s0.H3_2.b(
                    subject,
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0,
                    3120,
                    120830
                )
                unit
            }

            // Callback wraps state, and a true secondState disables the control.
            13 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = StateFlagAction(4, self)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    !(st.value as Boolean),
                    null,
                    null,
                    null,
                    ColorsHolder.buttonLabel,
                    composer,
                    805306374,
                    506
                )
                unit
            }

            // Chooses a title by priority: a non-null OplRequestDto in state wins, otherwise
            // readFlagValue2 on secondState, otherwise the default.
            14 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                // Example: with state = null and readFlagValue2 returning true, the second title
                // is used; with a non-null request the flag is not even read.
                val title = if ((self.value as OplRequestDto?) != null) {
                    "Detail žádosti"
                } else if (readFlagValue2(st)) {
                    "Nová žádost"
                } else {
                    "Žádosti a opravy"
                }
                // Only the title is supplied; every other argument is a default, which matches the
                // 131070 mask.
                s0.H3_2.b(
                    title,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                unit
            }

            // Uses s0.Q1.h with explicit colors instead of s0.Q1.l, so its argument list and masks
            // differ from the other button-style branches.
            15 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                // Read before building colors, so a non-Boolean or null secondState throws before
                // any group is opened.
                val enabled = !(st.value as Boolean)
                val padding = s0.B_2.a
                // The colors argument uses a value read through composer.consume(s0.l0_2.a), so
                // they follow that composition local at this position.
                val colors = s0.B_2.e(
                    0L, (composer.consume(s0.l0_2.a) as s0.j0_2).q, composer,
                    13,
                )
                composer.startReplaceableGroup(5004770)
                // The callback is keyed on state and rebuilt when the state object changes.
                val changedState = composer.changed(self)
                var callback = composer.rememberedValue()
                if (changedState || callback === empty) {
                    callback = StateFlagAction(24, self)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.h(
                    callback as Function0<Unit>,
                    null,
                    enabled,
                    null,
                    colors, null, null, ButtonLabels.buttonLabel, composer, 805306368, 490,
                )
                unit
            }

            // BoardingValidator.readFlag on state decides enablement, and ActionFactory2 wraps
            // secondState.
            16 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                val enabled = !BoardingValidator.readFlag(self as MutableState<Boolean>)
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = ActionFactory2(28, st)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    enabled,
                    null,
                    null,
                    null,
                    FieldSpecTableA.buttonLabel,
                    composer,
                    805306374,
                    506
                )
                unit
            }

            // Branches 17, 18 and 19 share one pattern: a StateResetAction on state, gated by
            // ErrorMessages.readFlag on secondState, differing only in action argument and label.
            17 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    // The cast to MutableState<Any?> is unchecked, so it always passes at runtime.
                    callback = StateResetAction(27, self as MutableState<Any?>)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    !ErrorMessages.readFlag(st),
                    null,
                    null,
                    null,
                    PrimaryPropertyTable.firstButtonLabel,
                    composer,
                    805306374,
                    506
                )
                unit
            }

            18 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = StateResetAction(28, self as MutableState<Any?>)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    !ErrorMessages.readFlag(st),
                    null,
                    null,
                    null,
                    PrimaryPropertyTable.secondButtonLabel,
                    composer,
                    805306374,
                    506
                )
                unit
            }

            19 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = StateResetAction(29, self as MutableState<Any?>)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    !ErrorMessages.readFlag(st),
                    null,
                    null,
                    null,
                    PrimaryPropertyTable.thirdButtonLabel,
                    composer,
                    805306374,
                    506
                )
                unit
            }

            // The only FlagSetterAction branch keyed on state; branch 21 creates its action once.
            20 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                composer.startReplaceableGroup(5004770)
                val changedState = composer.changed(self)
                var callback = composer.rememberedValue()
                if (changedState || callback === empty) {
                    callback = FlagSetterAction(4, self)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    !(st.value as Boolean),
                    null,
                    null,
                    null,
                    SegmentFields.buttonLabel,
                    composer,
                    805306368,
                    506
                )
                unit
            }

            // Same as branch 20 but with an unkeyed callback, so it keeps the first state instance
            // it saw.
            21 -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = FlagSetterAction(22, self)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    !(st.value as Boolean),
                    null,
                    null,
                    null,
                    FormStateResetter.buttonLabel,
                    composer,
                    805306374,
                    506
                )
                unit
            }

            // Column with a fixed instruction text, a numeric input bound to state and, when
            // secondState is non-null, an extra line of text showing it.
            22 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                // emit the column layout node
                val arrangement = Arrangement.Start
                val measurePolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = H0.a_2.c(baseModifier, composer)
                val nodeFactory = g1.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                v0.b_2.A(g1.k_2.e, localMap, composer)
                val setKeyHash = g1.k_2.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    A.e.s(keyHash, composer, keyHash, setKeyHash)
                }
                v0.b_2.A(g1.k_2.d, materialized, composer)
                // The instruction text is a constant literal, which the 6 change flag reflects.
                s0.H3_2.b(
                    "Zadejte časový posun celé kopie. Přechod přes půlnoc automaticky upraví den.",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6
                    , 0, 131070,
                )
                // The input shows state's string, passed nullable.
                val value = self.value as String?
                composer.startReplaceableGroup(-1633490746)
                // Uses the non-short-circuiting or so both changed calls always run; each consumes
                // a slot, and skipping the second when the first is true would misalign the slot
                // table.
                val changedBoth = composer.changed(self) or composer.changed(st)
                var callback = composer.rememberedValue()
                if (changedBoth || callback === empty) {
                    // The action receives both states, so editing the input can update state and
                    // secondState together, which is why the callback is keyed on both.
                    callback = ValueUpdateAction(self as MutableState<Any?>, st as MutableState<Any?>, 6)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                // KeyboardOptions requests a number keyboard, and the single true argument changes
                // the masks compared with branches 7 and 11.
                s0.A1_2.a(
                    value, callback as Function1<String, Unit>, null, false, false, null, FormStateResetter.fieldLabel,
                    null, null, null, false, null,
                    androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number),
                    null, true,
                    0, 0, null, null, composer, 1572864, 12779520, 8224700,
                )
                // The extra text appears only when secondState holds a non-null string.
                val value1 = st.value as String?
                composer.startReplaceableGroup(1012632408)
                // The conditional sits inside its own replaceable group, so appearing or
                // disappearing does not shift the slots of content composed after it.
                if (value1 != null) {
                    s0.H3_2.b(
                        value1, null, ValueHolder.textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 384, 0, 131066,
                    )
                }
                // Closes the conditional group on both paths, whether or not the text was emitted.
                composer.endReplaceableGroup()
                // Closes the column node opened at the start of this branch.
                composer.endNode()
                unit
            }

            // Indices 23 to 28 share the helper methods above; each helper runs its own skip
            // check.
            23 -> composeToggleThree(composer, changed)
            24 -> composeToggleTwo(composer, changed)
            25 -> composeToggleOne(composer, changed)
            26 -> composeFieldWithState(composer, changed)
            27 -> composeButtonOne(composer, changed)
            28 -> composeButtonTwo(composer, changed)
            else -> {
                // Catches every index not matched above, including negatives and values beyond 28.
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return unit
                }
                composer.startReplaceableGroup(5004770)
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    // ResetStateAction3 wraps state and is created once; enablement comes from
                    // ProfileTextLambda.readFlag on secondState.
                    callback = ResetStateAction3(0, self)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                s0.Q1.l(
                    callback as Function0<Unit>,
                    null,
                    !ProfileTextLambda.readFlag(st),
                    null,
                    null,
                    null,
                    ComposableSingletons.buttonLabel,
                    composer,
                    805306374,
                    506
                )
                unit
            }
        }
    }
}
