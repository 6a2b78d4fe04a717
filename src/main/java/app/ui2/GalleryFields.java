/*
 * Holds a fixed set of static D0.i values built from objects in DialogActions, ContentLambda10,
 * CoordinationLabels and getters of TemplateActionLambdas.INSTANCE. Each value wraps one such
 * object together with false and an int key. The class has no methods, so the fields are its only
 * use. They are assigned once, in declaration order, when the class is first initialized.
 */
package app.ui2;

/**
 * Abstract with only static members, so callers read GalleryFields fields directly instead of
 * creating an instance.
 */
public abstract class GalleryFields {
    /**
     * The only field built from CoordinationLabels; every other field draws on DialogActions,
     * ContentLambda10 or TemplateActionLambdas.
     */
    public static final D0.i buttonContent = new D0.i(CoordinationLabels.openButton, false, 1483920571);

    /**
     * The letters in these names follow declaration order and say nothing about content, so check
     * a field's source object before reusing it. Every field in the class passes false as its
     * second argument; only the wrapped object and the int key vary.
     */
    public static final D0.i galleryFieldA = new D0.i(DialogActions.productsLabel, false, -1980470124);
    public static final D0.i galleryFieldB = new D0.i(DialogActions.backFromChecks, false, -1270421355);
    public static final D0.i galleryFieldC = new D0.i(DialogActions.restoreLabel, false, -898292570);
    public static final D0.i galleryFieldD = new D0.i(ContentLambda10.SPACER_ITEM, false, 557659292);
    /**
     * TemplateActionLambdas.INSTANCE getters run just once, during class initialization, so this
     * field and the other getter-based ones keep whatever object the getter returned at that
     * moment.
     */
    public static final D0.i galleryFieldE = new D0.i(TemplateActionLambdas.INSTANCE.getNewProduct(), false, -870921648);
    public static final D0.i galleryFieldF = new D0.i(ContentLambda10.NO_PRODUCT_NOTICE, false, 2117761641);
    public static final D0.i galleryFieldG = new D0.i(TemplateActionLambdas.INSTANCE.getZip(), false, -222159064);
    public static final D0.i galleryFieldH = new D0.i(ContentLambda10.A4_PDF_BUTTON, false, 1857216870);
    public static final D0.i galleryFieldI = new D0.i(TemplateActionLambdas.INSTANCE.getNewRevision(), false, -869583288);
    public static final D0.i galleryFieldJ = new D0.i(TemplateActionLambdas.INSTANCE.getCheckIn(), false, -848615517);
    public static final D0.i galleryFieldK = new D0.i(TemplateActionLambdas.INSTANCE.getAddEntitlement(), false, 155763586);
    public static final D0.i galleryFieldL = new D0.i(TemplateActionLambdas.INSTANCE.getPublish(), false, 1139988548);
    public static final D0.i galleryFieldM = new D0.i(TemplateActionLambdas.INSTANCE.getIssueTickets(), false, 1697683153);
    public static final D0.i galleryFieldN = new D0.i(ContentLambda10.CREATE_BUTTON, false, 2130504599);
    public static final D0.i galleryFieldO = new D0.i(TemplateActionLambdas.INSTANCE.getBackLabel(), false, 1239115174);
    /**
     * Comes from DialogActions, not from the getNewProduct getter used by galleryFieldE, so a
     * change to one source does not carry over to the other.
     */
    public static final D0.i galleryFieldP = new D0.i(DialogActions.newProductLabel, false, 1677135275);
    public static final D0.i galleryFieldQ = new D0.i(DialogActions.nameLabel, false, -986451524);
    public static final D0.i galleryFieldR = new D0.i(TemplateActionLambdas.INSTANCE.getSaveDraft(), false, -1472926965);
    /**
     * galleryFieldO, galleryFieldS, galleryFieldZ and galleryFieldAL read four separate
     * back-related sources across two classes; pick the intended one when editing.
     */
    public static final D0.i galleryFieldS = new D0.i(TemplateActionLambdas.INSTANCE.getBack(), false, -148594854);
    /**
     * Drawn from DialogActions, while galleryFieldI uses the getNewRevision getter; similar names,
     * separate sources.
     */
    public static final D0.i galleryFieldT = new D0.i(DialogActions.newRevisionLabel, false, -1258672097);
    public static final D0.i galleryFieldU = new D0.i(DialogActions.routeNameLabel, false, -1406042033);
    public static final D0.i galleryFieldV = new D0.i(DialogActions.descriptionLabel, false, -1085984634);
    public static final D0.i galleryFieldW = new D0.i(DialogActions.priceLabel, false, -1007863545);
    public static final D0.i galleryFieldX = new D0.i(TemplateActionLambdas.INSTANCE.getGeneralTemplateHeader(), false, -738679442);
    public static final D0.i galleryFieldY = new D0.i(ContentLambda10.ADD_BUTTON, false, 292141022);
    public static final D0.i galleryFieldZ = new D0.i(ContentLambda10.BACK_BUTTON, false, 290525231);
    public static final D0.i galleryFieldAA = new D0.i(DialogActions.fareRightLabel, false, -162730422);
    public static final D0.i galleryFieldAB = new D0.i(DialogActions.operatorNameLabel, false, 1148051482);
    public static final D0.i galleryFieldAC = new D0.i(DialogActions.fixedKeyWarning, false, -1937335421);
    public static final D0.i galleryFieldAD = new D0.i(ContentLambda10.TYPE_LABEL, false, 1813273788);
    public static final D0.i galleryFieldAE = new D0.i(TemplateActionLambdas.INSTANCE.getDirectionHeader(), false, 156165531);
    public static final D0.i galleryFieldAF = new D0.i(DialogActions.usageCountLabel, false, 1681274400);
    public static final D0.i galleryFieldAG = new D0.i(TemplateActionLambdas.INSTANCE.getIssue(), false, -326347734);
    public static final D0.i galleryFieldAH = new D0.i(ContentLambda10.CANCEL_BUTTON, false, 845923065);
    /**
     * Drawn from DialogActions, whereas galleryFieldM uses the getIssueTickets getter.
     */
    public static final D0.i galleryFieldAI = new D0.i(DialogActions.issueTicketsLabel, false, 1175643966);
    public static final D0.i galleryFieldAJ = new D0.i(DialogActions.countLabel, false, 205012623);
    public static final D0.i galleryFieldAK = new D0.i(TemplateActionLambdas.INSTANCE.getRefund(), false, 1041164860);
    public static final D0.i galleryFieldAL = new D0.i(TemplateActionLambdas.INSTANCE.getBackCaption(), false, -854212659);
    public static final D0.i galleryFieldAM = new D0.i(DialogActions.restoreSplitWarning, false, -906868824);
    public static final D0.i galleryFieldAN = new D0.i(DialogActions.reasonLabel, false, -1724152915);
    public static final D0.i galleryFieldAO = new D0.i(DialogActions.backFromSplit, false, -2034577126);
    public static final D0.i galleryFieldAP = new D0.i(DialogActions.checkLabel, false, -1287987515);
    public static final D0.i galleryFieldAQ = new D0.i(DialogActions.splitLabel, false, -488328210);
    public static final D0.i galleryFieldAR = new D0.i(DialogActions.qrCodeLabel, false, 539749684);
    public static final D0.i galleryFieldAS = new D0.i(TemplateActionLambdas.INSTANCE.getLoad(), false, -847196770);
    public static final D0.i galleryFieldAT = new D0.i(ContentLambda10.NEXT_BUTTON, false, 1730453923);
    public static final D0.i galleryFieldAU = new D0.i(ContentLambda10.UNDO_BUTTON, false, 79709670);
}
