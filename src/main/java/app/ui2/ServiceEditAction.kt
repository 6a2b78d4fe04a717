/*
 * Builds a no-argument callback that edits one recurring service request and reports the result.
 * When invoked, it derives a changed copy of the request and passes it to onChange, and the
 * request it holds is left as it is. index names either a weekday or a leg position, depending on
 * kind. The two secondary constructors fix kind to 0 and 4. Only their parameter order tells them
 * apart.
 */
package app.ui2

import collections.CollectionUtils
import collections.ListFactory2
import cz.valrator.kontrola.data.ManagedRecurringRouteLegWriteRequest
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest

// kind: 0 toggles a weekday, 1 marks the destination leg, 2 and 3 move a leg up or down, anything else removes a leg
class ServiceEditAction(
    val onChange: (ManagedRecurringServiceWriteRequest) -> Unit,
    val request: ManagedRecurringServiceWriteRequest,
    val index: Int,
    val kind: Int
) : () -> Unit {
    constructor(request: ManagedRecurringServiceWriteRequest, index: Int, onChange: (ManagedRecurringServiceWriteRequest) -> Unit) : this(
        onChange,
        request,
        index,
        0
    )

    constructor(request: ManagedRecurringServiceWriteRequest, onChange: (ManagedRecurringServiceWriteRequest) -> Unit, index: Int) : this(
        onChange,
        request,
        index,
        4
    )

    override fun invoke() {
        when (kind) {
            // This toggles the weekday and re-sorts. For example, weekdays [1,3] with index 3
            // gives [1], and with index 2 gives [1,2,3].
            0 -> onChange.invoke(
                request.copy(weekdays = (if (request.weekdays.contains(index)) request.weekdays.minus(index) else request.weekdays.plus(index)).sorted())
            )

            // Every leg is copied. Only the leg at index is flagged as the destination. For
            // example, with three legs and index 1 the flags are false, true, false. An index
            // outside the list leaves no leg flagged.
            1 -> {
                val items = request.routeLegs
                val list = ArrayList<ManagedRecurringRouteLegWriteRequest>(CollectionUtils.sizeOrDefault(items, 10))
                var i = 0
                for (next in items) {
                    val i2 = i + 1
                    // This guards against the position counter wrapping past Int.MAX_VALUE.
                    if (i < 0) {
                        ListFactory2.throwIndexOverflow()
                    }
                    list.add(next.copy(isDestination = i == index))
                    i = i2
                }
                onChange.invoke(request.copy(routeLegs = list))
            }

            // Moving and bounds handling at the list ends are left to swapItems.
            2 -> onChange.invoke(request.copy(routeLegs = RecurringScheduleComponents.swapItems(index, index - 1, request.routeLegs)))
            3 -> onChange.invoke(request.copy(routeLegs = RecurringScheduleComponents.swapItems(index, index + 1, request.routeLegs)))
            else -> {
                val remainingLegs = request.routeLegs.toMutableList()
                // An out-of-range index throws here, before onChange is called.
                remainingLegs.removeAt(index)
                val updatedLegs = ArrayList<ManagedRecurringRouteLegWriteRequest>(CollectionUtils.sizeOrDefault(remainingLegs, 10))
                var i3 = 0
                // request.routeLegs.size - 2 is the last index after removal. Earlier legs keep
                // their own flags. For example, removing index 3 of four legs sets the leg now at
                // index 2 to true.
                for (next2 in remainingLegs) {
                    val i4 = i3 + 1
                    if (i3 < 0) {
                        ListFactory2.throwIndexOverflow()
                    }
                    // The leg that ends up last becomes the destination
                    updatedLegs.add(next2.copy(isDestination = if (i3 == request.routeLegs.size - 2) true else next2.isDestination))
                    i3 = i4
                }
                onChange.invoke(request.copy(routeLegs = updatedLegs))
            }
        }
    }
}
