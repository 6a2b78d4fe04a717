/*
 * Draws one row of a lazy list, where kind decides which element type items holds and how the
 * untyped fields first, second and third are read. Each call merges the caller's change flags with
 * the composer's own checks of scope and index, then either skips the row or runs the branch for
 * its kind. Kinds 1, 2, 3 and the fallback pass a ComposeContentLambda3, built from the element
 * and the fields, to s0.Q1.c. Kind 4 passes one to VehicleTileMosaic3x3.Tile, and kind 0 remembers
 * an update callback for showMissingFields.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteRevisionDto
import cz.valrator.kontrola.data.PendingScan
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import cz.valrator.kontrola.data.PublicOrganizationVehicleDto
import cz.valrator.kontrola.data.RegularFareDto
import cz.valrator.kontrola.data.RegularFareListDto
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * What first, second and third mean depends entirely on kind; the instance keeps no state beyond
 * these constructor values.
 */
class FleetListItemContent(
    val items: List<*>,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Puts scope in first, state in second and application in third, with kind 5, which matches
     * the casts in the fallback branch.
     */
    constructor(
        items: List<*>,
        scope: CoroutineScope,
        application: M131Application,
        state: MutableState<*>,
    ) : this(items, scope, state, application, 5)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Mark the scope and index as changed or unchanged unless the caller already did.
        var dirty = changed
        // The values 2 and 4 mark the scope as unchanged or changed; zero in both bits means the
        // caller left this check to this call.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // In the same way, 16 marks the index as unchanged and 32 as changed.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The row is skipped only when the masked flags equal 146 and the composer is skipping;
        // 146 means scope and index are unchanged and the caller's 128 bit is set. For example,
        // changed 128 with nothing changed gives 146 and skips, while a new index gives 162, which
        // masks to 130 and redraws.
        if (((dirty and 0x93) != 146 || !composer.skipping)) {
            // Each branch casts items[index] and the three fields to the types its kind needs, so
            // a mismatch throws ClassCastException during composition; each branch also closes its
            // replace group before it leaves.
            when (kind) {
                0 -> {
                    val item = items[index] as BrakeVehicleDraft
                    composer.startReplaceGroup(-1163462735)
                    val localFleet2 = second as MutableState<List<BrakeVehicleDraft>>
                    // Position of the entry with the same vehicle id in the current list, or -1
                    // when there is none.
                    val flag: Int = localFleet2.value.indexOfFirst { it.vehicle.id == item.vehicle.id }
                    val canEdit: Boolean = !AiSettingsScreens.readBoolean(third as MutableState<*>)
                    composer.startReplaceGroup(-1633490746)
                    // The non-short-circuit or makes both changed calls run every time, so each
                    // one records its value.
                    val canEdit2: Boolean =
                        composer.changed(localFleet2) or composer.changed(flag)
                    var nextVal: Any? = composer.rememberedValue()
                    // The callback is rebuilt only when the list state or the position changed, or
                    // when nothing is remembered yet; otherwise recompositions reuse the same
                    // ReportLineUpdater.
                    if (canEdit2 || nextVal === Composer.Empty) {
                        nextVal = ReportLineUpdater(
                            localFleet2 as MutableState<List<Any>>,
                            flag,
                            0,
                        )
                        composer.updateRememberedValue(nextVal)
                    }
                    composer.endReplaceGroup()
                    AiSettingsScreens.showMissingFields(
                        item,
                        first as FleetOverviewDto,
                        canEdit,
                        nextVal as Function1<BrakeVehicleDraft, Unit>,
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }

                1 -> {
                    val campaign = items[index] as FundraisingCampaignDto
                    composer.startReplaceGroup(-1785213085)
                    val modifier = Modifier.fillMaxWidth(1f)
                    val firstText = first as String
                    val secondText = second as String
                    val onAction = third as Function2<*, *, *>
                    s0.Q1.c(
                        modifier,
                        null,
                        null,
                        null,
                        null,
                        D0.o_2.d(
                            1067371058,
                            ComposeContentLambda3(firstText, secondText, campaign, onAction, 13),
                            composer,
                        ),
                        composer,
                        196614,
                        30,
                    )
                    composer.endReplaceGroup()
                }

                2 -> {
                    val revision = items[index] as OrganizationSiteRevisionDto
                    composer.startReplaceGroup(-992694685)
                    val modifier = Modifier.fillMaxWidth(1f)
                    val organization = first as OrganizationEntity
                    val firstState = second as MutableState<*>
                    val secondState = third as MutableState<*>
                    s0.Q1.c(
                        modifier,
                        null,
                        null,
                        null,
                        null,
                        D0.o_2.d(
                            -265444368,
                            ComposeContentLambda3(organization, firstState, revision, secondState),
                            composer,
                        ),
                        composer,
                        196614,
                        30,
                    )
                    composer.endReplaceGroup()
                }

                3 -> {
                    val vehicle = items[index] as PublicOrganizationVehicleDto
                    composer.startReplaceGroup(-319137527)
                    // Only this branch adds 16 dp of horizontal padding before filling the width.
                    val modifier = Modifier.padding(horizontal = 16f.dp).fillMaxWidth(1f)
                    val selected = first as Set<*>
                    val onVehicleAction = second as Function2<*, *, *>
                    val organization = third as PublicOrganizationDetailDto
                    s0.Q1.c(
                        modifier,
                        null,
                        null,
                        null,
                        null,
                        D0.o_2.d(
                            -1240337951,
                            ComposeContentLambda3(vehicle, selected, onVehicleAction, organization, 25),
                            composer,
                        ),
                        composer,
                        196614,
                        30,
                    )
                    composer.endReplaceGroup()
                }

                4 -> {
                    val fare = items[index] as RegularFareDto
                    composer.startReplaceGroup(-551710870)
                    val controller = first as RegularFareController
                    val fareState = second as MutableState<*>
                    val fareList = third as RegularFareListDto
                    // Unlike the other branches, the fare lambda goes to VehicleTileMosaic3x3.Tile
                    // instead of s0.Q1.c, and no modifier is passed.
                    VehicleTileMosaic3x3.Tile(
                        D0.o_2.d(
                            -216786201,
                            ComposeContentLambda3(fare, controller, fareState, fareList, 26),
                            composer,
                        ),
                        composer,
                        6,
                    )
                    composer.endReplaceGroup()
                }

                else -> {
                    val scan = items[index] as PendingScan
                    composer.startReplaceGroup(-2129484111)
                    // Only this branch passes a colors value, computed from a fixed color, and it
                    // passes 26 instead of 30 as the last argument to s0.Q1.c.
                    val colors = s0.Q1.m(Color(4283897109L).value.toLong(), 0L, composer, 6, 14)
                    val modifier = Modifier.fillMaxWidth(1f)
                    val application = third as M131Application
                    val coroutineScope = first as CoroutineScope
                    val scanState = second as MutableState<*>
                    s0.Q1.c(
                        modifier,
                        null,
                        colors,
                        null,
                        null,
                        D0.o_2.d(
                            1928494298,
                            ComposeContentLambda3(scan, coroutineScope, application, scanState, 28),
                            composer,
                        ),
                        composer,
                        196614,
                        26,
                    )
                    composer.endReplaceGroup()
                }
            }
        } else {
            // Nothing is drawn here; the composer keeps the row's earlier output.
            composer.skipToGroupEnd()
        }
    }
}
