/*
 * Draws a train consist in one of two layouts chosen by variant. Variant 0 builds a padded column
 * card. Its first row holds a railway icon, the consist name stretched between the icons, and an
 * edit or description icon depending on isAdmin. Below the row come an optional description, an
 * optional loan notice and one line per vehicle. Any other variant draws a header with a spacer, a
 * bold section title, the consist name or a new-consist placeholder, and a notice for non-admins.
 * Layout nodes are opened by hand with d0 and closed with q(true), so every opened column or row
 * must be closed in reverse order.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Edit
import layout.LayoutWeightElement
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.data.CommonUtils
import cz.valrator.kontrola.data.FleetConsistDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

/**
 * Composable content for a train consist.
 * [variant] 0 renders the consist card body, any other value the consist header item.
 */
class FleetConsistContent(
    @JvmField val consist: FleetConsistDto?,
    @JvmField val isAdmin: Boolean,
    @JvmField val variant: Int,
) : M5.f_2 {
    /**
     * Variant 0 dereferences consist with !!, so it needs a non-null consist. The header variant
     * accepts null.
     */
    override fun e(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val canEdit = isAdmin
        val dto = consist
        val baseModifier = androidx.compose.ui.Modifier
        when (variant) {
            0 -> {
                scope as androidx.compose.foundation.layout.ColumnScope
                val composer = composerValue as v0.n_2
                val changed = (changedValue as Number).toInt()
                // This uses the same skip rule as the other composables: mask 0x11 equal to 16,
                // plus a composer that allows skipping.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val cardPadding = baseModifier.fillMaxWidth(1.0f).padding(16f.dp)
                    // The column measure policy stacks children from the top and aligns them to
                    // the start edge.
                    val columnPolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    // The composite key hash and the local map are read before the node is opened,
                    // then written onto the node below.
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = H0.a_2.c(cardPadding, composer)
                    val nodeFactory = g1.k_2.b
                    // d0 starts a node. While inserting (O is true), m creates the node through
                    // the factory. Otherwise n0 reuses the existing node.
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = g1.k_2.f
                    // Measure policy, locals, key hash and modifier are applied to the node in
                    // this order, and the row below repeats the same sequence.
                    v0.b_2.A(setPolicy, columnPolicy, composer)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, columnLocals, composer)
                    val setKeyHash = g1.k_2.g
                    // The key hash is written only while inserting or when the stored value
                    // differs from the current one, which avoids redundant updates.
                    if (composer.O || composer.N() != columnKeyHash) {
                        A.e.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, columnModifier, composer)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    // The row centres its children vertically and is nested inside the column
                    // opened above.
                    val rowPolicy = c0.o0_2.a(Arrangement.Start, centerVertically, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = H0.a_2.c(baseModifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setPolicy, rowPolicy, composer)
                    v0.b_2.A(setLocals, rowLocals, composer)
                    if (composer.O || composer.N() != rowKeyHash) {
                        A.e.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    v0.b_2.A(setModifier, rowModifier, composer)
                    // The railway icon vector is built once and cached.
                    var railwayIcon = Z3.x3_2.a
                    // The icon is cached in the static field Z3.x3_2.a. Only the first composition
                    // that finds it null runs the builder, and every later composition reuses the
                    // stored vector.
                    if (railwayIcon == null) {
                        // The builder defines a 24 by 24 default size and viewport.
                        val builder = U0.e("Filled.DirectionsRailway", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = U0.G_2.a
                        val fill = O0.M_2(O0.r_2.b)
                        val path = app.util.PathBuilder(32).apply { n(4.0f, 15.5f) }
                        path.g(4.0f, 17.43f, 5.57f, 19.0f, 7.5f, 19.0f)
                        path.l(6.0f, 20.5f)
                        path.t(0.5f)
                        path.k(12.0f)
                        path.t(-0.5f)
                        path.l(16.5f, 19.0f)
                        path.h(1.93f, 0.0f, 3.5f, -1.57f, 3.5f, -3.5f)
                        path.l(20.0f, 5.0f)
                        path.h(0.0f, -3.5f, -3.58f, -4.0f, -8.0f, -4.0f)
                        path.p(-8.0f, 0.5f, -8.0f, 4.0f)
                        path.t(10.5f)
                        path.e()
                        path.n(12.0f, 17.0f)
                        path.h(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                        path.p(0.9f, -2.0f, 2.0f, -2.0f)
                        path.p(2.0f, 0.9f, 2.0f, 2.0f)
                        path.p(-0.9f, 2.0f, -2.0f, 2.0f)
                        path.e()
                        path.n(18.0f, 10.0f)
                        path.l(6.0f, 10.0f)
                        path.l(6.0f, 5.0f)
                        path.k(12.0f)
                        path.t(5.0f)
                        path.e()
                        // The finished path is added to the builder with a solid fill, and
                        // builder.b() produces the vector that is then stored in the cache.
                        U0.e.a(builder, path.a, 0, fill)
                        railwayIcon = builder.b()
                        Z3.x3_2.a = railwayIcon
                    }
                    // The railway icon is tinted with the accent colour, converted from its ULong
                    // value to a Long.
                    s0.U0_2.a(railwayIcon, null, null, AppColors.accent.value.toLong(), composer, 3120, 4)
                    val gap = 10f
                    // The same 10 dp value serves as the horizontal gap after the icon here and as
                    // the vertical gap before the vehicle list.
                    c0.c_2.d(baseModifier.width(gap.dp), composer)
                    // Throws a NullPointerException if consist is null. After this line the smart
                    // cast lets dto be used without further checks.
                    val name = dto!!.name
                    // The weight is the constant 1.0, which is greater than zero, so the error
                    // branch is never reached.
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1.0 with fill set to true gives the name all row width left over
                    // after the icon, the 10 dp gap and the trailing icon. The text style is field
                    // g of the theme typography read from the composition local.
                    s0.H3_2.b(
                        name,
                        LayoutWeightElement(1.0f, true),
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
                        (composer.l(s0.P3_2.a) as s0.O3_2).g,
                        composer,
                        0, 0, 65532,
                    )
                    // Admins see an edit icon and everyone else a description icon. The icon has
                    // no content description.
                    s0.U0_2.a(
                        if (canEdit) Icons.Filled.Edit else Icons.Filled.Description,
                        null,
                        null,
                        0L,
                        composer,
                        48, 12,
                    )
                    // q(true) closes the row node, so the following content is placed in the
                    // column below the row.
                    composer.q(true)
                    // Each optional line sits in its own group, so the slot layout stays
                    // consistent whether or not the line is shown.
                    composer.Z(2075040257)
                    // A description that is empty or only whitespace is not drawn.
                    if (!dto.description.isBlank()) {
                        s0.H3_2.b(dto.description, null, AppColors.muted.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                    }
                    composer.q(false)
                    composer.Z(2075043369)
                    if (dto.isAvailableForLoan) {
                        s0.H3_2.b("Souprava je nabízena k zápůjčce", null, AppColors.highlight.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
                    }
                    composer.q(false)
                    c0.c_2.d(baseModifier.height(gap.dp), composer)
                    composer.Z(2075049749)
                    // Each vehicle becomes one line in the form "position. registration · name".
                    // For example, a null position, registration "123" and name "M 131" give "–.
                    // 123 · M 131".
                    for (vehicle in dto.vehicles) {
                        val position = vehicle.position ?: "–"
                        val registrationNumber = vehicle.registrationNumber
                        val vehicleName = vehicle.name
                        s0.H3_2.b(
                            "$position. $registrationNumber · $vehicleName",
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
                            (composer.l(s0.P3_2.a) as s0.O3_2).k,
                            composer,
                            0, 0, 65534,
                        )
                    }
                    // This closes the vehicle-list group, and the following q(true) closes the
                    // column node opened first.
                    composer.q(false)
                    composer.q(true)
                }
            }
            else -> {
                scope as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerValue as v0.n_2
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // An 8 dp spacer leads the header item.
                    c0.c_2.d(baseModifier.height(8f.dp), composer)
                    s0.H3_2.b("ŘAZENÍ VLAKU", null, AppColors.accent.value.toLong(), 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034)
                    // With no consist, for example when a new one is being created, the
                    // placeholder "Nová souprava" is shown instead of a name.
                    val display = dto?.name ?: "Nová souprava"
                    s0.H3_2.b(
                        display,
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
                        (composer.l(s0.P3_2.a) as s0.O3_2).f,
                        composer,
                        0, 0, 65534,
                    )
                    // The read-only notice appears only for users without admin rights.
                    if (!canEdit) {
                        s0.H3_2.b("Řazení může měnit pouze správce spolku.", null, AppColors.muted.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
                    }
                }
            }
        }
        // Both variants return Unit and produce their output only through the composer.
        return Unit
    }
}
