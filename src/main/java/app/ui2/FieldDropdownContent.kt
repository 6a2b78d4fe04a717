/*
 * Renders one of three Compose bodies chosen by mode: two menu items, a tall text field with a
 * submit button, or a plain text field with a submit button. Every branch reads the shared
 * MutableState<String> and builds its click handlers from onSelect and that state, so the callback
 * can see the current text. The busy flag feeds the items' enabled argument, and together with
 * blank text it turns off the submit button. The three-argument constructor always picks mode 1.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.dp

internal class FieldDropdownContent(
    private val busy: Boolean,
    private val state: MutableState<String>,
    private val onSelect: Function1<Any?, Unit>,
    private val mode: Int,
) : (Any?, Composer, Int) -> Unit {
    /**
     * Takes its arguments in a different order and fixes mode to 1, the tall-field layout.
     */
    constructor(
        onSelect: Function1<Any?, Unit>,
        state: MutableState<String>,
        busy: Boolean,
    ) : this(busy, state, onSelect, 1)

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // Every later call in this method goes through this value, which shadows the composer
        // parameter.
        val composer = v0.n_2.of(composer)
        // Any mode other than 0 or 1 falls through to the else branch.
        when (mode) {
            0 -> {
                // Example: changed = 16 gives 16 and 17 = 16, so if composer.C() is true only
                // composer.T() runs and nothing is emitted; changed = 17 gives 17 and always
                // reaches the body.
                if ((changed and 17) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Passed as the fifth argument of both item calls, so both items follow the
                    // same busy flag.
                    val itemsEnabled = !busy
                    val firstLabel = MenuIcons.firstItem
                    // Each click handler is remembered until the state or the callback changes.
                    composer.Z(-1633490746)
                    val firstInvalid = composer.h(state) or composer.h(onSelect)
                    var firstHandler = composer.N()
                    val empty = Composer.Empty
                    if (firstInvalid || firstHandler == empty) {
                        // The integers 0 and 1 tell the two items' handlers apart, while both
                        // share the same onSelect and state.
                        firstHandler = StateCallbackAction(onSelect, state, 0)
                        composer.k0(firstHandler)
                    }
                    composer.q(false)
                    s0.l_2.b(firstLabel, firstHandler as Function0<*>, null, null, itemsEnabled, null, null, composer, 6, 476)
                    val secondLabel = MenuIcons.secondItem
                    composer.Z(-1633490746)
                    val secondInvalid = composer.h(state) or composer.h(onSelect)
                    var secondHandler = composer.N()
                    // Comparing with Composer.Empty means a handler is created on the first pass
                    // even when nothing has changed.
                    if (secondInvalid || secondHandler == empty) {
                        secondHandler = StateCallbackAction(onSelect, state, 1)
                        composer.k0(secondHandler)
                    }
                    composer.q(false)
                    s0.l_2.b(secondLabel, secondHandler as Function0<*>, null, null, itemsEnabled, null, null, composer, 6, 476)
                }
            }
            1 -> {
                if ((changed and 17) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val item = state.value
                    // The 120 dp minimum keeps the field tall even while it is empty.
                    val modifier = Modifier.fillMaxWidth(1.0f).heightIn(min = 120.0f.dp)
                    composer.Z(5004770)
                    val stateChanged = composer.h(state)
                    var valueHandler = composer.N()
                    val empty = Composer.Empty
                    if (stateChanged || valueHandler == empty) {
                        // The unchecked cast lets the String state be given to a setter typed for
                        // Any?; this handler is rebuilt only when state changes, not when onSelect
                        // does.
                        valueHandler = StateSetterLambda(5, @Suppress("UNCHECKED_CAST") (state as MutableState<Any?>))
                        composer.k0(valueHandler)
                    }
                    composer.q(false)
                    s0.A1_2.a(item, valueHandler as Function1<*, *>, modifier, false, false, null, PromptFieldParts.label, null, null, null, false, null, null, null, false, 0, 4, null, null, composer, 1573248, 805306368, 7864248)
                    c0.c_2.d(Modifier.height(8.0f.dp), composer)
                    // Example: busy false and text "  " gives canSubmit false, because isBlank
                    // treats whitespace-only text as blank.
                    val canSubmit = !busy && !state.value.isBlank()
                    val actionModifier = Modifier.fillMaxWidth(1.0f).heightIn(min = 48.0f.dp)
                    composer.Z(-1633490746)
                    val invalid = composer.h(state) or composer.h(onSelect)
                    var clickHandler = composer.N()
                    if (invalid || clickHandler == empty) {
                        // Integer 19 is passed where the menu items pass 0 and 1, so this button
                        // gets its own handler variant.
                        clickHandler = StateCallbackAction(onSelect, state, 19)
                        composer.k0(clickHandler)
                    }
                    composer.q(false)
                    // The button content is built by ActionButtonContent3, which receives the busy
                    // flag.
                    s0.Q1.b(clickHandler as Function0<*>, actionModifier, canSubmit, null, null, null, null, null, D0.o_2.d(532096873, ActionButtonContent3(busy, 12), composer), composer, 805306416, 504)
                }
            }
            else -> {
                if ((changed and 17) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val item = state.value
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    // Mode 1 passes false in this argument position, while this branch passes
                    // !busy.
                    val editable = !busy
                    composer.Z(5004770)
                    val stateChanged = composer.h(state)
                    var valueHandler = composer.N()
                    val empty = Composer.Empty
                    if (stateChanged || valueHandler == empty) {
                        valueHandler = StateSetterLambda2(1, state)
                        composer.k0(valueHandler)
                    }
                    composer.q(false)
                    s0.A1_2.a(item, valueHandler as Function1<*, *>, modifier, editable, false, null, InputFieldParts.label, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257456)
                    val canSubmit = !busy && !state.value.isBlank()
                    val fieldModifier = Modifier.fillMaxWidth(1.0f)
                    composer.Z(-1633490746)
                    // Checks onSelect before state, the reverse of the other branches; a change in
                    // either one rebuilds the handler.
                    val invalid = composer.h(onSelect) or composer.h(state)
                    var clickHandler = composer.N()
                    if (invalid || clickHandler == empty) {
                        clickHandler = StateCallbackAction(onSelect, state, 27)
                        composer.k0(clickHandler)
                    }
                    composer.q(false)
                    // The label comes from InputFieldParts.submitLabel directly, not from a
                    // composed content lambda.
                    s0.Q1.b(clickHandler as Function0<*>, fieldModifier, canSubmit, null, null, null, null, null, InputFieldParts.submitLabel, composer, 805306416, 504)
                }
            }
        }
    }
}
