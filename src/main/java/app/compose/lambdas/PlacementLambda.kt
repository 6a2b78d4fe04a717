/*
 * Places a single captured child at offset zero through the placement scope passed in, choosing
 * among V_2.g, V_2.e and V_2.h by kind. Kind 8 handles layout direction itself by packing its own
 * position, and each call returns Unit.
 */
package app.compose.lambdas

import e1.V_2
import e1.W_2

import kotlin.jvm.internal.Lambda

class PlacementLambda(val node: W_2, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> V_2.g(scope as V_2, node, 0, 0)
            1 -> V_2.g(scope as V_2, node, 0, 0)
            2 -> V_2.e(scope as V_2, node, 0, 0)
            3 -> V_2.e(scope as V_2, node, 0, 0)
            4 -> V_2.e(scope as V_2, node, 0, 0)
            5 -> V_2.g(scope as V_2, node, 0, 0)
            6 -> V_2.g(scope as V_2, node, 0, 0)
            7 -> V_2.g(scope as V_2, node, 0, 0)
            8 -> {
                val v = scope as V_2
                // With c() of 300 and node.L of 120 under a non-Ltr direction, pos is 180; x goes
                // in the upper 32 bits and y, here 0, in the lower 32 before D1.j_2.c combines it
                // with node.P, and V_2.a runs before node.n0 on both branches.
                if (v.b() != D1.m_2.Ltr && v.c() != 0) {
                    // Mirror the x position for right-to-left layouts.
                    val pos = v.c() - node.L
                    val y = 0
                    V_2.a(v, node)
                    node.n0(D1.j_2.c((y.toLong() and 0xffffffffL) or ((pos - y).toLong() shl 32), node.P), 0.0f, null)
                } else {
                    V_2.a(v, node)
                    node.n0(D1.j_2.c(0L, node.P), 0.0f, null)
                }
            }
            9 -> V_2.g(scope as V_2, node, 0, 0)
            10 -> V_2.g(scope as V_2, node, 0, 0)
            11 -> V_2.e(scope as V_2, node, 0, 0)
            12 -> V_2.h(scope as V_2, node, 0, 0)
            13 -> V_2.e(scope as V_2, node, 0, 0)
            14 -> V_2.g(scope as V_2, node, 0, 0)
            15 -> V_2.e(scope as V_2, node, 0, 0)
            else -> V_2.e(scope as V_2, node, 0, 0)
        }
        return Unit
    }
}
