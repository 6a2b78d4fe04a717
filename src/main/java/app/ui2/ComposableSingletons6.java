/*
 * Holds thirty shared D0.i instances that are built once, when the class is initialized, and never
 * reassigned. Each one pairs a content object with the flag false and an int literal that no other
 * entry uses. The content object is a LabelContent4 constant in fourteen entries and an
 * ActionButtonContent8 static field in the other sixteen. Callers read the public fields directly,
 * and the static block is the only place that creates or assigns them.
 */
package app.ui2;

/* Composable lambda singletons, each created with its own group key. */
public abstract class ComposableSingletons6 {
    /**
     * Fields are declared in lexicographic name order (lambda1, lambda10, lambda11, …, lambda2,
     * lambda20, …), but the static block assigns them in numeric order. The numeric suffix, not
     * the position in this list, matches the assignment sequence.
     */
    public static final D0.i lambda1;
    public static final D0.i lambda10;
    public static final D0.i lambda11;
    public static final D0.i lambda12;
    public static final D0.i lambda13;
    public static final D0.i lambda14;
    public static final D0.i lambda15;
    public static final D0.i lambda16;
    public static final D0.i lambda17;
    public static final D0.i lambda18;
    public static final D0.i lambda19;
    public static final D0.i lambda2;
    public static final D0.i lambda20;
    public static final D0.i lambda21;
    public static final D0.i lambda22;
    public static final D0.i lambda23;
    public static final D0.i lambda24;
    public static final D0.i lambda25;
    public static final D0.i lambda26;
    public static final D0.i lambda27;
    public static final D0.i lambda28;
    public static final D0.i lambda29;
    public static final D0.i lambda3;
    public static final D0.i lambda30;
    public static final D0.i lambda4;
    public static final D0.i lambda5;
    public static final D0.i lambda6;
    public static final D0.i lambda7;
    public static final D0.i lambda8;
    public static final D0.i lambda9;

    static {
        // Runs once, on first initialization of the class. Every static final field above must be
        // assigned exactly once here, or the class does not compile. Reading LabelContent4 or
        // ActionButtonContent8 here first initializes those classes if needed. If either of them
        // read these fields during its own initialization, it would see null.
        LabelContent4 labelContent4 = LabelContent4.RESTORE_BUTTON_SERVER;
        // The first entry goes through a local variable before it is assigned. The result is the
        // same as the direct assignments used for the other entries.
        D0.i composableLambdaImpl = new D0.i(labelContent4, false, -360117742);
        lambda1 = composableLambdaImpl;
        // Button entries and label entries are wrapped the same way. Both kinds get false as the
        // second argument and their own int as the third.
        ActionButtonContent8 actionButtonContent8 = ActionButtonContent8.newIntegrationButton;
        lambda2 = new D0.i(actionButtonContent8, false, 1689431873);
        ActionButtonContent8 actionButtonContent82 = ActionButtonContent8.backToOverviewTextButton;
        lambda3 = new D0.i(actionButtonContent82, false, 544482931);
        LabelContent4 labelContent42 = LabelContent4.NAME_FIELD;
        lambda4 = new D0.i(labelContent42, false, 185457040);
        LabelContent4 labelContent43 = LabelContent4.INTEGRATION_PURPOSE;
        lambda5 = new D0.i(labelContent43, false, -1185299705);
        LabelContent4 labelContent44 = LabelContent4.CUSTOM_LABEL;
        lambda6 = new D0.i(labelContent44, false, 367787656);
        LabelContent4 labelContent45 = LabelContent4.ALLOWED_HTTPS;
        lambda7 = new D0.i(labelContent45, false, 1920875017);
        LabelContent4 labelContent46 = LabelContent4.ALLOWED_IPS;
        lambda8 = new D0.i(labelContent46, false, -821004918);
        ActionButtonContent8 actionButtonContent83 = ActionButtonContent8.saveIntegrationButton;
        // Entries are not grouped by kind. lambda9 wraps a button field between label entries
        // lambda4–lambda8 and lambda10–lambda12, so a field's number does not show which content
        // class it wraps.
        lambda9 = new D0.i(actionButtonContent83, false, -1270615066);
        LabelContent4 labelContent47 = LabelContent4.SERVER_LABEL;
        lambda10 = new D0.i(labelContent47, false, -73572216);
        LabelContent4 labelContent48 = LabelContent4.FOR_WEB;
        lambda11 = new D0.i(labelContent48, false, -19108879);
        LabelContent4 labelContent49 = LabelContent4.VALIDITY_DAYS;
        lambda12 = new D0.i(labelContent49, false, -1404744219);
        ActionButtonContent8 actionButtonContent84 = ActionButtonContent8.issueKeyButton;
        lambda13 = new D0.i(actionButtonContent84, false, -369104561);
        ActionButtonContent8 actionButtonContent85 = ActionButtonContent8.rotateOutlinedButton;
        lambda14 = new D0.i(actionButtonContent85, false, -1351181751);
        ActionButtonContent8 actionButtonContent86 = ActionButtonContent8.revokeTextButton;
        lambda15 = new D0.i(actionButtonContent86, false, -205714274);
        ActionButtonContent8 actionButtonContent87 = ActionButtonContent8.savedSafelyButton;
        lambda16 = new D0.i(actionButtonContent87, false, 1622720202);
        LabelContent4 labelContent410 = LabelContent4.KEY_SHOWN_ONCE;
        lambda17 = new D0.i(labelContent410, false, -1211495370);
        ActionButtonContent8 actionButtonContent88 = ActionButtonContent8.copyButton;
        lambda18 = new D0.i(actionButtonContent88, false, 890905199);
        ActionButtonContent8 actionButtonContent89 = ActionButtonContent8.rotateButton;
        lambda19 = new D0.i(actionButtonContent89, false, -1463279538);
        ActionButtonContent8 actionButtonContent810 = ActionButtonContent8.dismissTextButton;
        lambda20 = new D0.i(actionButtonContent810, false, -1932207521);
        ActionButtonContent8 actionButtonContent811 = ActionButtonContent8.revokeButton;
        lambda21 = new D0.i(actionButtonContent811, false, -663705009);
        ActionButtonContent8 actionButtonContent812 = ActionButtonContent8.cancelTextButton;
        lambda22 = new D0.i(actionButtonContent812, false, -1132632992);
        LabelContent4 labelContent411 = LabelContent4.REASON_LABEL;
        lambda23 = new D0.i(labelContent411, false, 571928970);
        LabelContent4 labelContent412 = LabelContent4.RESTORE_BUTTON_ALT;
        lambda24 = new D0.i(labelContent412, false, -1456715185);
        ActionButtonContent8 actionButtonContent813 = ActionButtonContent8.emptyBinOutlinedButton;
        lambda25 = new D0.i(actionButtonContent813, false, -731793876);
        ActionButtonContent8 actionButtonContent814 = ActionButtonContent8.refreshButton;
        lambda26 = new D0.i(actionButtonContent814, false, -792742325);
        ActionButtonContent8 actionButtonContent815 = ActionButtonContent8.confirmPermanentEmptyButton;
        lambda27 = new D0.i(actionButtonContent815, false, -841072542);
        ActionButtonContent8 actionButtonContent816 = ActionButtonContent8.cancelTextButtonB;
        lambda28 = new D0.i(actionButtonContent816, false, 280654897);
        LabelContent4 labelContent413 = LabelContent4.EMPTY_TRASH_CONFIRM;
        lambda29 = new D0.i(labelContent413, false, -1634128010);
        LabelContent4 labelContent414 = LabelContent4.IRREVERSIBLE_WARNING;
        // Every int literal in this block is distinct, so a new entry should take a value not
        // already used here.
        lambda30 = new D0.i(labelContent414, false, -1384849609);
    }
}
