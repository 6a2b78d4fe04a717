/*
 * Builds each descriptor once at class initialisation from a DialogLambda or TariffLambdas lambda,
 * the flag false and its own int literal; no other state or logic is involved.
 */
package app.ui2;

/**
 * Holds the descriptors for the poster and tariff screens as constants, combining lambdas from
 * DialogLambda and TariffLambdas (the tariff editor's labels, under the names TariffLambdas gives them).
 */
public abstract class PosterFieldDescriptors {
	/**
	 * The numbered names follow declaration order and do not group by source: DialogLambda entries
	 * sit at 1 to 3, 16 to 19, 22 to 24 and 27 to 28.
	 */
	public static final D0.i posterDescriptor1 = new D0.i(DialogLambda.tariffSegmentDialog, false, 149101267);
	public static final D0.i posterDescriptor2 = new D0.i(DialogLambda.backConfirm, false, 2074833330);
	public static final D0.i posterDescriptor3 = new D0.i(DialogLambda.restoreConfirm, false, 1506096769);
	public static final D0.i posterDescriptor4 = new D0.i(TariffLambdas.spacerItem, false, -862256236);
	/**
	 * TariffLambdas.editLabel is also used by posterDescriptor7 with another key; each D0.i is a
	 * separate object, so the two constants are distinct even though they share a lambda.
	 */
	public static final D0.i posterDescriptor5 = new D0.i(TariffLambdas.editLabel, false, 1489093711);
	/**
	 * editLabel2 is a separate field from editLabel and has a single descriptor.
	 */
	public static final D0.i posterDescriptor6 = new D0.i(TariffLambdas.editLabel2, false, 1205569865);
	public static final D0.i posterDescriptor7 = new D0.i(TariffLambdas.editLabel, false, -451499549);
	public static final D0.i posterDescriptor8 = new D0.i(TariffLambdas.removeItemLabel, false, 190489893);
	/**
	 * newDraftFromRevisionLabel2 and newDraftFromRevisionLabel (posterDescriptor12) are different
	 * fields, each used once.
	 */
	public static final D0.i posterDescriptor9 = new D0.i(TariffLambdas.newDraftFromRevisionLabel2, false, 1666844988);
	public static final D0.i posterDescriptor10 = new D0.i(TariffLambdas.editDraftLabel, false, -1871622907);
	public static final D0.i posterDescriptor11 = new D0.i(TariffLambdas.publishRevisionLabel, false, -1969278777);
	public static final D0.i posterDescriptor12 = new D0.i(TariffLambdas.newDraftFromRevisionLabel, false, 1049013918);
	/**
	 * saveLabel is wrapped again by posterDescriptor20 with a different key.
	 */
	public static final D0.i posterDescriptor13 = new D0.i(TariffLambdas.saveLabel, false, -891146375);
	public static final D0.i posterDescriptor14 = new D0.i(TariffLambdas.saveLabel2, false, 1673007615);
	public static final D0.i posterDescriptor15 = new D0.i(TariffLambdas.backLabel2, false, 1112933070);
	public static final D0.i posterDescriptor16 = new D0.i(DialogLambda.nameDialog, false, -447442332);
	public static final D0.i posterDescriptor17 = new D0.i(DialogLambda.travelerNoteDialog, false, -233270117);
	public static final D0.i posterDescriptor18 = new D0.i(DialogLambda.childTicketDialog, false, -404109574);
	public static final D0.i posterDescriptor19 = new D0.i(DialogLambda.defaultOrderDialog, false, 985009500);
	public static final D0.i posterDescriptor20 = new D0.i(TariffLambdas.saveLabel, false, -20160747);
	public static final D0.i posterDescriptor21 = new D0.i(TariffLambdas.backLabel3, false, 41826212);
	public static final D0.i posterDescriptor22 = new D0.i(DialogLambda.titleDialog, false, -639126342);
	public static final D0.i posterDescriptor23 = new D0.i(DialogLambda.orderDialog, false, -781920079);
	public static final D0.i posterDescriptor24 = new D0.i(DialogLambda.usageCountDialog, false, 484150706);
	/**
	 * saveDraftLabel recurs in posterDescriptor29, again with its own key.
	 */
	public static final D0.i posterDescriptor25 = new D0.i(TariffLambdas.saveDraftLabel, false, 2034331392);
	public static final D0.i posterDescriptor26 = new D0.i(TariffLambdas.backLabel4, false, -1138908465);
	public static final D0.i posterDescriptor27 = new D0.i(DialogLambda.newMileageTariffDialog, false, 1241275924);
	public static final D0.i posterDescriptor28 = new D0.i(DialogLambda.conceptNameDialog, false, 205735492);
	public static final D0.i posterDescriptor29 = new D0.i(TariffLambdas.saveDraftLabel, false, -1521681739);
	/**
	 * backLabel and its numbered variants 2, 3 and 4 are distinct fields, each wrapped once here.
	 */
	public static final D0.i posterDescriptor30 = new D0.i(TariffLambdas.backLabel, false, -399954300);
	public static final D0.i posterDescriptor31 = new D0.i(TariffLambdas.addItemLabel, false, 1610167195);
	/**
	 * Last of the 32 constants; changing a lambda or literal here changes only the matching
	 * descriptor.
	 */
	public static final D0.i posterDescriptor32 = new D0.i(TariffLambdas.minusLabel, false, 463667282);
}
