/*
 * Action that sets busyState through AiSettingsScreens.setSaving(busyState, true). It then builds
 * a CreativeStudioCoroutine from both texts, the repository, all sixteen field states and
 * busyState. The coroutine is passed with the stored scope to W5.x_2.w, and a() returns y5.p_2.a
 * right after that call.
 */
package app.ui2;

import cz.valrator.kontrola.data.CreativeStudioRepository;

public final class SaveProjectAction implements M5.a_2 {

   public final kotlinx.coroutines.CoroutineScope scope;
   /**
    * Shared with the coroutine. It is set to true before the hand-off, and it is also the
    * coroutine's last state argument.
    */
   public final v0.V_2 busyState;
   public final String firstText;
   public final CreativeStudioRepository repository;
   public final String secondText;
   /**
    * The sixteen field states go to the coroutine in the order they are stored. Both the
    * constructor and the coroutine call depend on that order, so swapping two of them mixes up
    * their fields.
    */
   public final v0.V_2 firstFieldState;
   public final v0.V_2 secondFieldState;
   public final v0.V_2 thirdFieldState;
   public final v0.V_2 fourthFieldState;
   public final v0.V_2 fifthFieldState;
   public final v0.V_2 sixthFieldState;
   public final v0.V_2 seventhFieldState;
   public final v0.V_2 eighthFieldState;
   public final v0.V_2 ninthFieldState;
   public final v0.V_2 tenthFieldState;
   public final v0.V_2 eleventhFieldState;
   public final v0.V_2 twelfthFieldState;
   public final v0.V_2 thirteenthFieldState;
   public final v0.V_2 fourteenthFieldState;
   public final v0.V_2 fifteenthFieldState;
   public final v0.V_2 sixteenthFieldState;


   public SaveProjectAction(kotlinx.coroutines.CoroutineScope scope, v0.V_2 busyState, String firstText, CreativeStudioRepository repository, String secondText, v0.V_2 firstFieldState, v0.V_2 secondFieldState, v0.V_2 thirdFieldState, v0.V_2 fourthFieldState, v0.V_2 fifthFieldState, v0.V_2 sixthFieldState, v0.V_2 seventhFieldState, v0.V_2 eighthFieldState, v0.V_2 ninthFieldState, v0.V_2 tenthFieldState, v0.V_2 eleventhFieldState, v0.V_2 twelfthFieldState, v0.V_2 thirteenthFieldState, v0.V_2 fourteenthFieldState, v0.V_2 fifteenthFieldState, v0.V_2 sixteenthFieldState) {
      this.scope = scope;
      this.busyState = busyState;
      this.firstText = firstText;
      this.repository = repository;
      this.secondText = secondText;
      this.firstFieldState = firstFieldState;
      this.secondFieldState = secondFieldState;
      this.thirdFieldState = thirdFieldState;
      this.fourthFieldState = fourthFieldState;
      this.fifthFieldState = fifthFieldState;
      this.sixthFieldState = sixthFieldState;
      this.seventhFieldState = seventhFieldState;
      this.eighthFieldState = eighthFieldState;
      this.ninthFieldState = ninthFieldState;
      this.tenthFieldState = tenthFieldState;
      this.eleventhFieldState = eleventhFieldState;
      this.twelfthFieldState = twelfthFieldState;
      this.thirteenthFieldState = thirteenthFieldState;
      this.fourteenthFieldState = fourteenthFieldState;
      this.fifteenthFieldState = fifteenthFieldState;
      this.sixteenthFieldState = sixteenthFieldState;
   }

   @Override
   public final Object a() {
      // Setting the flag before building and handing off the coroutine means it is already true
      // when a() returns.
      AiSettingsScreens.setSaving(this.busyState, true);
      CreativeStudioCoroutine saveCoroutine = new CreativeStudioCoroutine(this.firstText, this.repository, this.secondText, this.firstFieldState, this.secondFieldState, this.thirdFieldState, this.fourthFieldState, this.fifthFieldState, this.sixthFieldState, this.seventhFieldState, this.eighthFieldState, this.ninthFieldState, this.tenthFieldState, this.eleventhFieldState, this.twelfthFieldState, this.thirteenthFieldState, this.fourteenthFieldState, this.fifteenthFieldState, this.sixteenthFieldState, this.busyState, null);
      W5.x_2.w(this.scope, null, null, saveCoroutine, 3);
      return y5.p_2.a;
   }
}
