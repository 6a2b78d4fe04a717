/*
 * Renders one part of a review dialog, chosen by kind, from a composer and a changed bitmask. Kind
 * 0 draws a padded column of three texts about protected manual page edits, followed by an action
 * bound to callback. Kinds 1 and 2 draw actions whose enabled state comes from flag1 and flag2.
 * Any other kind draws either a text field bound to a MutableState or a confirmation line. When
 * the low two bits of changed equal 2 and composer.C() is true, each branch calls composer.T()
 * instead of its body.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class ReviewDialogContent : Function2<Any?, Any?, Any?> {
    /**
     * Values other than 0, 1 and 2 all reach the last branch.
     */
    val kind: Int
    /**
     * Cast to Function0 for kinds 0 to 2; in the last branch with flag1 set it must be a
     * MutableState<String?>, which only the second constructor's Any? parameter admits.
     */
    val callback: Any?
    val flag1: Boolean
    /**
     * Passed as the third argument in kind 0, given to LabelItem in kind 1, combined with flag1 in
     * kind 2, and given to ModerationDialogContent in the last branch.
     */
    val flag2: Boolean

    /**
     * The two constructors differ only in argument order and in the callback type they accept.
     */
    constructor(callback: Function0<Any?>, flag1: Boolean, flag2: Boolean, kind: Int) {
        this.kind = kind
        this.callback = callback
        this.flag1 = flag1
        this.flag2 = flag2
    }

    constructor(flag1: Boolean, callback: Any?, flag2: Boolean, kind: Int) {
        this.kind = kind
        this.flag1 = flag1
        this.callback = callback
        this.flag2 = flag2
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as v0.n_2
        // Each branch tests only the low two bits of this value.
        val changed = (p2 as Number).toInt()
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Inlined column layout: padded, spaced children
                    val modifier = androidx.compose.ui.Modifier.padding(12.dp)
                    val measurePolicy = c0.v_2.a(Arrangement.spacedBy(7.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = H0.a_2.c(modifier, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setKeyHash = g1.k_2.g
                    // configureWithIndex runs only when composer.O is set or composer.N() returns
                    // a value different from keyHash.
                    if (composer.O || composer.N() != keyHash) {
                        StringHelpers.configureWithIndex(keyHash, composer, keyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materializedModifier, composer)
                    s0.H3_2.b(
                        "Ruční úpravy stránek jsou chráněné",
                        null, 0, 0,
                        FontWeight.Bold
                        , null, 0, null, null
                        , 0, 0
                        , false, 0, 0, null, composer, 196614
                        , 0, 131038
                    )
                    // flag1 picks the second line. True says newer wizard settings are not yet
                    // written into the manually edited pages; false says the wizard will not
                    // overwrite them automatically.
                    s0.H3_2.b(
                        if (flag1) "Novější nastavení průvodce se do ručně upravených stran zatím nezapsalo." else
                            "Průvodce ručně upravené strany automaticky nepřepíše.",
                        null, 0, 0,
                        null
                        , null, 0, null, null
                        , 0, 0
                        , false, 0, 0, null, composer, 0
                        , 0, 131070
                    )
                    s0.H3_2.b(
                        "Obnovení vytvoří novou revizi; předchozí ruční verze zůstane v historii.",
                        null, 0, 0,
                        null
                        , null, 0, null, null
                        , 0, 0
                        , false, 0, 0, null, composer, 6
                        , 0, 131070
                    )
                    val u = ComposableSingletons.u
                    // callback must be a Function0 here or the cast throws; flag2 is passed as the
                    // third argument.
                    s0.Q1.h(
                        callback as Function0<*>, null, flag2, null, null
                        , null, null, u, composer, 805306368, 506
                    )
                    composer.q(true)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Enabled exactly when flag1 is false.
                    val enabled: Boolean = !flag1
                    val content = D0.o_2.d(
                        -895959262, LabelItem(flag2, 25),
                        composer
                    )
                    s0.Q1.l(
                        callback as Function0<*>, null, enabled, null,
                        null
                        , null, content, composer, 805306368, 506
                    )
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Enabled only when flag1 is false and flag2 is true; for example, flag1 false
                    // with flag2 false stays disabled.
                    val enabled: Boolean = (!flag1) && flag2
                    val g = ThemeStyles.g
                    s0.Q1.b(
                        callback as Function0<*>, null, enabled, null
                        , null, null, null, null, g, composer, 805306368, 506
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else if (flag1) {
                    // Each composer.Z call in this branch is later matched by a composer.q(false)
                    // in the same branch.
                    composer.Z(-1490638143)
                    @Suppress("UNCHECKED_CAST")
                    val state = callback as MutableState<String?>
                    val value: String? = state.value
                    composer.Z(5004770)
                    val stateChanged: Boolean = composer.h(state)
                    // The setter is rebuilt and stored with composer.k0 only when
                    // composer.h(state) reports a change or the stored value is v0.k_2.a;
                    // otherwise the stored setter is reused.
                    var setter: Any? = composer.N()
                    if (stateChanged || setter === v0.k_2.a) {
                        setter = StateSetterLambda5(1, state as MutableState<Any?>)
                        composer.k0(setter)
                    }
                    val onValueChange = setter as Function1<*, *>
                    composer.q(false)
                    s0.A1_2.a(
                        value, onValueChange,
                        null, false
                        , false, null,
                        D0.o_2.d(
                            561027224, ModerationDialogContent(flag2, 1),
                            composer
                        ),
                        null, null, null, false, null, null, null
                        , false, 0
                        , 3, null, null, composer, 1572864, 805306368
                        , 7864252
                    )
                    composer.q(false)
                } else {
                    composer.Z(-1490355237)
                    // Asks the user to confirm the chosen decision.
                    s0.H3_2.b(
                        "Potvrďte vybrané rozhodnutí.",
                        null, 0, 0, null
                        , null, 0, null, null
                        , 0, 0
                        , false, 0, 0, null, composer, 6, 0
                        , 131070
                    )
                    composer.q(false)
                }
            }
        }
        return Unit
    }
}
