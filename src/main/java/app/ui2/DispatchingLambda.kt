package app.ui2

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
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
import json.JsonObject
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One callable standing in for many small composable callbacks; kind selects which body invoke
 * runs, and first and second hold the values that body captured.
 */
class DispatchingLambda : Function2<Any?, Any?, Any?> {

	/**
	 * Kind 4 is a click handler taking (event, flag); every other listed kind renders content and
	 * takes (composer, changed flags). Any kind outside 0..28 falls through to ApplicationContent.
	 */
	val kind: Int
	val first: Any?
	val second: Any?

	constructor(changed: Int, type: Int, first: Any?, second: Any?) {
		// The changed argument is accepted but never stored, because each branch passes its own
		// fixed flags.
		this.kind = type
		this.first = first
		this.second = second
	}

	/**
	 * Kind 25 stores title in first and dataset in second, so its branch casts the two fields in
	 * swapped order compared with the other two-value kinds.
	 */
	constructor(dataset: ManagedRouteDatasetDto, title: String, changed: Int) {
		this.kind = 25
		this.first = title
		this.second = dataset
	}

	/**
	 * Kind 4 keeps the organization and the state that receives the chosen recurring-services
	 * target.
	 */
	constructor(organization: OrganizationEntity?, target: MutableState<RecurringServicesTarget?>) {
		this.kind = 4
		this.first = organization
		this.second = target
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(arg1: Any?, arg2: Any?): Any? {
		// Branches read second as the second parameter of the target and first as the first; the
		// local names are crossed, so arg2State is the first captured value.
		val arg1State = second
		val arg2State = first
		// Each composable branch calls updateChangedFlags(1 or X): bit 1 forces recomposition, and
		// X (0x6 or 0x30) marks one parameter slot as statically known. Changing the captured
		// values must keep X aligned with the callee's parameter order.
		when (kind) {
			0 -> ImagePreview(arg2State as String, arg1State, arg1 as Composer, updateChangedFlags(1 or 0x00000006))
			1 -> EventDismissDialog(arg2State as ManagedEventDto, arg1State as () -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000030))
			2 -> draftItem(arg2State as SavedEventDraftDto, arg1State as () -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			3 -> CollaborationEventCard(arg2State as ManagedCollaborationEventDto, arg1State as () -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			// Does nothing when no organization is attached, so the target state keeps its
			// previous value.
			4 -> {
				val event = arg1 as ManagedEventDto
				val flag = arg2 as Boolean
				val organization = arg2State as OrganizationEntity?
				if (organization != null) {
					(arg1State as MutableState<RecurringServicesTarget?>).value = RecurringServicesTarget(organization.id, event.id, event.title, flag)
				}
			}
			5 -> FareSettingsScreen(arg2State as CategoryState, arg1State as () -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			6 -> FareBreakdown(arg2State as JsonObject, arg1State as JsonObject, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			7 -> brakeResultCard(arg2State as BrakeCalculationDto, arg1State as (Long) -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			8 -> fleetConsistCard(arg2State as FleetConsistDto, arg1State as (Long) -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			9 -> renderPaymentCard(arg2State as ManagedFundraisingPaymentDto, arg1State as () -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			10 -> showModeratorList(arg2State as M131Application, arg1State as Modifier, arg1 as Composer, updateChangedFlags(1 or 0x00000030))
			11 -> toggleOptionRow(arg2State as GovernanceTool, arg1State as () -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			12 -> ConversationItem(arg2State as ConversationGroup, arg1State as (ConversationGroup) -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			13 -> ConversationSummary(arg2State as InternalConversationDto, arg1State as () -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			14 -> BrandingProvider(arg2State as AppBrandingDto, arg1State as ComposableLambda, arg1 as Composer, updateChangedFlags(1 or 0x00000030))
			15 -> MailboxMessageDetail(arg2State as SystemMailboxMessageDto, arg1State as (SystemMailboxMessageDto) -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			16 -> ComboBoxList(arg2State as List<ComboBoxEntry>, arg1State as List<ComboBoxEntry>, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			17 -> showListItem(arg2State as OplAdminListItemDto, arg1State as () -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			18 -> OplRequestItem(arg2State as OplRequestDto, arg1State as () -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			19 -> showInterestSummary(arg2State as PublicInterestSummaryDto, arg1State as () -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			20 -> showVideoView(arg2State as Uri, arg1State as Modifier, arg1 as Composer, updateChangedFlags(1 or 0x00000030))
			21 -> IconTitle(arg2State as String, arg1State as ImageVector, arg1 as Composer, updateChangedFlags(1 or 0x00000006))
			22 -> OrganizationSummaryItem(arg2State as PublicOrganizationSummaryDto, arg1State as () -> Unit, arg1 as Composer, (updateChangedFlags(1 or 0x00000000)))
			23 -> LabeledNumber(arg2State as String, arg1State as Int?, arg1 as Composer, updateChangedFlags(1 or 0x00000006))
			24 -> routeCard(arg2State as ManagedRouteDto, arg1State as () -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			// Arguments are cast from second then first, matching the swapped storage of the kind
			// 25 constructor.
			25 -> datasetInfo(arg1State as ManagedRouteDatasetDto, arg2State as String, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			26 -> ActionContentLayout(arg2State as () -> Unit, arg1State as Function4<*, *, *, *, *>, arg1 as Composer, (updateChangedFlags(1 or 0x00000006)))
			27 -> ActionComposableLayout(arg2State as () -> Unit, arg1State as Function2<*, *, *>, arg1 as Composer, updateChangedFlags(1 or 0x00000006))
			28 -> errorListItem(arg2State as SystemErrorListItemDto, arg1State as () -> Unit, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
			else -> ApplicationContent(arg2State as M131Application, arg1State as ApplicationContentState, arg1 as Composer, updateChangedFlags(1 or 0x00000000))
		}
		// Always returns Unit so the class satisfies the Function2 return type.
		return Unit
	}
}
