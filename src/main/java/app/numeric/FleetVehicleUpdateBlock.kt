/*
 * Packs several two-argument lambdas into one function object: variant selects the behaviour, and
 * captured holds the single value that behaviour closes over. Most variants render a Compose card
 * or row for a captured data object through the Composer passed first. The others find the next
 * single-character delimiter in text, run one fold step checking a flow emission's coroutine
 * context against its collector's, add a drag's vertical distance to a captured float, or store an
 * answer in a captured map state. Each branch casts to fixed types, so callers must pair variant
 * with matching values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.numeric

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.ui2.CapacityQueueSummaryCard
import app.ui2.EventPromotionPreviewCard
import app.ui2.FleetVehicleCard
import app.ui2.ManagedRailNetworkCard
import app.ui2.ManagedRecurringPreviewCard
import app.ui2.ManagedRouteAttentionCard
import app.ui2.ManagedRouteDatasetCard
import app.ui2.ManagedRoutePreviewCard
import app.ui2.ManagedRouteSegmentRow
import app.ui2.ManagedRouteStopRow
import app.ui2.ManagedRouteTechnicalSummaryCard
import app.ui2.OplAdminMetricsCard
import app.ui2.OrganizationSitePreviewCard
import app.ui2.PreviewItem
import app.ui2.PreviewItemCard
import app.ui2.PublicRegularLineCard
import app.ui2.ReservationReminderBatchCard
import app.ui2.ReservationTicketTypeTotalRow
import app.ui2.SegmentQueueOfferCard
import app.ui2.SystemErrorListContent
import cz.valrator.kontrola.data.CapacityQueueSummary
import cz.valrator.kontrola.data.EventPromotionPreviewDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.ManagedRecurringPreviewDto
import cz.valrator.kontrola.data.ManagedRouteAttentionDto
import cz.valrator.kontrola.data.ManagedRouteDatasetDto
import cz.valrator.kontrola.data.ManagedRoutePreviewDto
import cz.valrator.kontrola.data.ManagedRouteSegmentDto
import cz.valrator.kontrola.data.ManagedRouteStopDto
import cz.valrator.kontrola.data.ManagedRouteTechnicalSummaryDto
import cz.valrator.kontrola.data.OplAdminMetricsDto
import cz.valrator.kontrola.data.OrganizationSitePreviewDto
import cz.valrator.kontrola.data.PublicRegularLineDto
import cz.valrator.kontrola.data.ReservationReminderBatchDto
import cz.valrator.kontrola.data.ReservationTicketTypeTotalDto
import cz.valrator.kontrola.data.SegmentQueueOfferDto
import cz.valrator.kontrola.data.SystemErrorListDto
import cz.valrator.kontrola.data.TicketAnswerKey
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/** Two-argument callback whose behaviour is selected by [variant] and which works on [captured]. */
public class FleetVehicleUpdateBlock(
    @JvmField val variant: Int,
    @JvmField val captured: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * The arity argument is ignored; only variant and captured are kept.
     */
    constructor(arity: Int, variant: Int, captured: Any?) : this(variant, captured)

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                // Locates the next delimiter of a delimited ranges sequence
                val sequence = first as CharSequence
                val startIndex = second as Int
                // Searches case-sensitively from startIndex for any of the captured characters and
                // reports a match as (index, length 1), or null when none remains; e.g. delimiters
                // , and ; in "a,b;c" from index 2 give (3, 1).
                val index = sequence.indexOfAny(captured as CharArray, startIndex, false)
                if (index < 0) null else Pair(index, 1)
            }
            // One fold step over the emitting coroutine's context: first is the running count,
            // second the next element, and captured the collector whose collectContext is looked
            // up by the same key; the returned count feeds the next step.
            1 -> {
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (captured as SafeCollector<*>).collectContext[key]
                if (key === Job.Key) {
                    val collectJob = collectElement as Job?
                    var emissionJob: Job? = element as Job
                    // Walks up through scope coroutines to the job that performs the emission
                    while (emissionJob != null && emissionJob !== collectJob && emissionJob is ScopeCoroutine<*>) {
                        emissionJob = emissionJob.parentHandle?.parent
                    }
                    // The walk stops at the collecting job, at a job that is not a scope
                    // coroutine, or at null; anything but the collecting job itself throws, so a
                    // nested scope of the collector passes while another coroutine's job fails.
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // When the collector has no job, a walk ending at null passes but adds nothing
                    // to the count.
                    if (collectJob != null)
                        count++
                } else if (element !== collectElement) {
                    // An element not identical to the collector's one for the same key sets the
                    // count to Int.MIN_VALUE; later increments in the same fold keep it negative,
                    // so it can no longer equal any element count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            // Variants 2, 3, 5 to 20 and the fallback each render one card or row for the captured
            // object with the Composer from first; second is not read, and updateChangedFlags(1)
            // passes the fixed flag value 1 rather than one supplied by the caller.
            2 -> {
                val composer = first as Composer
                CapacityQueueSummaryCard(captured as CapacityQueueSummary, composer, updateChangedFlags(1))
                Unit
            }
            3 -> {
                val composer = first as Composer
                EventPromotionPreviewCard(captured as EventPromotionPreviewDto, composer, updateChangedFlags(1))
                Unit
            }
            4 -> {
                val change = first as PointerInputChange
                val dragAmount = second as Offset
                // Consuming the change marks it as handled for other pointer input handlers that
                // check consumption.
                change.consume()
                val total = captured as Ref.FloatRef
                // Only the vertical component accumulates; e.g. a total of 10 and a drag of (4,
                // -3) leave 7.
                total.element = dragAmount.y + total.element
                Unit
            }
            5 -> {
                val composer = first as Composer
                FleetVehicleCard(captured as FleetVehicleDto, composer, updateChangedFlags(1))
                Unit
            }
            6 -> {
                val composer = first as Composer
                OplAdminMetricsCard(captured as OplAdminMetricsDto, composer, updateChangedFlags(1))
                Unit
            }
            7 -> {
                val composer = first as Composer
                OrganizationSitePreviewCard(captured as OrganizationSitePreviewDto, composer, updateChangedFlags(1))
                Unit
            }
            8 -> {
                val composer = first as Composer
                PublicRegularLineCard(captured as PublicRegularLineDto, composer, updateChangedFlags(1))
                Unit
            }
            9 -> {
                val composer = first as Composer
                PreviewItemCard(captured as PreviewItem, composer, updateChangedFlags(1))
                Unit
            }
            10 -> {
                val composer = first as Composer
                ManagedRecurringPreviewCard(captured as ManagedRecurringPreviewDto, composer, updateChangedFlags(1))
                Unit
            }
            11 -> {
                val composer = first as Composer
                ReservationReminderBatchCard(captured as ReservationReminderBatchDto, composer, updateChangedFlags(1))
                Unit
            }
            12 -> {
                val composer = first as Composer
                ReservationTicketTypeTotalRow(captured as ReservationTicketTypeTotalDto, composer, updateChangedFlags(1))
                Unit
            }
            13 -> {
                val composer = first as Composer
                ManagedRoutePreviewCard(captured as ManagedRoutePreviewDto, composer, updateChangedFlags(1))
                Unit
            }
            14 -> {
                val composer = first as Composer
                ManagedRouteTechnicalSummaryCard(captured as ManagedRouteTechnicalSummaryDto, composer, updateChangedFlags(1))
                Unit
            }
            15 -> {
                val composer = first as Composer
                ManagedRailNetworkCard(captured as ManagedRailNetworkDto, composer, updateChangedFlags(1))
                Unit
            }
            16 -> {
                val composer = first as Composer
                ManagedRouteAttentionCard(captured as ManagedRouteAttentionDto, composer, updateChangedFlags(1))
                Unit
            }
            17 -> {
                val composer = first as Composer
                ManagedRouteDatasetCard(captured as ManagedRouteDatasetDto, composer, updateChangedFlags(1))
                Unit
            }
            18 -> {
                val composer = first as Composer
                ManagedRouteSegmentRow(captured as ManagedRouteSegmentDto, composer, updateChangedFlags(1))
                Unit
            }
            19 -> {
                val composer = first as Composer
                ManagedRouteStopRow(captured as ManagedRouteStopDto, composer, updateChangedFlags(1))
                Unit
            }
            20 -> {
                val composer = first as Composer
                SegmentQueueOfferCard(captured as SegmentQueueOfferDto, composer, updateChangedFlags(1))
                Unit
            }
            21 -> {
                val key = first as TicketAnswerKey
                val value = second as String
                @Suppress("UNCHECKED_CAST")
                val answers = captured as MutableState<Map<TicketAnswerKey, String>>
                // Map plus Pair builds a new map with key set to value, replacing any earlier
                // answer, e.g. {A=x} plus (A, y) gives {A=y}; assigning the new map to the state,
                // rather than changing the old one, is what lets readers of the state observe the
                // update.
                answers.value = answers.value + Pair(key, value)
                Unit
            }
            else -> {
                // Every variant outside 0 to 21, including negative ones, lands here and expects a
                // SystemErrorListDto as captured.
                val composer = first as Composer
                SystemErrorListContent(captured as SystemErrorListDto, composer, updateChangedFlags(1))
                Unit
            }
        }
    }
}
