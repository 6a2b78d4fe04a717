/*
 * Turns a governance tool choice for an organization into writes on shared navigation states.
 * Every call sets the organization id, clears the selected item and sets the section to
 * governance. It then picks the screen route by the tool's ordinal, first seeding extra tool,
 * creation or fundraising states for the tools that need them. As a function value of
 * (GovernanceTool, String), it can be handed directly to callers that expect such a callback.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class GovernanceNavigator(
    private val organizationIdState: MutableState<String?>,
    private val selectedItemState: MutableState<String?>,
    private val sectionState: MutableState<String?>,
    private val screenRouteState: MutableState<String?>,
    private val creationState: MutableState<String?>,
    private val creationSectionState: MutableState<String?>,
    private val toolIdState: MutableState<String?>,
    private val toolOrganizationState: MutableState<String?>,
    private val toolSectionState: MutableState<String?>,
    private val toolFlagState: MutableState<String?>,
    private val fundraisingSectionState: MutableState<String?>,
    private val fundraisingNullState: MutableState<String?>,
    private val fundraisingOrganizationState: MutableState<String?>,
    private val fundraisingFlagState: MutableState<Boolean>
) : (GovernanceTool, String) -> Unit {
    override fun invoke(tool: GovernanceTool, organizationId: String) {
        this.organizationIdState.value = organizationId
        this.selectedItemState.value = null
        this.sectionState.value = "governance"
        // Branches on the ordinal rather than the constants, so the declaration order of
        // GovernanceTool decides each route. Reordering its constants would send users to other
        // screens, and an ordinal above 12 throws.
        when (tool.ordinal) {
            0 -> this.screenRouteState.value = "events"
            1 -> this.screenRouteState.value = "routes"
            // Ordinals 2 and 3 seed the same tool states from the organization id and differ only
            // in the route.
            2 -> {
                this.toolIdState.value = organizationId
                this.toolOrganizationState.value = null
                this.toolSectionState.value = null
                this.toolFlagState.value = "governance"
                this.screenRouteState.value = "creative-studio-print"
            }
            3 -> {
                this.toolIdState.value = organizationId
                this.toolOrganizationState.value = null
                this.toolSectionState.value = null
                this.toolFlagState.value = "governance"
                this.screenRouteState.value = "creative-studio"
            }
            4 -> {
                this.creationState.value = null
                this.creationSectionState.value = "governance"
                this.screenRouteState.value = "creation"
            }
            5 -> this.screenRouteState.value = "reservations"
            6 -> this.screenRouteState.value = "ticket-workshop"
            7 -> this.screenRouteState.value = "fare-workshop"
            8 -> this.screenRouteState.value = "fleet-braking"
            9 -> this.screenRouteState.value = "operational-documents"
            10 -> this.screenRouteState.value = "volunteers"
            // Fundraising gets the organization id in its own state and its flag set to false
            // before the route switches.
            11 -> {
                this.fundraisingSectionState.value = "governance"
                this.fundraisingNullState.value = null
                this.fundraisingOrganizationState.value = organizationId
                ScreenStateHelpers.setFlag(this.fundraisingFlagState, false)
                this.screenRouteState.value = "fundraising"
            }
            12 -> this.screenRouteState.value = "gallery"
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
