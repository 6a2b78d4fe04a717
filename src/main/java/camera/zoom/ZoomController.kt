/*
 * Handles zoom requests and zoom flings, and tracks pending capture requests. Each constructor
 * stores a different object in zoomRange: a synchronized list of pending futures, a
 * ZoomStateController, the camera's zoom-ratio Range, the current quirks, or a LockHolder. The
 * _reset flag switches the optional behaviour on. Each method casts zoomRange to the type it
 * needs, so it can only be used on an instance built by the matching constructor.
 */
package camera.zoom

import adapters.CaseAdapter
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Log
import android.util.Range
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk
import camera2.CaptureCallbackList
import camera2.CaptureControl
import camera2.LockHolder
import camera2.RequestListener
import camera2.ZoomSupport
import chains.CompletedFuture
import chains.FutureChains
import chains.FutureList
import compat.CameraCharacteristicsWrapper
import concurrent.CompleterFuture
import core.CaseRunnable
import app.util.PathBuilder
import executors.SerialExecutor
import functions.CaseFunction
import futures.TrackedFuture
import nestedscroll.FlingConnection
import options.RequestOptionsBuilder
import quirks.QuirkManager
import app.moderation.internal.ExecutorProvider
import units.ElapsedTime
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.Executor

public class ZoomController : FlingConnection, ZoomSupport {

    /**
     * Its type depends on the constructor used, as the overview lists.
     */
    val zoomRange: Any?
    var _reset: Boolean

    /**
     * Only when _reset is set and the state is not busy does it consume scroll. The available
     * value becomes an axis value, is direction-adjusted, consumed by the state, adjusted back,
     * and converted to an offset. Otherwise it returns 0 and consumes nothing.
     */
    override fun computeZoomRatio(consumed: Long, available: Long, source: Int): Long {
        if (_reset) {
            val zsc = zoomRange as ZoomStateController
            if (!zsc.state.isBusy()) {
                return zsc.toOffset(zsc.applyDirection(zsc.state.consume(zsc.applyDirection(zsc.toAxisValue(available)))))
            }
        }
        return 0L
    }

    /**
     * Returns the part of available that the fling did not use. With _reset off, or a settled
     * controller, nothing is flung and the remaining value is built from all of available.
     */
    override suspend fun settleFling(consumed: Long, available: Long): ElapsedTime {
        var remaining = 0L
        if (_reset) {
            val zsc = zoomRange as ZoomStateController
            val flung = if (zsc.isSettled) 0L else zsc.fling(available).value
            remaining = ElapsedTime.subtract(available, flung)
        }
        return ElapsedTime(remaining)
    }

    override fun onCaptureResult(result: TotalCaptureResult) {
    }

    /**
     * Always resets the zoom ratio to 1. On API 34 or higher with _reset set, it also marks the
     * request so the zoom setting overrides other request settings.
     */
    override fun applyDefaultZoom(bCaptureBuilder: RequestOptionsBuilder) {
        bCaptureBuilder.setOption(CaptureRequest.CONTROL_ZOOM_RATIO, 1f)
        if (_reset && Build.VERSION.SDK_INT >= 34) {
            bCaptureBuilder.setOption(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM)
        }
    }

    fun cancelPending() {
        // Drains a copy, so the shared list can change while its futures are cancelled.
        val tempq = LinkedList(zoomRange as List<*>)
        while (!tempq.isEmpty()) {
            val next = tempq.poll() as TrackedFuture<*>?
            next!!.cancel(true)
        }
    }

    /**
     * With _reset set, a RequestListener is attached to each capture, and its future is added to
     * the pending list. A CaseRunnable runs directly when that future finishes. The returned
     * CaptureCallbackList sends events to both the monitor and the given callback. Otherwise the
     * given callback, possibly null, is returned unchanged.
     */
    fun wrapCaptureCallback(androidlistcapturecallback: CameraCaptureSession.CaptureCallback?): CameraCaptureSession.CaptureCallback? {
        if (_reset) {
            val pendingRequest = RequestListener(3)
            val pending = zoomRange as MutableList<Any?>
            val future = pendingRequest.future as CompleterFuture
            pending.add(future)
            Log.d("RequestMonitor",
                    "RequestListener " + pendingRequest + " monitoring " + this)
            val request = CaseRunnable(this, pendingRequest, future, 17)
            future.delegate.addListener(request, ExecutorProvider.direct())
            return CaptureCallbackList(Arrays.asList<CameraCaptureSession.CaptureCallback?>(pendingRequest, androidlistcapturecallback))
        }
        return androidlistcapturecallback
    }

    constructor(isHaltEnabled: Boolean) {
        // A synchronized list, because futures are added from capture setup and read or cancelled
        // from other calls.
        zoomRange = Collections.synchronizedList(ArrayList<Any?>())
        _reset = isHaltEnabled
    }

    constructor(controller: ZoomStateController, isHaltEnabled: Boolean) {
        zoomRange = controller
        _reset = isHaltEnabled
    }

    constructor(targetCameraCharacteristics: CameraCharacteristicsWrapper) {
        _reset = false
        // The range may be null if the camera does not report one.
        zoomRange = targetCameraCharacteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<*>?
        var forceReset = false
        if (Build.VERSION.SDK_INT >= 34) {
            // Checks whether the camera lets the zoom setting override other request settings.
            val overrides = (targetCameraCharacteristics.impl.characteristics as CameraCharacteristics)
                    .get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES)
            if (overrides != null) {
                for (mode in overrides) {
                    if (mode == CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM) {
                        forceReset = true
                        break
                    }
                }
            }
        }
        // _reset is true only on API 34 or higher, when the camera lists zoom among its available
        // settings overrides.
        _reset = forceReset
    }

    constructor(looper: Executor) {
        val quirks = QuirkManager.current
        if (QuirkManager.current.get(LowMemoryQuirk::class.java) != null) {
            SerialExecutor(looper)
        }
        zoomRange = quirks
        // The flag reflects whether the current quirks include IncorrectJpegMetadataQuirk.
        _reset = (zoomRange as PathBuilder).contains(IncorrectJpegMetadataQuirk::class.java)
    }

    override fun getMinZoomRatio(): Float {
        // Reads the lower bound of the camera's zoom-ratio range, so it needs the characteristics
        // constructor.
        return (zoomRange as Range<*>).lower as Float
    }

    constructor(zoomRangeFuture: CaptureControl) {
        _reset = false
        val holder = LockHolder()
        // Each instance gets its own lock object.
        holder.lock = Any()
        zoomRange = holder
    }

    override fun getMaxZoomRatio(): Float {
        return (zoomRange as Range<*>).upper as Float
    }

    override fun onSessionReset() {
    }

    /**
     * An empty list yields an already-completed future. Otherwise it combines a snapshot of the
     * pending futures and maps the combined result through a transform. It then wraps the result
     * with FutureChains.protect. Futures added after the snapshot are not waited for.
     */
    fun allPendingFutures(): TrackedFuture<Void> {
        val pending = zoomRange as List<*>
        if (pending.isEmpty()) {
            return CompletedFuture.EMPTY
        }
        val snapshot = ArrayList(pending)
        val allFutures = FutureList(ArrayList(snapshot), false, ExecutorProvider.direct())
        val pendingDone = FutureChains
                .transform(allFutures, CaseAdapter(3, CaseFunction(13)), ExecutorProvider.direct())
        return FutureChains.protect(pendingDone)
    }
}
