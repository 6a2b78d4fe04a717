/*
 * Defines thirty public static D0.i constants, each created once at class load from a content
 * object, the boolean false and a fixed int. Six take their content from PromptDialogContent and
 * the other twenty-four from TripButtonContent. Unlike DeliveryFormFields, no content object is
 * used twice. The class is abstract and has no members other than these constants, so it is read
 * but not instantiated directly.
 */
package app.ui2;

public abstract class ParcelFormFields {
    /**
     * The PromptDialogContent entries sit at descriptor1, 9, 10, 11, 24 and 30, interleaved with
     * the button entries, so a field's number does not tell which source its content comes from.
     */
    public static final D0.i descriptor1 = new D0.i(PromptDialogContent.promptRouteName,false, -1757537439);
    /**
     * The boolean argument is false for all thirty constants, as in DeliveryFormFields; only the
     * content object and the int vary from one constant to the next.
     */
    public static final D0.i descriptor2 = new D0.i(TripButtonContent.FIRST_PROGRESS_ITEM,false, -1239571133);
    public static final D0.i descriptor3 = new D0.i(TripButtonContent.VERIFY_ACCESS_AGAIN,false, 924294680);
    public static final D0.i descriptor4 = new D0.i(TripButtonContent.SECOND_PROGRESS_ITEM,false, -1493959384);
    public static final D0.i descriptor5 = new D0.i(TripButtonContent.CONFIRM,false, 1934298843);
    public static final D0.i descriptor6 = new D0.i(TripButtonContent.BACK,false, 41614233);
    public static final D0.i descriptor7 = new D0.i(TripButtonContent.CHANGE_NETWORK,false, 159780147);
    public static final D0.i descriptor8 = new D0.i(TripButtonContent.KEEP,false, 1056011317);
    public static final D0.i descriptor9 = new D0.i(PromptDialogContent.promptStation,false, -186047942);
    public static final D0.i descriptor10 = new D0.i(PromptDialogContent.promptRightsRefresh,false, 262067643);
    public static final D0.i descriptor11 = new D0.i(PromptDialogContent.promptTicketDraft,false, -652610016);
    public static final D0.i descriptor12 = new D0.i(TripButtonContent.SEARCH_ON_SERVER,false, 1979769078);
    /**
     * PREVIOUS and NEXT here are separate objects from PREVIOUS_STEP and NEXT_STEP at descriptor27
     * and descriptor28, and each of the four is paired with its own int.
     */
    public static final D0.i descriptor13 = new D0.i(TripButtonContent.PREVIOUS,false, 1115797248);
    public static final D0.i descriptor14 = new D0.i(TripButtonContent.NEXT,false, -429905297);
    public static final D0.i descriptor15 = new D0.i(TripButtonContent.ASSIGN_SELECTED_STATION,false, -207171532);
    public static final D0.i descriptor16 = new D0.i(TripButtonContent.COMPARE_AGAIN_ON_SERVER,false, -426816924);
    public static final D0.i descriptor17 = new D0.i(TripButtonContent.SELECT_STATION,false, -1509890809);
    public static final D0.i descriptor18 = new D0.i(TripButtonContent.ADOPT_ROUTE,false, 1128827344);
    public static final D0.i descriptor19 = new D0.i(TripButtonContent.OPEN_DRAFT_EDITOR,false, 1898533438);
    public static final D0.i descriptor20 = new D0.i(TripButtonContent.OPEN_FINISHED_ROUTE,false, -951979026);
    public static final D0.i descriptor21 = new D0.i(TripButtonContent.OPEN_ROUTE_MANAGEMENT,false, -1598593286);
    public static final D0.i descriptor22 = new D0.i(TripButtonContent.LOAD_SAVED_VERSION,false, -1171678145);
    public static final D0.i descriptor23 = new D0.i(TripButtonContent.USE_CURRENT_SOURCES,false, -1210551761);
    public static final D0.i descriptor24 = new D0.i(PromptDialogContent.promptTextReplace,false, 796738879);
    public static final D0.i descriptor25 = new D0.i(TripButtonContent.COMPUTE_PREVIEW_ON_SERVER,false, 1125186032);
    public static final D0.i descriptor26 = new D0.i(TripButtonContent.FINISH_AND_SAVE_ROUTE,false, 1825637479);
    public static final D0.i descriptor27 = new D0.i(TripButtonContent.PREVIOUS_STEP,false, 636751625);
    public static final D0.i descriptor28 = new D0.i(TripButtonContent.NEXT_STEP,false, 1068823872);
    public static final D0.i descriptor29 = new D0.i(TripButtonContent.SAVE_ROUTE_DRAFT,false, -561349578);
    public static final D0.i descriptor30 = new D0.i(PromptDialogContent.promptDiscardChanges,false, 673037651);
}
