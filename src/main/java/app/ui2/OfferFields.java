/*
 * Holds fourteen static D0.i values, each wrapping a label or content object with false and an int
 * key. Ten of them come from ButtonLabels, two from DialogLambda2 and two from PromptHandler. All
 * are set once when the class is first initialized, and the class has no methods.
 */
package app.ui2;

public abstract class OfferFields {

    /**
     * The letter in each name follows declaration order only; the wrapped object, not the name,
     * tells which label a field carries.
     */
    public static final D0.i offerFieldA = new D0.i(ButtonLabels.BACK_TO_ROLES, false, -815047722);
    public static final D0.i offerFieldB = new D0.i(ButtonLabels.REFRESH, false, 1434570426);
    public static final D0.i offerFieldC = new D0.i(ButtonLabels.LOG_OUT, false, 1119904213);
    /**
     * offerFieldD and offerFieldH are the two fields sourced from DialogLambda2.
     */
    public static final D0.i offerFieldD = new D0.i(DialogLambda2.AllActionsTitle, false, -759789849);
    public static final D0.i offerFieldE = new D0.i(ButtonLabels.NO_REQUESTS, false, -856929433);
    public static final D0.i offerFieldF = new D0.i(ButtonLabels.CANCEL, false, 749078263);
    /**
     * offerFieldG and offerFieldI are the two fields sourced from PromptHandler.
     */
    public static final D0.i offerFieldG = new D0.i(PromptHandler.REPLY_VIA_SERVER_LABEL, false, 1187098364);
    public static final D0.i offerFieldH = new D0.i(DialogLambda2.SubjectLabel, false, -1476488435);
    public static final D0.i offerFieldI = new D0.i(PromptHandler.REPLY_LABEL, false, 1447722116);
    public static final D0.i offerFieldJ = new D0.i(ButtonLabels.CALL, false, -2035105491);
    public static final D0.i offerFieldK = new D0.i(ButtonLabels.EMAIL, false, -105602588);
    public static final D0.i offerFieldL = new D0.i(ButtonLabels.MARK_AS_READ, false, 1168643554);
    public static final D0.i offerFieldM = new D0.i(ButtonLabels.MARK_AS_CONTACTED, false, 1344971811);
    public static final D0.i offerFieldN = new D0.i(ButtonLabels.CLOSE_REQUEST, false, 270355761);
}
