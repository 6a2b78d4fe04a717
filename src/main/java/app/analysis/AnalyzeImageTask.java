/*
 * Runs one analysis pass for a single frame. It wraps the converted image with metadata, then
 * either closes it or builds a VisionImage from JPEG or YUV data. That construction is logged at
 * most once every 30 seconds, after which the image is submitted to the detector. The detection
 * result is mapped and then passed to a UI handler, and a close listener on the same task closes
 * the image. The completer is completed as soon as this work is scheduled, not when detection
 * finishes, and fails when the analyzer is inactive.
 */
package app.analysis;

import app.util.CalcFormCallback;

import app.moderation.internal.ModuleNameKt;

import app.icons.LoggingOptions;
import app.icons.ChipKeys;
import app.icons.PreviewIconCache;
import app.icons.ActionStrings;
import app.icons.SourceType;
import app.icons.ParsedBounds;
import app.icons.ButtonKeys;

import app.background.BackgroundExecutor;
import app.callbacks.AnalyzerCallback;
import app.callbacks.NameCache;
import app.checks.Checks;
import app.checks.VersionLookup;
import app.concurrent.Completer;
import app.continuations.ResultContinuation;
import app.detect.Detector;
import app.events.ImageInfoBuilder;
import app.frames.VisionImage;
import app.logging.LogTask;
import app.payload.DetectCall;
import app.payload.EventHolder;
import app.payload.LogEvent;
import app.registry.LazyRegistry;
import app.task.DirectExecutor;
import app.tasks.CancelToken;
import app.tasks.CompletionListener;
import app.tasks.ContinuationListener;
import app.tasks.PendingTask;
import app.tasks.TaskExecutors;
import app.ui.UiController;
import app.vision.VisionException;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.SystemClock;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.ui2.StringHolder;
import app.ui2.ScreenDependencies;
import app.ui2.SwitchLambda;

import app.state.ReadableState;
import app.state.StateHolder;

public final class AnalyzeImageTask implements Runnable {
   public final AnalysisBinding analyzer;
   public final ContentSlot image;
   public final Matrix matrix;
   public final ContentSlot convertedImage;
   public final Rect cropRect;
   public final AnalyzerCallback callback;
   public final Completer completer;

   public AnalyzeImageTask(AnalysisBinding analyzer, ContentSlot image, Matrix matrix, ContentSlot convertedImage, Rect cropRect, AnalyzerCallback callback, Completer completer) {
      this.analyzer = analyzer;
      this.image = image;
      this.matrix = matrix;
      this.convertedImage = convertedImage;
      this.cropRect = cropRect;
      this.callback = callback;
      this.completer = completer;
   }

   @Override
   public final void run() {
      AnalysisBinding analyzer = this.analyzer;
      ContentSlot image = this.image;
      Matrix matrix = this.matrix;
      ContentSlot convertedImage = this.convertedImage;
      Rect cropRect = this.cropRect;
      AnalyzerCallback callback = this.callback;
      Completer completer = this.completer;
      // An inactive analyzer means the use case is detached; in that case nothing is wrapped and
      // the completer fails.
      if (analyzer.active) {
         CalcFormCallback tags = image.getMetadata().getCallback();
         long timestamp = image.getMetadata().getTimestamp();
         // When the analyzer swaps dimensions, the reported rotation is forced to 0; otherwise the
         // analyzer's current rotation is used.
         int rotationDegrees = analyzer.swapDimensions ? 0 : analyzer.rotationDegrees;
         ExtendedMetadata metadata = new ExtendedMetadata(tags, timestamp, rotationDegrees, matrix);
         NetworkListContent analysisImage = new NetworkListContent(convertedImage, null, metadata);
         if (!cropRect.isEmpty()) {
            Rect clipped = new Rect(cropRect);
            if (!clipped.intersect(0, 0, analysisImage.width, analysisImage.height)) {
               clipped.setEmpty();
            }

            synchronized (analysisImage.lock) {
            }
         }

         ScreenDependencies dependencies = (ScreenDependencies)callback.target;
         Detector detector = dependencies.detector;
         ReadableState enabledState = dependencies.enabledState;
         StringHolder strings = dependencies.strings;
         Context context = dependencies.context;
         UiController controller = dependencies.controller;
         StateHolder state = dependencies.state;
         Image mediaImage = analysisImage.image.getMediaImage();
         // With no media image, or with the enabled state false, the image is closed at once and
         // the completer still completes normally.
         if (mediaImage != null && (Boolean)enabledState.getValue()) {
            int rotation = analysisImage.imageInfo.getRotationDegrees();
            long startTime = SystemClock.elapsedRealtime();
            VisionImage.checkRotation(rotation);
            Checks.require("Only JPEG and YUV_420_888 are supported now",
                    mediaImage.getFormat() == 256 || mediaImage.getFormat() == 35);
            Image.Plane[] planes = mediaImage.getPlanes();
            VisionImage input;
            int byteCount;
            // JPEG input is decoded into a bitmap. The byte count logged for it is the limit of
            // its single plane's buffer.
            if (mediaImage.getFormat() == 256) {
               byteCount = mediaImage.getPlanes()[0].getBuffer().limit();
               Checks.require("Only JPEG is supported now", mediaImage.getFormat() == 256);
               Image.Plane[] jpegPlanes = mediaImage.getPlanes();
               if (jpegPlanes == null || jpegPlanes.length != 1) {
                  throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
               }

               ByteBuffer buffer = jpegPlanes[0].getBuffer();
               ((Buffer)buffer).rewind();
               int remaining = buffer.remaining();
               byte[] bytes = new byte[remaining];
               buffer.get(bytes);
               Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining);
               int bitmapWidth = decoded.getWidth();
               int bitmapHeight = decoded.getHeight();
               Bitmap rotated;
               // A rotation of 0 only copies the bitmap. Any other angle rotates it with bilinear
               // filtering, so 90 or 270 swaps the bitmap's width and height.
               if (rotation == 0) {
                  rotated = Bitmap.createBitmap(decoded, 0, 0, bitmapWidth, bitmapHeight);
               } else {
                  Matrix rotationMatrix = new Matrix();
                  rotationMatrix.postRotate(rotation);
                  rotated = Bitmap.createBitmap(decoded, 0, 0, bitmapWidth, bitmapHeight, rotationMatrix, true);
               }

               input = new VisionImage(rotated);
            } else {
               // For YUV input, every non-null plane buffer is rewound so the vision image reads
               // each plane from its start.
               for (Image.Plane plane : planes) {
                  if (plane.getBuffer() != null) {
                     ((Buffer)plane.getBuffer()).rewind();
                  }
               }

               int imageWidth = mediaImage.getWidth();
               int imageHeight = mediaImage.getHeight();
               input = new VisionImage(mediaImage, imageWidth, imageHeight, rotation);
               // The byte count is estimated as the first plane's limit times 1.5. For example, a
               // 640x480 luma plane with limit 307200 gives 460800.
               byteCount = mediaImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }

            int format = mediaImage.getFormat();
            int height = mediaImage.getHeight();
            int width = mediaImage.getWidth();
            Class<PreviewIconCache> registryClass = PreviewIconCache.class;
            ChipKeys logger;
            synchronized (registryClass) {
               byte flags = (byte)((byte)1 | 2);
               if (flags != 3) {
                  StringBuilder builder = new StringBuilder();
                  if ((flags & 1) == 0) {
                     builder.append(" enableFirelog");
                  }

                  if ((flags & 2) == 0) {
                     builder.append(" firelogEventType");
                  }

                  String message = "Missing required properties:".concat(builder.toString());
                  throw new IllegalStateException(message);
               }

               LoggingOptions options = new LoggingOptions();
               synchronized (registryClass) {
                  // The registry is created lazily on first use inside the class lock. Later
                  // frames reuse it to fetch the logger for these options.
                  if (PreviewIconCache.cache == null) {
                     PreviewIconCache.cache = new LazyRegistry(2);
                  }

                  logger = (ChipKeys)PreviewIconCache.cache.get(options);
               }
            }

            long elapsed = SystemClock.elapsedRealtime() - startTime;
            ButtonKeys event = ButtonKeys.INPUT_IMAGE_CONSTRUCTION;
            long now = SystemClock.elapsedRealtime();
            HashMap lastLogTimes = logger.lastLogTimes;
            // Logs this event at most once every 30 seconds.
            if (lastLogTimes.get(event) == null || now - (Long)lastLogTimes.get(event) > TimeUnit.SECONDS.toMillis(30L)) {
               lastLogTimes.put(event, now);
               ImageInfoBuilder info = new ImageInfoBuilder(0);
               // -1 maps to BITMAP, 35 to YUV_420_888, 842094169 to YV12, 16 to NV16, 17 to NV21,
               // and anything else to UNKNOWN_FORMAT.
               info.format = format != -1
                       ? format != 35
                       ? format != 842094169
                       ? format != 16 ? format != 17 ? ActionStrings.UNKNOWN_FORMAT : ActionStrings.NV21 : ActionStrings.NV16 : ActionStrings.YV12
                       : ActionStrings.YUV_420_888 : ActionStrings.BITMAP;
               info.source = SourceType.ANDROID_MEDIA_IMAGE;
               // Masking clears the sign bit, so a negative value such as -1 is logged as
               // 2147483647 instead of a negative number.
               info.byteCount = byteCount & 0x7fffffff;
               info.height = height & 0x7fffffff;
               info.width = width & 0x7fffffff;
               info.durationMs = elapsed & 0x7fffffffffffffffL;
               info.rotation = rotation & 0x7fffffff;
               ParsedBounds details = new ParsedBounds(info);
               EventHolder holder = new EventHolder(8, false);
               holder.details = details;
               LogEvent logEvent = new LogEvent(holder);
               PendingTask versionTask = logger.versionTask;
               // Uses the cached version when its task already succeeded, and otherwise looks the
               // version up by component name. The event is then sent from a background executor
               // so logging does not block analysis.
               String version = versionTask.isSuccessful() ? (String)versionTask.getResult() : VersionLookup.INSTANCE.lookup(logger.componentName);
               BackgroundExecutor.INSTANCE.execute(new LogTask(logger, logEvent, version));
            }

            PendingTask detection;
            // Decides under the detector lock. A closed detector yields a failed task with code
            // 14, and an input below 32 pixels on either side yields code 3. Only an open detector
            // with a large enough input runs the real detection.
            synchronized (detector) {
               if (detector.closed.get()) {
                  detection = ModuleNameKt.forException(new VisionException("This detector is already closed!", 14));
               } else if (input.width >= 32 && input.height >= 32) {
                  detection = detector.runner.submit(detector.executor, new DetectCall(detector, input), (CancelToken)detector.cancellationSource.token);
               } else {
                  detection = ModuleNameKt.forException(new VisionException("InputImage width and height should be at least 32!", 3));
               }
            }

            int inputWidth = input.width;
            int inputHeight = input.height;
            // The continuation keeps the input size so the detector's result can be mapped against
            // the dimensions actually analysed.
            ResultContinuation continuation = new ResultContinuation(detector, inputWidth, inputHeight);
            DirectExecutor direct = TaskExecutors.DIRECT;
            PendingTask mapped = new PendingTask();
            ContinuationListener continuationListener = new ContinuationListener(direct, continuation, mapped);
            detection.listeners.add(continuationListener);
            // flushIfComplete after adding the listener makes sure a detection that has already
            // finished, such as the failed tasks above, still reaches the continuation.
            detection.flushIfComplete();
            SwitchLambda handler = new SwitchLambda(strings, context, controller, state, 18);
            // The UI handler and the close callback both listen to the mapped task on the direct
            // executor; the close callback is registered second.
            mapped.addListener(direct, new AnalyzerCallback(21, handler));
            AnalyzerCallback closeCallback = new AnalyzerCallback(22, analysisImage);
            ContinuationListener closeListener = new ContinuationListener((Executor)direct, (CompletionListener)closeCallback);
            mapped.listeners.add(closeListener);
            mapped.flushIfComplete();
         } else {
            analysisImage.close();
         }

         // The completer is completed here, before detection has finished, so the next frame can
         // be delivered while detection is still running.
         completer.complete(null);
         return;
      }

      completer.fail(new NameCache("ImageAnalysis is detached"));
   }
}
