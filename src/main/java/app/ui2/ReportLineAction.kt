/*
 * Reorders or deletes one entry of a list held in a v0.V_2 state, and is run with no arguments
 * through a(). The two-argument constructor sets kind 2 (delete); the three-argument one takes
 * kind directly. Kind 0 moves the entry at index up one place, 1 moves it down one place, and any
 * other kind deletes it. Each branch builds a new list and assigns it to state.value.
 */
package app.ui2

import cz.valrator.kontrola.data.FundraisingReportLineDto
import java.util.ArrayList

class ReportLineAction : M5.a_2 {
    @JvmField val kind: Int
    @JvmField val lines: v0.V_2<*>
    @JvmField val index: Int

    constructor(index: Int, lines: v0.V_2<*>) {
        this.kind = 2
        this.lines = lines
        this.index = index
    }

    constructor(index: Int, lines: v0.V_2<*>, kind: Int) {
        this.kind = kind
        this.index = index
        this.lines = lines
    }

    override fun a(): Any? {
        when (this.kind) {
            0 -> {
                val row = this.index
                // Index 0 is already first, so it is left alone. For [a, b, c] and index 2, the
                // result is [a, c, b].
                if (row > 0) {
                    val state = this.lines as v0.V_2<Any?>
                    val list = (state.value as List<String>).toMutableList()
                    val s = list.removeAt(row)
                    list.add(row - 1, s)
                    state.value = list
                }
                return y5.p_2.a
            }
            1 -> {
                val state = this.lines as v0.V_2<Any?>
                val lastIndex = (state.value as List<*>).lastIndex
                val row = this.index
                // The last entry cannot move down. For [a, b, c] and index 0, the result is [b, a,
                // c].
                if (row < lastIndex) {
                    val list = (state.value as List<String>).toMutableList()
                    val s = list.removeAt(row)
                    list.add(row + 1, s)
                    state.value = list
                }
                return y5.p_2.a
            }
            else -> {
                val state = this.lines as v0.V_2<Any?>
                val value = state.value as List<FundraisingReportLineDto>
                val remaining = ArrayList<FundraisingReportLineDto>()
                var counter = 0
                for (item in value) {
                    val current = counter + 1
                    // True only after the counter has overflowed Int.
                    if (counter < 0) {
                        collections.ListFactory2.throwIndexOverflow()
                    }
                    if (counter != this.index) {
                        remaining.add(item)
                    }
                    counter = current
                }
                val target = ArrayList<FundraisingReportLineDto>(z5.n_2.p(remaining, 10))
                var position = 0
                for (item in remaining) {
                    val current = position + 1
                    if (position < 0) {
                        collections.ListFactory2.throwIndexOverflow()
                    }
                    // Positions are renumbered from 0 after the removal: deleting index 1 from
                    // positions 0, 1, 2 leaves 0, 1.
                    target.add(item.copy(position = position))
                    position = current
                }
                state.value = target
                return y5.p_2.a
            }
        }
    }
}
