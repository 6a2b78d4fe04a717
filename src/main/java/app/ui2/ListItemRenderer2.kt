/*
 * Renders one row of a lazy list for one of two item types, chosen at construction: mail message
 * summaries or member notifications. The public constructors fix an internal kind code and store
 * either a mail scope or a click lambda in the shared untyped callback field, which invoke casts
 * back according to that kind. Each row builds a remembered launcher from its inputs and the three
 * shared boolean states wrapped through v0.V_2.of, and wires it to the row's click.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.MailMessageSummaryDto
import cz.valrator.kontrola.data.MemberNotificationEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 means mail rows and any other value means notification rows; callback must match the
 * kind, because invoke casts it without checking.
 */
class ListItemRenderer2 private constructor(
    private val kind: Int,
    private val items: List<Any>,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val highlighted: Boolean,
    private val callback: Any,
    private val readState: MutableState<Boolean>,
    private val archiveState: MutableState<Boolean>,
    private val actionState: MutableState<Boolean>,
) {
    /**
     * Notification variant: sets kind 1 and stores the click lambda as callback.
     */
    constructor(
        items: List<Any>,
        scope: CoroutineScope,
        application: M131Application,
        highlighted: Boolean,
        onNotificationClick: (MemberNotificationEntity) -> Unit,
        readState: MutableState<Boolean>,
        archiveState: MutableState<Boolean>,
        actionState: MutableState<Boolean>,
    ) : this(1, items, scope, application, highlighted, onNotificationClick, readState, archiveState, actionState)

    /**
     * Mail variant: sets kind 0 and stores the mail scope as callback.
     */
    constructor(
        items: List<Any>,
        highlighted: Boolean,
        scope: CoroutineScope,
        mailContext: ReservationMailScope,
        application: M131Application,
        readState: MutableState<Boolean>,
        archiveState: MutableState<Boolean>,
        actionState: MutableState<Boolean>,
    ) : this(0, items, scope, application, highlighted, mailContext, readState, archiveState, actionState)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        return when (kind) {
            0 -> {
                // The index must lie within items and the element must be a MailMessageSummaryDto,
                // otherwise the cast throws.
                val message = items[index] as MailMessageSummaryDto

                // The launcher is rebuilt only when one of these keys changes; the state holders
                // are not keys, so passing new holders with the same keys keeps the old launcher.
                val launcher =
                    remember(
                        highlighted,
                        scope,
                        callback,
                        application,
                        message,
                    ) {
                        MemberNotificationLauncher(
                            highlighted,
                            scope,
                            callback as ReservationMailScope,
                            application,
                            message,
                            v0.V_2.of<Boolean>(readState),
                            v0.V_2.of<Boolean>(archiveState),
                            v0.V_2.of<Boolean>(actionState),
                        )
                    }
                // The launcher itself is the click handler; the visible content is only the
                // message subject.
                ActionButton(onClick = launcher) {
                    ListItemContent7(info = message.subject).render()
                }
            }

            else -> {
                val item = items[index] as MemberNotificationEntity
                // The row gets the inverse of readState, e.g. readState true yields false.
                val displaySocialStatus = !(readState.value)
                val launcher =
                    remember(
                        scope,
                        application,
                        highlighted,
                        callback,
                        item,
                    ) {
                        // This overload takes the notification first; the stored lambda is wrapped
                        // in an M5.c_2 whose invoke casts its argument to MemberNotificationEntity
                        // before calling it.
                        MemberNotificationLauncher(
                            item,
                            scope,
                            v0.V_2.of<Boolean>(readState),
                            v0.V_2.of<Boolean>(archiveState),
                            application,
                            highlighted,
                            object : M5.c_2 { override fun invoke(p1: Any?): Any? = (callback as (MemberNotificationEntity) -> Unit)(p1 as MemberNotificationEntity) },
                            v0.V_2.of<Boolean>(actionState),
                        )
                    }
                // Clicking the notification row calls launcher.a().
                DateFormats2.NotificationRow(item, displaySocialStatus, { launcher.a() })
            }
        }
    }
}
