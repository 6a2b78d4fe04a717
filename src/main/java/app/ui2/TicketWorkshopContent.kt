/*
 * Draws one row of a lazy list of templates. It first folds the caller's change bits into a dirty
 * mask. When the check at the top accepts that mask, it takes the template at the given index and
 * hands it, with every callback the instance holds, to a new TicketWorkshopBody. That body is
 * passed to s0.Q1.c together with a 6dp rounded-corner shape.
 */
package app.ui2

import cz.valrator.kontrola.data.TicketWorkshopDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Per-item content of the ticket-workshop template list: renders one template as a
 * bordered card with [TicketWorkshopBody].
 */
internal class TicketWorkshopContent(
    private val items: List<TicketWorkshopTemplateDto>,
    private val enabled: Boolean,
    private val onItemClick: (TicketWorkshopTemplateDto) -> Unit,
    private val workshop: cz.valrator.kontrola.data.TicketWorkshopDto,
    private val onEdit: (cz.valrator.kontrola.data.TicketWorkshopTemplateCreateDto) -> Unit,
    private val onCopy: (cz.valrator.kontrola.data.TicketWorkshopTemplateCreateDto) -> Unit,
    private val onPreview: (cz.valrator.kontrola.data.TicketWorkshopFieldPreviewRequestDto, String, (cz.valrator.kontrola.data.TicketWorkshopFieldPreviewDto) -> Unit) -> Unit,
    private val onToggle: (TicketWorkshopTemplateDto) -> Unit,
    private val onRemove: (TicketWorkshopTemplateDto) -> Unit,
    private val onRewardClick: (TicketWorkshopTemplateDto) -> Unit,
    private val onRewardSelect: (Boolean) -> Unit,
) : Function4<LazyItemScope, Int, v0.n_2, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: v0.n_2,
        changed: Int,
    ) {
        var dirty = changed
        // When neither bit of mask 6 is set in changed, the low bits come from composer.h for
        // itemScope: 4 if it returns true, else 2.
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(itemScope)) 4 else 2) or changed
        }
        // The same is done for mask 0x30 and index, giving 32 or 16. For example, changed 0 with
        // both calls false gives dirty 2 or 16, which is 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.f(index)) 32 else 16
        }
        // The second argument is false only when bits 0x80, 0x10 and 0x02 are set and 0x01 is
        // clear, as in 0x92. For 18, masking with 0x93 gives 0x12, so it is true.
        if (composer.Q(dirty and 1, (dirty and 0x93) != 0x92)) {
            // index must lie inside items; an index past the end throws IndexOutOfBoundsException.
            val template = items[index]
            composer.Z(-1398659117)
            val buttonColors = s0.Q1.m(
                TemplateActions.b,
                0L,
                composer,
                0x6,
                0xE,
            )
            val outerCardModifier =
                Y3.d6_2.a(1, O0.r_2.b(0.55f, TemplateActions.c))
            // Despite its name, this is a corner shape with a 6dp radius, passed as the second
            // argument.
            val contentPadding = RoundedCornerShape(6.dp)
            s0.Q1.c(
                null,
                contentPadding,
                buttonColors,
                null,
                outerCardModifier,
                D0.o_2.d(
                    -762323800,
                    TicketWorkshopBody(
                        template, enabled, onItemClick, workshop, onEdit, onCopy,
                        onPreview, onToggle, onRemove, onRewardClick, onRewardSelect,
                    ),
                    composer,
                ),
                composer,
                0x36000,
                0x9,
            )
            composer.q(false)
        } else {
            composer.T()
        }
    }
}
