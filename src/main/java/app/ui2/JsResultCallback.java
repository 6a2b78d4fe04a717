package app.ui2;

import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback {
   public final kotlinx.coroutines.CancellableContinuationImpl continuation;

   public JsResultCallback(kotlinx.coroutines.CancellableContinuationImpl continuation, RichTextEditorBridge richTextEditorBridge) {
      this.continuation = continuation;
   }

   @Override
   public final void onReceiveValue(Object obj) {
      String it = (String)obj;
      kotlinx.coroutines.CancellableContinuationImpl continuation = this.continuation;
      // Once the continuation is no longer active, the result is dropped so it is not resumed
      // twice.
      if (!continuation.isActive()) return;

      Object result;
      try {
         // The JavaScript result arrives JSON-encoded, so it is decoded twice
         result = com.google.gson.JsonParser.parseString(com.google.gson.JsonParser.parseString(it).getAsString()).getAsString();
      } catch (Throwable th) {
         result = Y3.C0_2.a(th);
      }

      // A kotlin.Result.Failure result is the wrapped failure; only a success is resumed as a String.
      if (!(result instanceof kotlin.Result.Failure)) {
         continuation.resumeWith((String) result);
      }

      Throwable ex = y5.l_2.a(result);
      if (ex != null) {
         continuation.resumeWith(Y3.C0_2.a(ex));
      }
   }
}
