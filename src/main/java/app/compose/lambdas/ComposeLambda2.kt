/*
 * Dispatches one two-argument function object over a set of unrelated bodies chosen by kind, each
 * reading its own two captured values from arg1 and arg2 and casting the call arguments p1 and p2
 * to the types that body expects. Most kinds take a composer and an integer flags value; others
 * take a measure scope with packed constraints, a pointer change with an offset, a float pair, a
 * canvas with a layer, or a grid span scope with an index. Kind 8 builds a kind 7 instance around
 * its content so that content runs inside the measure pass. The secondary constructor produces a
 * kind 4 instance whose fields line up with what kind 4 reads.
 */
package app.compose.lambdas

import Y.O_2
import Y.v0_2

import Y3.b7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import androidx.compose.ui.unit.dp
import c0.B0_2
import androidx.compose.foundation.layout.PaddingValues
import c0.o0_2
import androidx.compose.foundation.layout.RowScopeInstance

import g0.U_2

import g1.L_2
import g1.f0_2

import h1.T0_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import o0.Z

import s0.H3_2
import s0.O3_2
import s0.f1_2
import s0.h1_2
import s0.o1_2
import s0.q2

import v0.O0_2
import v0.V_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged

/**
 * Every body casts arg1 and arg2 to the types its kind expects, so a mismatched kind and arguments
 * fails with a ClassCastException at the first cast rather than at construction.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda2(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    // The leading argument is not used.
    constructor(ignored: Int, kind: Int, arg1: Any?, arg2: Any?) : this(kind, arg1, arg2)

    /**
     * Stores state as arg1 and the callback as arg2 under kind 4, which is the order kind 4 casts
     * them back: first as X.c_2 and second as a Lambda.
     */
    constructor(onChange: (Any?) -> Any?, state: X.c_2) : this(4, state, onChange as Lambda<*>)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Shared locals: contentScope is the receiver given to row content in kinds 17 and 19,
        // sentinel is compared against the value read from composer.N in kinds 0, 11 and 20, and
        // modifier is the empty starting point of modifier chains.
        val contentScope = RowScopeInstance
        val sentinel = v0.k_2.a
        val modifier = androidx.compose.ui.Modifier
        val first = this.arg1
        val second = this.arg2
        when (kind) {
            0 -> {
                val composer = p1 as v0.n_2
                val flags = (p2 as Number).toInt()
                // The low bit of flags, and whether the two low bits differ from 2, are passed to
                // composer.Q; when it returns false nothing is built and composer.T is called
                // instead.
                if (composer.Q(flags and 1, (flags and 3) != 2)) {
                    val baseModifier = o1.l_2.a(modifier, false, d_2.Q)
                    val popup = first as E_2
                    val changed = composer.j(popup)
                    var positionCallback = composer.N()
                    // A new position callback is made only when composer.j reports the popup
                    // changed or the sentinel was read back, and it is then passed to composer.k0,
                    // so the same callback is reused while the popup stays the same.
                    if (changed || positionCallback === sentinel) {
                        positionCallback = m_2(popup, 1)
                        composer.k0(positionCallback)
                    }
                    val positioned = baseModifier.onSizeChanged { (positionCallback as (Any?) -> Any?)(it) }
                    // When the popup cannot calculate its position the alpha is 0, so the content
                    // is still laid out and sized but the layer call fades it out; at alpha 1 the
                    // layer call is skipped and the positioned modifier is used as is.
                    val alpha = if (popup.getCanCalculatePosition()) 1.0f else 0.0f
                    val faded = if (alpha != 1.0f) {
                        androidx.compose.ui.graphics.a_2.b(positioned, 0.0f, 0.0f, alpha, 0.0f, 0.0f, null, true, 126971)
                    } else {
                        positioned
                    }
                    val content = (second as V_2<Any?>).value as (Any?, Any?) -> Any?
                    val measurePolicy = h_2.c
                    // Node emission follows a fixed order: read the compound key, local map and
                    // materialized modifier, call d0, create the node with the factory when
                    // composer.O is true or call n0 otherwise, set measure policy, local map,
                    // compound key and modifier, run the content, then close with q(true).
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val materialized = H0.a_2.c(faded, composer)
                    val factory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setCompoundKey = g1.k_2.g
                    // The compound key setter runs only on the insert path or when the value read
                    // from composer.N differs from the current key.
                    if (composer.O || composer.N() != compoundKey) {
                        A.e.s(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    content.invoke(composer, 0)
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }

            1 -> {
                val index = (p1 as Number).toInt()
                val node = p2 as o1.n_2
                // The node is handed to the tree and Unit is emitted on tree.S_3 only when the
                // check on node.g returns false; otherwise the call does nothing.
                if (!(first as T0_2).b.b(node.g)) {
                    val tree = second as J0.c_2
                    tree.g(index, node)
                    tree.S_3.e(Unit)
                }
                return Unit
            }

            2 -> {
                val composer = p1 as v0.n_2
                (p2 as Number).toInt()
                val changed = v0.b_2.D(1)
                (first as X.i).a(second as X.c_2, composer, changed)
                return Unit
            }

            3 -> {
                val composer = p1 as v0.n_2
                (p2 as Number).toInt()
                // As in kind 2, the flags passed on are a fixed v0.b_2.D(385), with the state from
                // first and the content from second handed to X.o_2.a in that order.
                val changed = v0.b_2.D(385)
                val content = second as D0.i
                X.o_2.a(first as X.c_2, content, composer, changed)
                return Unit
            }

            4 -> {
                val composer = p1 as v0.n_2
                val flags = (p2 as Number).toInt()
                if (composer.Q(flags and 1, (flags and 3) != 2)) {
                    val callback = second as Lambda<*>
                    val state = first as X.c_2
                    // Callback and state are wrapped by A1.a_2 and passed through D0.o_2.d with a
                    // fixed key and the composer to form the content argument, with 384 as the
                    // flags.
                    X.o_2.a(
                        state,
                        D0.o_2.d(1156688164, A1.a_2(callback as (Any?) -> Any?, state), composer),
                        composer,
                        384
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            5 -> {
                val change = p1 as a1.r_2
                val offset = (p2 as N0.b_2).a
                // b7.a sees the change before the offset is forwarded; when the channel is null
                // the offset is dropped without error.
                b7.a(first as M.j_2, change)
                val channel = (second as O_2).f0
                if (channel != null) {
                    channel.e(Y.s_2(offset))
                }
                return Unit
            }

            6 -> {
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val previous = first as Ref.FloatRef
                val old = previous.element
                // Only the difference from the stored value goes to second.a and the old value is
                // added back: with element 10 and value 25, a delta of 15 goes in, and if a
                // returns 12 the element becomes 22.
                previous.element = (second as v0_2).a(value - old) + old
                return Unit
            }

            7 -> {
                // Runs the content in first with the box scope in second; kind 8 creates this kind
                // to carry its content into measurement.
                val composer = p1 as v0.n_2
                val flags = (p2 as Number).toInt()
                if (composer.Q(flags and 1, (flags and 3) != 2)) {
                    (first as D0.i).e(second as c0.u_2, composer, 0)
                } else {
                    composer.T()
                }
                return Unit
            }

            8 -> {
                val measureScope = p1 as e1.g0_2
                val constraints = (p2 as D1.a_2).a
                // The box scope captures the measure scope and constraints, and the content is
                // wrapped as a kind 7 instance so it runs with that scope when measureScope.r
                // invokes it; the measurables it yields go to the MeasurePolicy with the same
                // constraints.
                val boxScope = c0.u_2(measureScope, constraints)
                val content = second as D0.i
                val wrapped = ComposeLambda2(7, content, boxScope)
                val measurables = measureScope.r(Unit, D0.i(wrapped, true, -1945019079))
                return (first as androidx.compose.ui.layout.MeasurePolicy).c(measureScope, measurables, constraints)
            }

            9 -> {
                val composer = p1 as v0.n_2
                val flags = (p2 as Number).toInt()
                if (composer.Q(flags and 1, (flags and 3) != 2)) {
                    // The active flag is read once and passed to both composer.c0 and composer.i,
                    // so both calls see the same value.
                    val active = (first as e1.y_2).f.getValue() as Boolean
                    composer.c0(active)
                    val changed = composer.i(active)
                    if (active) {
                        (second as (Any?, Any?) -> Any?).invoke(composer, 0)
                    } else {
                        // A nonzero composer.k here makes v0.o_2.c be called with the message
                        // before any group is dropped.
                        if (composer.k != 0) {
                            v0.o_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // Nothing is dropped on the insert path; otherwise an unchanged flag leads
                        // to composer.S, and a changed one records removal of the reader range
                        // from start to end and then calls F.q.
                        if (!composer.O) {
                            if (!changed) {
                                composer.S()
                            } else {
                                // Drop the group that is no longer active.
                                val reader = composer.F
                                val start = reader.g
                                val end = reader.h
                                val changeList = composer.L
                                changeList.e(false)
                                val operations = changeList.b
                                operations.a.h(w0.i.c)
                                v0.o_2.a(composer.r, start, end)
                                composer.F.q()
                            }
                        }
                    }
                    // When composer.x is set and the reader has reached position y, y is reset to
                    // -1 and x to false before the group is closed with q(false).
                    if (composer.x && composer.F.i == composer.y) {
                        composer.y = -1
                        composer.x = false
                    }
                    composer.q(false)
                } else {
                    composer.T()
                }
                return Unit
            }

            10 -> {
                val density = p1 as androidx.compose.ui.unit.Density
                val constraints = (p2 as D1.a_2).a
                // An unbounded width leaves no width to divide into columns, so b0.a_2.a is called
                // with the message in that case.
                if (D1.a_2.h(constraints) == Int.MAX_VALUE) {
                    b0.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = D1.a_2.h(constraints)
                val arrangement = second as c0.f_2
                val spacing = density.P(arrangement.a())
                // Column count is how many minimum cells plus spacing fit into the width plus one
                // spacing, at least 1: with width 1000, spacing 10 and cell size 100 this gives
                // 1010 / 110 = 9.
                val count = Math.max((width + spacing) / (density.P((first as f0.a_2).a) + spacing), 1)
                // Spacing is taken out once per gap and the rest split evenly, the leftover going
                // one unit each to the first columns: 1000 - 8 * 10 = 920, 920 / 9 = 102 remainder
                // 2, so two columns of 103 and seven of 102, summing to 920.
                val available = width - (count - 1) * spacing
                val baseSize = available / count
                val remainder = available % count
                val sizes = ArrayList<Int>(count)
                for (i in 0 until count) {
                    sizes.add((if (i < remainder) 1 else 0) + baseSize)
                }
                val sizeArray = sizes.toIntArray()
                val positions = IntArray(sizeArray.size)
                // Positions are filled for the computed sizes in left-to-right order whatever the
                // layout direction, and sizes and positions are returned together.
                arrangement.b(density, width, sizeArray, D1.m_2.Ltr, positions)
                return f0.r_2(sizeArray, positions)
            }

            11 -> {
                val composer = p1 as v0.n_2
                val flags = (p2 as Number).toInt()
                if (composer.Q(flags and 1, (flags and 3) != 2)) {
                    val itemProvider = first as g0.t_2
                    val items = itemProvider.b.a() as g0.u_2
                    val holder = second as g0.s_2
                    // The cached index in holder.c is kept only while it is in range and the key
                    // there still equals holder.a; otherwise the key is looked up again, and
                    // holder.c is updated only when found, so -1 is never stored.
                    var index = holder.c
                    val itemCount = items.a()
                    val key = holder.a
                    if (index >= itemCount || items.b(index) != key) {
                        index = items.e(key)
                        if (index != -1) {
                            holder.c = index
                        }
                    }
                    if (index != -1) {
                        // The two branches open groups with different fixed keys; the not-found
                        // branch opens and closes an empty one.
                        composer.Z(-660404355)
                        g0.x_2.d(items, itemProvider.a, index, holder.a, composer, 0)
                        composer.q(false)
                    } else {
                        composer.Z(-660169871)
                        composer.q(false)
                    }
                    val changed = composer.j(holder)
                    // The effect object is rebuilt only when the holder changes or the sentinel is
                    // read back, and is then registered against the item key through v0.b_2.c.
                    var effect = composer.N()
                    if (changed || effect === sentinel) {
                        effect = E0.c_2(27, holder)
                        composer.k0(effect)
                    }
                    v0.b_2.c(key, effect as (Any?) -> Any?, composer)
                } else {
                    composer.T()
                }
                return Unit
            }

            12 -> {
                val measureScope = p1 as e1.g0_2
                val constraints = (p2 as D1.a_2).a
                val itemProvider = first as g0.t_2
                val itemScope = g0.v_2(itemProvider, measureScope)
                // The constraints are boxed again into D1.a_2 for the call, and the result must be
                // an e1.K_2 or the cast fails.
                return (second as (Any?, Any?) -> Any?).invoke(itemScope, D1.a_2(constraints)) as e1.K_2
            }

            13 -> {
                val composer = p1 as v0.n_2
                val flags = (p2 as Number).toInt()
                if (composer.Q(flags and 1, (flags and 3) != 2)) {
                    (first as D0.i).e(second as U_2, composer, 0)
                } else {
                    composer.T()
                }
                return Unit
            }

            14 -> {
                val canvas = p1 as androidx.compose.ui.graphics.Canvas
                val layer = p2 as R0.c_2
                val coordinator = first as g1.g0_2
                // Canvas and layer are stored on the coordinator before the observed call so work
                // run through snapshotObserver.a can read them; when the check fails nothing is
                // run and p0 is set to true instead.
                if (coordinator.W.I()) {
                    coordinator.m0 = canvas
                    coordinator.l0 = layer
                    val snapshotObserver = (L_2.a(coordinator.W) as h1.w).getSnapshotObserver()
                    snapshotObserver.a(coordinator, g1.f_2.P, second as f0_2)
                    coordinator.p0 = false
                } else {
                    coordinator.p0 = true
                }
                return Unit
            }

            15 -> {
                val composer = p1 as v0.n_2
                (p2 as Number).toInt()
                val changed = v0.b_2.D(1)
                AndroidCompositionLocals_androidKt.a(first as h1.w, second as D0.i, composer, changed)
                return Unit
            }

            16 -> {
                val composer = p1 as v0.n_2
                (p2 as Number).toInt()
                // Like kinds 2, 3 and 15, the incoming flags are ignored in favour of a fixed
                // v0.b_2.D value, here passed with the modifier from first and the content from
                // second.
                val changed = v0.b_2.D(49)
                val content = second as D0.i
                Z.b(first as androidx.compose.ui.Modifier, content, composer, changed)
                return Unit
            }

            17 -> {
                val composer = p1 as v0.n_2
                // The body is skipped only when the two low flag bits equal 2 and composer.C
                // returns true; otherwise the row node is emitted.
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Padding from first is chained after the c_2.a call on the bare modifier, and
                    // the row centers its children both ways.
                    val padded = androidx.compose.foundation.layout.c_2.a(modifier, s0.B_2.c, s0.B_2.d).padding(first as PaddingValues)
                    val rowPolicy = o0_2.a(Arrangement.Center, androidx.compose.ui.Alignment.CenterVertically, composer, 54)
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val materialized = H0.a_2.c(padded, composer)
                    val factory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, rowPolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setCompoundKey = g1.k_2.g
                    if (composer.O || composer.N() != compoundKey) {
                        A.e.s(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    // The content in second gets the row scope and flags 6 only after every node
                    // property has been set.
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    (second as M5.f_2).e(contentScope, composer, 6)
                    composer.q(true)
                }
                return Unit
            }

            18 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Passes j from the O3_2 in first and the content in second to H3_2.a with
                    // flags 0.
                    H3_2.a((first as O3_2).j, second as D0.i, composer, 0)
                }
                return Unit
            }

            19 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // The row fills the width and takes the insets from first through B0_2.a, then
                    // the c_2.b call with o1_2.a and the o1.l_2.a call; item spacing o1_2.b is
                    // read as dp.
                    val rowModifier = o1.l_2.a(
                        androidx.compose.foundation.layout.c_2.b(
                            B0_2.a(modifier.fillMaxWidth(1.0f), first as c0.f0_2),
                            0.0f,
                            o1_2.a,
                            1
                        ),
                        false,
                        i0.a_2.M
                    )
                    val itemSpacing = o1_2.b
                    val rowPolicy = o0_2.a(Arrangement.spacedBy(itemSpacing.dp), androidx.compose.ui.Alignment.CenterVertically, composer, 54)
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val materialized = H0.a_2.c(rowModifier, composer)
                    val factory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, rowPolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setCompoundKey = g1.k_2.g
                    if (composer.O || composer.N() != compoundKey) {
                        A.e.s(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    (second as D0.i).e(contentScope, composer, 6)
                    composer.q(true)
                }
                return Unit
            }

            20 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val tagged = modifier.layoutId("indicator")
                    val position = first as O0_2<Any?>
                    // The transform built by h1_2 is reused until composer.h reports the position
                    // object changed, and is applied to the modifier tagged "indicator" so a
                    // parent layout can find this child by that id.
                    val changed = composer.h(position)
                    var transform = composer.N()
                    if (changed || transform === sentinel) {
                        transform = h1_2(position, 0)
                        composer.k0(transform)
                    }
                    val transformed = androidx.compose.ui.graphics.a_2.a(tagged, transform as (Any?) -> Any?)
                    // The background uses the color from second and the result of q2.a(5,
                    // composer), and the finished modifier goes to c0.p_2.a with flags 0.
                    val color = (second as f1_2).c
                    c0.p_2.a(androidx.compose.foundation.a_2.b(transformed, color, q2.a(5, composer)), composer, 0)
                }
                return Unit
            }

            else -> {
                // The item is taken from the list in second at the given index and passed with the
                // span scope to first; an index past the end throws IndexOutOfBoundsException and
                // a result that is not a GridItemSpan fails the cast.
                val itemScope = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
                val index = (p2 as Number).toInt()
                val item = (second as List<*>).get(index)
                val span = ((first as C5.b_2).invoke(itemScope, item) as androidx.compose.foundation.lazy.grid.GridItemSpan)
                return span
            }
        }
    }
}
