/*
 * Holds D0.i wrappers, each a static field set once during class initialization in declaration
 * order. The sources are static fields of DialogActions, UiContentLambda and ButtonContent,
 * getters on the TemplateActionLambdas.INSTANCE singleton, and FieldLabel objects built here. Each
 * source is read only at that moment, so later changes to it do not reach these fields.
 */
package app.ui2;

public abstract class SettingKeysPrimary {
   public static final D0.i lambda0 = new D0.i(DialogActions.layersHint, false, 1511191293);
   /**
    * DialogActions.backButton here, UiContentLambda.backTextButton in lambda13 and
    * backSecondaryButton in lambda21 are three different back sources.
    */
   public static final D0.i lambda1 = new D0.i(DialogActions.backButton, false, -1178059842);
   /**
    * Each TemplateActionLambdas getter, here and in the later getter fields, is called exactly
    * once, and its result is kept.
    */
   public static final D0.i lambda2 = new D0.i(TemplateActionLambdas.INSTANCE.getVerticalSpacer(), false, 1355400860);
   public static final D0.i lambda3 = new D0.i(TemplateActionLambdas.INSTANCE.getNewerTemplateOnServer(), false, 1426071813);
   public static final D0.i lambda4 = new D0.i(TemplateActionLambdas.INSTANCE.getLoadSavedVersion(), false, 1835081189);
   public static final D0.i lambda5 = new D0.i(UiContentLambda.showServerPreviewButton, false, -1692417795);
   public static final D0.i lambda6 = new D0.i(TemplateActionLambdas.INSTANCE.getPickPrivateImage(), false, 1667436132);
   public static final D0.i lambda7 = new D0.i(UiContentLambda.uploadPrivateFileButton, false, -430044506);
   public static final D0.i lambda8 = new D0.i(TemplateActionLambdas.INSTANCE.getUseAsBase(), false, 587020216);
   /**
    * deleteUnusedFileButton here and deleteFileButton in lambda20 are separate UiContentLambda
    * fields.
    */
   public static final D0.i lambda9 = new D0.i(UiContentLambda.deleteUnusedFileButton, false, -1618930365);
   public static final D0.i lambda10 = new D0.i(TemplateActionLambdas.INSTANCE.getSaveLayout(), false, 1199921349);
   public static final D0.i lambda11 = new D0.i(TemplateActionLambdas.INSTANCE.getFullWidthDivider(), false, 306289728);
   public static final D0.i lambda12 = new D0.i(TemplateActionLambdas.INSTANCE.getConfirmBaseChange(), false, 1628799172);
   public static final D0.i lambda13 = new D0.i(UiContentLambda.backTextButton, false, -833785914);
   public static final D0.i lambda14 = new D0.i(DialogActions.privateLayoutWarning, false, -1013550645);
   public static final D0.i lambda15 = new D0.i(TemplateActionLambdas.INSTANCE.getShowImageBeforeConfirm(), false, 1059899188);
   public static final D0.i lambda16 = new D0.i(TemplateActionLambdas.INSTANCE.getDiscardChanges(), false, 1088886203);
   public static final D0.i lambda17 = new D0.i(TemplateActionLambdas.INSTANCE.getContinueEditing(), false, 861665213);
   public static final D0.i lambda18 = new D0.i(DialogActions.discardLayersWarning, false, 1790712130);
   public static final D0.i lambda19 = new D0.i(DialogActions.unsavedChangesWarning, false, 1677101635);
   public static final D0.i lambda20 = new D0.i(UiContentLambda.deleteFileButton, false, 1043921532);
   public static final D0.i lambda21 = new D0.i(UiContentLambda.backSecondaryButton, false, 1026633982);
   public static final D0.i lambda22 = new D0.i(DialogActions.deletePrivateImageWarning, false, 71419331);
   public static final D0.i lambda23 = new D0.i(DialogActions.deleteTemplateWarning, false, -2084708092);
   /**
    * getBackward here and getForward in lambda25 are separate getters, so swapping these two
    * fields swaps the wrapped content.
    */
   public static final D0.i lambda24 = new D0.i(TemplateActionLambdas.INSTANCE.getBackward(), false, 1840834373);
   public static final D0.i lambda25 = new D0.i(TemplateActionLambdas.INSTANCE.getForward(), false, 1813014588);
   public static final D0.i lambda26 = new D0.i(UiContentLambda.removeTextButton, false, -652746371);
   public static final D0.i lambda27 = new D0.i(TemplateActionLambdas.INSTANCE.getLoadPrivateImage(), false, 413712554);
   /**
    * buttonContent and secondaryButtonContent wrap the same ButtonContent.CloseButton in two D0.i
    * instances that differ only in their int constant.
    */
   public static final D0.i buttonContent = new D0.i(ButtonContent.CloseButton, false, -241936361);
   public static final D0.i secondaryButtonContent = new D0.i(ButtonContent.CloseButton, false, -1226798429);
   // The ticket layout editor's dialog titles and texts (TicketLayoutComposable variant 3): the media, the error and the preview (the words a guess).
   public static final D0.i trailingIcon = new D0.i(new FieldLabel("Obrázek"), false, -1226798430);
   /**
    * Each FieldLabel here is its own object with its own constant. The field names do not match
    * their texts, so find a label by its field, not by what its name suggests.
    */
   public static final D0.i leadingIcon = new D0.i(new FieldLabel("Chyba"), false, -1226798431);
   public static final D0.i leadingIconTint = new D0.i(new FieldLabel("Akci se nepodařilo dokončit."), false, -1226798432);
   public static final D0.i trailingIconTint = new D0.i(new FieldLabel("Náhled"), false, -1226798433);
   public static final D0.i trailingIconEnd = new D0.i(new FieldLabel("Náhled obrázku vrstvy"), false, -1226798434);
}
