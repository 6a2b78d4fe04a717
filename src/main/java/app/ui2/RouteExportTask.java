/*
 * Writes an HTTP response body to a PDF file in the app's cache directory and returns that File as
 * the coroutine result. The file name is a fixed prefix plus the first eight characters of the
 * route id. The body, its byte stream and the file output sit in three nested try blocks that
 * close them innermost first, on success and on failure.
 */
package app.ui2;

import android.content.Context;

import cz.valrator.kontrola.data.ManagedRouteDto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RouteExportTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final okhttp3.ResponseBody source;
   public final ManagedRouteDto routeDto;
   public final Context context;

   public RouteExportTask(Context context, ManagedRouteDto routeDto, okhttp3.ResponseBody source, Continuation completion) {
      super(2, completion);
      this.context = context;
      this.routeDto = routeDto;
      this.source = source;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RouteExportTask(this.context, this.routeDto, this.source, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RouteExportTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         File directory = new File(this.context.getCacheDir(), "customer-downloads");
         // mkdirs does nothing when the folder already exists; if it cannot create the folder, the
         // failure surfaces when the FileOutputStream is opened.
         directory.mkdirs();
         StringBuilder fileName = new StringBuilder();
         fileName.append("souhrn-strojvedouci-");
         // take keeps at most 8 characters: an id "abc" gives souhrn-strojvedouci-abc.pdf, and two
         // ids sharing their first eight characters map to the same file, which the later export
         // overwrites.
         String idPrefix = kotlin.text.StringsKt.take(this.routeDto.getId(), 8);
         fileName.append(idPrefix);
         fileName.append(".pdf");
         File target = new File(directory, fileName.toString());
         okhttp3.ResponseBody body = this.source;
         try {
            InputStream input = body.byteStream();
            try {
               FileOutputStream output = new FileOutputStream(target);
               try {
                  // Copies through an 8192-byte buffer until the input stream ends.
                  kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
               } catch (Throwable error) {
                  // closeFinally closes the stream and attaches any close failure to the original
                  // error as suppressed, so the copy error is the one rethrown.
                  CloseableKt.closeFinally(output, error);
                  throw error;
               }
               output.close();
            } catch (Throwable error) {
               CloseableKt.closeFinally(input, error);
               throw error;
            }
            input.close();
         } catch (Throwable error) {
            CloseableKt.closeFinally(body, error);
            throw error;
         }
         // The body is closed only after both inner streams, keeping the innermost-first close
         // order.
         body.close();
         return target;
      } catch (Throwable error) {
         // Every failure, including a checked IOException, passes through rethrow so it leaves
         // invokeSuspend as the same object, without a throws clause.
         throw rethrow(error);
      }
   }

   // Rethrows any throwable unchanged without declaring checked exceptions.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure makes the cast to T a no-op at run time, so the original throwable object itself
      // is thrown and the RuntimeException return type is never produced.
      throw (T)thrown;
   }
}
