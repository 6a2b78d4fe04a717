/*
 * Renders one of five composable bodies, picked by variant, from the same three state holders,
 * whose roles change with the variant. Variant 1 draws a box with a full-width button and a menu.
 * That menu's content is a new instance of this class with variant 0 and the first two states
 * swapped, so both levels read the same holders. Variant 0 lists a leading item and one item per
 * VehicleDto, variant 2 one item per key/label pair, variant 3 a single choice, and any other
 * value a draft-list header. Click handlers are read back with N and built anew only when N yields
 * the sentinel k_2.a or h reports an input changed.
 */
package app.ui2

import cz.valrator.kontrola.data.CommonUtils
import cz.valrator.kontrola.data.SavedEventDraftPageDto
import cz.valrator.kontrola.data.VehicleDto
import app.util.StringHelpers
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * o1 is never read by e; o2 must be the composer and o3 a Number of change flags, or the casts at
 * the top of each branch throw ClassCastException.
 */
class DraftListContent2(
    @JvmField val primaryState: v0.V_2<Any?>,
    @JvmField val secondaryState: v0.V_2<Any?>,
    @JvmField val tertiaryState: v0.V_2<Any?>,
    @JvmField val variant: Int,
) : M5.f_2 {

    override fun e(o1: Any?, o2: Any?, o3: Any?): Any? {
        val modifier = androidx.compose.ui.Modifier
        // Compared by identity with what N returns; a match means a new handler is built and
        // passed to k0.
        val empty = v0.k_2.a
        val unit = y5.p_2.a
        val tertiary = tertiaryState
        val secondary = secondaryState
        val primary = primaryState
        when (variant) {
            0 -> {
                // Dropdown menu content: a leading item followed by one item per vehicle
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                // Worked example: changed = 16 gives 16 and 0x11 = 16, so if C() also returns true
                // only T() runs and no items are emitted; changed = 17 gives 17 and the items are
                // drawn. Every variant opens with this same test.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val leadingText = VehicleMenuLambdas.leadingItem
                    composer.Z(-1633490746)
                    var leadingClick = composer.N()
                    if (leadingClick === empty) {
                        // No h check guards this handler, so it is built only when N yields the
                        // sentinel and is otherwise reused as it is.
                        leadingClick = TwoStateAction(primary, secondary, 1)
                        composer.k0(leadingClick)
                    }
                    val onLeadingClick = leadingClick as () -> Unit
                    composer.q(false)
                    s0.l_2.b(leadingText, onLeadingClick, null, null, false, null, null, composer, 54, 508)
                    // tertiary.value must be a List; an empty list leaves the leading item as the
                    // only entry.
                    for (dto in tertiary.value as List<VehicleDto>) {
                        val itemText = D0.o_2.d(871855548, VehicleContent(dto, 1), composer)
                        composer.Z(-1746271574)
                        val dtoChanged = composer.h(dto)
                        var itemClick = composer.N()
                        // A new VehicleItemClick is built whenever h reports dto changed, so each
                        // row keeps a handler bound to its own vehicle.
                        if (dtoChanged || itemClick === empty) {
                            itemClick = VehicleItemClick(dto, primary, secondary, 1)
                            composer.k0(itemClick)
                        }
                        val onItemClick = itemClick as M5.a_2
                        composer.q(false)
                        s0.l_2.b(itemText, onItemClick, null, null, false, null, null, composer, 6, 508)
                    }
                }
                return unit
            }
            1 -> {
                // Box holding the selection button and its dropdown menu
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val measurePolicy = c0.p_2.d(androidx.compose.ui.Alignment.TopStart, false)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val boxModifier = H0.a_2.c(modifier, composer)
                    val constructor = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        StringHelpers.configureWithIndex(keyHash, composer, keyHash, setKeyHash)
                    }
                    var toggle = s3.c_2.k(composer, boxModifier, g1.k_2.d, composer, 5004770)
                    if (toggle === empty) {
                        // The button handler is StateAction with code 21 and the dismiss handler
                        // below uses code 22. Both act on primary, whose value must be a non-null
                        // Boolean because it is read as the expanded flag.
                        toggle = StateAction(21, primary)
                        composer.k0(toggle)
                    }
                    val onToggle = toggle as M5.a_2
                    composer.q(false)
                    s0.Q1.h(onToggle, modifier.fillMaxWidth(1.0f), false, null, null, null, null,
                            D0.o_2.d(-2032784179, StateContent(6, secondary), composer), composer, 805306422, 508)
                    val expanded = primary.value as Boolean
                    composer.Z(5004770)
                    var dismiss = composer.N()
                    if (dismiss === empty) {
                        dismiss = StateAction(22, primary)
                        composer.k0(dismiss)
                    }
                    val onDismiss = dismiss as M5.a_2
                    composer.q(false)
                    // The menu body is variant 0 built with secondary and primary swapped, so
                    // inside it primaryState is this box's secondary and secondaryState is the
                    // expanded flag handed to TwoStateAction and VehicleItemClick.
                    s0.l_2.a(expanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            D0.o_2.d(-149379910, DraftListContent2(secondary, primary, tertiary, 0), composer), composer, 48, 2044)
                    composer.q(true)
                }
                return unit
            }
            2 -> {
                // Dropdown menu content built from key/label pairs
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Worked example: a list holding ("k1", "One") draws one row labelled One
                    // whose handler is KeyedStateAction(4, "k1", secondary, tertiary); a half that
                    // is not a String fails the casts below.
                    for (pair in primary.value as List<Pair<*, *>>) {
                        val key = pair.first as String
                        val label = pair.second as String
                        val itemText = D0.o_2.d(-1440020399, MenuLabelText(label, 12), composer)
                        composer.Z(-1746271574)
                        // Only the key is checked with h, so a label change under the same key
                        // does not rebuild the handler.
                        val keyChanged = composer.h(key)
                        var itemClick = composer.N()
                        if (keyChanged || itemClick === empty) {
                            itemClick = KeyedStateAction(4, key, secondary, tertiary)
                            composer.k0(itemClick)
                        }
                        val onItemClick = itemClick as M5.a_2
                        composer.q(false)
                        s0.l_2.b(itemText, onItemClick, null, null, false, null, null, composer, 6, 508)
                    }
                }
                return unit
            }
            3 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Selected while no value has been chosen
                    val selected = (primary.value as String?) == null
                    composer.Z(-1746271574)
                    // The non-short-circuit or runs h on all three states on each pass, and a
                    // change in any of them rebuilds ThreeStateAction.
                    val invalid = composer.h(primary) or composer.h(secondary) or composer.h(tertiary)
                    var click = composer.N()
                    if (invalid || click === empty) {
                        click = ThreeStateAction(primary, secondary, tertiary, 13)
                        composer.k0(click)
                    }
                    val onClick = click as M5.a_2
                    composer.q(false)
                    s0.i0_2.c(selected, onClick, ChoiceLambdas.nullOption, null, false, null, null, null, null, null, composer, 384, 4088)
                }
                return unit
            }
            else -> {
                // Header of the draft list: description, progress, error and total count
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // A fixed Czech description always comes first, before the optional progress,
                    // error and count lines.
                    s0.H3_2.b("Obnoviteln\u00e9 koncepty z webu i aplikace. Nejde o ji\u017e ulo\u017een\u00e9 neve\u0159ejn\u00e9 akce.",
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    composer.Z(-1619008447)
                    if (primary.value as Boolean) {
                        s0.M1.c(modifier.fillMaxWidth(1.0f), 0L, 0L, 0, 0.0f, composer, 6)
                    }
                    composer.q(false)
                    val error = secondary.value as String?
                    composer.Z(-1619005603)
                    // The error line is drawn only for a non-null message. Its third argument is
                    // the w field of the value read through l(l0_2.a), where the other text lines
                    // pass 0L.
                    if (error != null) {
                        s0.H3_2.b(error, null, (composer.l(s0.l0_2.a) as s0.j0_2).w, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 131066)
                    }
                    composer.q(false)
                    // The count line appears only when a page is present; concatInt receives
                    // page.count and the fixed prefix, and a null page leaves the header without a
                    // total.
                    val page = tertiary.value as SavedEventDraftPageDto?
                    if (page != null) {
                        s0.H3_2.b(CommonUtils.concatInt(page.count, "Celkem koncept\u016f: "),
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                131070)
                    }
                }
                return unit
            }
        }
    }
}
