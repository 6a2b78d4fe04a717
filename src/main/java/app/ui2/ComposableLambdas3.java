/*
 * Static table of shared D0.i instances, each created once when the class initializes from a
 * content object, the value false and an int key. Most entries wrap members of ButtonLambdas or
 * LabelledActionLambda. The last four wrap newly built ButtonLabel objects that carry fixed Czech
 * texts. The class is abstract and has only static fields, so it is used purely as a holder of
 * these constants.
 */
package app.ui2;

public abstract class ComposableLambdas3 {
   /**
    * No two keys in this table are equal, including entries whose wrapped content has the same
    * text.
    */
   public final static D0.i headerTextStyle = new D0.i(ButtonLambdas.confirmStopButton, false, 2056718115);
   public final static D0.i bodyTextStyle = new D0.i(ButtonLambdas.noReturnTextButton, false, 695992370);
   public final static D0.i captionTextStyle = new D0.i(LabelledActionLambda.CONFIRM_PUNCH_LABEL, false, -1508999881);
   public final static D0.i labelTextStyle = new D0.i(ButtonLambdas.keepUnchangedTextButton, false, -1506918757);
   public final static D0.i buttonTextStyle = new D0.i(LabelledActionLambda.REVERT_PUNCH_LABEL, false, 1209372256);
   public final static D0.i overlineTextStyle = new D0.i(LabelledActionLambda.CORRECTION_REASON_LABEL, false, -2121329871);
   public final static D0.i subtitleTextStyle = new D0.i(ButtonLambdas.backToModeTextButton, false, 1589923941);
   public final static D0.i errorTextStyle = new D0.i(LabelledActionLambda.WHOLE_TICKET_LABEL, false, 139513709);
   public final static D0.i hintTextStyle = new D0.i(ButtonLambdas.cancelNoChangeOutlinedButton, false, 1805080551);
   public final static D0.i linkTextStyle = new D0.i(ButtonLambdas.revertOutlinedButton, false, 882636402);
   public final static D0.i tooltipTextStyle = new D0.i(ButtonLambdas.scanAnotherButton, false, 1455398641);
   public final static D0.i counterTextStyle = new D0.i(LabelledActionLambda.BACKUP_CODE_LABEL, false, 1939816235);
   public final static D0.i footnoteTextStyle = new D0.i(ButtonLambdas.loadButton, false, 600107265);
   // HeaderSlot's dialog dismiss buttons (they reset the form's state; labels given nowhere, guesses);
   // tooltipStyle was named on TypographyTokens, which stays out.
   public final static D0.i subtitleLambda = new D0.i(new ButtonLabel("Zrušit"), false, -1806537203);
   /**
    * Has the same label text as subtitleLambda, but it is a separate ButtonLabel instance with a
    * different key, so the two fields never refer to the same object.
    */
   public final static D0.i iconLambda = new D0.i(new ButtonLabel("Zrušit"), false, 1391021790);
   // ScreenContentLambda3's regular line exception button (label given nowhere, a guess).
   public final static D0.i buttonContent = new D0.i(new ButtonLabel("Uložit výjimku"), false, -352908103);
   /**
    * Built the same way as buttonContent. The two keys differ by one, which keeps the entries
    * distinct.
    */
   public final static D0.i tooltipStyle = new D0.i(new ButtonLabel("Zavřít"), false, -352908102);
}
