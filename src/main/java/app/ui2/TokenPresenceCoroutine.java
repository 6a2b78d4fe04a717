/*
 * Coroutine body that sets the presence flag to true when a token was supplied and otherwise
 * leaves the flag alone, so it never sets it back to false. create and invoke copy the token and
 * holder into a fresh instance and run its body once, without suspending.
 */
package app.ui2;

public final class TokenPresenceCoroutine extends E5.j_2 implements M5.e {
   public final String token;
   public final v0.V_2 tokenPresent;

   public TokenPresenceCoroutine(String token, v0.V_2 tokenPresent, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.token = token;
      this.tokenPresent = tokenPresent;
   }

   /**
    * The scope argument is not kept; only token and holder are copied.
    */
   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      return new TokenPresenceCoroutine(this.token, this.tokenPresent, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      TokenPresenceCoroutine cor = (TokenPresenceCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = y5.p_2.a;
      cor.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      Y3.C0_2.c(result);
      // Only null is checked; the token's contents are never looked at.
      if (this.token != null) {
         int flags = 0;
         this.tokenPresent.setValue(Boolean.TRUE);
      }
      return y5.p_2.a;
   }
}
