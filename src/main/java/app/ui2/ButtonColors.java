/*
 * Gathers D0.i wrappers for content lambdas into static fields that are filled in declaration
 * order when the class is first initialized. Each wrapper takes its content from a static field of
 * DialogLambda2, ButtonLabels or DesignScreenLambdas, from a getter on
 * ActionButtonContent7.Companion, or from a new ButtonLabel built here. The content is read once,
 * during that initialization. A later change to a source field or to a getter's result does not
 * reach the wrapper that is already stored.
 */
package app.ui2;

/**
 * Holds one shared, immutable instance per content lambda, built once when the class loads. Each
 * one wraps a lambda from DialogLambda2, ButtonLabels, ActionButtonContent7 or
 * DesignScreenLambdas. Every instance is built with false as the second argument. The third
 * argument is an int constant that is kept exactly as written. Callers read these fields directly,
 * so renaming or removing a field breaks every reference to it. The field number only gives the
 * order of declaration; it has nothing to do with the screen order or the button role. If the
 * wrapped lambda is changed, the field still keeps its own name.
 */
public abstract class ButtonColors {
   /**
    * Reading DialogLambda2.GraphicStudioTitle here triggers DialogLambda2's own static
    * initialization first, if it has not run yet.
    */
   public static final D0.i lambda0 = new D0.i(DialogLambda2.GraphicStudioTitle, false, -1659426050);
   public static final D0.i lambda1 = new D0.i(DialogLambda2.BackButtonSecondary, false, -2091274241);
   /**
    * These three DialogLambda2 entries are read in a row, and their values stay fixed for as long
    * as this class is loaded.
    */
   public static final D0.i lambda2 = new D0.i(DialogLambda2.RestoreButtonSecondary, false, 1752728848);
   /**
    * The spacer entries (ITEM_SPACER_SMALL, ITEM_SPACER_LARGE, spacerItem, SpacerItem) are
    * separate instances. Reusing one field in place of another changes which lambda is shown.
    */
   public static final D0.i lambda3 = new D0.i(ButtonLabels.ITEM_SPACER_SMALL, false, 452635416);
   /**
    * STUDIO_ACCESS_NOTICE is a ButtonLabels field. So are the spacer, CREATE_PROJECT, CREATE,
    * EXPORT_PNG, LAYERS_HEADER and CONFIRM_AND_ACCEPT entries further down.
    */
   public static final D0.i lambda4 = new D0.i(ButtonLabels.STUDIO_ACCESS_NOTICE, false, 961624491);
   /**
    * This is the first field taken from a getter. getCardItem() runs once, here, and its result is
    * stored; the getter is not called again when lambda5 is read.
    */
   public static final D0.i lambda5 = new D0.i(ActionButtonContent7.Companion.getCardItem(), false, 1348229725);
   public static final D0.i lambda6 = new D0.i(ActionButtonContent7.Companion.getCreateFlyerButton(), false, 1424395337);
   /**
    * DesignScreenLambdas sources such as NewA4DesignButton are plain static field reads, unlike
    * the ActionButtonContent7 getter calls around them.
    */
   public static final D0.i lambda7 = new D0.i(DesignScreenLambdas.NewA4DesignButton, false, -1760368945);
   public static final D0.i lambda8 = new D0.i(DialogLambda2.ActiveLabel, false, 669105136);
   public static final D0.i lambda9 = new D0.i(DialogLambda2.ArchiveTitle, false, -1899781543);
   /**
    * LoadFileButton from DesignScreenLambdas is not the same as getConfirmAndLoadButton in
    * lambda21, which is an ActionButtonContent7 getter.
    */
   public static final D0.i lambda10 = new D0.i(DesignScreenLambdas.LoadFileButton, false, -1701830442);
   public static final D0.i lambda11 = new D0.i(DesignScreenLambdas.NewButton, false, -1079145320);
   public static final D0.i lambda12 = new D0.i(DesignScreenLambdas.ImportDocxButton, false, -1097124550);
   public static final D0.i lambda13 = new D0.i(DesignScreenLambdas.ContentColumnItem, false, -1357798719);
   public static final D0.i lambda14 = new D0.i(ActionButtonContent7.Companion.getOpenButton(), false, 162818173);
   /**
    * lambda15 wraps ActionButtonContent7's archive button, while lambda9 wraps
    * DialogLambda2.ArchiveTitle. The two come from different classes and cannot stand in for each
    * other.
    */
   public static final D0.i lambda15 = new D0.i(ActionButtonContent7.Companion.getArchiveButton(), false, -850965505);
   /**
    * DesignScreenLambdas.PreviewButton here and getPreviewButton in lambda43 are separate sources
    * with similar names, so check which one a caller expects before swapping the fields.
    */
   public static final D0.i lambda16 = new D0.i(DesignScreenLambdas.PreviewButton, false, -1984422520);
   /**
    * RestoreButton comes from DesignScreenLambdas, while lambda2 wraps
    * DialogLambda2.RestoreButtonSecondary. Both are declared and both are kept.
    */
   public static final D0.i lambda17 = new D0.i(DesignScreenLambdas.RestoreButton, false, -2028060282);
   /**
    * There are two delete sources: DialogLambda2.DeleteButton here and ActionButtonContent7's
    * getDeleteButton in lambda29.
    */
   public static final D0.i lambda18 = new D0.i(DialogLambda2.DeleteButton, false, -205574815);
   public static final D0.i lambda19 = new D0.i(ActionButtonContent7.Companion.getSaveProjectButton(), false, 1573667584);
   public static final D0.i lambda20 = new D0.i(ButtonLabels.ITEM_SPACER_LARGE, false, 743786753);
   public static final D0.i lambda21 = new D0.i(ActionButtonContent7.Companion.getConfirmAndLoadButton(), false, 1565085216);
   /**
    * This is one of several cancel entries, each from its own source: getCancelSheetButton here,
    * getCancelEditButton in lambda26, getCancelExportButton in lambda30, getCancelDialogButton in
    * lambda37, DesignScreenLambdas.CancelButton in lambda54 and getCancelPanelButton in lambda56.
    */
   public static final D0.i lambda22 = new D0.i(ActionButtonContent7.Companion.getCancelSheetButton(), false, 2065287774);
   public static final D0.i lambda23 = new D0.i(DialogLambda2.LoadEditableProjectPrompt, false, 1132471417);
   public static final D0.i lambda24 = new D0.i(DialogLambda2.NewCopyLicenseNotice, false, 1382572696);
   /**
    * CREATE_PROJECT here and CREATE in lambda32 are separate ButtonLabels fields.
    */
   public static final D0.i lambda25 = new D0.i(ButtonLabels.CREATE_PROJECT, false, 990896335);
   public static final D0.i lambda26 = new D0.i(ActionButtonContent7.Companion.getCancelEditButton(), false, -612562547);
   /**
    * DocxPreviewTitle here and DocxLayersLimitText in lambda38 are separate DialogLambda2 fields.
    */
   public static final D0.i lambda27 = new D0.i(DialogLambda2.DocxPreviewTitle, false, 767111912);
   public static final D0.i lambda28 = new D0.i(DialogLambda2.NewProjectNamePrompt, false, 1091999415);
   public static final D0.i lambda29 = new D0.i(ActionButtonContent7.Companion.getDeleteButton(), false, 1906794152);
   public static final D0.i lambda30 = new D0.i(ActionButtonContent7.Companion.getCancelExportButton(), false, 1117986474);
   public static final D0.i lambda31 = new D0.i(DialogLambda2.DeleteProjectPrompt, false, -203429073);
   public static final D0.i lambda32 = new D0.i(ButtonLabels.CREATE, false, 512902563);
   public static final D0.i lambda33 = new D0.i(DesignScreenLambdas.CloseButton, false, -1885085275);
   public static final D0.i lambda34 = new D0.i(DialogLambda2.NewGraphicDesignTitle, false, 1425429546);
   public static final D0.i lambda35 = new D0.i(DialogLambda2.NameTitle, false, 371321019);
   public static final D0.i lambda36 = new D0.i(ActionButtonContent7.Companion.getContinueButton(), false, 149116554);
   public static final D0.i lambda37 = new D0.i(ActionButtonContent7.Companion.getCancelDialogButton(), false, 1890759752);
   public static final D0.i lambda38 = new D0.i(DialogLambda2.DocxLayersLimitText, false, 1184866851);
   /**
    * BackButtonTertiary pairs with BackButtonSecondary in lambda1; both are DialogLambda2 fields.
    */
   public static final D0.i lambda39 = new D0.i(DialogLambda2.BackButtonTertiary, false, 50835977);
   /**
    * The other save entries are lambda19, which is ActionButtonContent7's save project button, and
    * labelContent, which is a ButtonLabel built here.
    */
   public static final D0.i lambda40 = new D0.i(DialogLambda2.SaveButton, false, -2008300326);
   public static final D0.i lambda41 = new D0.i(ActionButtonContent7.Companion.getSpacerItem(), false, 371423458);
   public static final D0.i lambda42 = new D0.i(ActionButtonContent7.Companion.getLoadingItem(), false, -50085657);
   public static final D0.i lambda43 = new D0.i(ActionButtonContent7.Companion.getPreviewButton(), false, -618592174);
   /**
    * EXPORT_PNG is a ButtonLabels field, while the PDF and DOCX export entries that follow come
    * from ActionButtonContent7 getters.
    */
   public static final D0.i lambda44 = new D0.i(ButtonLabels.EXPORT_PNG, false, 765132731);
   public static final D0.i lambda45 = new D0.i(ActionButtonContent7.Companion.getExportPdfButton(), false, 1249283351);
   public static final D0.i lambda46 = new D0.i(ActionButtonContent7.Companion.getExportDocxButton(), false, -349647178);
   public static final D0.i lambda47 = new D0.i(ActionButtonContent7.Companion.getEditableProjectButton(), false, -652024353);
   public static final D0.i lambda48 = new D0.i(DesignScreenLambdas.UseInPrinterButton, false, -1373112963);
   public static final D0.i lambda49 = new D0.i(ButtonLabels.LAYERS_HEADER, false, 628771193);
   public static final D0.i lambda50 = new D0.i(DialogLambda2.CreativeLayoutJsonText, false, -1193660517);
   public static final D0.i lambda51 = new D0.i(ActionButtonContent7.Companion.getAdvancedChangesButton(), false, -390385019);
   public static final D0.i lambda52 = new D0.i(DesignScreenLambdas.SpacerItem, false, -217854325);
   public static final D0.i lambda53 = new D0.i(ButtonLabels.CONFIRM_AND_ACCEPT, false, 645024509);
   public static final D0.i lambda54 = new D0.i(DesignScreenLambdas.CancelButton, false, -1198611201);
   public static final D0.i lambda55 = new D0.i(ActionButtonContent7.Companion.getShareTemplateButton(), false, 1800306302);
   public static final D0.i lambda56 = new D0.i(ActionButtonContent7.Companion.getCancelPanelButton(), false, 24231228);
   public static final D0.i lambda57 = new D0.i(DialogLambda2.TemplatePrintPrompt, false, 1293852055);
   public static final D0.i lambda58 = new D0.i(DialogLambda2.StudioPreviewNotice, false, 405814518);
   public static final D0.i lambda59 = new D0.i(ActionButtonContent7.Companion.getSharePosterButton(), false, -380946125);
   /**
    * DesignScreenLambdas.DismissButton here and getDismissButton in lambda81 are separate sources.
    */
   public static final D0.i lambda60 = new D0.i(DesignScreenLambdas.DismissButton, false, -1699078287);
   public static final D0.i lambda61 = new D0.i(DialogLambda2.TransferPosterPrompt, false, -1457323380);
   public static final D0.i lambda62 = new D0.i(DialogLambda2.TextLabel, false, -2042707695);
   public static final D0.i lambda63 = new D0.i(DesignScreenLambdas.AddTextButton, false, -331292421);
   public static final D0.i lambda64 = new D0.i(ActionButtonContent7.Companion.getRectangleButton(), false, 1864222805);
   public static final D0.i lambda65 = new D0.i(ActionButtonContent7.Companion.getEllipseButton(), false, 1533379262);
   public static final D0.i lambda66 = new D0.i(DesignScreenLambdas.LineButton, false, -278187939);
   public static final D0.i lambda67 = new D0.i(DialogLambda2.QrTextOrAddressLabel, false, 1911792954);
   public static final D0.i lambda68 = new D0.i(ActionButtonContent7.Companion.getAddQrButton(), false, 1609396900);
   public static final D0.i lambda69 = new D0.i(DesignScreenLambdas.UploadFileButton, false, -135366995);
   public static final D0.i lambda70 = new D0.i(ActionButtonContent7.Companion.getPasteButton(), false, -644737067);
   public static final D0.i lambda71 = new D0.i(DesignScreenLambdas.DownButton, false, -2067406292);
   public static final D0.i lambda72 = new D0.i(DesignScreenLambdas.UpButton, false, -1559123037);
   public static final D0.i lambda73 = new D0.i(DialogLambda2.RemoveLayerButton, false, 1613907148);
   public static final D0.i lambda74 = new D0.i(DialogLambda2.ColorHexPrompt, false, 1113166090);
   public static final D0.i lambda75 = new D0.i(DialogLambda2.ArialFontName, false, -306425488);
   public static final D0.i lambda76 = new D0.i(DesignScreenLambdas.UsePropertiesButton, false, -1130169466);
   public static final D0.i lambda77 = new D0.i(DialogLambda2.AllActionsTitle, false, -1673832089);
   public static final D0.i lambda78 = new D0.i(DialogLambda2.AiHintText, false, -1304983698);
   /**
    * lambda79 through lambda82 all hold ActionButtonContent7 getter results, and each getter is
    * called once during initialization.
    */
   public static final D0.i lambda79 = new D0.i(ActionButtonContent7.Companion.getAiSuggestionButton(), false, -750073768);
   public static final D0.i lambda80 = new D0.i(ActionButtonContent7.Companion.getCheckButton(), false, 1851639306);
   public static final D0.i lambda81 = new D0.i(ActionButtonContent7.Companion.getDismissButton(), false, 2088728648);
   public static final D0.i lambda82 = new D0.i(ActionButtonContent7.Companion.getRefreshActionsButton(), false, -794789965);
   /**
    * PassPosterButton is the last DesignScreenLambdas entry. The three fields after it each build
    * a new ButtonLabel instead of reading another class.
    */
   public static final D0.i lambda83 = new D0.i(DesignScreenLambdas.PassPosterButton, false, -102048011);
   /** ValidatedFieldContent's text button (a save of the trimmed title; label given nowhere, guess). */
   public static final D0.i labelContent = new D0.i(new ButtonLabel("Ulo\u017eit"), false, 1746271574);
   /** HeaderSlot's dialog dismiss buttons (they set the dialog's state back; labels given nowhere, guesses). */
   public static final D0.i buttonLabel = new D0.i(new ButtonLabel("Zrušit"), false, 1214406394);
   /**
    * This ButtonLabel is separate from the one in buttonLabel. It has the same text but its own
    * int constant, and the two are different objects, so an identity comparison between them is
    * false.
    */
   public static final D0.i otherButtonLabel = new D0.i(new ButtonLabel("Zrušit"), false, -2085340790);
}
