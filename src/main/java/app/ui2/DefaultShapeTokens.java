/*
 * Holds eleven shared D0.i constants, created once when the class initializes and reused by every
 * reader. Each pairs a source member from ActionHandler, TripReportComposables or
 * FilterStatePartsKt with false and its own fixed integer.
 */
package app.ui2;

public abstract class DefaultShapeTokens {

    public static final D0.i cancel = new D0.i(ActionHandler.CANCEL, false, -1887927086);

    public static final D0.i restoreItem = new D0.i(ActionHandler.RESTORE_ITEM, false, 65989990);

    public static final D0.i newRequest = new D0.i(ActionHandler.NEW_REQUEST, false, 1845799631);

    /**
     * This is the only entry whose source comes from a method call, so that getter runs during
     * class initialization.
     */
    public static final D0.i paddingSmall = new D0.i(FilterStatePartsKt.getEmptyListPlaceholderItem(), false, 1364752718);

    public static final D0.i noRequestsItem = new D0.i(TripReportComposables.noRequestsItem, false, 308301155);

    /**
     * Built from ActionHandler.NO_CLUB_LINK, so code that reads confirm gets that source.
     */
    public static final D0.i confirm = new D0.i(ActionHandler.NO_CLUB_LINK, false, -1631164396);

    public static final D0.i subject = new D0.i(ActionHandler.SUBJECT, false, 1221507376);

    public static final D0.i description = new D0.i(ActionHandler.DESCRIPTION, false, 931448281);

    public static final D0.i communicationHeaderItem = new D0.i(TripReportComposables.communicationHeaderItem, false, -533793608);

    public static final D0.i noMessagesGreyItem = new D0.i(TripReportComposables.noMessagesGreyItem, false, 339514139);

    public static final D0.i message = new D0.i(ActionHandler.MESSAGE, false, 601518611);
}
