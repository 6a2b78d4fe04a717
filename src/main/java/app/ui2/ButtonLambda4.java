/*
 * Holds the arguments for one of two AiSettingsScreens composables and, when invoked with a
 * composer, calls that composable again with them. id picks BundleScreen (0) or bundleEditorScreen
 * (1), and each constructor fixes id, so the choice is made when the object is built.
 */
package app.ui2;

public final class ButtonLambda4 implements M5.e {
   public final int id;
   public final EventViewModel viewModel;
   public final String label;
   public final String value;
   public final int number;
   public final M5.a_2 action;
   public final M5.c_2 onChange;

   /**
    * Sets id to 1, so invoke takes the default branch and number reaches bundleEditorScreen as a
    * plain argument.
    */
   public ButtonLambda4(EventViewModel viewModel, String label, String value, int number, M5.a_2 action, M5.c_2 onChange, int unusedFlags) {
      this.id = 1;
      this.viewModel = viewModel;
      this.label = label;
      this.value = value;
      this.number = number;
      this.action = action;
      this.onChange = onChange;
   }

   /**
    * Sets id to 0, so number is only read as flags: for example, number 6 becomes 6 | 1 = 7 before
    * it goes through v0.b_2.D.
    */
   public ButtonLambda4(EventViewModel viewModel, String label, String value, M5.a_2 action, M5.c_2 onChange, int number) {
      this.id = 0;
      this.viewModel = viewModel;
      this.label = label;
      this.value = value;
      this.action = action;
      this.onChange = onChange;
      this.number = number;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.id) {
      case 0:
         v0.n_2 composer = (v0.n_2) composerArg;
         // here number carries the changed flags of the call site
         AiSettingsScreens.BundleScreen(this.viewModel, this.label, this.value, this.action, this.onChange, composer, v0.b_2.D(this.number | 1));
         return y5.p_2.a;
      default:
         v0.n_2 editorComposer = (v0.n_2) composerArg;
         // Any id other than 0 lands here; this branch passes a fixed 1 through v0.b_2.D rather
         // than a stored value.
         AiSettingsScreens.bundleEditorScreen(this.viewModel, this.label, this.value, this.number, this.action, this.onChange, editorComposer, v0.b_2.D(1));
         return y5.p_2.a;
      }
   }
}
