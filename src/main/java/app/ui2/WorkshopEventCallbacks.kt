/*
 * Packs the arguments of three different list actions into one callable object, so one class
 * serves subscriber, membership and ticket-revision rows. Each public constructor fixes the kind
 * and stores its inputs in the generic context, subject and extra slots; invoke casts them back
 * and starts the matching coroutine or ticket action. The argument passed to invoke must match the
 * kind (a String action, a Boolean, or a TicketProductRevisionDto), or the cast throws.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GovernanceDashboardDto
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.MarketingSubscriberDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketProductRevisionDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shared handler for subscriber actions, member role toggles and revision publishing; [kind] selects which. */
internal class WorkshopEventCallbacks private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val service: M131Application,
    private val targetState: MutableState<*>,
    private val assignmentSaving: MutableState<*>,
    private val assignmentError: MutableState<*>,
    private val context: Any?,
    private val subject: Any?,
    private val extra: Any?,
) : (Any?) -> Unit {

    /**
     * Kind 2: context, subject and extra are all states, and all are handed on to runTicketAction.
     */
    constructor(
        scope: CoroutineScope,
        service: M131Application,
        targetState: MutableState<*>,
        assignmentSaving: MutableState<*>,
        assignmentError: MutableState<*>,
        context: MutableState<*>,
        subject: MutableState<*>,
        extra: MutableState<*>,
    ) : this(2, scope, service, targetState, assignmentSaving, assignmentError, context, subject, extra)

    /**
     * Kind 1: the organization goes in context, the member in subject and the RoleControl in
     * extra.
     */
    constructor(
        member: GovernanceMemberDto,
        scope: CoroutineScope,
        targetState: MutableState<*>,
        service: M131Application,
        organization: OrganizationEntity,
        governance: RoleControl,
        assignmentSaving: MutableState<*>,
        assignmentError: MutableState<*>,
    ) : this(1, scope, service, targetState, assignmentSaving, assignmentError, organization, member, governance)

    /**
     * Kind 0: the subscriber goes in subject, its state in context and the v0.a0_2 value in extra.
     */
    constructor(
        subscriber: MarketingSubscriberDto,
        targetState: MutableState<*>,
        scope: CoroutineScope,
        service: M131Application,
        assignmentSaving: MutableState<*>,
        assignmentError: MutableState<*>,
        context: MutableState<*>,
        extra: v0.a0_2,
    ) : this(0, scope, service, targetState, assignmentSaving, assignmentError, context, subscriber, extra)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val action = value as String
                val subscriber = subject as MarketingSubscriberDto
                // The delete action only stores the subscriber in targetState and launches
                // nothing. Any other action string is sent with the subscriber id to
                // MarketingSubscriberUpdate in a new coroutine.
                if (action == "delete") {
                    (targetState as MutableState<Any?>).value = subscriber
                } else {
                    val subscriberId = subscriber.id
                    val subscriberState = context as MutableState<*>
                    val counter = extra as v0.a0_2
                    scope.launch {
                        MarketingSubscriberUpdate(
                            service,
                            subscriberId,
                            action,
                            assignmentSaving as MutableState<Boolean?>,
                            assignmentError as MutableState<String?>,
                            subscriberState as MutableState<String?>,
                            counter,
                        )
                    }
                }
            }
            1 -> {
                val enabled = value as Boolean
                // The member id is written to targetState synchronously, before the coroutine
                // starts. The same state is then passed to updateGovernanceMembership as a Long
                // state.
                val member = subject as GovernanceMemberDto
                (targetState as MutableState<Any?>).value = member.id
                val organization = context as OrganizationEntity
                val governance = extra as RoleControl
                scope.launch {
                    updateGovernanceMembership(
                        service,
                        organization,
                        member,
                        governance,
                        enabled,
                        assignmentSaving as MutableState<GovernanceDashboardDto?>,
                        assignmentError as MutableState<String?>,
                        targetState as MutableState<Long?>,
                    )
                }
            }
            else -> {
                // Publishing is passed as a lambda, together with the success message and all six
                // states, for runTicketAction to run.
                val revision = value as TicketProductRevisionDto
                runTicketAction(
                    { PublishTicketProductRevision(service, revision, targetState as MutableState<String?>).publish() },
                    scope,
                    service,
                    "Revize byla publikována.",
                    assignmentSaving,
                    assignmentError,
                    targetState,
                    context as MutableState<*>,
                    subject as MutableState<*>,
                    extra as MutableState<*>,
                )
            }
        }
    }
}
