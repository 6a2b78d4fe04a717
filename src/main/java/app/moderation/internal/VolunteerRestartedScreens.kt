@file:JvmMultifileClass
@file:JvmName("VolunteerScreensKt")

package app.moderation.internal

import androidx.compose.runtime.Composer
import app.ui2.ApplicationDetailPanel
import app.ui2.OpportunityActionsPanel
import app.ui2.composeIn
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerActiveBanDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto

// The volunteer screens that VolunteerSyncAction and DeferredAction restart, in the composer form they call.

/** VolunteerSyncAction's other kinds (see ApplicationDetailPanel); the three callbacks after [onBack] are handed on and not read. */
@Suppress("UNUSED_PARAMETER")
fun showApplicationDetail(
    application: M131Application, organization: VolunteerOrganizationDto, opportunity: VolunteerOpportunityDto,
    onBack: () -> Any?, onDone: (Any?) -> Any?, onApply: (Any?) -> Any?, onCancel: (Any?) -> Any?, composer: Composer, changed: Int,
) = composeIn(composer) { ApplicationDetailPanel(organization, opportunity, onBack) }

/** DeferredAction's other kinds (see OpportunityActionsPanel); the two handlers are handed on and not read. */
@Suppress("UNUSED_PARAMETER")
fun showOpportunityActions(
    opportunity: VolunteerOpportunityDto, busy: Boolean, ban: VolunteerActiveBanDto?, onEdit: () -> Any?, onHide: () -> Any?,
    onOpen: (Any?) -> Any?, onDelete: (Any?) -> Any?, composer: Composer, changed: Int,
) = composeIn(composer) { OpportunityActionsPanel(opportunity, busy, ban, onEdit, onHide) }
