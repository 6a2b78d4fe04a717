/*
 * Draws a studio's identity section in one of three layouts chosen by variant. Variant 0 builds a
 * padded column with the organization name in bold and the server-assigned roles below it. Variant
 * 1 wraps a new variant 0 instance, built from the same dto, inside a full-width card for use as a
 * list item. Any other variant draws a poster-creation header whose explanatory sentence includes
 * the organization name.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import cz.valrator.kontrola.data.StudioIdentityDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Composable content for the studio identity section.
 * [variant] 0 renders the card body, 1 the card list item, any other value the poster header item.
 */
class StudioInfoBlock(
    @JvmField val dto: StudioIdentityDto,
    @JvmField val variant: Int,
) : M5.f_2 {
    /**
     * Every variant returns Unit. Variants 1 and higher expect a LazyItemScope, and variant 0
     * expects a ColumnScope.
     */
    override fun e(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val baseModifier = androidx.compose.ui.Modifier
        when (variant) {
            0 -> {
                scope as androidx.compose.foundation.layout.ColumnScope
                val composer = composerValue as v0.n_2
                val changed = (changedValue as Number).toInt()
                // The recomposition is skipped under the same condition as elsewhere: masked bits
                // equal to 16 and a composer that allows skipping.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val padded = baseModifier.padding(16f.dp)
                    val defaultArrangement = Arrangement.Start
                    // The column places 5 dp of space between children, so the name and roles
                    // lines are separated without extra spacers.
                    val columnPolicy = c0.v_2.a(Arrangement.spacedBy(5.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = H0.a_2.c(padded, composer)
                    val nodeFactory = g1.k_2.b
                    // The column node is created when the composer is inserting and reused
                    // otherwise. Policy, locals, key hash and modifier are then applied in this
                    // order.
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, columnPolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setKeyHash = g1.k_2.g
                    // The key hash is written only when inserting or when the stored value
                    // differs.
                    if (composer.O || composer.N() != compositeKeyHash) {
                        A.e.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    // The organization name is always shown in bold.
                    s0.H3_2.b(
                        dto.organization.name,
                        null,
                        0L,
                        0L,
                        FontWeight.Bold,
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
                        composer,
                        196608,
                        0, 131038,
                    )
                    // Roles are joined with the default ", " separator, so the roles "admin" and
                    // "editor" give "admin, editor". An empty list leaves only the prefix text.
                    s0.H3_2.b(
                        "Oprávnění určil server: ${dto.roles.joinToString()}",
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
                        null,
                        composer,
                        0, 0, 131070,
                    )
                    // Closes the column node opened above, which ends the card body.
                    composer.q(true)
                }
            }
            1 -> {
                scope as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerValue as v0.n_2
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The card fills the list width, and its content is the variant 0 block
                    // wrapped by D0.o_2.d under a fixed key, so the card body recomposes as a
                    // unit.
                    s0.Q1.c(
                        baseModifier.fillMaxWidth(1.0f),
                        null,
                        null,
                        null,
                        null,
                        D0.o_2.d(-1101317924, StudioInfoBlock(dto, 0), composer),
                        composer,
                        196614,
                        30,
                    )
                }
            }
            else -> {
                scope as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerValue as v0.n_2
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The title uses text style field f of the theme typography, the same field
                    // the consist header uses for its name.
                    val titleStyle = (composer.l(s0.P3_2.a) as s0.O3_2).f
                    s0.H3_2.b(
                        "Vytvořit leták / plakát",
                        null,
                        0L,
                        0L,
                        FontWeight.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        196614,
                        0, 65502,
                    )
                    // Text that mentions the organization name is rebuilt on each composition from
                    // the current dto.
                    s0.H3_2.b(
                        "Program, termíny, pořadatele i aktuálnost dodává server. Rozpracovaný návrh zůstane uložený ve spolku ${dto.organization.name}.",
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
                        null,
                        composer,
                        0, 0, 131070,
                    )
                }
            }
        }
        // No value is returned apart from Unit, and all output goes through the composer.
        return Unit
    }
}
