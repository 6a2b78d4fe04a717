/*
 * Draws one row of a lazy list whose items all share one type, chosen by contentKind: brake
 * calculations, managed routes, regular lines, reminder batches, reservation events or, for any
 * other value, volunteer bans. The row casts items[index] to that type and renders it through
 * s0.Q1 or s0.f3_2 content, passing the shared onAction callback and isBusy. Branches that need a
 * click handler build a CallbackAction or EventCallbackAction. They keep it in the composer
 * between calls and create a new one only when its inputs change.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.RegularLineSummaryDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationReminderBatchDto
import cz.valrator.kontrola.data.VolunteerManagedBanDto
import androidx.compose.foundation.layout.fillMaxWidth

class LazyListItemContent2(
    private val items: List<Any?>,
    private val onAction: (Any?) -> Unit,
    private val isBusy: Boolean,
    private val contentKind: Int
) : (LazyItemScope, Int, v0.n_2, Int) -> Unit {

    /**
     * Same as the primary constructor, with isBusy and onAction in swapped order.
     */
    constructor(items: List<Any?>, isBusy: Boolean, onAction: (Any?) -> Unit, contentKind: Int) :
        this(items, onAction, isBusy, contentKind)

    override fun invoke(scope: LazyItemScope, index: Int, composer: v0.n_2, changed: Int) {
        // Recompute the change flags for the scope and index parameters so unchanged items can be skipped.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(index)) 32 else 16)
        }
        // With changed = 0 and both checks false, dirty is 2 or 16 = 18, and 18 and 0x93 is 18,
        // not 146, so the second argument is true. It is false only when bits 2, 16 and 128 are
        // set and bit 1 is clear.
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            when (this.contentKind) {
                0 -> {
                    // Every item must be of the type matching contentKind, otherwise this cast
                    // throws ClassCastException.
                    val item = this.items[index] as BrakeCalculationDto
                    composer.Z(380273430)
                    s0.Q1.c(androidx.compose.ui.Modifier.fillMaxWidth(1.0f), null, null, null, null,
                        D0.o_2.d(-215444151, BrakeItemContent(item, this.onAction, this.isBusy, 5), composer),
                        composer, 196614, 30)
                    composer.q(false)
                }
                1 -> {
                    // Same layout as kind 0 through BrakeItemContent, differing only in the item
                    // type and the trailing 6.
                    val item = this.items[index] as ManagedRouteDto
                    composer.Z(1087429290)
                    s0.Q1.c(androidx.compose.ui.Modifier.fillMaxWidth(1.0f), null, null, null, null,
                        D0.o_2.d(490220922, BrakeItemContent(item, this.onAction, this.isBusy, 6), composer),
                        composer, 196614, 30)
                    composer.q(false)
                }
                2 -> {
                    val item = this.items[index] as RegularLineSummaryDto
                    composer.Z(1493740910)
                    composer.Z(-1633490746)
                    val action = this.onAction
                    // The stored handler is replaced only when a check on action or item returns
                    // true or composer.N() returns v0.k_2.a. Otherwise the handler from an earlier
                    // call is reused.
                    val invalid = composer.h(action) or composer.h(item)
                    var onClick = composer.N()
                    if (invalid || onClick === v0.k_2.a) {
                        onClick = CallbackAction(20, action, item)
                        composer.k0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickAction = onClick as () -> Unit
                    composer.q(false)
                    s0.Q1.j(clickAction, null, !this.isBusy, null, null, null, null,
                        D0.o_2.d(1005964270, RegularTrainItem(5, item), composer), composer,
                        100663296, 250)
                    composer.q(false)
                }
                3 -> {
                    val item = this.items[index] as ReservationReminderBatchDto
                    composer.Z(-955090840)
                    // The batch is shown through ReservationManagementScreen before its click
                    // handler is set up.
                    ReservationManagementScreen.showReminderBatch(item, composer, 0)
                    composer.Z(-1633490746)
                    val action = this.onAction
                    val invalid = composer.h(action) or composer.h(item)
                    var onClick = composer.N()
                    if (invalid || onClick === v0.k_2.a) {
                        onClick = CallbackAction(21, action, item)
                        composer.k0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickAction = onClick as () -> Unit
                    composer.q(false)
                    // The third argument is true only when isBusy is false and item.canEdit is
                    // true.
                    s0.Q1.h(clickAction, null, (!this.isBusy) && item.canEdit, null, null, null, null,
                        ReminderBatchSingletons.buttonContent, composer, 805306368, 506)
                    composer.q(false)
                }
                4 -> {
                    val item = this.items[index] as ReservationEventSummaryDto
                    composer.Z(-1663167019)
                    composer.Z(-1746271574)
                    val busy = this.isBusy
                    val action = this.onAction
                    // isBusy is checked along with action and item because EventCallbackAction
                    // captures it, so a change of busy state yields a new handler. The call below
                    // passes false where other branches pass !isBusy.
                    val invalid = composer.i(busy) or composer.h(action) or composer.j(item)
                    var onClick = composer.N()
                    if (invalid || onClick === v0.k_2.a) {
                        onClick = EventCallbackAction(busy, action, item, 3)
                        composer.k0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickAction = onClick as () -> Unit
                    composer.q(false)
                    s0.Q1.d(clickAction, androidx.compose.ui.Modifier.fillMaxWidth(1.0f), false, null,
                        null, null, null, D0.o_2.d(-1707351733, RegularTrainItem(8, item), composer), composer,
                        100663344, 252)
                    composer.q(false)
                }
                else -> {
                    // Any contentKind other than 0 to 4 lands here and is treated as a volunteer
                    // ban.
                    val item = this.items[index] as VolunteerManagedBanDto
                    composer.Z(-95097141)
                    s0.f3_2.a(null, (composer.l(s0.q2.a) as s0.p2_2).b, 0L, 0L, 2f, 0.0f, null,
                        D0.o_2.d(540656242, VolunteerBanContent(item, this.isBusy, this.onAction, 6), composer),
                        composer, 12607488, 109)
                    composer.q(false)
                }
            }
        } else {
            // Reached when composer.Q returns false, in which case none of the branches above runs
            // for this row.
            composer.T()
        }
    }
}
