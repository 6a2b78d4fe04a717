/*
 * Renders one of two Compose bodies bound to a selected-value holder and a selection callback,
 * with the variant fixed by which secondary constructor is called. Variant 0 emits two or three
 * menu items that all share one enabled flag, and each item's click action is remembered in the
 * composer slots. Variant 1 emits a full-width text field whose text is read from the holder,
 * whose value changes go to an updater bound to that holder, and whose keyboard action goes
 * through the callback. Each remembered object is rebuilt only when the state or callback it
 * captures changes, or when its slot is still empty.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Composable content bound to a selected value and a selection callback.
 * [variant] 0 renders the dropdown menu items, 1 the text field list item.
 */
class DropdownOptions private constructor(
    @JvmField val variant: Int,
    @JvmField val disabled: Boolean,
    @JvmField val selectedValue: v0.V_2<*>,
    @JvmField val onSelect: M5.c_2,
    @JvmField val showAdditional: Boolean,
) : M5.f_2 {

    /**
     * Selects variant 0. The parameter order differs from the variant 1 constructor, so the two
     * overloads have distinct signatures and callers pick the variant by argument order alone.
     */
    constructor(
        disabled: Boolean,
        selectedValue: v0.V_2<*>,
        onSelect: M5.c_2,
        showAdditional: Boolean,
    ) : this(0, disabled, selectedValue, onSelect, showAdditional)

    /**
     * Selects variant 1. It takes the same four values as the variant 0 constructor, but with the
     * holder moved last and the two booleans first.
     */
    constructor(
        disabled: Boolean,
        showAdditional: Boolean,
        onSelect: M5.c_2,
        selectedValue: v0.V_2<*>,
    ) : this(1, disabled, selectedValue, onSelect, showAdditional)

    override fun e(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        when (variant) {
            0 -> {
                scope as androidx.compose.foundation.layout.ColumnScope
                val composer = composerValue as v0.n_2
                val changed = (changedValue as Number).toInt()
                // Skip rule: when the changed mask has bit 0x10 set and bit 0x01 clear, and the
                // composer says it may skip, the previous output is kept. For example, changed =
                // 16 masks to 16 and may skip, while changed = 17 masks to 17 and always
                // recomposes.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val enabled = !disabled
                    val firstText = SubmitControls.primaryItemText
                    // Each remember block sits inside its own group opened here and closed by
                    // q(false), so its slot position stays stable across recompositions.
                    composer.Z(-1633490746)
                    val state = selectedValue
                    val stateChanged = composer.h(state)
                    val callback = onSelect
                    val firstInvalid = stateChanged or composer.h(callback)
                    // Reads the stored action from the next slot. The sentinel v0.k_2.a marks a
                    // slot that has never been written.
                    var firstAction = composer.N()
                    val empty = v0.k_2.a
                    // A new action is built only when the state or callback changed, or when the
                    // slot is empty. Otherwise the stored instance is reused, so the item receives
                    // the same action object as before.
                    if (firstInvalid || firstAction === empty) {
                        // The three items build the same action type and differ only in the
                        // trailing number, 2, 3 or 4.
                        firstAction = StateBoundAction(callback, state, 2)
                        composer.k0(firstAction)
                    }
                    composer.q(false)
                    s0.l_2.b(firstText, firstAction as M5.a_2, null, null, enabled, null, null, composer, 6, 476)
                    val secondText = SubmitControls.secondaryItemText
                    composer.Z(-1633490746)
                    // Each remember group checks both inputs again on its own, because every group
                    // consumes its own change flags from the composer.
                    val secondInvalid = composer.h(state) or composer.h(callback)
                    var secondAction = composer.N()
                    if (secondInvalid || secondAction === empty) {
                        secondAction = StateBoundAction(callback, state, 3)
                        composer.k0(secondAction)
                    }
                    composer.q(false)
                    s0.l_2.b(secondText, secondAction as M5.a_2, null, null, enabled, null, null, composer, 6, 476)
                    // The third item and its remember group exist only while showAdditional is
                    // true.
                    if (showAdditional) {
                        val extraText = SubmitControls.extraItemText
                        composer.Z(-1633490746)
                        val extraInvalid = composer.h(state) or composer.h(callback)
                        var extraAction = composer.N()
                        if (extraInvalid || extraAction === empty) {
                            extraAction = StateBoundAction(callback, state, 4)
                            composer.k0(extraAction)
                        }
                        composer.q(false)
                        s0.l_2.b(extraText, extraAction as M5.a_2, null, null, enabled, null, null, composer, 6, 476)
                    }
                }
            }
            else -> {
                scope as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerValue as v0.n_2
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val state = selectedValue
                    // The holder must contain a String. Any other value makes this cast throw.
                    val value = state.value as String
                    val fieldModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                    val additional = showAdditional
                    val isDisabled = disabled
                    // The field is editable only while neither flag is set.
                    val enabled = !isDisabled && !additional
                    // The keyboard options are built from fixed constants and do not depend on any
                    // field.
                    val keyboardOptions = k0.e0_2(0, 119)
                    composer.Z(-1633490746)
                    val callback = onSelect
                    val handlerInvalid = composer.h(callback) or composer.h(state)
                    var submitHandler = composer.N()
                    val empty = v0.k_2.a
                    if (handlerInvalid || submitHandler === empty) {
                        // The submit handler captures the same callback and holder that this group
                        // checks for changes, so a new callback replaces the handler on the next
                        // recomposition.
                        submitHandler = StateBoundHandler(callback, state, 13)
                        composer.k0(submitHandler)
                    }
                    composer.q(false)
                    val keyboardActions = k0.d0_2(submitHandler as M5.c_2, 47)
                    // This group keys only on the holder, because the updater captures nothing
                    // else.
                    composer.Z(5004770)
                    val stateChanged = composer.h(state)
                    var valueChange = composer.N()
                    if (stateChanged || valueChange === empty) {
                        valueChange = StateUpdater(2, state)
                        composer.k0(valueChange)
                    }
                    composer.q(false)
                    // The nested content lambda is wrapped by D0.o_2.d under a fixed key and
                    // captures the callback, the holder and both flags. The text field also
                    // receives the enabled value computed above, which is false whenever either
                    // flag is set.
                    s0.A1_2.a(
                        value, valueChange as M5.c_2, fieldModifier, enabled, false, null, TextFieldTexts.label, null,
                        D0.o_2.d(1659131311, StateFieldContent(callback, state, isDisabled, additional, 2), composer), null, false, null,
                        keyboardOptions, keyboardActions, true,
                        0, 0, null, null, composer, 806879616, 12779520, 8158640,
                    )
                }
            }
        }
        // Both variants emit UI only as a side effect and always return Unit.
        return Unit
    }
}
