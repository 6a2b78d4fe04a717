/*
 * Holds fixed D0.i constants built once when this class is initialised, each from a content lambda
 * of StaticContentLambda or LabelContent2, the flag false and its own int literal.
 */
package app.ui2;

/**
 * Abstract with only static fields, so it cannot be instantiated directly and its fields are read
 * statically.
 */
public abstract class EventFieldDescriptors {
	/**
	 * Reading StaticContentLambda's fields here triggers that class's initialisation first if it
	 * has not yet run, following the order the fields appear.
	 */
	public static final D0.i eventDescriptor1 = new D0.i(StaticContentLambda.aiSettingsItem, false, 881022660);
	public static final D0.i eventDescriptor2 = new D0.i(StaticContentLambda.sharedSettingsItem, false, 316303405);
	public static final D0.i eventDescriptor3 = new D0.i(StaticContentLambda.dividerItem, false, 110308233);
	public static final D0.i eventDescriptor4 = new D0.i(StaticContentLambda.clubFunctionsItem, false, 531313400);
	public static final D0.i eventDescriptor5 = new D0.i(StaticContentLambda.modelsItem, false, 662544353);
	public static final D0.i eventDescriptor6 = new D0.i(StaticContentLambda.loadModelsOutlinedButton, false, -499133813);
	public static final D0.i eventDescriptor7 = new D0.i(StaticContentLambda.newExceptionOutlinedButton, false, -967645014);
	public static final D0.i eventDescriptor8 = new D0.i(StaticContentLambda.editFormButton, false, 915304119);
	public static final D0.i eventDescriptor9 = new D0.i(StaticContentLambda.restoreTextButton, false, -276547467);
	/**
	 * One of three entries taken from LabelContent2 rather than StaticContentLambda; the others
	 * are titleLabel and budgetLabel.
	 */
	public static final D0.i eventDescriptor10 = new D0.i(LabelContent2.testAssignmentLabel, false, 1708484446);
	public static final D0.i eventDescriptor11 = new D0.i(StaticContentLambda.runComparisonButton, false, 1553682484);
	public static final D0.i eventDescriptor12 = new D0.i(StaticContentLambda.addClubOutlinedButton, false, 13105768);
	public static final D0.i eventDescriptor13 = new D0.i(StaticContentLambda.editButton, false, -1696554776);
	public static final D0.i eventDescriptor14 = new D0.i(StaticContentLambda.removeButton, false, -546000756);
	public static final D0.i eventDescriptor15 = new D0.i(StaticContentLambda.saveButton, false, -1056164698);
	public static final D0.i eventDescriptor16 = new D0.i(StaticContentLambda.closeTextButton, false, 316674357);
	public static final D0.i eventDescriptor17 = new D0.i(LabelContent2.titleLabel, false, 765441611);
	public static final D0.i eventDescriptor18 = new D0.i(StaticContentLambda.saveFormButton, false, -622950549);
	public static final D0.i eventDescriptor19 = new D0.i(StaticContentLambda.cancelFormTextButton, false, -706915972);
	public static final D0.i eventDescriptor20 = new D0.i(StaticContentLambda.confirmSaveButton, false, 537217343);
	public static final D0.i eventDescriptor21 = new D0.i(StaticContentLambda.cancelTextButton, false, -1450165618);
	/**
	 * Last of the 22 constants; each is public static final, so no reference can be reassigned
	 * after initialisation.
	 */
	public static final D0.i eventDescriptor22 = new D0.i(LabelContent2.budgetLabel, false, 1266125395);
}
