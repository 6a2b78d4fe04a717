/*
 * Forwards image and reader calls to one untyped delegate, casting it to WrappedImage, Image.Plane
 * or ItemsBlock depending on the method. Each method therefore works only when the delegate is of
 * the type that method casts to; otherwise it throws ClassCastException. Images returned by the
 * delegate are rewrapped with wrapImage, and listeners are wrapped so they are called with this
 * proxy.
 */
package app.imaging;

import app.futures.ImageHandle;
import app.listeners.ListenerAdapter;
import app.options.TagHolder;
import app.reader.WrappedImage;
import app.util.CalcFormCallback;
import app.util.ImageListener;
import app.util.ImageProxy;
import sorting.TagBundle;

import android.media.Image;
import android.util.Size;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

import app.analysis.ItemsBlock;
import app.analysis.ContentSlot;
import app.analysis.NetworkListContent;

public final class ImagePlaneProxy implements ImageHandle, ImageProxy {
   public final Object delegate;

   public ImagePlaneProxy(Object delegate) {
      this.delegate = delegate;
   }

   /**
    * A null image yields null. Otherwise the wrapper carries the image's own size and timestamp,
    * with the default tag set instead of the image's tags.
    */
   public static NetworkListContent wrapImage(ContentSlot image) {
      if (image == null) {
         return null;
      } else {
         CalcFormCallback tags = CalcFormCallback.DEFAULT;
         Size size = new Size(image.getWidth(), image.getHeight());
         TagBundle bundle = new TagBundle(null, tags, image.getMetadata().getTimestamp());
         return new NetworkListContent(image, size, new TagHolder(bundle));
      }
   }

   @Override
   public final int getWidth() {
      return ((WrappedImage)this.delegate).getWidth();
   }

   @Override
   public final int getHeight() {
      return ((WrappedImage)this.delegate).getHeight();
   }

   @Override
   public final Surface getSurface() {
      return ((WrappedImage)this.delegate).getSurface();
   }

   @Override
   public final void close() {
      ((WrappedImage)this.delegate).close();
   }

   @Override
   public final void onResult(Object result) {
      // Only casts the result; a successful result has no effect.
      result = (Void)result;
   }

   @Override
   public final ContentSlot getImage() {
      return wrapImage(((WrappedImage)this.delegate).getImage());
   }

   @Override
   public final int getFormat() {
      return ((WrappedImage)this.delegate).getFormat();
   }

   @Override
   public final void flush() {
      ((WrappedImage)this.delegate).flush();
   }

   @Override
   public final void addListener(ImageListener listener, Executor executor) {
      // The adapter carries this proxy, so listeners receive the proxy rather than the raw
      // delegate.
      ListenerAdapter adapter = new ListenerAdapter(22, this, listener);
      ((WrappedImage)this.delegate).addListener(adapter, executor);
   }

   @Override
   public final int getPlaneCount() {
      return ((WrappedImage)this.delegate).getPlaneCount();
   }

   @Override
   public final ContentSlot getCroppedImage() {
      return wrapImage(((WrappedImage)this.delegate).getCroppedImage());
   }

   public ByteBuffer getPlaneBuffer() {
      return ((Image.Plane)this.delegate).getBuffer();
   }

   public int getPlanePixelStride() {
      return ((Image.Plane)this.delegate).getPixelStride();
   }

   public int getPlaneRowStride() {
      return ((Image.Plane)this.delegate).getRowStride();
   }

   @Override
   public final void onFailure(Throwable error) {
      ((ItemsBlock)this.delegate).close();
   }
}
