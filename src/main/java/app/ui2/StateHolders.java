/*
 * Holds twenty-four static ComposableContent instances, each built once when the class is
 * initialized by wrapping a content object taken from PromptDialogContent, LabelContent2,
 * ActionButtonLabels or ActionDialogSlots together with a false flag and a fixed int literal.
 * Because the fields are static and final, every reader gets the same wrapper object rather than a
 * new one per use. The class is abstract and declares only static members.
 */
package app.ui2;

import app.ui.ComposableContent;

public abstract class StateHolders {
   /**
    * The field names only number the slots in declaration order; which content each one wraps is
    * set in the static block below, so check there before reusing a field.
    */
   public static final ComposableContent flagOne;
   public static final ComposableContent flagTwo;
   public static final ComposableContent flagThree;
   public static final ComposableContent flagFour;
   public static final ComposableContent flagFive;
   public static final ComposableContent flagSix;
   public static final ComposableContent flagSeven;
   public static final ComposableContent flagEight;
   public static final ComposableContent flagNine;
   public static final ComposableContent flagTen;
   public static final ComposableContent flagEleven;
   public static final ComposableContent flagTwelve;
   public static final ComposableContent flagThirteen;
   public static final ComposableContent flagFourteen;
   public static final ComposableContent flagFifteen;
   public static final ComposableContent flagSixteen;
   public static final ComposableContent flagSeventeen;
   public static final ComposableContent flagEighteen;
   public static final ComposableContent flagNineteen;
   public static final ComposableContent flagTwenty;
   public static final ComposableContent flagTwentyOne;
   public static final ComposableContent flagTwentyTwo;
   public static final ComposableContent flagTwentyThree;
   public static final ComposableContent flagTwentyFour;

   static {
      // Each pair of lines reads a static content object into a local and wraps it; the static
      // initializer runs once per class load, so each field refers to the same wrapper from then
      // on.
      PromptDialogContent promptWithdrawn = PromptDialogContent.promptWithdrawn;
      // Two fields, flagOne and flagTwenty, wrap PromptDialogContent entries; every wrapper in
      // this block passes false as its second argument.
      flagOne = new ComposableContent(promptWithdrawn, false, 1793798672);
      LabelContent2 backButtonLabel = LabelContent2.backButtonLabel;
      // LabelContent2 supplies six of the wrappers: flagTwo, flagEleven, flagTwelve,
      // flagSeventeen, flagTwentyOne and flagTwentyTwo.
      flagTwo = new ComposableContent(backButtonLabel, false, -449569903);
      ActionButtonLabels itemDivider = ActionButtonLabels.itemDivider;
      // ActionButtonLabels supplies eleven of the twenty-four wrappers, more than any other
      // source, and its entries are spread through the block rather than grouped.
      flagThree = new ComposableContent(itemDivider, false, 877243631);
      ActionButtonLabels retryAccessCheck = ActionButtonLabels.retryAccessCheck;
      flagFour = new ComposableContent(retryAccessCheck, false, -798659526);
      ActionDialogSlots openActionManagementButton = ActionDialogSlots.OpenActionManagementButton;
      // ActionDialogSlots entries use capitalized member names, unlike the other three sources;
      // five fields wrap them: flagFive, flagThirteen, flagSixteen, flagNineteen and
      // flagTwentyThree.
      flagFive = new ComposableContent(openActionManagementButton, false, -2030979823);
      ActionButtonLabels reloadSavedVersion = ActionButtonLabels.reloadSavedVersion;
      flagSix = new ComposableContent(reloadSavedVersion, false, -538222575);
      ActionButtonLabels revertBeforeSplit = ActionButtonLabels.revertBeforeSplit;
      flagSeven = new ComposableContent(revertBeforeSplit, false, 313294207);
      ActionButtonLabels itemSpacerLarge = ActionButtonLabels.itemSpacerLarge;
      flagEight = new ComposableContent(itemSpacerLarge, false, 715908906);
      ActionButtonLabels discardChanges = ActionButtonLabels.discardChanges;
      flagNine = new ComposableContent(discardChanges, false, 2029099462);
      ActionButtonLabels continueEditing = ActionButtonLabels.continueEditing;
      flagTen = new ComposableContent(continueEditing, false, -463731964);
      LabelContent2 discardChangesPrompt = LabelContent2.discardChangesPrompt;
      flagEleven = new ComposableContent(discardChangesPrompt, false, -1833144929);
      LabelContent2 unsavedTextNotice = LabelContent2.unsavedTextNotice;
      flagTwelve = new ComposableContent(unsavedTextNotice, false, -932076994);
      ActionDialogSlots confirmCompletionButton = ActionDialogSlots.ConfirmCompletionButton;
      flagThirteen = new ComposableContent(confirmCompletionButton, false, -337144436);
      ActionButtonLabels goBack = ActionButtonLabels.goBack;
      flagFourteen = new ComposableContent(goBack, false, -69970614);
      ActionButtonLabels useInDraftForm = ActionButtonLabels.useInDraftForm;
      flagFifteen = new ComposableContent(useInDraftForm, false, 1430034802);
      ActionDialogSlots cancelAssetButton = ActionDialogSlots.CancelAssetButton;
      flagSixteen = new ComposableContent(cancelAssetButton, false, -1968701324);
      LabelContent2 prepareSplitLabel = LabelContent2.prepareSplitLabel;
      flagSeventeen = new ComposableContent(prepareSplitLabel, false, 1084206713);
      ActionButtonLabels revert = ActionButtonLabels.revert;
      flagEighteen = new ComposableContent(revert, false, 1347441405);
      ActionDialogSlots continueButton = ActionDialogSlots.ContinueButton;
      flagNineteen = new ComposableContent(continueButton, false, -1966775109);
      PromptDialogContent promptReturnBeforeAssign = PromptDialogContent.promptReturnBeforeAssign;
      flagTwenty = new ComposableContent(promptReturnBeforeAssign, false, 582325398);
      LabelContent2 termEditNotice = LabelContent2.termEditNotice;
      flagTwentyOne = new ComposableContent(termEditNotice, false, -1074782859);
      LabelContent2 searchOffersLabel = LabelContent2.searchOffersLabel;
      flagTwentyTwo = new ComposableContent(searchOffersLabel, false, -96325465);
      ActionDialogSlots selectImageButton = ActionDialogSlots.SelectImageButton;
      flagTwentyThree = new ComposableContent(selectImageButton, false, -1996714095);
      ActionButtonLabels itemSpacerMedium = ActionButtonLabels.itemSpacerMedium;
      // Last assignment; each of the twenty-four final fields must be assigned exactly once in
      // this block, or the class will not compile.
      flagTwentyFour = new ComposableContent(itemSpacerMedium, false, 1373968814);
   }
}
