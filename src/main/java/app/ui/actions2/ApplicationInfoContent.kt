/*
 * Renders the details of one volunteer application, chosen by the index fixed at construction.
 * Index 0 emits the opportunity title in bold, the position title, an optional no-penalty deadline
 * and a fixed warning, spaced 6 dp apart, and any other index emits only the legal name. The class
 * itself is the content function of a composer and an Int.
 */
package app.ui.actions2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import app.compose.ComposeHelpers
import androidx.compose.ui.text.font.FontWeight
import app.moderation.internal.formatDateTime
import cz.valrator.kontrola.data.VolunteerApplicationDto
import s0.H3_2

/**
 * Composable content for an application: index 0 shows the cancellation details,
 * any other index shows the legal name.
 */
class ApplicationInfoContent(
    private val applicationDto: VolunteerApplicationDto,
    private val index: Int,
) : (v0.n_2, Int) -> Unit {
    override fun invoke(composer: v0.n_2, changed: Int) {
        // Only 0 is matched, so negative values and anything above 0 all reach the legal-name
        // branch.
        when (index) {
            0 -> {
                // When the two lowest bits of changed equal 2 (for example changed = 6) and
                // composer.C() returns true, only composer.T() is called and nothing is emitted;
                // every other combination runs the full body.
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val spacing = Arrangement.spacedBy(6.dp)
                    val modifier = androidx.compose.ui.Modifier
                    val measurePolicy = c0.v_2.a(spacing, androidx.compose.ui.Alignment.Start, composer, 6)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = H0.a_2.c(modifier, composer)
                    val factory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setCompositeKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != compositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    // The opportunity title gets the extra style argument FontWeight.Bold; the position
                    // title beneath it is plain.
                    H3_2.b(applicationDto.opportunity.title, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                    H3_2.b(applicationDto.position.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    val cancellationDeadline = applicationDto.position.cancellationDeadline
                    composer.Z(835679582)
                    // A null cancellationDeadline drops only this line; the warning below is
                    // emitted either way. It says that a temporary restriction on further
                    // applications may follow after the deadline.
                    if (cancellationDeadline != null) {
                        // The prefix means "without penalty until", and the text returned by
                        // formatDateTime is appended to it.
                        H3_2.b("Bez postihu do " + formatDateTime(cancellationDeadline), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    }
                    composer.q(false)
                    H3_2.b("Po termínu může podle pravidel vzniknout dočasné omezení dalších přihlášek.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    composer.q(true)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Same check on changed as in the index 0 branch; otherwise only legalName is
                    // emitted.
                    H3_2.b(applicationDto.legalName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
        }
    }
}
