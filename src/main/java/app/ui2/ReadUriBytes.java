/*
 * Coroutine body that reads every byte behind a content Uri through the context's ContentResolver.
 * create copies context and uri into a new instance for each completion. invoke builds such an
 * instance and runs its invokeSuspend at once. The result is the byte array, or null when
 * openInputStream returns null.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class ReadUriBytes extends E5.j_2 implements M5.e {

   public final Context context;
   public final Uri uri;


   public ReadUriBytes(Context context, Uri uri, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.context = context;
      this.uri = uri;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new ReadUriBytes(this.context, this.uri, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ReadUriBytes)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(y5.p_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         Y3.C0_2.c(result);
         InputStream stream = this.context.getContentResolver().openInputStream(this.uri);
         if(stream != null) {
            byte[] bytes;
            try {
               // If reading fails, closeFinally closes the stream with the error attached and the
               // error is rethrown. On success the stream is closed right after reading.
               bytes = kotlin.io.ByteStreamsKt.readBytes(stream);
            } catch (Throwable error) {
               try {
                  throw error;
               } finally {
                  kotlin.io.CloseableKt.closeFinally(stream, error);
               }
            }

            stream.close();
            return bytes;
         } else {
            return null;
         }
      } catch (Throwable thrown) {
         // Any failure, including a checked IOException from opening or reading, is rethrown
         // unchanged, so callers see the original exception type.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
