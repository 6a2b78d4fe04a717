/*
 * Draws a reservation totals card in two nested layers, chosen by kind. Kind 1 builds a full-width
 * s0.Q1.c and passes it, as content, a kind 0 instance wrapped by D0.o_2.d. Kind 0 emits a layout
 * node padded by 14 dp and aligned TopStart, whose only child is
 * BoardingValidator.reservationTotals for the same totals. Both kinds skip all work when (changed
 * and 0x11) == 16 and composer.C() is true.
 */
package app.ui2

import cz.valrator.kontrola.data.ReservationTotalsDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

internal class ReservationTotalsCard(
    private val totals: ReservationTotalsDto,
    private val kind: Int,
) : M5.f_2 {

    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Emits a padded layout node that holds the totals summary.
                    val modifier = androidx.compose.ui.Modifier.padding(14.dp)
                    val measurePolicy = c0.p_2.d(androidx.compose.ui.Alignment.TopStart, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = H0.a_2.c(modifier, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    // composer.O picks between passing nodeFactory to composer.m and calling
                    // composer.n0; the measure policy, locals, key hash and modifier are applied
                    // after either one.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    Updater@ run {}
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setCompositeKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != compositeKeyHash) {
                        A.e.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materializedModifier, composer)
                    BoardingValidator.reservationTotals(totals, false, composer, 0, 2)
                    composer.q(true)
                }
                return Unit
            }
            else -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val cardModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                    // The inner kind 0 instance gets the same totals, so both layers always show a
                    // single ReservationTotalsDto; any kind other than 0 lands in this branch.
                    val cardContent = D0.o_2.d(-572583420, ReservationTotalsCard(totals, 0), composer)
                    s0.Q1.c(cardModifier, null, null, null, null, cardContent, composer, 0x30006, 30)
                }
                return Unit
            }
        }
    }
}
