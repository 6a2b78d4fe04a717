/*
 * Defines a fixed set of shared D0.i constants, one for each screen element, built once when the
 * class is first initialized and then read directly by callers. Each constant pairs a content
 * object with false and its own integer. The content comes from a ButtonLabel, from
 * DialogActionLambda2, from ScreenButtonContent or from a ContentLambda10 Function3. The class is
 * abstract and has no members besides these static fields, so it is never instantiated.
 * buttonContent is set by its field initializer, and then the single static block sets the 48
 * numbered keys in order.
 */
package app.ui2;

import kotlin.jvm.functions.Function3;

public abstract class CatalogFieldKeys {
    /** A list button's label (ListItemContent3). */
    public static final D0.i buttonContent = new D0.i(new ButtonLabel("Pokračovat"), false, -1860329217);

    /**
     * These 48 fields are blank finals, so Java requires the static block to assign each one
     * exactly once. Adding a key means declaring it here and assigning it there, or the class will
     * not compile.
     */
    public static final D0.i catalogKey01;
    public static final D0.i catalogKey02;
    public static final D0.i catalogKey03;
    public static final D0.i catalogKey04;
    public static final D0.i catalogKey05;
    public static final D0.i catalogKey06;
    public static final D0.i catalogKey07;
    public static final D0.i catalogKey08;
    public static final D0.i catalogKey09;
    public static final D0.i catalogKey10;
    public static final D0.i catalogKey11;
    public static final D0.i catalogKey12;
    public static final D0.i catalogKey13;
    public static final D0.i catalogKey14;
    public static final D0.i catalogKey15;
    public static final D0.i catalogKey16;
    public static final D0.i catalogKey17;
    public static final D0.i catalogKey18;
    public static final D0.i catalogKey19;
    public static final D0.i catalogKey20;
    public static final D0.i catalogKey21;
    public static final D0.i catalogKey22;
    public static final D0.i catalogKey23;
    public static final D0.i catalogKey24;
    public static final D0.i catalogKey25;
    public static final D0.i catalogKey26;
    public static final D0.i catalogKey27;
    public static final D0.i catalogKey28;
    public static final D0.i catalogKey29;
    public static final D0.i catalogKey30;
    public static final D0.i catalogKey31;
    public static final D0.i catalogKey32;
    public static final D0.i catalogKey33;
    public static final D0.i catalogKey34;
    public static final D0.i catalogKey35;
    public static final D0.i catalogKey36;
    public static final D0.i catalogKey37;
    public static final D0.i catalogKey38;
    public static final D0.i catalogKey39;
    public static final D0.i catalogKey40;
    public static final D0.i catalogKey41;
    public static final D0.i catalogKey42;
    public static final D0.i catalogKey43;
    public static final D0.i catalogKey44;
    public static final D0.i catalogKey45;
    public static final D0.i catalogKey46;
    public static final D0.i catalogKey47;
    public static final D0.i catalogKey48;

    static {
        // Each pair of lines reads one content constant into a local and wraps it at once. The
        // local is used only on the next line, so its name is not used anywhere else.
        DialogActionLambda2 back = DialogActionLambda2.Back;
        // Every key in this file passes false as its second argument; only the content object and
        // the integer differ from key to key.
        catalogKey01 = new D0.i(back, false, -1327834498);

        // The local is named previewAction but holds DialogActionLambda2.AddPiece, so catalogKey02
        // wraps AddPiece; in the same way, catalogKey03 wraps Issue.
        DialogActionLambda2 previewAction = DialogActionLambda2.AddPiece;
        catalogKey02 = new D0.i(previewAction, false, 784423274);

        DialogActionLambda2 saveAction = DialogActionLambda2.Issue;
        catalogKey03 = new D0.i(saveAction, false, 794426563);

        DialogActionLambda2 emptyTemplateAction = DialogActionLambda2.EmptyTemplateAction;
        catalogKey04 = new D0.i(emptyTemplateAction, false, 1371811234);

        DialogActionLambda2 templates = DialogActionLambda2.Templates;
        catalogKey05 = new D0.i(templates, false, 1228886138);

        DialogActionLambda2 noneAction = DialogActionLambda2.NoneAction;
        catalogKey06 = new D0.i(noneAction, false, 2044773785);

        // The content comes from three sources: DialogActionLambda2, ScreenButtonContent and
        // ContentLambda10. A key's integer stays tied to its own content object.
        ScreenButtonContent topSpacer = ScreenButtonContent.topSpacer;
        catalogKey07 = new D0.i(topSpacer, false, 1891735838);

        Function3 noTicketTypeNotice = ContentLambda10.NO_TICKET_TYPE_NOTICE;
        catalogKey08 = new D0.i(noTicketTypeNotice, false, 1532945838);

        Function3 issueTicketsHeader = ContentLambda10.ISSUE_TICKETS_HEADER;
        catalogKey09 = new D0.i(issueTicketsHeader, false, -2010870837);

        Function3 lastPackagesHeader = ContentLambda10.LAST_PACKAGES_HEADER;
        catalogKey10 = new D0.i(lastPackagesHeader, false, -1536956851);

        ScreenButtonContent noPackageText = ScreenButtonContent.noPackageText;
        catalogKey11 = new D0.i(noPackageText, false, 628694757);

        // ScreenButtonContent and ContentLambda10 both supply spacers with similar names.
        // catalogKey07, catalogKey12, catalogKey37 and catalogKey45 use the ScreenButtonContent
        // spacers, while catalogKey22 and catalogKey32 use the ContentLambda10 ones.
        ScreenButtonContent mediumSpacer = ScreenButtonContent.mediumSpacer;
        catalogKey12 = new D0.i(mediumSpacer, false, 459887109);

        DialogActionLambda2 edit = DialogActionLambda2.Edit;
        catalogKey13 = new D0.i(edit, false, 1017171732);

        DialogActionLambda2 remove = DialogActionLambda2.Remove;
        catalogKey14 = new D0.i(remove, false, -1000356853);

        ScreenButtonContent publishButton = ScreenButtonContent.publishButton;
        catalogKey15 = new D0.i(publishButton, false, 2024664813);

        Function3 confirmIssueButton = ContentLambda10.CONFIRM_ISSUE_BUTTON;
        catalogKey16 = new D0.i(confirmIssueButton, false, 1665557155);

        Function3 cancelLinkButton = ContentLambda10.CANCEL_LINK_BUTTON;
        catalogKey17 = new D0.i(cancelLinkButton, false, 135535730);

        // closeAction holds DialogActionLambda2.SecondaryCloseIcon. The other close icon,
        // DialogActionLambda2.CloseIcon, gets its own key, catalogKey48, at the end of the block.
        DialogActionLambda2 closeAction = DialogActionLambda2.SecondaryCloseIcon;
        catalogKey18 = new D0.i(closeAction, false, 27824118);

        DialogActionLambda2 minus = DialogActionLambda2.Minus;
        catalogKey19 = new D0.i(minus, false, 1177622407);

        // catalogKey20 wraps DialogActionLambda2.RemoveItem, which is a different constant from
        // the Remove used for catalogKey14.
        DialogActionLambda2 deleteAction = DialogActionLambda2.RemoveItem;
        catalogKey20 = new D0.i(deleteAction, false, 432986750);

        ScreenButtonContent zipExportButton = ScreenButtonContent.zipExportButton;
        catalogKey21 = new D0.i(zipExportButton, false, 1816943311);

        Function3 smallSpacerItem = ContentLambda10.SMALL_SPACER;
        catalogKey22 = new D0.i(smallSpacerItem, false, -945042650);

        ScreenButtonContent createStudioTripButton = ScreenButtonContent.createStudioTripButton;
        catalogKey23 = new D0.i(createStudioTripButton, false, 368173904);

        Function3 noTemplateNotice = ContentLambda10.NO_TEMPLATE_NOTICE;
        catalogKey24 = new D0.i(noTemplateNotice, false, 1446046209);

        ScreenButtonContent testPrintA4Button = ScreenButtonContent.testPrintA4Button;
        // catalogKey25 wraps the ScreenButtonContent test-print button. The ContentLambda10
        // TEST_PRINT_A4_BUTTON has its own key, catalogKey43, and the two ContentLambda10 PDF
        // buttons use catalogKey27 and catalogKey44.
        catalogKey25 = new D0.i(testPrintA4Button, false, 76992939);

        ScreenButtonContent studioButton = ScreenButtonContent.studioButton;
        catalogKey26 = new D0.i(studioButton, false, 564292880);

        Function3 testPdfIconButton = ContentLambda10.TEST_PDF_ICON_BUTTON;
        catalogKey27 = new D0.i(testPdfIconButton, false, 1182753845);

        DialogActionLambda2 editTemplate = DialogActionLambda2.EditTemplate;
        catalogKey28 = new D0.i(editTemplate, false, 1782266610);

        // catalogKey29 wraps DialogActionLambda2.Restore, although the local is named
        // cancelAction.
        DialogActionLambda2 cancelAction = DialogActionLambda2.Restore;
        catalogKey29 = new D0.i(cancelAction, false, -1621073815);

        Function3 useAsTemplateButton = ContentLambda10.USE_AS_TEMPLATE_BUTTON;
        catalogKey30 = new D0.i(useAsTemplateButton, false, -1778826014);

        Function3 copyForActionButton = ContentLambda10.COPY_FOR_ACTION_BUTTON;
        catalogKey31 = new D0.i(copyForActionButton, false, 156096995);

        Function3 largeSpacerItem = ContentLambda10.LARGE_SPACER;
        catalogKey32 = new D0.i(largeSpacerItem, false, -1937625119);

        Function3 saveButton = ContentLambda10.SAVE_BUTTON;
        catalogKey33 = new D0.i(saveButton, false, -1730823296);

        ScreenButtonContent cancelFirstButton = ScreenButtonContent.cancelFirstButton;
        catalogKey34 = new D0.i(cancelFirstButton, false, 668766481);

        // Keys 35, 36, 38 and 41 wrap the DialogActionLambda2 constants NameLabel, PriceCzk,
        // TemplateName and TextColorHex, set between ScreenButtonContent and ContentLambda10 keys.
        // Each assignment stands alone, so its position in the block ties it to no neighbour.
        DialogActionLambda2 nameLabel = DialogActionLambda2.NameLabel;
        catalogKey35 = new D0.i(nameLabel, false, -425135813);

        DialogActionLambda2 priceCzk = DialogActionLambda2.PriceCzk;
        catalogKey36 = new D0.i(priceCzk, false, 1054150244);

        ScreenButtonContent smallSpacer = ScreenButtonContent.smallSpacer;
        catalogKey37 = new D0.i(smallSpacer, false, 344296070);

        DialogActionLambda2 templateName = DialogActionLambda2.TemplateName;
        catalogKey38 = new D0.i(templateName, false, 1317093850);

        Function3 layersButton = ContentLambda10.LAYERS_BUTTON;
        catalogKey39 = new D0.i(layersButton, false, 1628273165);

        ScreenButtonContent printedDaysHeader = ScreenButtonContent.printedDaysHeader;
        catalogKey40 = new D0.i(printedDaysHeader, false, 1904693724);

        DialogActionLambda2 textColorHex = DialogActionLambda2.TextColorHex;
        catalogKey41 = new D0.i(textColorHex, false, -116591273);

        // The local resetButton holds ScreenButtonContent.seatingHeader, so catalogKey42 wraps
        // seatingHeader.
        ScreenButtonContent resetButton = ScreenButtonContent.seatingHeader;
        catalogKey42 = new D0.i(resetButton, false, 2067430298);

        Function3 testPrintA4ButtonAlt = ContentLambda10.TEST_PRINT_A4_BUTTON;
        catalogKey43 = new D0.i(testPrintA4ButtonAlt, false, -1910544610);

        Function3 testPdfButton = ContentLambda10.TEST_PDF_BUTTON;
        catalogKey44 = new D0.i(testPdfButton, false, -1722942709);

        ScreenButtonContent largeSpacer = ScreenButtonContent.largeSpacer;
        catalogKey45 = new D0.i(largeSpacer, false, 1941542659);

        ScreenButtonContent removeButton = ScreenButtonContent.removeButton;
        catalogKey46 = new D0.i(removeButton, false, 583421034);

        Function3 cancelTextButton = ContentLambda10.CANCEL_TEXT_BUTTON;
        catalogKey47 = new D0.i(cancelTextButton, false, -1343324487);

        DialogActionLambda2 closeIcon = DialogActionLambda2.CloseIcon;
        // This is the last assignment. Once the static block finishes, all 48 keys are set, and
        // every later read sees the same instances.
        catalogKey48 = new D0.i(closeIcon, false, -2036092867);
    }
}
