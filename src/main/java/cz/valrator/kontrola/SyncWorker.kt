/*
 * Runs as a background WorkManager job that shows app notifications. It always pulls public event
 * announcements first. Only when a session access token is present does it flush queued
 * message-delivery IDs and push acknowledgements, run the repository's background sync and show
 * the resulting notifications. Each step's failure is captured separately, and the outcomes are
 * combined into success or retry.
 */
package cz.valrator.kontrola

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.ui2.MessageDeliveryJob2
import app.ui2.acknowledgePushDeliveries
import app.ui2.flushPendingMessageIds
import push.PushAcknowledgementJob
import java.util.concurrent.CancellationException

class SyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val app = applicationContext as M131Application
        val publicResult = runCatching { syncPublicEventAnnouncements(app) }
        val hasSessionToken = app.session.access?.isNotBlank() == true
        // Without a token, the public sync alone decides the outcome: success if it worked, retry
        // otherwise.
        if (!hasSessionToken) {
            return if (publicResult.isSuccess) Result.success() else Result.retry()
        }
        val messageDeliveryResult = runCatching {
            flushPendingMessageIds(
                hasSessionToken = app.session.access?.isNotBlank() == true,
                hasFcmToken = app.session.fcmToken?.isNotBlank() == true,
                queue = app.internalMessageDeliveryQueue,
                batch = 500,
                messageDeliveryJob = MessageDeliveryJob2(app),
            )
        }
        val pushAckResult = runCatching {
            acknowledgePushDeliveries(
                hasSessionToken = app.session.access?.isNotBlank() == true,
                queue = app.pushDeliveryAcknowledgementQueue,
                limit = 500,
                pushAcknowledgementJob = PushAcknowledgementJob(app),
            )
        }
        // The token is read again after both flushes, and if it is now null or blank, only the
        // public sync outcome counts.
        if (app.session.access?.isBlank() != false) {
            return if (publicResult.isSuccess) Result.success() else Result.retry()
        }
        return try {
            app.repository.backgroundSync().also { result ->
                app.showInterestNotifications(result.interests)
                app.showMemberNotifications(result.memberNotifications)
            }
            // A failure here does not affect the worker result.
            runCatching {
                val messages = app.repository.internalConversations(true, 1).results
                app.showMessageNotifications(app.internalMessageAnnouncementStore.selectNewPreviews(messages))
            }
            // Retry if any of the three earlier steps failed, even when background sync itself
            // succeeded.
            if (messageDeliveryResult.isSuccess && pushAckResult.isSuccess && publicResult.isSuccess) {
                Result.success()
            } else {
                Result.retry()
            }
        } catch (error: CancellationException) {
            // Rethrown so that cancellation is not turned into a success or retry result.
            throw error
        } catch (error: Exception) {
            // A failed background sync retries while a token remains. With a cleared token it ends
            // as success, unless the public sync also failed.
            if (app.session.access?.isNotBlank() == true || publicResult.isFailure) {
                Result.retry()
            } else {
                Result.success()
            }
        }
    }

    /**
     * Starts from the store's saved cursor and lets the store pick which items of each page to
     * show. It keeps fetching pages until one reports no more.
     */
    suspend fun syncPublicEventAnnouncements(app: M131Application) {
        var cursor = app.publicEventAnnouncementStore.storedCursor()
        while (true) {
            val page = app.repository.publicEventAnnouncements(cursor)
            val announcements = app.publicEventAnnouncementStore.nextAnnouncements(page)

            announcements.forEach { event ->
                val organization = event.organizationName
                val title = event.title
                // Skips blank parts, so the body is "organization: title", just one of them, or
                // empty.
                val body = listOf(organization, title).filter { it.isNotBlank() }.joinToString(": ")
                app.showPublicEventNotification(
                    eventId = event.eventId,
                    deepLink = event.deepLink,
                    title = "Nová akce v Kolejových výpravách",
                    body = body,
                    imageUrl = null,
                )
            }

            if (!page.hasMore) {
                break
            }
            // Stops an endless loop if the server repeats a cursor while reporting more pages. The
            // thrown exception makes the public sync count as failed, so the worker retries.
            check(cursor == null || page.nextCursor != cursor) {
                "Server neposunul kurzor oznámení."
            }
            cursor = page.nextCursor
        }
    }
}
