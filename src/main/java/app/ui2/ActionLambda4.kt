/*
 * Packs the captured values for one of four calls into ten untyped slots plus a boolean, and
 * `invoke` dispatches on `kind`. Kinds 0, 1 and 3 read `p1` as a Compose `Composer` and forward
 * the slots to a composable renderer: the dispatcher step, the fundraising review queue or the
 * positions list. Kind 2 reads `p1` and `p2` as a scanned code and a bitmap and launches an
 * inspection scan job. Each secondary constructor fixes `kind` and writes its arguments into slots
 * by position. The matching branch casts them back from the same slots, so a constructor and its
 * branch must be changed together.
 */
package app.ui2

import android.graphics.Bitmap
import android.media.ToneGenerator
import android.os.Vibrator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.EventWizardOptionsDto
import cz.valrator.kontrola.data.FundraisingReviewQueueDto
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import volunteer.showPositionsList

// One class shared by several captured calls; kind picks which one invoke performs.
class ActionLambda4 private constructor(
    val kind: Int,
    val application: Any?,
    val key: Any?,
    val title: Any?,
    val subtitle: Any?,
    val dto: Any?,
    val extras: Any?,
    val extra: Any?,
    val request: Any?,
    val listener: Any?,
    val enabled: Boolean,
    val options: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 0. `changed` is accepted here but never stored.
     */
    constructor(
        application: M131Application,
        key: String,
        title: String,
        dto: EventWizardOptionsDto,
        subtitle: String,
        extras: Map<*, *>,
        extra: Function2<Any?, Any?, Any?>,
        request: EventWizardCrewRequest,
        listener: Function1<Any?, Any?>,
        enabled: Boolean,
        options: Map<*, *>,
        changed: Int,
    ) : this(0, application, key, title, subtitle, dto, extras, extra, request, listener, enabled, options)

    /**
     * Builds kind 1. Arguments land in slots by their position in the `this(...)` call, not by
     * name. For example, the review-queue dto goes into `application` and `dto1` goes into `dto`,
     * and branch 1 reads them back from exactly those slots.
     */
    constructor(
        dto: FundraisingReviewQueueDto,
        key: String,
        enabled: Boolean,
        title: String,
        subtitle: String,
        listener: Function1<Any?, Any?>,
        dto1: Function1<Any?, Any?>,
        extra: Function2<Any?, Any?, Any?>,
        extras: Function2<Any?, Any?, Any?>,
        options: Function2<Any?, Any?, Any?>,
        request: Function2<Any?, Any?, Any?>,
        changed: Int,
    ) : this(1, dto, key, title, subtitle, dto1, extras, extra, request, listener, enabled, options)

    /**
     * Builds kind 3, which `invoke` handles in its else branch. The organization goes into the
     * `key` slot and the three lists go into `application`, `title` and `subtitle`.
     */
    constructor(
        application: List<*>,
        dto: VolunteerOrganizationDto,
        title: List<*>,
        subtitle: List<*>,
        enabled: Boolean,
        listener: Function1<Any?, Any?>,
        dto1: Function0<Any?>,
        extras: Function1<Any?, Any?>,
        options: Function1<Any?, Any?>,
        extra: Function1<Any?, Any?>,
        request: Function1<Any?, Any?>,
        changed: Int,
    ) : this(3, application, dto, title, subtitle, dto1, extras, extra, request, listener, enabled, options)

    /**
     * Builds kind 2 and takes no `changed` argument. The coroutine scope is stored in the `key`
     * slot and the scan mode in `extras`.
     */
    constructor(
        enabled: Boolean,
        scope: CoroutineScope,
        title: MutableState<Boolean>,
        subtitle: MutableState<Bitmap?>,
        application: M131Application,
        dto: RideEntity?,
        extras: ScanMode,
        options: MutableState<Any?>,
        extra: MutableState<Any?>,
        request: ToneGenerator,
        listener: Vibrator,
    ) : this(2, application, scope, title, subtitle, dto, extras, extra, request, listener, enabled, options)

    /**
     * Every kind returns `Unit`. Only kind 2 uses `p2`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val application = this.application as M131Application
                val key = this.key as String
                val message1 = this.title as String
                val dto = this.dto as EventWizardOptionsDto
                val title = this.subtitle as String
                val subtitle = this.extras as Map<*, *>
                val extra = this.extra as Function2<Any?, Any?, Any?>
                val request = this.request as EventWizardCrewRequest
                val listener = this.listener as Function1<Any?, Any?>
                val enabled = this.enabled
                val options = this.options as Map<*, *>
                // Arguments are passed positionally, so their order here must follow the
                // renderer's parameter list rather than the slot names.
                JobLoader.showDispatcherStep(application, key, message1, dto, title, subtitle, extra, request, listener, enabled, options, composer, v0.b_2.D(1))
            }
            1 -> {
                val composer = p1 as Composer
                // Kind 1 casts every slot to a nullable type except the one read from `extras`,
                // which must hold a non-null function.
                val application = this.application as FundraisingReviewQueueDto?
                val key = this.key as String?
                val enabled = this.enabled
                // Local names do not match the slots they read. Local `listener` holds the
                // subtitle string and local `dto` holds the `listener` slot, and the renderer
                // receives them by position.
                val message = this.title as String?
                val listener = this.subtitle as String?
                val dto = this.listener as Function1<Any?, Any?>?
                val extra = this.dto as Function1<Any?, Any?>?
                val request = this.extra as Function2<Any?, Any?, Any?>?
                val options = this.extras as Function2<Any?, Any?, Any?>
                val title = this.options as Function2<Any?, Any?, Any?>?
                val subtitle = this.request as Function2<Any?, Any?, Any?>?
                FundraisingScreenUtils.renderReviewQueue(application, key, enabled, message, listener, dto, extra, request, options, title, subtitle, composer, v0.b_2.D(918552577))
            }
            // Kind 2 is the scan callback: `p1` must be the scanned code string and `p2` the
            // captured bitmap.
            2 -> {
                val code = p1 as String
                val bitmap = p2 as Bitmap
                val key = this.title as MutableState<Boolean>
                val subtitle = this.extra as MutableState<Any?>
                // When `enabled` is false, the scan result is dropped and no state changes.
                if (this.enabled) {
                    // Both state writes happen on the calling thread before the job is launched.
                    key.value = false
                    (this.subtitle as MutableState<Bitmap?>).value = bitmap
                    val scope = this.key as CoroutineScope
                    val application = this.application as M131Application
                    val dto = this.dto as RideEntity?
                    val title = this.extras as ScanMode
                    val listener = this.listener as Vibrator
                    val message = this.options as MutableState<Any?>
                    val extra = this.request as ToneGenerator
                    // The ride may be null. The message and `extra` states, tone generator and
                    // vibrator are handed to the job, which receives the scanned code directly.
                    val tj1 = InspectionScanJob(application, dto, code, title, null, message, subtitle, extra, listener, null)
                    // `launch` returns at once. The job runs in the captured scope and is
                    // cancelled along with it.
                    scope.launch(block = tj1)
                }
            }
            else -> {
                // Covers kind 3 and any other `kind` value.
                val composer = p1 as Composer
                val application = this.application as List<*>
                val key = this.key as VolunteerOrganizationDto
                val message = this.title as List<*>
                val listener = this.subtitle as List<*>
                val enabled = this.enabled
                val dto = this.listener as Function1<Any?, Any?>
                val extra = this.dto as Function0<Any?>
                val request = this.extras as Function1<Any?, Any?>
                val options = this.options as Function1<Any?, Any?>
                val title = this.extra as Function1<Any?, Any?>
                val subtitle = this.request as Function1<Any?, Any?>
                showPositionsList(application, key, message, listener, enabled, dto, extra, request, options, title, subtitle, composer, v0.b_2.D(920322049))
            }
        }
        return Unit
    }
}
