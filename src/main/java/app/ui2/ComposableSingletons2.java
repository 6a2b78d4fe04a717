package app.ui2;

/**
 * Composable lambdas created once when the class loads, so recomposition reuses the same
 * instances.
 */
public abstract class ComposableSingletons2 {
   public static final D0.i acceptOfferTextButtonLambda;
   public static final D0.i phoneLabelLambda;
   public static final D0.i privacyTextButtonLambda;
   public static final D0.i rLabelLambda;
   public static final D0.i repeatPasswordLabelLambda;
   public static final D0.i resetPasswordTextButtonLambda;

   static {
      LabelContent2 rLabel = LabelContent2.rLabel;
      // Each key ties its lambda to one stable slot; changing a key drops state saved under it.
      rLabelLambda = new D0.i(rLabel, false, 1663317519);
      LabelContent2 phoneLabel = LabelContent2.phoneLabel;
      phoneLabelLambda = new D0.i(phoneLabel, false, -2080405939);
      ScreenLambdas2 privacyTextButton = ScreenLambdas2.privacyTextButton;
      privacyTextButtonLambda = new D0.i(privacyTextButton, false, -1192596278);
      LabelContent2 repeatPasswordLabel = LabelContent2.repeatPasswordLabel;
      repeatPasswordLabelLambda = new D0.i(repeatPasswordLabel, false, -1529162101);
      ScreenLambdas2 resetPasswordTextButton = ScreenLambdas2.resetPasswordTextButton;
      resetPasswordTextButtonLambda = new D0.i(resetPasswordTextButton, false, 2024441516);
      ScreenLambdas2 acceptOfferTextButton = ScreenLambdas2.acceptOfferTextButton;
      acceptOfferTextButtonLambda = new D0.i(acceptOfferTextButton, false, -113795554);
   }
}
