/*
 * Draws a card body as one layout node holding a title text followed by caller-supplied content,
 * with padding, child spacing and title styling chosen by variant. e() casts its untyped scope,
 * composer and changed arguments to ColumnScope, v0.n_2 and Number, and throws if they are of
 * another type or changed is null. Each branch then either calls only T() on the holder or runs
 * one fixed sequence. That sequence builds the modifier and measure policy, calls d0(), then m()
 * or n0(), and hands over policy, local map, key hash and modifier. It ends by emitting the title,
 * calling content.e and finishing with q(true).
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import helpers.ComposeHelpers
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Card body: a column node holding a title text followed by the card's own content.
class CardContent(
    val title: String,
    val content: D0.i,
    val variant: Int
) : M5.f_2 {
    /**
     * Runs exactly one branch picked by variant: 0, 1, 2 and 3 have their own cases, and every
     * other value, negatives included, falls into the last one.
     */
    override fun e(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Read once up front so that every branch, emitting or not, returns this same object from
        // the final line.
        val unit = y5.p_2.a
        @Suppress("INVISIBLE_REFERENCE") val columnScope = androidx.compose.foundation.layout.ColumnScopeInstance
        val modifier = androidx.compose.ui.Modifier
        when (variant) {
            // Variant 0 uses 14 dp padding with no width modifier and 8 dp between children, and
            // passes a bold weight with no text style for the title.
            0 -> {
                val receiver = scope as ColumnScope
                val stateHolder = composer as v0.n_2
                val changedFlags = (changed as Number).toInt()
                // The title and content are emitted only when this test fails. With changedFlags
                // 16 or 18, the masked value is 16, so the outcome rests on C(), and a true result
                // calls only T(). With 17 (masked 17) or 0 (masked 0), the branch always emits.
                if ((changedFlags and 0x11) == 16 && stateHolder.C()) {
                    stateHolder.T()
                } else {
                    // Padding applies to all four sides, so every child sits 14 dp in from each
                    // edge of the node.
                    val modifier2 = modifier.padding(14.dp)
                    val alignHolder = Arrangement.Start
                    // Built from an 8 dp spacedBy arrangement and Alignment.Start; every later
                    // branch passes 10 dp here instead.
                    val measurePolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, stateHolder, 6)
                    // Read before d0() and compared with N() after the node call, which decides
                    // whether the key hash is written below.
                    val compositeKeyHash = stateHolder.P
                    val localMap = stateHolder.n()
                    val materializedModifier = H0.a_2.c(modifier2, stateHolder)
                    val nodeFactory = g1.k_2.b
                    stateHolder.d0()
                    // Exactly one of m(nodeFactory) and n0() runs between d0() and the writes
                    // below, chosen by O.
                    if (stateHolder.O) {
                        stateHolder.m(nodeFactory)
                    } else {
                        stateHolder.n0()
                    }
                    // The measure policy, local map and modifier each go to v0.b_2.A under a
                    // different g1.k_2 key, in this order, with the key hash check between the
                    // second and the third.
                    v0.b_2.A(g1.k_2.f, measurePolicy, stateHolder)
                    v0.b_2.A(g1.k_2.e, localMap, stateHolder)
                    val setKeyHash = g1.k_2.g
                    // The helper runs when O is set or when N() no longer equals the value read
                    // into compositeKeyHash; otherwise the write is skipped. The hash is passed as
                    // both its first and third arguments.
                    if (stateHolder.O || stateHolder.N() != compositeKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, stateHolder, compositeKeyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materializedModifier, stateHolder)
                    val fontWeight = FontWeight.Bold
                    // The title is emitted before content.e, so it comes first among the node's
                    // children. This branch passes null where variants 1 to 3 pass a text style.
                    s0.H3_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        fontWeight,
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
                        stateHolder,
                        196608,
                        0,
                        131038
                    )
                    // Content gets ColumnScopeInstance rather than the scope cast above, together
                    // with the same holder and a fixed 6 as its changed value.
                    content.e(columnScope, stateHolder, 6)
                    // Ends each emitting branch, after both the title and the content have been
                    // emitted.
                    stateHolder.q(true)
                }
            }
            // Variant 1 fills the width, pads 16 dp, spaces children 10 dp apart and gives the
            // bold title the style from field g. Variant 3 repeats this branch value for value, so
            // the two stay alike only if both are edited.
            1 -> {
                val receiver = scope as ColumnScope
                val stateHolder = composer as v0.n_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && stateHolder.C()) {
                    stateHolder.T()
                } else {
                    // fillMaxWidth comes before padding, so the 16 dp inset is taken inside the
                    // full width rather than added to it.
                    val modifier2 = modifier.fillMaxWidth(1.0f).padding(16.dp)
                    val alignHolder = Arrangement.Start
                    val measurePolicy = c0.v_2.a(Arrangement.spacedBy(10.dp), androidx.compose.ui.Alignment.Start, stateHolder, 6)
                    val compositeKeyHash = stateHolder.P
                    val localMap = stateHolder.n()
                    val materializedModifier = H0.a_2.c(modifier2, stateHolder)
                    val nodeFactory = g1.k_2.b
                    stateHolder.d0()
                    if (stateHolder.O) {
                        stateHolder.m(nodeFactory)
                    } else {
                        stateHolder.n0()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, stateHolder)
                    v0.b_2.A(g1.k_2.e, localMap, stateHolder)
                    val setKeyHash = g1.k_2.g
                    if (stateHolder.O || stateHolder.N() != compositeKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, stateHolder, compositeKeyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materializedModifier, stateHolder)
                    // Looked up through l() with s0.P3_2.a and cast to s0.O3_2; the cast throws if
                    // l() returns another type.
                    val textStyle = (stateHolder.l(s0.P3_2.a) as s0.O3_2).g
                    val fontWeight = FontWeight.Bold
                    // Both the bold weight and the looked-up style are passed, and the last
                    // integer is 65502, not the 131038 that variant 0 passes without a style.
                    s0.H3_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        stateHolder,
                        196608,
                        0,
                        65502
                    )
                    content.e(columnScope, stateHolder, 6)
                    stateHolder.q(true)
                }
            }
            // Variant 2 uses 12 dp padding with no width modifier and 10 dp spacing, and takes its
            // title style from field h rather than g.
            2 -> {
                val receiver = scope as ColumnScope
                val stateHolder = composer as v0.n_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && stateHolder.C()) {
                    stateHolder.T()
                } else {
                    val modifier2 = modifier.padding(12.dp)
                    val alignment2 = Arrangement.Start
                    val measurePolicy = c0.v_2.a(Arrangement.spacedBy(10.dp), androidx.compose.ui.Alignment.Start, stateHolder, 6)
                    val compositeKeyHash = stateHolder.P
                    val localMap = stateHolder.n()
                    val materializedModifier = H0.a_2.c(modifier2, stateHolder)
                    val nodeFactory = g1.k_2.b
                    stateHolder.d0()
                    if (stateHolder.O) {
                        stateHolder.m(nodeFactory)
                    } else {
                        stateHolder.n0()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, stateHolder)
                    v0.b_2.A(g1.k_2.e, localMap, stateHolder)
                    val setKeyHash = g1.k_2.g
                    if (stateHolder.O || stateHolder.N() != compositeKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, stateHolder, compositeKeyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materializedModifier, stateHolder)
                    val headlineStyle = (stateHolder.l(s0.P3_2.a) as s0.O3_2).h
                    // This is the only call that passes no weight, and its first trailing integer
                    // is 0 where the other branches pass 196608 or 196992.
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
                        headlineStyle,
                        stateHolder,
                        0,
                        0,
                        65534
                    )
                    content.e(columnScope, stateHolder, 6)
                    stateHolder.q(true)
                }
            }
            // Variant 3 matches variant 1 in every value: full width, 16 dp padding, 10 dp
            // spacing, style field g and bold weight.
            3 -> {
                val receiver = scope as ColumnScope
                val stateHolder = composer as v0.n_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && stateHolder.C()) {
                    stateHolder.T()
                } else {
                    val modifier2 = modifier.fillMaxWidth(1.0f).padding(16.dp)
                    val alignHolder = Arrangement.Start
                    val measurePolicy = c0.v_2.a(Arrangement.spacedBy(10.dp), androidx.compose.ui.Alignment.Start, stateHolder, 6)
                    val compositeKeyHash = stateHolder.P
                    val localMap = stateHolder.n()
                    val materializedModifier = H0.a_2.c(modifier2, stateHolder)
                    val nodeFactory = g1.k_2.b
                    stateHolder.d0()
                    if (stateHolder.O) {
                        stateHolder.m(nodeFactory)
                    } else {
                        stateHolder.n0()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, stateHolder)
                    v0.b_2.A(g1.k_2.e, localMap, stateHolder)
                    val setKeyHash = g1.k_2.g
                    if (stateHolder.O || stateHolder.N() != compositeKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, stateHolder, compositeKeyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materializedModifier, stateHolder)
                    val textStyle = (stateHolder.l(s0.P3_2.a) as s0.O3_2).g
                    val fontWeight = FontWeight.Bold
                    s0.H3_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        stateHolder,
                        196608,
                        0,
                        65502
                    )
                    content.e(columnScope, stateHolder, 6)
                    stateHolder.q(true)
                }
            }
            else -> {
                // Any variant outside 0 to 3 lands here: full width with 12 dp padding, 10 dp
                // spacing, and a bold title in AppVersion.titleColor with no style argument.
                val receiver = scope as ColumnScope
                val stateHolder = composer as v0.n_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && stateHolder.C()) {
                    stateHolder.T()
                } else {
                    val modifier2 = modifier.fillMaxWidth(1.0f).padding(12.dp)
                    val alignHolder = Arrangement.Start
                    val measurePolicy = c0.v_2.a(Arrangement.spacedBy(10.dp), androidx.compose.ui.Alignment.Start, stateHolder, 6)
                    val compositeKeyHash = stateHolder.P
                    val localMap = stateHolder.n()
                    val materializedModifier = H0.a_2.c(modifier2, stateHolder)
                    val nodeFactory = g1.k_2.b
                    stateHolder.d0()
                    if (stateHolder.O) {
                        stateHolder.m(nodeFactory)
                    } else {
                        stateHolder.n0()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, stateHolder)
                    v0.b_2.A(g1.k_2.e, localMap, stateHolder)
                    val setKeyHash = g1.k_2.g
                    if (stateHolder.O || stateHolder.N() != compositeKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, stateHolder, compositeKeyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materializedModifier, stateHolder)
                    val fontWeight = FontWeight.Bold
                    // Converted with toLong() and passed as the third argument; every other branch
                    // passes 0L there.
                    val titleColor = AppVersion.titleColor.value.toLong()
                    // With a color passed, the trailing integers also differ: 196992 and 131034
                    // here, against 196608 and 131038 in variant 0.
                    s0.H3_2.b(
                        title,
                        null,
                        titleColor,
                        0L,
                        fontWeight,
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
                        stateHolder,
                        196992,
                        0,
                        131034
                    )
                    content.e(columnScope, stateHolder, 6)
                    stateHolder.q(true)
                }
            }
        }
        // Reached after any branch, including those that only call T().
        return unit
    }
}
