/*
 * Keeps composable content wrappers as static singletons, each built from a label or text-button
 * content object and a fixed integer. The three fare-dialog wrappers are built where they are
 * declared, and the rest are assigned in the static initializer. All of them are created once when
 * the class loads and then reused, so every reader shares the same instances.
 */
package app.ui2;

public abstract class ComposableSingletons2 {
   public static final D0.i acceptOfferTextButtonLambda;
   /** The fare workspace's publication dialog title and text and its error dialog title (ManagedEventDialogsContent). */
   public static final D0.i lambda12 = new D0.i(FareDialogLabels.publishTitle, false, 1201001012);
   public static final D0.i lambda13 = new D0.i(FareDialogLabels.publishText, false, 1201001013);
   public static final D0.i lambda16 = new D0.i(FareDialogLabels.errorTitle, false, 1201001016);
   public static final D0.i phoneLabelLambda;
   public static final D0.i privacyTextButtonLambda;
   public static final D0.i rLabelLambda;
   public static final D0.i repeatPasswordLabelLambda;
   public static final D0.i resetPasswordTextButtonLambda;

   static {
      LabelContent2 rLabel = LabelContent2.fullNameLabel;
      // Every wrapper here passes false as the second D0.i argument, and each one gets its own
      // distinct fixed integer as the third.
      rLabelLambda = new D0.i(rLabel, false, 1663317519);
      LabelContent2 phoneLabel = LabelContent2.phoneOptionalLabel;
      phoneLabelLambda = new D0.i(phoneLabel, false, -2080405939);
      StaticContentLambda privacyTextButton = StaticContentLambda.privacyTextButton;
      privacyTextButtonLambda = new D0.i(privacyTextButton, false, -1192596278);
      LabelContent2 repeatPasswordLabel = LabelContent2.passwordAgainLabel;
      repeatPasswordLabelLambda = new D0.i(repeatPasswordLabel, false, -1529162101);
      StaticContentLambda resetPasswordTextButton = StaticContentLambda.resetPasswordTextButton;
      resetPasswordTextButtonLambda = new D0.i(resetPasswordTextButton, false, 2024441516);
      // Going by the code, this field wraps StaticContentLambda.backToOffersTextButton, whatever
      // its name suggests.
      StaticContentLambda acceptOfferTextButton = StaticContentLambda.backToOffersTextButton;
      acceptOfferTextButtonLambda = new D0.i(acceptOfferTextButton, false, -113795554);
   }
}
