/*
 * Holds two static D0.i instances, each built at class load from a content singleton, the flag
 * false and a fixed integer.
 */
package app.ui2;

public abstract class ProviderHolder {
   public static final D0.i liveProvider;
   public static final D0.i sessionProvider;

   static {
      DialogLambda liveContent = DialogLambda.liveContent;
      liveProvider = new D0.i(liveContent, false, -1001764847);
      ActionContent sessionContent = ActionContent.sessionContent;
      sessionProvider = new D0.i(sessionContent, false, 1603362516);
   }
}
