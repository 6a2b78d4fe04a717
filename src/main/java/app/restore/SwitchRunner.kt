/*
 * Runs one small action chosen by caseIndex on payload and returns its result, or Unit for
 * side-effect-only branches. Each branch casts payload to the one type it expects, so a mismatched
 * index and payload fails with a ClassCastException. The branches build an SQLite helper, cancel
 * pending jobs and reset and reschedule stored work, decode an image with EXIF orientation and
 * size scaling, or wrap DTO fields in Compose mutable state. No state is shared between calls:
 * everything comes from the two constructor fields, so one instance gives the same branch on every
 * call.
 */
package app.restore

import activity.ActivityHost
import android.app.job.JobInfo
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.app.job.JobScheduler
import androidx.lifecycle.X_2
import androidx.room.Q_2
import androidx.room.RoomDatabase
import buffer.Buffers
import buffer.SourceInputStream
import cleanup.SchedulerCleanup
import cz.valrator.kontrola.data.M131Database_Impl
import cz.valrator.kontrola.data.ManagedFundraisingPaymentDto
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.PartnerEventPublicationDto
import cz.valrator.kontrola.data.Repository
import cz.valrator.kontrola.data.TicketPackageCreateRequest
import decode.BitmapPaints
import decode.CatchingSource
import decode.DecodedImage
import decode.ExifStream
import decode.ExifSupport
import decode.ImageTask
import decode.OrientationInfo
import decode.ResourceImageMetadata
import app.ui.actions2.PositionDraft
import exif.ExifReader
import image.ImageHolder
import java.io.File
import java.util.concurrent.Callable
import jobs.JobSchedulerUtils
import jobs.NamespacedJobs
import kotlin.math.roundToInt
import refs.ConnectionOptions
import request.LoadRequest
import size.TargetSize
import snapshots.SnapshotList
import sqlite.FieldRenderLambda
import sqlite.SeatPlanUpdate
import androidx.compose.runtime.mutableStateOf
import storage.DatabaseOpener
import ui.ActionDispatcher
import app.ui2.DataSyncTask
import ui.DispatchAction
import app.ui2.GalleryModerationConsistTarget
import app.ui2.IssuanceViewModel
import ui.SelectionState
import app.ui2.StudioDraft
import ui.Summary
import util.SizeUtils
import work.SchedulerDispatch
import work.WorkOperation
import work.WorkRuntime

/**
 * Runs one of several small actions, chosen by [caseIndex], on [payload].
 */
class SwitchRunner(@JvmField val caseIndex: Int, @JvmField val payload: Any?) : Function0<Any?> {

    /**
     * Needed for the generic casts in the job-list, Function3, list and Pair branches, which the
     * runtime cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (caseIndex) {
        // Adds an OwnerObserver built from the same holder and 0 to the holder's own lifecycle.
        0 -> {
            val holder = payload as OwnerHolder
            holder.lifecycle().addObserver(OwnerObserver(holder, 0))
            Unit
        }
        // Builds a SeatPlanUpdate helper with ConnectionOptions(4, 0) in both paths; only the
        // database name or path passed to it differs.
        1 -> {
            val s = payload as FieldRenderLambda
            val helper: SQLiteOpenHelper
            // A no-backup path is built only when a name exists and useNoBackupDirectory is set;
            // otherwise s.name, which may be null, is passed unchanged.
            if (s.name != null && s.useNoBackupDirectory) {
                val noBackupFilesDir = s.context.noBackupFilesDir
                val path = File(noBackupFilesDir, s.name).absolutePath
                helper = SeatPlanUpdate(
                    s.context,
                    path,
                    ConnectionOptions(4, 0.toByte()),
                    s.callback,
                    s.allowDataLossOnRecovery
                )
            } else {
                helper = SeatPlanUpdate(
                    s.context,
                    s.name,
                    ConnectionOptions(4, 0.toByte()),
                    s.callback,
                    s.allowDataLossOnRecovery
                )
            }
            // Write-ahead logging is set on the finished helper, which is then the branch's
            // result.
            helper.setWriteAheadLoggingEnabled(s.writeAheadLoggingEnabled)
            helper
        }
        // Delegates all work to SchedulerCleanup.run and returns Unit.
        2 -> {
            val s = payload as WorkOperation
            SchedulerCleanup.run(s)
            Unit
        }
        // Cancels scheduled jobs, resets the scheduled state of stored work in one transaction,
        // then hands the work back to the schedulers.
        3 -> {
            val s = payload as WorkRuntime
            val sdk = Build.VERSION.SDK_INT
            val tag = JobSchedulerUtils.TAG
            val context = s.context
            // From SDK 34, every job in the namespaced scheduler is cancelled as well; on older
            // devices only the default scheduler's pending jobs are cancelled.
            if (sdk >= 34) {
                NamespacedJobs.jobSchedulerFor(context).cancelAll()
            }
            // Cancel every job that is still pending in the system scheduler
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
            val pendingJobs = JobSchedulerUtils.getPendingJobs(context, jobScheduler)
            // A null or empty job list skips the loop; otherwise each pending job is cancelled by
            // its id.
            if (pendingJobs != null && !pendingJobs.isEmpty()) {
                for (info in pendingJobs as ArrayList<JobInfo>) {
                    JobSchedulerUtils.cancelJob(jobScheduler, info.id)
                }
            }
            val workDatabase = s.workDatabase
            val workSpecStore = workDatabase.g()
            val database: RoomDatabase = workSpecStore.database
            // This fails fast if the calling thread is inside a suspending Room transaction,
            // before a blocking transaction is opened.
            database.assertNotSuspendingTransaction()
            // The statement is taken from resetStatement and given back through i in the outer
            // finally, so it is released even when the update or the transaction throws.
            val resetStatement: Q_2 = workSpecStore.resetScheduledStatement
            val statement = resetStatement.a()
            try {
                // setTransactionSuccessful runs only after the update succeeds, so endTransaction
                // commits it; if the update throws, endTransaction rolls it back.
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                resetStatement.i(statement)
            }
            // Scheduling runs only after the reset transaction has ended, so the schedulers read
            // the reset rows.
            SchedulerDispatch.schedule(s.configuration, workDatabase, s.schedulers)
            Unit
        }
        // Returns the payload itself, unchanged.
        4 -> payload
        // Reads the holder's current imageState value, which may be null.
        5 -> (payload as ImageHolder).imageState.value as LoadRequest?
        6 -> X_2.f(payload as ActivityHost)
        7 -> {
            (payload as Runnable).run()
            Unit
        }
        // Returns whatever the Callable returns, and any exception it throws propagates.
        8 -> (payload as Callable<*>).call()
        // Compiles the SQL from b() on the RoomDatabase held in provider.a.
        9 -> {
            val provider = payload as Q_2
            val sql = provider.b()
            (provider.a as RoomDatabase).compileStatement(sql)
        }
        // Decodes in three reads of one source: bounds from a peek() view, EXIF orientation from a
        // second peek() view, and pixels from buffered itself.
        10 -> {
            val options = BitmapFactory.Options()
            val task = payload as ImageTask
            val source = task.source
            // After each read, catchingSource.exception is checked and rethrown, so a source
            // failure surfaces as that exception rather than as a missing or partial bitmap.
            val catchingSource = CatchingSource(source.source())
            val buffered = Buffers.buffer(catchingSource)

            // Read the bounds only
            options.inJustDecodeBounds = true
            val peeked = buffered.peek()
            BitmapFactory.decodeStream(SourceInputStream(peeked, 1), null, options)
            val boundsException = catchingSource.exception as Exception?
            if (boundsException != null) {
                throw boundsException
            }
            options.inJustDecodeBounds = false

            val paint = BitmapPaints.PAINT
            val mimeType = options.outMimeType
            val supportedMimeTypes = ExifSupport.SUPPORTED_MIME_TYPES
            // Policy ordinal 0 never reads EXIF, 1 reads it only for a MIME type in
            // SUPPORTED_MIME_TYPES, 2 always reads it, and any other ordinal throws.
            val ordinal = task.exifPolicy.ordinal
            val orientation: OrientationInfo
            if (ordinal == 0) {
                orientation = OrientationInfo.NONE
            } else if (ordinal != 1 && ordinal != 2) {
                throw NoWhenBranchMatchedException()
            } else if (ordinal == 1 && (mimeType == null || !ExifSupport.SUPPORTED_MIME_TYPES.contains(mimeType))) {
                orientation = OrientationInfo.NONE
            } else {
                val debug = ExifReader.DEBUG
                val exif = ExifReader(ExifStream(SourceInputStream(buffered.peek(), 1)))
                val orientationTag = exif.getAttributeInt(1, "Orientation")
                // Standard EXIF orientation values: 2, 4, 5 and 7 are mirrored; 3 and 4 mean 180°,
                // 5 and 8 mean 270°, 6 and 7 mean 90°. For example, tag 7 gives flipped with 90°.
                val flipped = orientationTag == 2 || orientationTag == 7 || orientationTag == 4 || orientationTag == 5
                val degrees = when (exif.getAttributeInt(1, "Orientation")) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                orientation = OrientationInfo(flipped, degrees)
            }

            val exifException = catchingSource.exception as Exception?
            if (exifException != null) {
                throw exifException
            }

            options.inMutable = false

            val op = task.options
            val colorSpace = op.colorSpace
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
            options.inPremultiplied = op.premultipliedAlpha

            val angle = orientation.rotationDegrees
            var config = op.config
            val flipped = orientation.isFlipped
            // A flipped or rotated image is redrawn through a Canvas below, so a null or HARDWARE
            // config becomes ARGB_8888 to give a software bitmap.
            if ((flipped || angle > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }

            // RGB_565 replaces ARGB_8888 only for JPEG input, and only when the options allow it.
            if (op.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }

            // outConfig comes from the bounds pass; an RGBA_F16 source keeps F16 unless HARDWARE
            // was requested.
            val outConfig = options.outConfig
            options.inPreferredConfig =
                if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

            val metadata = source.metadata()
            val isResource = metadata is ResourceImageMetadata
            val context = op.context
            val size = op.size
            // A resource at original size is not sampled; BitmapFactory scales it from the
            // resource density to the display density.
            if (isResource && size == TargetSize.ORIGINAL) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = (metadata as ResourceImageMetadata).density
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val outWidth = options.outWidth
                if (outWidth > 0) {
                    val outHeight = options.outHeight
                    if (outHeight > 0) {
                        // Sample and scale to the requested size, taking rotation into account
                        val srcWidth = if (angle != 90 && angle != 270) outWidth else outHeight
                        val srcHeight = if (angle != 90 && angle != 270) outHeight else outWidth
                        val original = TargetSize.ORIGINAL
                        val isOriginal = size == original
                        val scale = op.scale
                        val dstWidth = if (isOriginal) srcWidth else SizeUtils.toPx(size.width, scale)
                        val dstHeight = if (size == original) srcHeight else SizeUtils.toPx(size.height, scale)
                        // highestOneBit rounds each integer ratio down to a power of two:
                        // 3000/1000 = 3 gives 2 and 4000/1000 = 4 gives 4; a ratio of 0 (target
                        // larger than source) gives 0, which is clamped to 1.
                        val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                        val sampleOrdinal = scale.ordinal
                        // Scale ordinal 0 takes the smaller sample so both sides stay at least the
                        // target; ordinal 1 takes the larger one. With samples 2 and 4 above,
                        // ordinal 0 picks 2 and ordinal 1 picks 4.
                        var sampleSize = if (sampleOrdinal != 0) {
                            if (sampleOrdinal != 1) {
                                throw NoWhenBranchMatchedException()
                            }
                            Math.max(widthSample, heightSample)
                        } else {
                            Math.min(widthSample, heightSample)
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // Each percent is the target size divided by the sampled size. With sample
                        // 2: 1000/1500 ≈ 0.667 and 1000/2000 = 0.5, and ordinal 0 takes the max,
                        // 0.667. With sample 4: 1333 and 1.0, and ordinal 1 takes the min, 1.0.
                        val widthPercent = dstWidth / (srcWidth / sample)
                        val heightPercent = dstHeight / (srcHeight / sample)
                        val scaleOrdinal = scale.ordinal
                        var factor = if (scaleOrdinal != 0) {
                            if (scaleOrdinal != 1) {
                                throw NoWhenBranchMatchedException()
                            }
                            Math.min(widthPercent, heightPercent)
                        } else {
                            Math.max(widthPercent, heightPercent)
                        }
                        // When inexact size is allowed, the image is never scaled up past its
                        // sampled size.
                        if (op.allowInexactSize && factor > 1.0) {
                            factor = 1.0
                        }
                        // A factor of exactly 1.0 turns density scaling off and leaves inDensity
                        // and inTargetDensity untouched.
                        val isExact = factor == 1.0
                        options.inScaled = !isExact
                        if (!isExact) {
                            // BitmapFactory scales by inTargetDensity/inDensity; putting
                            // Int.MAX_VALUE on the larger side keeps that ratio precise without
                            // overflow. A factor of 0.667 gives a target of about 0.667 × MAX over
                            // MAX.
                            if (factor > 1.0) {
                                options.inDensity = (Int.MAX_VALUE / factor).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * factor).roundToInt()
                            }
                        }
                    } else {
                        // A non-positive width or height from the bounds pass means the size is
                        // unknown, so there is no sampling and no scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }

            // use closes buffered once the full decode returns or throws.
            val decoded: Bitmap? = buffered.use {
                BitmapFactory.decodeStream(SourceInputStream(buffered, 1), null, options)
            }
            val decodeException = catchingSource.exception as Exception?
            if (decodeException != null) {
                throw decodeException
            }
            // A null result with no recorded source exception means the data could not be decoded.
            if (decoded == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            var bitmap: Bitmap = decoded
            // Setting the display density lets the BitmapDrawable, built with the same resources,
            // draw the bitmap without further density scaling.
            bitmap.density = context.resources.displayMetrics.densityDpi

            // Undo the EXIF flip and rotation
            if (flipped || angle > 0) {
                // The flip is applied before the rotation, both about the bitmap centre; mapRect
                // then yields the transformed bounds.
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (flipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (angle > 0) {
                    matrix.postRotate(angle.toFloat(), centerX, centerY)
                }
                val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)
                val left = rect.left
                // Shifts the result so its top-left corner lands at the origin of the new bitmap.
                if (left != 0.0f || rect.top != 0.0f) {
                    matrix.postTranslate(-left, -rect.top)
                }
                // The 90° and 270° turns need a target with swapped width and height.
                val transformed: Bitmap = if (angle != 90 && angle != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformed).drawBitmap(bitmap, matrix, BitmapPaints.PAINT)
                // The source bitmap is recycled once it has been drawn into the new one, which
                // replaces it.
                bitmap.recycle()
                bitmap = transformed
            }
            val resources = context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            // The image counts as sampled when it was either subsampled or density-scaled.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            DecodedImage(drawable, isSampled)
        }
        11 -> M131Database_Impl.createM131Dao(payload as M131Database_Impl)
        12 -> Repository.offlineTicketRepositoryKey(payload as Repository)
        // Submits DataSyncTask(2, null) to the view model and returns Unit.
        13 -> {
            val s = payload as IssuanceViewModel
            s.submit(DataSyncTask(2, null))
            Unit
        }
        // Dispatches DispatchAction(null, 0) and returns Unit.
        14 -> {
            (payload as ActionDispatcher).dispatch(DispatchAction(null, 0))
            Unit
        }
        15 -> mutableStateOf((payload as PartnerEventPublicationDto).published)
        16 -> {
            // A null receivedAmount falls back to the DTO's amount.
            val dto = payload as ManagedFundraisingPaymentDto
            val receivedAmount = dto.receivedAmount
            mutableStateOf(receivedAmount ?: dto.amount)
        }
        17 -> {
            // A null consist gives a state that holds null.
            val consist = (payload as GalleryModerationConsistTarget).consist
            mutableStateOf(consist?.id)
        }
        // Calls the function with "status" and two nulls and discards its result.
        18 -> {
            (payload as Function3<String, Any?, Any?, Any?>).invoke("status", null, null)
            Unit
        }
        // A null draft starts the state at StudioDraft.UPCOMING.
        19 -> {
            val draft = payload as StudioDraft?
            mutableStateOf(draft ?: StudioDraft.UPCOMING)
        }
        20 -> {
            (payload as SelectionState).setSelection(null)
            Unit
        }
        // An empty list, a null first element or a null first component all give an empty string.
        21 -> {
            val first = (payload as ArrayList<*>).firstOrNull() as Pair<*, *>?
            val text = first?.first as String?
            mutableStateOf(text ?: "")
        }
        22 -> mutableStateOf((payload as ManagedReservationDto).note)
        // Flips the stored Boolean; a value that is not a Boolean makes the cast throw.
        23 -> {
            val forceReloadDeviceToken = (payload as Summary).forceReloadDeviceToken
            forceReloadDeviceToken.value = !(forceReloadDeviceToken.value as Boolean)
            Unit
        }
        // A null request or a null sheetPageFormat gives "A4".
        24 -> {
            val request = payload as TicketPackageCreateRequest?
            mutableStateOf(request?.sheetPageFormat ?: "A4")
        }
        // ":memory:" is SQLite's name for an in-memory database.
        25 -> (payload as DatabaseOpener).open(":memory:")
        // Appends a new, empty PositionDraft to the snapshot list.
        26 -> {
            (payload as SnapshotList).add(PositionDraft())
            Unit
        }
        else -> (payload as List<*>).iterator()
    }

}
