/*
 * Defines 25 D0.i constants, built once at class initialisation, each from a content value of
 * ReservationComposablesKt, DialogSlotContent, SectionContent2 or SectionCards, the flag false and
 * its own int literal.
 */
package app.ui2;

public abstract class TransferFieldDescriptors {
	/**
	 * Unlike the field reads below, this value comes from a getter call run during class
	 * initialisation, as does transferDescriptor3.
	 */
	public static final D0.i transferDescriptor1 = new D0.i(ReservationComposablesKt.getProfileButton(), false, -1910201935);
	/**
	 * DialogSlotContent supplies this entry and the last one, WorkCentreTitle.
	 */
	public static final D0.i transferDescriptor2 = new D0.i(DialogSlotContent.SignOutButton, false, 162807785);
	public static final D0.i transferDescriptor3 = new D0.i(ReservationComposablesKt.getDriverScreen(), false, -1080162494);
	/**
	 * The card entries from here on mix fields of SectionContent2 and SectionCards, so first
	 * access to this class initialises both of those classes.
	 */
	public static final D0.i transferDescriptor4 = new D0.i(SectionContent2.associationsCardEntry, false, 920417507);
	public static final D0.i transferDescriptor5 = new D0.i(SectionCards.MY_CLUB, false, -459833647);
	public static final D0.i transferDescriptor6 = new D0.i(SectionContent2.studioCard, false, 112766128);
	public static final D0.i transferDescriptor7 = new D0.i(SectionCards.VOLUNTEERING, false, -1803974196);
	public static final D0.i transferDescriptor8 = new D0.i(SectionCards.COLLECTIONS_SUPPORT, false, -1231374421);
	public static final D0.i transferDescriptor9 = new D0.i(SectionContent2.memberNoticesCard, false, 685365903);
	public static final D0.i transferDescriptor10 = new D0.i(SectionContent2.reportsCard, false, 1830565453);
	public static final D0.i transferDescriptor11 = new D0.i(SectionCards.PRODUCTS_TICKETS, false, -1891802068);
	public static final D0.i transferDescriptor12 = new D0.i(SectionCards.DISPATCHER, false, -1319202293);
	public static final D0.i transferDescriptor13 = new D0.i(SectionContent2.reservationsCard, false, -746602518);
	public static final D0.i transferDescriptor14 = new D0.i(SectionCards.ACTIONS_AND_TERMS, false, -1480778867);
	public static final D0.i transferDescriptor15 = new D0.i(SectionContent2.railwayCard, false, -908179092);
	public static final D0.i transferDescriptor16 = new D0.i(SectionCards.DEPOT, false, -335579317);
	public static final D0.i transferDescriptor17 = new D0.i(SectionContent2.ticketWorkshopCard, false, 237020458);
	public static final D0.i transferDescriptor18 = new D0.i(SectionContent2.malfunctionsCardEntry, false, 809620233);
	public static final D0.i transferDescriptor19 = new D0.i(SectionContent2.galleryCard, false, 1382220008);
	public static final D0.i transferDescriptor20 = new D0.i(SectionContent2.galleryApprovalCard, false, 1954819783);
	public static final D0.i transferDescriptor21 = new D0.i(SectionCards.SYSTEM_ERRORS, false, -1767547738);
	public static final D0.i transferDescriptor22 = new D0.i(SectionCards.OPL_MANAGEMENT, false, -1194947963);
	public static final D0.i transferDescriptor23 = new D0.i(SectionCards.PLATFORM_ADMIN, false, -622348188);
	public static final D0.i transferDescriptor24 = new D0.i(SectionContent2.requestsCard, false, -658774646);
	/**
	 * Last of the 25 constants; no two of them share an int literal, and all are public static
	 * final, so none can be reassigned once initialised.
	 */
	public static final D0.i transferDescriptor25 = new D0.i(DialogSlotContent.WorkCentreTitle, false, 2130213259);
}
