/*
 * Defers one frame's analysis to an executor through a Completer-based callback. resolve bundles
 * the stored analyzer, images, matrix, crop rect and callback with the completer into an
 * AnalyzeImageTask, then hands it off. The task, not this class, completes or fails the completer.
 */
package app.analysis;

import app.callbacks.AnalyzerCallback;
import app.concurrent.Completer;
import app.concurrent.Resolver;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.concurrent.Executor;

public final class AnalyzeImageResolver implements Resolver {
   public final AnalysisBinding analyzer;
   public final Executor executor;
   public final ContentSlot image;
   public final Matrix matrix;
   public final ContentSlot convertedImage;
   public final Rect cropRect;
   public final AnalyzerCallback callback;

   public AnalyzeImageResolver(AnalysisBinding analyzer, Executor executor, ContentSlot image, Matrix matrix, ContentSlot convertedImage, Rect cropRect, AnalyzerCallback callback) {
      this.analyzer = analyzer;
      this.executor = executor;
      this.image = image;
      this.matrix = matrix;
      this.convertedImage = convertedImage;
      this.cropRect = cropRect;
      this.callback = callback;
   }

   @Override
   public final Object resolve(Completer completer) {
      AnalysisBinding analyzer = this.analyzer;
      ContentSlot image = this.image;
      Matrix matrix = this.matrix;
      Rect cropRect = this.cropRect;
      AnalyzerCallback callback = this.callback;
      ContentSlot convertedImage = this.convertedImage;
      AnalyzeImageTask task = new AnalyzeImageTask(analyzer, image, matrix, convertedImage, cropRect, callback, completer);
      this.executor.execute(task);
      return "analyzeImage";
   }
}
