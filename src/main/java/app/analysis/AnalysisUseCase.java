/*
 * Turns camera frames into analyzer input by building an image-reader pipeline and keeping the
 * shared analyzer's state in step with the camera. The constructor picks the analyzer from the
 * backpressure strategy. onSuggestedStreamSpecUpdated calls createPipeline, which builds one or
 * two readers and a session and stores them; createStreamSpec reuses that stored session.
 * Crop-rect and matrix changes are copied into the analyzer under its lock. onDetached releases
 * the surface and cleanup handle that createPipeline made and turns the analyzer off.
 */
package app.analysis;

import app.util.AnalyzerHolder;
import app.util.CameraInfoInternal;
import app.util.CameraInternal;
import app.util.ConfigBundle;
import app.util.ConfigDataHolder;
import app.util.ConfigKeys;
import app.util.DeferrableSurface;
import app.util.ImageReaderHolder;
import app.util.MutableOptions;
import app.util.OptionsSnapshot;
import app.util.RetrofitConfig;
import app.util.RouteEditorNetworkContent;
import app.util.SessionBuilder;
import app.util.StreamSpec;
import app.util.UseCaseBuilder;
import app.util.UseCaseConfigFactory;
import app.util.UseCaseInfo;

import app.moderation.internal.CameraXExecutors;
import app.moderation.internal.CoroutineUtils;
import app.moderation.internal.ExecutorProvider;

import app.task.ExecutorDefault;

import app.capture.ViewPort;
import app.futures.Futures;
import app.options.ExecutorOptions;
import app.runnables.HtmlChangedRunnable;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.OnePixelShiftQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.ui2.ScreenDependencies;
import sorting.ExecutorBuilder;

/**
 * The analyzer is created once in the constructor and kept for the whole life of the use case;
 * each pipeline rebuild reconfigures the same object rather than replacing it.
 */
public final class AnalysisUseCase extends UseCaseArray {
   public static final RideNoticeAction DEFAULT_CONFIG = new RideNoticeAction();
   public final AnalysisBinding analyzer;
   public final Object lock = new Object();
   public DeferrableSurface deferrableSurface;
   public ScreenDependencies resources;
   public SessionBuilder sessionBuilder;
   public RouteEditorNetworkContent surfaceCleanup;

   public AnalysisUseCase(ConfigDataHolder config) {
      super(config);
      // Backpressure strategy 1 selects AdminSummaryItem. Any other value, including the default
      // 0, selects ProfileItem running on the configured IO executor, or on the default executor
      // when none is set.
      if ((Integer)((ConfigDataHolder)this.config).retrieve(ConfigDataHolder.BACKPRESSURE_STRATEGY, 0) == 1) {
         this.analyzer = new AdminSummaryItem();
      } else {
         ExecutorDefault defaultExecutor = ExecutorProvider.getDefaultExecutor();
         Executor executor = (Executor)config.retrieve(ExecutorOptions.IO_EXECUTOR, defaultExecutor);
         this.analyzer = new ProfileItem(executor);
      }

      // Image mode and the swap flag are copied into the analyzer at construction, so config
      // changes made later do not reach these two fields.
      this.analyzer.imageMode = this.getImageMode();
      this.analyzer.swapDimensions = (Boolean)((ConfigDataHolder)this.config).retrieve(ConfigDataHolder.SWAP_DIMENSIONS, false);
   }

   /**
    * Must run on the main thread. It also rewrites analyzer fields, so it has to finish before
    * frames from the new reader reach the analyzer.
    */
   public final SessionBuilder createPipeline(ConfigDataHolder config, StreamSpec spec) {
      CameraXExecutors.assertMainThread();
      Size resolution = spec.resolution;
      Executor executor = (Executor)config.retrieve(ExecutorOptions.IO_EXECUTOR, ExecutorProvider.getDefaultExecutor());
      Objects.requireNonNull(executor);
      int queueDepth;
      // Strategy 1 takes its reader capacity from IMAGE_QUEUE_DEPTH, defaulting to 6. Every other
      // strategy uses a fixed depth of 4.
      if ((Integer)((ConfigDataHolder)this.config).retrieve(ConfigDataHolder.BACKPRESSURE_STRATEGY, 0) == 1) {
         queueDepth = (Integer)((ConfigDataHolder)this.config).retrieve(ConfigDataHolder.IMAGE_QUEUE_DEPTH, 6);
      } else {
         queueDepth = 4;
      }

      if (config.retrieve(ConfigDataHolder.OUTPUT_IMAGE_FORMAT, null) != null) {
         throw new ClassCastException();
      }

      ImageReaderHolder reader = new ImageReaderHolder(CoroutineUtils.newImageReader(resolution.getWidth(), resolution.getHeight(), this.config.getInputFormat(), queueDepth));
      boolean swap;
      if (this.getAttachedCamera() != null) {
         CameraInternal camera = this.getAttachedCamera();
         // Width and height are swapped only when SWAP_DIMENSIONS is set and the relative rotation
         // is a quarter turn. For example, 640x480 at rotation 90 gives a 480x640 second reader,
         // while rotation 180 leaves 640x480.
         swap = (Boolean)((ConfigDataHolder)this.config).retrieve(ConfigDataHolder.SWAP_DIMENSIONS, false)
                 && this.getRelativeRotation(camera, false) % 180 != 0;
      } else {
         swap = false;
      }

      int width = swap ? resolution.getHeight() : resolution.getWidth();
      int height = swap ? resolution.getWidth() : resolution.getHeight();
      // Image mode 2 selects output format 1 for the second reader; any other mode keeps format
      // 35.
      int outputFormat = this.getImageMode() == 2 ? 1 : 35;
      // Format conversion is needed only when input format 35 meets image mode 2.
      boolean convertFormat = this.config.getInputFormat() == 35 && this.getImageMode() == 2;

      boolean rotate;
      // Rotation work applies only to format-35 input. It is needed for a non-zero relative
      // rotation, or when no rotation applies but PIXEL_SHIFT_OVERRIDE is explicitly TRUE. A null
      // override counts as false.
      if (this.config.getInputFormat() == 35) {
         if (this.getAttachedCamera() != null && this.getRelativeRotation(this.getAttachedCamera(), false) != 0) {
            rotate = true;
         } else {
            Boolean pixelShift = (Boolean)((ConfigDataHolder)this.config).retrieve(ConfigDataHolder.PIXEL_SHIFT_OVERRIDE, null);
            rotate = Boolean.TRUE.equals(pixelShift);
         }
      } else {
         rotate = false;
      }

      // A second reader holds the converted or rotated output.
      ImageReaderHolder processingReader = null;
      if (convertFormat || rotate) {
         // The second reader gets the same capacity as the first, so it can hold as many images as
         // the input reader.
         processingReader = new ImageReaderHolder(CoroutineUtils.newImageReader(width, height, outputFormat, reader.getMaxImages()));
      }

      // The analyzer's reader field is only set when a second reader exists, and the write happens
      // under the analyzer lock.
      if (processingReader != null) {
         AnalysisBinding analyzer = this.analyzer;
         synchronized (analyzer.lock) {
            analyzer.imageReaderHolder = processingReader;
         }
      }

      CameraInternal attachedCamera = this.getAttachedCamera();
      if (attachedCamera != null) {
         this.analyzer.rotationDegrees = this.getRelativeRotation(attachedCamera, false);
      }

      // The analyzer receives frames from the input reader on the IO executor, not on the calling
      // thread.
      reader.addListener(this.analyzer, executor);
      SessionBuilder session = SessionBuilder.create(config, spec.resolution);
      ViewPort viewPort = spec.viewPort;
      if (viewPort != null) {
         session.readerHolder.addViewPort(viewPort);
      }

      // Any surface from an earlier pipeline is released before its field is overwritten;
      // otherwise the old surface would no longer be referenced here.
      DeferrableSurface previousSurface = this.deferrableSurface;
      if (previousSurface != null) {
         previousSurface.release();
      }

      this.deferrableSurface = new DeferrableSurface(reader.getSurface(), resolution, this.config.getInputFormat());
      // Once the new surface's termination future completes, a runnable holding both readers (the
      // second may be null) is queued on the IO executor.
      Futures.nonCancellationPropagating(this.deferrableSurface.terminationFuture).addListener(new HtmlChangedRunnable(4, reader, processingReader), ExecutorProvider.getIoExecutor());
      Range frameRate = spec.frameRate;
      ImageReaderHolder sessionOptions = session.readerHolder;
      ((MutableOptions)sessionOptions.options).insertOption(ConfigKeys.TARGET_FRAME_RATE, frameRate);
      session.addSurface(this.deferrableSurface, spec.targetRotation, -1);
      // The previous cleanup handle runs before the new one replaces it, so only the latest
      // pipeline keeps an active handle.
      RouteEditorNetworkContent previousCleanup = this.surfaceCleanup;
      if (previousCleanup != null) {
         previousCleanup.cleanup();
      }

      // The session and this use case share one cleanup handle, so onDetached can run the handle
      // of the most recent session.
      session.surfaceCleanup = this.surfaceCleanup = new RouteEditorNetworkContent(new AnalyzerHolder(2, this));
      return session;
   }

   /**
    * Defaults to 1 when IMAGE_MODE is unset.
    */
   public final int getImageMode() {
      return (Integer)((ConfigDataHolder)this.config).retrieve(ConfigDataHolder.IMAGE_MODE, 1);
   }

   @Override
   public final UseCaseInfo getDefaultConfig(boolean applyDefaults, UseCaseConfigFactory factory) {
      UseCaseInfo defaults = RideNoticeAction.DEFAULT;
      ConfigBundle config = factory.getConfig(defaults.getCaptureType(), 1);
      if (applyDefaults) {
         config = ConfigBundle.merge(config, defaults);
      }

      if (config == null) {
         return null;
      }

      ExecutorBuilder builder = (ExecutorBuilder)this.getUseCaseConfigBuilder(config);
      return new ConfigDataHolder(OptionsSnapshot.of(builder.mutableOptions));
   }

   @Override
   public final UseCaseBuilder getUseCaseConfigBuilder(ConfigBundle config) {
      return new ExecutorBuilder(MutableOptions.from(config), 2);
   }

   @Override
   public final void onAttached() {
      // AnalyzeImageTask checks this flag for each frame; while it is false, frames fail with
      // "ImageAnalysis is detached".
      this.analyzer.active = true;
   }

   @Override
   public final UseCaseInfo onMergeConfig(CameraInfoInternal cameraInfo, UseCaseBuilder builder) {
      // An explicit override wins over the camera quirk. For example, an override of false with
      // OnePixelShiftQuirk present gives false, and a null override with the quirk gives true.
      Boolean override = (Boolean)((ConfigDataHolder)this.config).retrieve(ConfigDataHolder.PIXEL_SHIFT_OVERRIDE, null);
      boolean hasQuirk = cameraInfo.getCameraQuirks().contains(OnePixelShiftQuirk.class);
      this.analyzer.pixelShiftFix = override != null ? override.booleanValue() : hasQuirk;
      synchronized (this.lock) {
      }
      return builder.build();
   }

   @Override
   public final String toString() {
      return "ImageAnalysis:".concat(this.getName());
   }

   @Override
   public final StreamSpec createStreamSpec(ViewPort viewPort) {
      this.sessionBuilder.setViewPort(viewPort);
      Object[] surfaces = {this.sessionBuilder.getSurface()};
      ArrayList list = new ArrayList<>(1);
      Object surface = surfaces[0];
      Objects.requireNonNull(surface);
      list.add(surface);
      this.setSurfaces(Collections.unmodifiableList(list));
      RetrofitConfig specBuilder = this.attachedStreamSpec.toBuilder();
      specBuilder.viewPort = viewPort;
      return specBuilder.build();
   }

   @Override
   public final StreamSpec onSuggestedStreamSpecUpdated(StreamSpec spec, StreamSpec previousSpec) {
      Object[] surfaces = new Object[1];
      ConfigDataHolder config = (ConfigDataHolder)this.config;
      this.resetPipeline();
      surfaces[0] = (this.sessionBuilder = this.createPipeline(config, spec)).getSurface();
      ArrayList list = new ArrayList<>(1);
      Object surface = surfaces[0];
      Objects.requireNonNull(surface);
      list.add(surface);
      this.setSurfaces(Collections.unmodifiableList(list));
      return spec;
   }

   @Override
   public final void onDetached() {
      CameraXExecutors.assertMainThread();
      RouteEditorNetworkContent cleanup = this.surfaceCleanup;
      if (cleanup != null) {
         cleanup.cleanup();
         this.surfaceCleanup = null;
      }

      DeferrableSurface surface = this.deferrableSurface;
      if (surface != null) {
         surface.release();
         this.deferrableSurface = null;
      }

      AnalysisBinding analyzer = this.analyzer;
      analyzer.active = false;
      analyzer.release();
   }

   @Override
   public final void onMatrixChanged(Matrix matrix) {
      super.onMatrixChanged(matrix);
      AnalysisBinding analyzer = this.analyzer;
      synchronized (analyzer.lock) {
         analyzer.matrix = matrix;
         analyzer.matrixCopy = new Matrix(analyzer.matrix);
      }
   }

   @Override
   public final void onCropRectChanged(Rect cropRect) {
      this.cropRect = cropRect;
      AnalysisBinding analyzer = this.analyzer;
      synchronized (analyzer.lock) {
         analyzer.cropRect = cropRect;
         analyzer.cropRectCopy = new Rect(analyzer.cropRect);
      }
   }
}
