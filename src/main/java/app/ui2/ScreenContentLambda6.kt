/*
 * Renders one of thirty content variants chosen by index, each reading or writing the one captured
 * MutableState. invoke first checks whether the call can be skipped, then dispatches through a
 * when on index. Most branches pass a callback built once through remembered and reused on later
 * recompositions, together with a cached content lambda. Other branches show text taken from
 * state.value, with a fixed fallback when it is null. Branch 7 builds a layout node by hand
 * through the composer, and remembered wraps each memoized value in a replace group so slot
 * positions line up from one composition to the next.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Train
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.OplAdminDetailDto
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import cz.valrator.kontrola.data.RegularLineDetailDto
import app.ui2.ContentComposableCache3 as ComposableCache3
import app.ui2.StudioFieldKeys as StudioKeys
import androidx.compose.foundation.layout.fillMaxWidth

// Composable content lambdas sharing one class: [index] picks the content, [state] is the captured state.
class ScreenContentLambda6(
    val index: Int,
    val state: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the two low bits of changed equal 2 and the composer reports skipping, nothing is
        // emitted and the earlier output stays. Otherwise the selected branch runs again in full.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Indexes 0 to 28 each have their own branch. Any other value, including a negative one,
        // falls to the else branch.
        when (index) {
            // With the default group key and no invalidation, the action is created on first
            // composition only and then reused. It keeps the MutableState itself, so it sees
            // current values through it rather than a copy.
            0 -> s0.Q1.l(remembered(composer) { StateClickAction(12, state) } as Function0<*>, null, false, null, null, null, ComposableCache3.cachedLambdaG, composer, 805306374, 510)
            1 -> s0.Q1.l(remembered(composer) { StateClickAction(13, state) } as Function0<*>, null, false, null, null, null, ComposableCache3.cachedLambdaI, composer, 805306374, 510)
            2 -> s0.Q1.l(remembered(composer) { StateClickAction(14, state) } as Function0<*>, null, false, null, null, null, ComposableCache3.cachedLambdaZ, composer, 805306374, 510)
            3 -> {
                // A null value shows "Správa spolku". A value of any other type fails the cast
                // with ClassCastException.
                val summary = state.value as cz.valrator.kontrola.data.OrganizationEntity?
                s0.H3_2.b(if (summary != null) summary.name else "Správa spolku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
            // Unlike branches 0 to 2, the action receives state wrapped by v0.V_2.of instead of
            // the raw MutableState.
            4 -> s0.Q1.l(remembered(composer) { StateResetAction4(3, v0.V_2.of<Any?>(state)) } as Function0<*>, null, false, null, null, null, SecondaryTokens.surfaceBorder, composer, 805306374, 510)
            5 -> s0.Q1.b(remembered(composer) { StateResetAction4(9, v0.V_2.of<Any?>(state)) } as Function0<*>, null, false, null, null, null, null, null, ComposableSingletons6.lambda16, composer, 805306374, 510)
            6 -> s0.Q1.l(remembered(composer) { StateResetAction4(10, v0.V_2.of<Any?>(state)) } as Function0<*>, null, false, null, null, null, ComposableSingletons6.lambda20, composer, 805306374, 510)
            7 -> {
                // Column with 8 spacing, laid out through the composer's node API.
                val measurePolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                // The key hash, locals map and modifier are read before the node starts, so they
                // reflect the enclosing group.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = H0.a_2.c(Modifier, composer)
                val factory = g1.k_2.b
                // This must pair with composer.endNode at the end of the branch. A new node is
                // created only while inserting; otherwise the existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                v0.b_2.A(g1.k_2.e, localMap, composer)
                val setKeyHash = g1.k_2.g
                // The key hash is written only on insertion or when it differs from the remembered
                // one, so an unchanged hash causes no update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    A.e.s(keyHash, composer, keyHash, setKeyHash)
                }
                v0.b_2.A(g1.k_2.d, modifier, composer)
                // The text and the password field are emitted before endNode, so they become
                // children of this spaced column.
                s0.H3_2.b("Starý klíč zůstane dvě hodiny v překryvu.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                // A null value is passed through to the password field unchanged.
                val value = state.value as String?
                val result = remembered(composer) { ValueCallback2(19, state) } as Function1<*, *>
                FormFields.PasswordField(432, result, value, "Současné heslo", composer)
                composer.endNode()
            }
            8 -> s0.Q1.l(remembered(composer) { StateResetAction4(11, v0.V_2.of<Any?>(state)) } as Function0<*>, null, false, null, null, null, ComposableSingletons6.lambda22, composer, 805306374, 510)
            9 -> s0.Q1.l(remembered(composer) { StateResetAction4(14, v0.V_2.of<Any?>(state)) } as Function0<*>, null, false, null, null, null, ComposableSingletons6.lambda28, composer, 805306374, 510)
            10 -> s0.Q1.b(remembered(composer) { StateClickAction(16, state) } as Function0<*>, null, false, null, null, null, null, null, StyleTokensA.tokenThree, composer, 805306374, 510)
            // One selectable item is emitted per ViewMode entry, in declaration order.
            11 -> for (mode in studio.design.ViewMode.entries) {
                // The check compares by identity. A null state leaves every item unselected.
                val selected: Boolean = state.value as studio.design.ViewMode? === mode
                // Each iteration has its own group. Because changed(mode.ordinal) runs on every
                // composition, the action is rebuilt whenever a different mode occupies that slot,
                // so it never keeps an older mode.
                val onClick = remembered(composer, -1633490746, { composer.changed(mode.ordinal) }) { UiActionRunner(9, mode, state) } as Function0<*>
                s0.n3_2.b(selected, onClick, null, false, D0.o_2.d(-448125501, ContentLambda11(14, mode), composer), null, 0L, 0L, composer, 24576, 492)
            }
            12 -> {
                // This branch needs a non-null detail, because the !! on the next line throws
                // NullPointerException when state.value is null.
                val detail = state.value as OplAdminDetailDto?
                s0.H3_2.b("Požadavek „${detail!!.entry.title}“ včetně komunikace a historie bude nevratně odstraněn.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
            // A null detail or a null title both fall back to "Správa OPL".
            13 -> s0.H3_2.b((state.value as OplAdminDetailDto?)?.entry?.title ?: "Správa OPL", null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830)
            14 -> s0.Q1.l(remembered(composer) { StateClickAction(15, state) } as Function0<*>, null, false, null, null, null, CacheKeys.key31, composer, 805306374, 510)
            // Unlike index 14, the action is rebuilt whenever a different MutableState instance is
            // passed in, because changed(state) is checked on every composition.
            15 -> s0.Q1.l(remembered(composer, invalid = { composer.changed(state) }) { StateClickAction(21, state) } as Function0<*>, null, false, null, null, null, TableColumns.cancelOutlinedButton, composer, 805306368, 510)
            16 -> {
                val value = state.value as String?
                val modifier = Modifier.fillMaxWidth(1.0f)
                // The change handler is created once and writes back through the same state that
                // supplies value.
                val onValueChange = remembered(composer) { StateSetter2(27, state) } as Function1<*, *>
                s0.A1_2.a(value, onValueChange, modifier, false, false, null, FieldSpecTableA.proposalNameLabelLambda, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573296, 0, 8388536)
            }
            17 -> {
                // The icon and the label change together. GALLERY shows Train with "Zpět na
                // jízdy", and any other tab, null included, shows PhotoLibrary with "Galerie".
                val tab = state.value as BookingTab?
                val gallery = BookingTab.GALLERY
                s0.U0_2.a(
                    if (tab == gallery) Icons.Filled.Train else Icons.Filled.PhotoLibrary,
                    if (state.value as BookingTab? == gallery) "Zpět na jízdy" else "Galerie",
                    null,
                    0L,
                    composer,
                    0,
                    12,
                )
            }
            // Rebuilt when the state instance changes, like index 15. Index 19 keeps its first
            // action instead.
            18 -> s0.Q1.l(remembered(composer, invalid = { composer.changed(state) }) { StateResetAction(25, state) } as Function0<*>, null, false, null, null, null, PrimaryPropertyTable.primaryKey28, composer, 805306368, 510)
            19 -> s0.Q1.l(remembered(composer) { StateResetAction(26, state) } as Function0<*>, null, false, null, null, null, PrimaryPropertyTable.primaryKey31, composer, 805306374, 510)
            20 -> s0.Q1.l(remembered(composer) { StateClickAction(2, state) } as Function0<*>, null, false, null, null, null, PrimaryPropertyTable.primaryKey73, composer, 805306374, 510)
            // Only the exact string "storno" selects the storno title. Null or any other text
            // gives "Obchodní podmínky".
            21 -> s0.H3_2.b(if (state.value as String? == "storno") "Storno podmínky" else "Obchodní podmínky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            22 -> s0.H3_2.b((state.value as PublicOrganizationDetailDto?)?.name ?: "Spolky", null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830)
            23 -> s0.Q1.l(remembered(composer) { ValueSetterAction(9, v0.V_2.of<Any?>(state)) } as Function0<*>, null, false, null, null, null, TertiaryTokens.labelLarge, composer, 805306374, 510)
            // A null value adds nothing in front, so the fixed sentence then starts with a space.
            24 -> s0.H3_2.b((state.value as String?).orEmpty() + " Obnovte seznam pro její výběr. Linka zůstala rozepsaná; další trasa se nevytvoří.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            25 -> s0.Q1.l(remembered(composer) { ValueSetterAction(20, v0.V_2.of<Any?>(state)) } as Function0<*>, null, false, null, null, null, StudioKeys.studioKey07, composer, 805306374, 510)
            26 -> s0.Q1.l(remembered(composer) { ValueSetterAction(21, v0.V_2.of<Any?>(state)) } as Function0<*>, null, false, null, null, null, StudioKeys.studioKey11, composer, 805306374, 510)
            27 -> s0.H3_2.b((state.value as RegularLineDetailDto?)?.title ?: "Pravidelné linky", null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830)
            // A non-null String is required. For example, a 40-character text shows "(40/155)".
            28 -> s0.H3_2.b("Text propagační SMS (${(state.value as String).length}/155)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            else -> s0.Q1.l(remembered(composer, invalid = { composer.changed(state) }) { ValueSetterAction(26, v0.V_2.of<Any?>(state)) } as Function0<*>, null, false, null, null, null, StudioKeys.studioKey40, composer, 805306368, 510)
        }
    }

    // Remembers the created value in a replace group, recreating it when empty or invalidated.
    private inline fun remembered(
        composer: Composer,
        groupKey: Int = 5004770,
        invalid: () -> Boolean = { false },
        create: () -> Any,
    ): Any? {
        // The replace group keyed by groupKey keeps this memo in a stable slot, even when branches
        // emit different content.
        composer.startReplaceGroup(groupKey)
        // invalid runs before the stored value is read and outside the || check, so a
        // composer.changed call inside it is always made and records its input every time.
        val changed = invalid()
        var value = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, which is the case on first composition. In
        // that case, or when invalid returned true, a new value is created.
        if (changed || value === Composer.Empty) {
            value = create()
            composer.updateRememberedValue(value)
        }
        // Every exit passes through this call, which closes the group opened above.
        composer.endReplaceGroup()
        return value
    }
}
