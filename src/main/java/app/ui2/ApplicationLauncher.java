/*
 * Captures the arguments of one AiSettingsScreens.CompositionScreen call and re-issues that call
 * when invoked with a composer. The Integer argument is checked only by its cast and then ignored.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ApplicationLauncher implements Functions.CoroutineFunction2 {
  public final M131Application application;
  public final Functions.Function0 firstAction;
  public final Functions.Function0 secondAction;
  public final String firstText;
  public final String secondText;
  public final String thirdText;
  public final boolean flag;
  /**
   * The caller's changed mask. invoke ORs 1 into it before passing the result through
   * updateChangedFlags, so the stored value is never forwarded as is.
   */
  public final int changed;
  /**
   * Passed unchanged as the last argument of the call, outside the flag update applied to changed.
   */
  public final int defaults;

  public ApplicationLauncher(M131Application application, Functions.Function0 firstAction, Functions.Function0 secondAction, String firstText, String secondText, String thirdText, boolean flag, int changed, int defaults) {
    this.application = application;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.flag = flag;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Compose.Composer composer = (Compose.Composer) composerObject;
    ((Integer) changedObject).getClass();
    AiSettingsScreens.CompositionScreen(this.application, this.firstAction, this.secondAction, this.firstText, this.secondText, this.thirdText, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
    return kotlin.Unit.INSTANCE;
  }
}
