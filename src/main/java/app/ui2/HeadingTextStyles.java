/*
 * Holds thirteen static D0.i constants, built once at class load. Each pairs a content lambda with
 * the flag false and an integer key, and no two constants share a key. Twelve wrap members of
 * AssociationScreenContent, such as the members, fleet and photos headers and the join, support
 * and private-ride button contents. The remaining one wraps a lambda from ContentSlotLambda2.
 */
package app.ui2;

// Composable lambda instances wrapping the association screen content slots
public abstract class HeadingTextStyles
{
    /**
     * The first argument decides the content, whatever the field name says; this one wraps
     * NoPublicAssociationText.
     */
    public static final D0.i BODY_STYLE = new D0.i( AssociationScreenContent.NoPublicAssociationText, false, -2102905076 );
    public static final D0.i BUTTON_STYLE = new D0.i( AssociationScreenContent.FleetHeader, false, -839872558 );
    public static final D0.i CAPTION_STYLE = new D0.i( AssociationScreenContent.SupportAssociationButtonContent, false, 540874231 );
    public static final D0.i CHIP_STYLE = new D0.i( AssociationScreenContent.VehicleGalleryButtonText, false, -1521093544 );
    public static final D0.i FOOTNOTE_STYLE = new D0.i( AssociationScreenContent.PhotosAndVideosHeader, false, 1249452371 );
    public static final D0.i HEADLINE_STYLE = new D0.i( AssociationScreenContent.RequestPrivateRideButtonContent, false, -1567340495 );
    public static final D0.i HINT_STYLE = new D0.i( AssociationScreenContent.DetailsAndDatesButtonText, false, 1032955918 );
    /**
     * This is the only constant whose lambda comes from ContentSlotLambda2 rather than
     * AssociationScreenContent, so changes to allVehiclesLabel affect it alone.
     */
    public static final D0.i LABEL_STYLE = new D0.i( ContentSlotLambda2.allVehiclesLabel, false, 758788911 );
    public static final D0.i OVERLINE_STYLE = new D0.i( AssociationScreenContent.WriteToAssociationButtonContent, false, 1466818674 );
    public static final D0.i SMALL_STYLE = new D0.i( AssociationScreenContent.FullGalleryButtonText, false, 1226849532 );
    public static final D0.i SUBTITLE_STYLE = new D0.i( AssociationScreenContent.RidesAndEventsHeader, false, -306532368 );
    public static final D0.i TITLE_STYLE = new D0.i( AssociationScreenContent.MembersHeader, false, -956189996 );
    public static final D0.i TOOLTIP_STYLE = new D0.i( AssociationScreenContent.JoinAsVolunteerButtonContent, false, -1231049894 );
}
