/*
 * Draws one of 30 button or container bodies, chosen by index, from a shared action callback and
 * state holder. Indexes 0 to 28 each have their own branch, and any other index uses the else
 * branch. invoke casts its two arguments to a v0.n_2 composer and an integer mask, runs the chosen
 * branch, and always returns y5.p_2.a. Most branches pass the action to s0.Q1.l or s0.Q1.g, with a
 * third argument made by negating a flag read from state. Branches 4, 6, 9 and 23 instead hand
 * s0.t_2.b a nested PriceEditorLambda built for index 3, 5, 8 or 22. Branches 7, 11, 15, 16 and 22
 * keep their callback in a value stored through the composer and rebuild it only under stated
 * conditions.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import app.util.StringHelpers
import androidx.compose.ui.platform.testTag
import app.util.Updater

class PriceEditorLambda(
    @JvmField val action: M5.a_2,
    @JvmField val state: v0.V_2<Any?>,
    @JvmField val index: Int
) : M5.e {

    /**
     * Takes the same three values with state first and calls the primary constructor, so both
     * argument orders produce identical objects; overloads are told apart by the types of the
     * first two parameters.
     */
    constructor(state: v0.V_2<Any?>, action: M5.a_2, index: Int) : this(action, state, index)

    /**
     * The result does not depend on which branch ran, and neither is the value of input1 or input2
     * stored between calls.
     */
    override fun invoke(input1: Any?, input2: Any?): Any {
        // Throws if input1 is null or not a v0.n_2, before any branch runs.
        val composer = input1 as v0.n_2
        // toInt drops any fraction for non-Int numbers, and only the low two bits of the result
        // are examined below.
        val composerInputMask = (input2 as Number).toInt()
        // Negative indexes and indexes above 28 match no case and fall through to the else branch.
        when (index) {
            0 -> {
                // Every branch uses this same test. The body runs when the low two bits of the
                // mask are not 2, or when C() returns false; only the combination of mask bits
                // equal to 2 and C() returning true leads to T(). For example, mask 5 gives 5 and
                // 3 = 1, so the body runs without calling C(); mask 6 gives 2, so the outcome
                // depends on C().
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // The flag comes from AiSettingsScreens.readFlag3 and is negated, so a true
                    // flag passes false and a false flag passes true.
                    s0.Q1.l(
                        action,
                        null,
                        !AiSettingsScreens.readFlag3(state),
                        null,
                        null,
                        null,
                        TextStyleTokens.bodyMedium,
                        composer,
                        805306368,
                        506,
                    )
                } else {
                    // On this path state is never read and s0.Q1.l is not called; each branch's
                    // else part does only this.
                    composer.T()
                }
            }

            1 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // Same shape as branch 0, but the flag is read through the unqualified
                    // readBooleanState2 and the content is displayMedium.
                    s0.Q1.l(
                        action,
                        null,
                        !readBooleanState2(state),
                        null,
                        null,
                        null,
                        TextStyleTokens.displayMedium,
                        composer,
                        805306368,
                        506,
                    )
                } else {
                    composer.T()
                }
            }

            2 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // The flag is read once into enabled before the call, with the same negation
                    // as the other branches.
                    val enabled = !AiSettingsScreens.readBooleanValue(state)
                    // Tagging the modifier with "queue-action-close" lets Compose UI tests find
                    // this node; changing the string breaks any test that looks it up.
                    s0.Q1.l(
                        action,
                        androidx.compose.ui.Modifier.testTag("queue-action-close"),
                        enabled,
                        null,
                        null,
                        null,
                        TextStyles2.closeDialogButton,
                        composer,
                        805306416,
                        504,
                    )
                } else {
                    composer.T()
                }
            }

            3 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // state.value must be a CreationFleetState, or the cast throws. If busy is
                    // true, false is passed.
                    s0.Q1.g(
                        action,
                        null,
                        !(state.value as CreationFleetState).busy,
                        null,
                        TypographyTokens2.buttonStyle,
                        composer,
                        196608,
                        26,
                    )
                } else {
                    composer.T()
                }
            }

            4 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // Branch 4 wraps branch 3: the content given to s0.t_2.b is a new
                    // PriceEditorLambda for index 3 that shares this action and state.
                    s0.t_2.b(
                        TypographyTokens2.titleStyle,
                        null,
                        D0.o_2.d(946801515, PriceEditorLambda(action, state, 3), composer),
                        null,
                        0.0f,
                        null,
                        null,
                        composer,
                        390,
                        250,
                    )
                } else {
                    composer.T()
                }
            }

            5 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // Mirrors branch 3, but it requires state.value to be a
                    // CreationFundraisingState.
                    s0.Q1.g(
                        action,
                        null,
                        !(state.value as CreationFundraisingState).busy,
                        null,
                        ComposableSingletonsFareList.lambda2,
                        composer,
                        196608,
                        26,
                    )
                } else {
                    composer.T()
                }
            }

            6 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // Branch 6 wraps branch 5 in the same way that branch 4 wraps branch 3.
                    s0.t_2.b(
                        ComposableSingletonsFareList.lambda1,
                        null,
                        D0.o_2.d(740307891, PriceEditorLambda(action, state, 5), composer),
                        null,
                        0.0f,
                        null,
                        null,
                        composer,
                        390,
                        250,
                    )
                } else {
                    composer.T()
                }
            }

            7 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // Each Z call in this file is matched by a q(false) after the callback is
                    // chosen; keep the pairs together when editing.
                    composer.Z(-1633490746)
                    val changed = composer.h(action)
                    var rememberedValue = composer.N()
                    // A new callback is built when h(action) returns true or when N() returns the
                    // v0.k_2.a sentinel; otherwise the stored ConditionalAction is reused.
                    if (changed || rememberedValue === v0.k_2.a) {
                        // The third argument, 5, selects the ConditionalAction variant; branches
                        // 11, 15 and 16 pass 8, 11 and 12 instead.
                        rememberedValue = ConditionalAction(action, state, 5)
                        composer.k0(rememberedValue)
                    }
                    val callback = rememberedValue as M5.a_2
                    composer.q(false)
                    // The third argument here is the constant false rather than a value read from
                    // state.
                    s0.Q1.l(
                        callback,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableLambdas4.composableLambda12,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    composer.T()
                }
            }

            8 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // Requires state.value to be a CreationTicketState; busy is negated the same
                    // way as in branches 3 and 5.
                    s0.Q1.g(
                        action,
                        null,
                        !(state.value as CreationTicketState).busy,
                        null,
                        ComposableLambdas2.backLambda,
                        composer,
                        196608,
                        26,
                    )
                } else {
                    composer.T()
                }
            }

            9 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // Branch 9 wraps branch 8, with priceListLambda as the first content.
                    s0.t_2.b(
                        ComposableLambdas2.priceListLambda,
                        null,
                        D0.o_2.d(-81537677, PriceEditorLambda(action, state, 8), composer),
                        null,
                        0.0f,
                        null,
                        null,
                        composer,
                        390,
                        250,
                    )
                } else {
                    composer.T()
                }
            }

            10 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // The flag is read through EventComposables.readBoolean and negated before
                    // being passed.
                    s0.Q1.g(
                        action,
                        null,
                        !EventComposables.readBoolean(state),
                        null,
                        PrimaryTokens.primary,
                        composer,
                        196608,
                        26,
                    )
                } else {
                    composer.T()
                }
            }

            11 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // Branch 11 builds a node from these pieces, then places two buttons inside
                    // it, in order: the StateCallback button first and the ConditionalAction
                    // button second.
                    val linearLayoutHelper = c0.o0_2.a(
                        Arrangement.Start,
                        androidx.compose.ui.Alignment.Top,
                        composer,
                        0,
                    )
                    // keyHash is read before any setup call and compared against the stored value
                    // at the configureWithIndex check below.
                    val keyHash = composer.P
                    val compositionContext = composer.n()
                    val materialized = H0.a_2.c(androidx.compose.ui.Modifier, composer)

                    val factory = g1.k_2.b
                    composer.d0()
                    // When O is true the node is created through m(factory); otherwise n0() runs
                    // instead.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }

                    // The layout helper goes to g1.k_2.f and the composition context to g1.k_2.e,
                    // in that order, before the key check.
                    v0.b_2.A(g1.k_2.f, linearLayoutHelper, composer)
                    v0.b_2.A(g1.k_2.e, compositionContext, composer)

                    val setBlock = g1.k_2.g
                    // configureWithIndex runs when O is true or the stored value differs from
                    // keyHash. For example, with keyHash 7, a stored value of 7 and O false, the
                    // call is skipped.
                    if (composer.O || composer.N() != keyHash) {
                        StringHelpers.configureWithIndex(keyHash, composer, keyHash, setBlock)
                    }

                    // Applies the modifier, opens the remember group and returns its stored value
                    var rememberedValue = Updater.updateWithBlock(
                        composer,
                        materialized,
                        g1.k_2.d,
                        composer,
                        5004770,
                    )
                    // Unlike the other remembered callbacks, this one is checked only against the
                    // sentinel, with no h() call. After the first build, the StateCallback
                    // capturing this state is reused even when action or state change.
                    if (rememberedValue === v0.k_2.a) {
                        rememberedValue = StateCallback(6, state)
                        composer.k0(rememberedValue)
                    }
                    val callback = rememberedValue as M5.a_2
                    // This q(false) follows the group that Updater.updateWithBlock opened with key
                    // 5004770.
                    composer.q(false)
                    s0.Q1.l(
                        callback,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ActionRowSingletons.cachedLambda10,
                        composer,
                        805306374,
                        510,
                    )

                    // The second callback follows the same rebuild-on-h(action) pattern as branch
                    // 7, but passes ConditionalAction variant 8.
                    composer.Z(-1633490746)
                    val changedAgain = composer.h(action)
                    var rememberedValue2 = composer.N()
                    if (changedAgain || rememberedValue2 === v0.k_2.a) {
                        rememberedValue2 = ConditionalAction(action, state, 8)
                        composer.k0(rememberedValue2)
                    }
                    val callback2 = rememberedValue2 as M5.a_2
                    composer.q(false)
                    s0.Q1.l(
                        callback2,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ActionRowSingletons.cachedLambda11,
                        composer,
                        805306368,
                        510,
                    )

                    // q(true) ends the branch and matches the d0() call above. Both button calls
                    // sit between the two.
                    composer.q(true)
                } else {
                    composer.T()
                }
            }

            12 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // Branches 12, 13, 14, 17, 18, 19, 24 and 25 share this shape and differ only
                    // in their content argument. state.value must be a Boolean, or the cast
                    // throws; true passes false and false passes true.
                    s0.Q1.g(
                        action,
                        null,
                        !((state.value as java.lang.Boolean).booleanValue()),
                        null,
                        MenuIcons.menuContent,
                        composer,
                        196608,
                        26,
                    )
                } else {
                    composer.T()
                }
            }

            13 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    s0.Q1.g(
                        action,
                        null,
                        !((state.value as java.lang.Boolean).booleanValue()),
                        null,
                        ConfirmLabels.label,
                        composer,
                        196608,
                        26,
                    )
                } else {
                    composer.T()
                }
            }

            14 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    s0.Q1.g(
                        action,
                        null,
                        !((state.value as java.lang.Boolean).booleanValue()),
                        null,
                        ButtonStyle.content,
                        composer,
                        196608,
                        26,
                    )
                } else {
                    composer.T()
                }
            }

            15 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    composer.Z(-1633490746)
                    // The non-short-circuit or calls h for both state and action every time; with
                    // || the second call would be skipped whenever the first returned true.
                    val changed2 = composer.h(state) or composer.h(action)
                    var rememberedValue3 = composer.N()
                    if (changed2 || rememberedValue3 === v0.k_2.a) {
                        // Because of the check above, variant 11 is rebuilt when either state or
                        // action changes.
                        rememberedValue3 = ConditionalAction(action, state, 11)
                        composer.k0(rememberedValue3)
                    }
                    val callback = rememberedValue3 as M5.a_2
                    composer.q(false)
                    s0.Q1.l(
                        callback,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableIcons.icon,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    composer.T()
                }
            }

            16 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    composer.Z(-1633490746)
                    val changed3 = composer.h(action)
                    var rememberedValue4 = composer.N()
                    if (changed3 || rememberedValue4 === v0.k_2.a) {
                        // Only action is checked here, so a different state holder alone does not
                        // rebuild the variant-12 callback.
                        rememberedValue4 = ConditionalAction(action, state, 12)
                        composer.k0(rememberedValue4)
                    }
                    val callback = rememberedValue4 as M5.a_2
                    composer.q(false)
                    s0.Q1.l(
                        callback,
                        null,
                        false,
                        null,
                        null,
                        null,
                        SecondaryTokens.buttonLabel,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    composer.T()
                }
            }

            17 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    s0.Q1.g(
                        action,
                        null,
                        !((state.value as java.lang.Boolean).booleanValue()),
                        null,
                        ToggleLabels.label,
                        composer,
                        196608,
                        26,
                    )
                } else {
                    composer.T()
                }
            }

            18 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    s0.Q1.g(
                        action,
                        null,
                        !((state.value as java.lang.Boolean).booleanValue()),
                        null,
                        LayoutStyleKeys.marginKey,
                        composer,
                        196608,
                        26,
                    )
                } else {
                    composer.T()
                }
            }

            19 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    s0.Q1.g(
                        action,
                        null,
                        !((state.value as java.lang.Boolean).booleanValue()),
                        null,
                        ListKeys.optionKey24,
                        composer,
                        196608,
                        26,
                    )
                } else {
                    composer.T()
                }
            }

            20 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // The flag is read through FareComposables.unwrapBoolean and negated.
                    s0.Q1.l(
                        action,
                        null,
                        !FareComposables.unwrapBoolean(state),
                        null,
                        null,
                        null,
                        ProviderKeysA.primaryKey,
                        composer,
                        805306368,
                        506,
                    )
                } else {
                    composer.T()
                }
            }

            21 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // The flag is read through the qualified FareComposables.readBooleanState2,
                    // unlike branch 1, which calls readBooleanState2 without a qualifier.
                    s0.Q1.l(
                        action,
                        null,
                        !FareComposables.readBooleanState2(state),
                        null,
                        null,
                        null,
                        SettingKeysExtended.buttonContent,
                        composer,
                        805306368,
                        506,
                    )
                } else {
                    composer.T()
                }
            }

            22 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // This outer Z is closed by the q(false) after the if block. The inner
                    // Z(5004770) and q(false) pair runs only when state.value is non-null.
                    composer.Z(-823883971)
                    val currentFlags = MembershipScreens.membershipFlags
                    var onClick = action
                    // With a null state.value, the raw action is passed; with any non-null value,
                    // the action is replaced by the stored StateDefaulter.
                    if (state.value != null) {
                        composer.Z(5004770)
                        var rememberedValue5 = composer.N()
                        // StateDefaulter(29, state) is built only when the sentinel is returned,
                        // so one instance is kept for as long as it stays stored.
                        if (rememberedValue5 === v0.k_2.a) {
                            rememberedValue5 = StateDefaulter(29, state)
                            composer.k0(rememberedValue5)
                        }
                        onClick = rememberedValue5 as M5.a_2
                        composer.q(false)
                    }
                    composer.q(false)
                    // The third argument is the constant false, and onClick is either the action
                    // or the StateDefaulter chosen above.
                    s0.Q1.g(
                        onClick,
                        null,
                        false,
                        null,
                        ResetLabels.label,
                        composer,
                        196608,
                        30,
                    )
                } else {
                    composer.T()
                }
            }

            23 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // Branch 23 wraps branch 22: LoadingSection(3, state) fills the first content
                    // slot and a PriceEditorLambda for index 22 fills the third. Each slot is
                    // keyed separately.
                    s0.t_2.b(
                        D0.o_2.d(1403895920, LoadingSection(3, state), composer),
                        null,
                        D0.o_2.d(1876235566, PriceEditorLambda(action, state, 22), composer),
                        null,
                        0.0f,
                        null,
                        null,
                        composer,
                        390,
                        250,
                    )
                } else {
                    composer.T()
                }
            }

            24 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    val formatter = NotificationScreens.dateTimeFormatter
                    // Passes the action as it is, with the negated Boolean taken from state.value.
                    s0.Q1.g(
                        action,
                        null,
                        !((state.value as java.lang.Boolean).booleanValue()),
                        null,
                        NotificationLabels.label,
                        composer,
                        196608,
                        26,
                    )
                } else {
                    composer.T()
                }
            }

            25 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    val flags = BookingScreenUtils.NO_FLAGS
                    s0.Q1.g(
                        action,
                        null,
                        !((state.value as java.lang.Boolean).booleanValue()),
                        null,
                        PrimaryPropertyTable.primaryKey45,
                        composer,
                        196608,
                        26,
                    )
                } else {
                    composer.T()
                }
            }

            26 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // The cast needs state to implement MutableState at runtime; otherwise it
                    // throws before readPrintState is called.
                    s0.Q1.l(
                        action,
                        null,
                        !PrintExportActions.readPrintState(state as androidx.compose.runtime.MutableState<Boolean>),
                        null,
                        null,
                        null,
                        TextSpacing.spaceXs,
                        composer,
                        805306368,
                        506,
                    )
                } else {
                    composer.T()
                }
            }

            27 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // Same cast requirement as branch 26, but the flag comes from readExportState.
                    s0.Q1.l(
                        action,
                        null,
                        !PrintExportActions.readExportState(state as androidx.compose.runtime.MutableState<Boolean>),
                        null,
                        null,
                        null,
                        TextSpacing.radiusL,
                        composer,
                        805306368,
                        506,
                    )
                } else {
                    composer.T()
                }
            }

            28 -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // The negated Boolean is passed to s0.Q1.l rather than s0.Q1.g, with optionAa
                    // as content.
                    s0.Q1.l(
                        action,
                        null,
                        !((state.value as java.lang.Boolean).booleanValue()),
                        null,
                        null,
                        null,
                        ReservationOptionHolder.optionAa,
                        composer,
                        805306368,
                        506,
                    )
                } else {
                    composer.T()
                }
            }

            else -> {
                if ((composerInputMask and 3) != 2 || !composer.C()) {
                    // Every index outside 0 to 28 ends here, and state must be a MutableState for
                    // the isValid call.
                    s0.Q1.l(
                        action,
                        null,
                        !PrintExportActions.isValid(state as androidx.compose.runtime.MutableState<Boolean>),
                        null,
                        null,
                        null,
                        ReservationOptionHolder.optionT,
                        composer,
                        805306368,
                        506,
                    )
                } else {
                    composer.T()
                }
            }
        }
        // The same value is returned whether a branch ran its body or took the T() path.
        return y5.p_2.a
    }
}
