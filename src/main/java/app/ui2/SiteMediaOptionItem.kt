/*
 * Builds one entry of a lazy list of site media options, picked by the list position passed in.
 * The entry counts as selected when its option's ref is in selectedRefs. That flag, the selected
 * media, the index and the callback build a MediaOptionFilter. The composer either hands back a
 * stored filter or gets this new one. The filter, a background value that depends on selection and
 * a SelectableOptionContent are then passed to s0.Q1.d.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Lazy list item for one site media option; the option is highlighted while its ref is selected.
 */
internal class SiteMediaOptionItem(
    private val options: ArrayList<OrganizationSiteMediaOptionDto>,
    private val selectedRefs: Set<String>,
    private val selectedMedia: List<Any?>,
    private val index: Int,
    private val onSelect: Function1<Any?, Any?>
) : Lambda<Unit>(4),
    Function4<LazyItemScope, Int, v0.n_2, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: v0.n_2, p4: Int) {
        val scope = p1
        val idx = p2
        val composer = p3
        // Worked example: p4 = 0 with h returning true gives 4. If f then returns false, 16 is
        // added, making dirty 20.
        var dirty = if (p4 and 6 == 0) (if (composer.h(scope)) 4 else 2) or p4 else p4
        if (p4 and 0x30 == 0) {
            dirty = dirty or (if (composer.f(idx)) 32 else 16)
        }
        // The second argument is true unless dirty masked with 0x93 equals 146. For dirty 20 the
        // mask gives 16, so it is true.
        if (composer.Q(dirty and 1, dirty and 0x93 != 146)) {
            val option = this.options[idx]
            composer.Z(1898908579)
            val isSelected = option.ref in this.selectedRefs
            composer.Z(-1224400529)
            // Kotlin's or on Booleans does not short-circuit, so every one of these checks runs,
            // even after an earlier one returns true.
            val invalid = composer.i(isSelected) or composer.j(this.selectedMedia) or composer.h(option) or
                composer.f(this.index) or composer.h(this.onSelect)
            var mediaOptionFilter = composer.N()
            // A new filter is built when any check above returned true or when N returned the
            // v0.k_2.a sentinel. Otherwise the filter stored earlier is reused.
            if (invalid || mediaOptionFilter === v0.k_2.a) {
                @Suppress("UNCHECKED_CAST")
                val filter = MediaOptionFilter(isSelected, this.selectedMedia as List<String>, option, this.index, this.onSelect as (List<String>) -> Unit)
                composer.k0(filter)
                mediaOptionFilter = filter
            }
            composer.q(false)
            composer.Z(754007040)
            // A selected option uses secondaryColor combined with 0.28f through O0.r_2.b.
            // Otherwise the p property of the value read through s0.l0_2.a is used.
            val bgColor = if (isSelected) O0.r_2.b(
                0.28f,
                secondaryColor
            ) else (composer.l(s0.l0_2.a) as s0.j0_2).p
            composer.q(false)
            @Suppress("UNCHECKED_CAST")
            s0.Q1.d(
                mediaOptionFilter as Function0<Unit>,
                null,
                false,
                null,
                s0.Q1.m(bgColor, 0L, composer, 0, 14),
                null,
                null,
                D0.o_2.d(1919601920, SelectableOptionContent(option, isSelected, 3), composer),
                composer,
                100663296,
                238
            )
            composer.q(false)
        } else {
            composer.T()
        }
    }
}
