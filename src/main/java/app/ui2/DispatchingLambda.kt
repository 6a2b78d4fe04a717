/*
 * Packs many small Compose callbacks into one class: a numeric kind selects which composable or
 * action invoke runs, and two stored values supply its arguments. The generic constructor takes
 * the kind and both values directly and ignores changed. The other two constructors fix kind at 25
 * for a dataset view or at 4 for a recurring-services callback. Most kinds treat arg1 as the
 * Composer and hand it to composeIn with a block that calls the target. Kind 4 instead treats its
 * arguments as an event and a flag and writes to a MutableState.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AppBrandingDto
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.InternalConversationDto
import cz.valrator.kontrola.data.ManagedCollaborationEventDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedFundraisingPaymentDto
import cz.valrator.kontrola.data.ManagedRouteDatasetDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.OplAdminListItemDto
import cz.valrator.kontrola.data.OplRequestDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicInterestSummaryDto
import cz.valrator.kontrola.data.PublicOrganizationSummaryDto
import cz.valrator.kontrola.data.SavedEventDraftDto
import cz.valrator.kontrola.data.SystemErrorListItemDto
import cz.valrator.kontrola.data.SystemMailboxMessageDto
import com.google.gson.JsonObject
import androidx.compose.ui.graphics.vector.ImageVector

class DispatchingLambda : Function2<Any?, Any?, Any?> {

	/**
	 * invoke matches kind exactly, and any value it does not list from 0 to 28 falls through to
	 * ApplicationContent.
	 */
	val kind: Int
	/**
	 * first and second are untyped, and each branch casts them to what its target needs. A kind
	 * paired with values of the wrong type therefore fails with ClassCastException only when it is
	 * invoked.
	 */
	val first: Any?
	val second: Any?

	constructor(changed: Int, type: Int, first: Any?, second: Any?) {
		this.kind = type
		this.first = first
		this.second = second
	}

	/**
	 * Stores title in first and dataset in second, the order that branch 25 reads them back in;
	 * changed is not kept.
	 */
	constructor(dataset: ManagedRouteDatasetDto, title: String, changed: Int) {
		this.kind = 25
		this.first = title
		this.second = dataset
	}

	/**
	 * Kind 4 keeps the organization, which may be null, and the state that branch 4 writes.
	 */
	constructor(organization: OrganizationEntity?, target: MutableState<RecurringServicesTarget?>) {
		this.kind = 4
		this.first = organization
		this.second = target
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(arg1: Any?, arg2: Any?): Any? {
		// The local names are crossed: arg1State holds second and arg2State holds first, so in
		// most branches the target's first argument comes from first.
		val arg1State = second
		val arg2State = first
		when (kind) {
			0 -> composeIn(arg1 as Composer) { ImagePreview(arg2State as String, arg1State) }
			1 -> composeIn(arg1 as Composer) { EventDismissDialog(arg2State as ManagedEventDto, arg1State as () -> Unit) }
			2 -> composeIn(arg1 as Composer) { draftItem(arg2State as SavedEventDraftDto, arg1State as () -> Unit) }
			3 -> composeIn(arg1 as Composer) { CollaborationEventCard(arg2State as ManagedCollaborationEventDto, arg1State as () -> Unit) }
			// Here the function acts as an (event, Boolean) callback. With a non-null organization
			// it sets the target to a RecurringServicesTarget built from the organization id, the
			// event id and title, and the flag. With a null organization nothing changes.
			4 -> {
				val event = arg1 as ManagedEventDto
				val flag = arg2 as Boolean
				val organization = arg2State as OrganizationEntity?
				if (organization != null) {
					(arg1State as MutableState<RecurringServicesTarget?>).value = RecurringServicesTarget(organization.id, event.id, event.title, flag)
				}
			}
			// Unlike the other composable kinds, this branch calls FareSettingsScreen directly and
			// passes the composer and 1 itself rather than going through composeIn.
			5 -> FareSettingsScreen(arg2State as CategoryState, arg1State as () -> Unit, arg1 as Composer, 1)
			6 -> composeIn(arg1 as Composer) { FareBreakdown(arg2State as JsonObject, arg1State as JsonObject) }
			7 -> composeIn(arg1 as Composer) { brakeResultCard(arg2State as BrakeCalculationDto, arg1State as (Long) -> Unit) }
			8 -> composeIn(arg1 as Composer) { fleetConsistCard(arg2State as FleetConsistDto, arg1State as (Long) -> Unit) }
			9 -> composeIn(arg1 as Composer) { renderPaymentCard(arg2State as ManagedFundraisingPaymentDto, arg1State as () -> Unit) }
			10 -> composeIn(arg1 as Composer) { showModeratorList(arg2State as M131Application, arg1State as Modifier) }
			11 -> composeIn(arg1 as Composer) { toggleOptionRow(arg2State as GovernanceTool, arg1State as () -> Unit) }
			12 -> composeIn(arg1 as Composer) { ConversationItem(arg2State as ConversationGroup, arg1State as (Any) -> Unit) }
			13 -> composeIn(arg1 as Composer) { ConversationSummary(arg2State as InternalConversationDto, arg1State as () -> Unit) }
			14 -> composeIn(arg1 as Composer) { BrandingProvider(arg2State as AppBrandingDto, arg1State as @androidx.compose.runtime.Composable () -> Unit) }
			15 -> composeIn(arg1 as Composer) { MailboxMessageDetail(arg2State as SystemMailboxMessageDto, arg1State as (SystemMailboxMessageDto) -> Unit) }
			16 -> composeIn(arg1 as Composer) { ComboBoxList(arg2State as List<ComboBoxEntry>, arg1State as List<ComboBoxEntry>) }
			17 -> composeIn(arg1 as Composer) { showListItem(arg2State as OplAdminListItemDto, arg1State as () -> Unit) }
			18 -> composeIn(arg1 as Composer) { OplRequestItem(arg2State as OplRequestDto, arg1State as () -> Unit) }
			19 -> composeIn(arg1 as Composer) { BookingScreenUtils.showInterestSummary(arg2State as PublicInterestSummaryDto, arg1State as () -> Unit) }
			20 -> composeIn(arg1 as Composer) { showVideoView(arg2State as Uri, arg1State as Modifier) }
			21 -> composeIn(arg1 as Composer) { IconTitle(arg2State as String, arg1State as ImageVector) }
			22 -> composeIn(arg1 as Composer) { OrganizationSummaryItem(arg2State as PublicOrganizationSummaryDto, arg1State as () -> Unit) }
			23 -> composeIn(arg1 as Composer) { LabeledNumber(arg2State as String, arg1State as Int?) }
			24 -> composeIn(arg1 as Composer) { routeCard(arg2State as ManagedRouteDto, arg1State as () -> Unit) }
			// The order is reversed from the other branches: the dataset comes from second and the
			// title from first, as the dataset constructor stores them.
			25 -> composeIn(arg1 as Composer) { datasetInfo(arg1State as ManagedRouteDatasetDto, arg2State as String) }
			26 -> composeIn(arg1 as Composer) { ActionContentLayout(arg2State as () -> Unit, arg1State as Function4<*, *, *, *, *>) }
			27 -> composeIn(arg1 as Composer) { ActionComposableLayout(arg2State as () -> Unit, arg1State as Function2<*, *, *>) }
			28 -> composeIn(arg1 as Composer) { errorListItem(arg2State as SystemErrorListItemDto, arg1State as () -> Unit) }
			else -> composeIn(arg1 as Composer) { ApplicationContent(arg2State as M131Application, arg1State as ApplicationContentState) }
		}
		// Only kind 4 reads arg2, and every kind returns Unit.
		return Unit
	}
}
