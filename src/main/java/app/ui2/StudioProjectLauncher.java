/*
 * Action that marks a studio project busy and hands off a coroutine for it. Both variants first
 * call AiSettingsScreens.setProjectBusy(busyState, true). Variant 0 then builds an
 * ArchiveProjectLambda, and any other variant a StudioProjectAlternateCoroutine. Both are built
 * from the repository, the project, three states and busyState, and passed with the scope to
 * W5.x_2.w.
 */
package app.ui2;

import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.StudioProjectDto;

public final class StudioProjectLauncher implements M5.a_2 {

   public final int variant;
   public final kotlinx.coroutines.CoroutineScope scope;
   /**
    * Set to true before the hand-off and also given to the coroutine, so the flag is already true
    * when a() returns.
    */
   public final v0.V_2 busyState;
   public final CreativeStudioRepository repository;
   public final StudioProjectDto project;
   public final v0.V_2 firstState;
   public final v0.V_2 secondState;
   public final v0.V_2 thirdState;


   public StudioProjectLauncher(kotlinx.coroutines.CoroutineScope scope, v0.V_2 busyState, CreativeStudioRepository repository, StudioProjectDto project, v0.V_2 firstState, v0.V_2 secondState, v0.V_2 thirdState, int variant) {
      this.variant = variant;
      this.scope = scope;
      this.busyState = busyState;
      this.repository = repository;
      this.project = project;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
   }

   @Override
   public final Object a() {
      switch(this.variant) {
      case 0: {
         AiSettingsScreens.setProjectBusy(this.busyState, true);
         // ArchiveProjectLambda takes six arguments; the coroutine in the other branch also gets a
         // trailing null.
         ArchiveProjectLambda coroutine = new ArchiveProjectLambda(this.repository, this.project, this.firstState, this.secondState, this.thirdState, this.busyState);
         W5.x_2.w(this.scope, null, null, coroutine, 3);
         return y5.p_2.a;
      }
      default: {
         AiSettingsScreens.setProjectBusy(this.busyState, true);
         StudioProjectAlternateCoroutine coroutine = new StudioProjectAlternateCoroutine(this.repository, this.project, this.firstState, this.secondState, this.thirdState, this.busyState, null);
         W5.x_2.w(this.scope, null, null, coroutine, 3);
         return y5.p_2.a;
      }
      }
   }
}
