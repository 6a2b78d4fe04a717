package app.ui2;

import app.ui.ComposableLambda;

/**
 * Shared composable lambdas for the catalog screens. All 48 fields are final and assigned only in
 * the static block below, so each must be assigned exactly once there or the class will not
 * compile.
 */
public abstract class CatalogFieldKeys {

    public static final ComposableLambda catalogKey01;
    public static final ComposableLambda catalogKey02;
    public static final ComposableLambda catalogKey03;
    public static final ComposableLambda catalogKey04;
    public static final ComposableLambda catalogKey05;
    public static final ComposableLambda catalogKey06;
    public static final ComposableLambda catalogKey07;
    public static final ComposableLambda catalogKey08;
    public static final ComposableLambda catalogKey09;
    public static final ComposableLambda catalogKey10;
    public static final ComposableLambda catalogKey11;
    public static final ComposableLambda catalogKey12;
    public static final ComposableLambda catalogKey13;
    public static final ComposableLambda catalogKey14;
    public static final ComposableLambda catalogKey15;
    public static final ComposableLambda catalogKey16;
    public static final ComposableLambda catalogKey17;
    public static final ComposableLambda catalogKey18;
    public static final ComposableLambda catalogKey19;
    public static final ComposableLambda catalogKey20;
    public static final ComposableLambda catalogKey21;
    public static final ComposableLambda catalogKey22;
    public static final ComposableLambda catalogKey23;
    public static final ComposableLambda catalogKey24;
    public static final ComposableLambda catalogKey25;
    public static final ComposableLambda catalogKey26;
    public static final ComposableLambda catalogKey27;
    public static final ComposableLambda catalogKey28;
    public static final ComposableLambda catalogKey29;
    public static final ComposableLambda catalogKey30;
    public static final ComposableLambda catalogKey31;
    public static final ComposableLambda catalogKey32;
    public static final ComposableLambda catalogKey33;
    public static final ComposableLambda catalogKey34;
    public static final ComposableLambda catalogKey35;
    public static final ComposableLambda catalogKey36;
    public static final ComposableLambda catalogKey37;
    public static final ComposableLambda catalogKey38;
    public static final ComposableLambda catalogKey39;
    public static final ComposableLambda catalogKey40;
    public static final ComposableLambda catalogKey41;
    public static final ComposableLambda catalogKey42;
    public static final ComposableLambda catalogKey43;
    public static final ComposableLambda catalogKey44;
    public static final ComposableLambda catalogKey45;
    public static final ComposableLambda catalogKey46;
    public static final ComposableLambda catalogKey47;
    public static final ComposableLambda catalogKey48;

    static {
        // Each content value is held in a local first and then wrapped. Within this block the
        // order of assignments does not matter, because no key refers to another key.
        ListComposableKeysOne back = ListComposableKeysOne.Back;
        catalogKey01 = new ComposableLambda(back, false, -1327834498);

        ListComposableKeysOne previewAction = ListComposableKeysOne.previewAction;
        catalogKey02 = new ComposableLambda(previewAction, false, 784423274);

        ListComposableKeysOne saveAction = ListComposableKeysOne.saveAction;
        catalogKey03 = new ComposableLambda(saveAction, false, 794426563);

        ListComposableKeysOne emptyTemplateAction = ListComposableKeysOne.EmptyTemplateAction;
        catalogKey04 = new ComposableLambda(emptyTemplateAction, false, 1371811234);

        ListComposableKeysOne templates = ListComposableKeysOne.Templates;
        catalogKey05 = new ComposableLambda(templates, false, 1228886138);

        ListComposableKeysOne noneAction = ListComposableKeysOne.NoneAction;
        catalogKey06 = new ComposableLambda(noneAction, false, 2044773785);

        // The content comes from three sources: ListComposableKeysOne, ScreenButtonContent and
        // ContentLambda10. A key's integer stays tied to its own content object.
        ScreenButtonContent topSpacer = ScreenButtonContent.topSpacer;
        catalogKey07 = new ComposableLambda(topSpacer, false, 1891735838);

        ContentLambda10 noTicketTypeNotice = ContentLambda10.NO_TICKET_TYPE_NOTICE;
        catalogKey08 = new ComposableLambda(noTicketTypeNotice, false, 1532945838);

        ContentLambda10 issueTicketsHeader = ContentLambda10.ISSUE_TICKETS_HEADER;
        catalogKey09 = new ComposableLambda(issueTicketsHeader, false, -2010870837);

        ContentLambda10 lastPackagesHeader = ContentLambda10.LAST_PACKAGES_HEADER;
        catalogKey10 = new ComposableLambda(lastPackagesHeader, false, -1536956851);

        ScreenButtonContent noPackageText = ScreenButtonContent.noPackageText;
        catalogKey11 = new ComposableLambda(noPackageText, false, 628694757);

        ScreenButtonContent mediumSpacer = ScreenButtonContent.mediumSpacer;
        catalogKey12 = new ComposableLambda(mediumSpacer, false, 459887109);

        ListComposableKeysOne edit = ListComposableKeysOne.Edit;
        catalogKey13 = new ComposableLambda(edit, false, 1017171732);

        ListComposableKeysOne remove = ListComposableKeysOne.Remove;
        catalogKey14 = new ComposableLambda(remove, false, -1000356853);

        ScreenButtonContent publishButton = ScreenButtonContent.publishButton;
        catalogKey15 = new ComposableLambda(publishButton, false, 2024664813);

        ContentLambda10 confirmIssueButton = ContentLambda10.CONFIRM_ISSUE_BUTTON;
        catalogKey16 = new ComposableLambda(confirmIssueButton, false, 1665557155);

        ContentLambda10 cancelLinkButton = ContentLambda10.CANCEL_LINK_BUTTON;
        catalogKey17 = new ComposableLambda(cancelLinkButton, false, 135535730);

        ListComposableKeysOne closeAction = ListComposableKeysOne.closeAction;
        catalogKey18 = new ComposableLambda(closeAction, false, 27824118);

        ListComposableKeysOne minus = ListComposableKeysOne.Minus;
        catalogKey19 = new ComposableLambda(minus, false, 1177622407);

        ListComposableKeysOne deleteAction = ListComposableKeysOne.deleteAction;
        catalogKey20 = new ComposableLambda(deleteAction, false, 432986750);

        ScreenButtonContent zipExportButton = ScreenButtonContent.zipExportButton;
        catalogKey21 = new ComposableLambda(zipExportButton, false, 1816943311);

        // The spacer names are similar across sources. ContentLambda10.SMALL_SPACER here and
        // ScreenButtonContent.smallSpacer in catalogKey37 are different objects with different
        // keys.
        ContentLambda10 smallSpacerItem = ContentLambda10.SMALL_SPACER;
        catalogKey22 = new ComposableLambda(smallSpacerItem, false, -945042650);

        ScreenButtonContent createStudioTripButton = ScreenButtonContent.createStudioTripButton;
        catalogKey23 = new ComposableLambda(createStudioTripButton, false, 368173904);

        ContentLambda10 noTemplateNotice = ContentLambda10.NO_TEMPLATE_NOTICE;
        catalogKey24 = new ComposableLambda(noTemplateNotice, false, 1446046209);

        ScreenButtonContent testPrintA4Button = ScreenButtonContent.testPrintA4Button;
        catalogKey25 = new ComposableLambda(testPrintA4Button, false, 76992939);

        ScreenButtonContent studioButton = ScreenButtonContent.studioButton;
        catalogKey26 = new ComposableLambda(studioButton, false, 564292880);

        ContentLambda10 testPdfIconButton = ContentLambda10.TEST_PDF_ICON_BUTTON;
        catalogKey27 = new ComposableLambda(testPdfIconButton, false, 1182753845);

        ListComposableKeysOne editTemplate = ListComposableKeysOne.EditTemplate;
        catalogKey28 = new ComposableLambda(editTemplate, false, 1782266610);

        ListComposableKeysOne cancelAction = ListComposableKeysOne.cancelAction;
        catalogKey29 = new ComposableLambda(cancelAction, false, -1621073815);

        ContentLambda10 useAsTemplateButton = ContentLambda10.USE_AS_TEMPLATE_BUTTON;
        catalogKey30 = new ComposableLambda(useAsTemplateButton, false, -1778826014);

        ContentLambda10 copyForActionButton = ContentLambda10.COPY_FOR_ACTION_BUTTON;
        catalogKey31 = new ComposableLambda(copyForActionButton, false, 156096995);

        ContentLambda10 largeSpacerItem = ContentLambda10.LARGE_SPACER;
        catalogKey32 = new ComposableLambda(largeSpacerItem, false, -1937625119);

        ContentLambda10 saveButton = ContentLambda10.SAVE_BUTTON;
        catalogKey33 = new ComposableLambda(saveButton, false, -1730823296);

        ScreenButtonContent cancelFirstButton = ScreenButtonContent.cancelFirstButton;
        catalogKey34 = new ComposableLambda(cancelFirstButton, false, 668766481);

        ListComposableKeysOne nameLabel = ListComposableKeysOne.NameLabel;
        catalogKey35 = new ComposableLambda(nameLabel, false, -425135813);

        ListComposableKeysOne priceCzk = ListComposableKeysOne.PriceCzk;
        catalogKey36 = new ComposableLambda(priceCzk, false, 1054150244);

        ScreenButtonContent smallSpacer = ScreenButtonContent.smallSpacer;
        catalogKey37 = new ComposableLambda(smallSpacer, false, 344296070);

        ListComposableKeysOne templateName = ListComposableKeysOne.TemplateName;
        catalogKey38 = new ComposableLambda(templateName, false, 1317093850);

        ContentLambda10 layersButton = ContentLambda10.LAYERS_BUTTON;
        catalogKey39 = new ComposableLambda(layersButton, false, 1628273165);

        ScreenButtonContent printedDaysHeader = ScreenButtonContent.printedDaysHeader;
        catalogKey40 = new ComposableLambda(printedDaysHeader, false, 1904693724);

        ListComposableKeysOne textColorHex = ListComposableKeysOne.TextColorHex;
        catalogKey41 = new ComposableLambda(textColorHex, false, -116591273);

        ScreenButtonContent resetButton = ScreenButtonContent.resetButton;
        catalogKey42 = new ComposableLambda(resetButton, false, 2067430298);

        // This is ContentLambda10.TEST_PRINT_A4_BUTTON. It is distinct from
        // ScreenButtonContent.testPrintA4Button, which is used by catalogKey25.
        ContentLambda10 testPrintA4ButtonAlt = ContentLambda10.TEST_PRINT_A4_BUTTON;
        catalogKey43 = new ComposableLambda(testPrintA4ButtonAlt, false, -1910544610);

        ContentLambda10 testPdfButton = ContentLambda10.TEST_PDF_BUTTON;
        catalogKey44 = new ComposableLambda(testPdfButton, false, -1722942709);

        ScreenButtonContent largeSpacer = ScreenButtonContent.largeSpacer;
        catalogKey45 = new ComposableLambda(largeSpacer, false, 1941542659);

        ScreenButtonContent removeButton = ScreenButtonContent.removeButton;
        catalogKey46 = new ComposableLambda(removeButton, false, 583421034);

        ContentLambda10 cancelTextButton = ContentLambda10.CANCEL_TEXT_BUTTON;
        catalogKey47 = new ComposableLambda(cancelTextButton, false, -1343324487);

        ListComposableKeysOne closeIcon = ListComposableKeysOne.CloseIcon;
        catalogKey48 = new ComposableLambda(closeIcon, false, -2036092867);
    }
}
