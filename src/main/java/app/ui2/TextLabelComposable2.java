/*
 * Renders one fixed UI element per variant number chosen at construction: either a Czech text
 * string through s0.H3_2.b or a Material icon through s0.U0_2.a. The shared static instances cover
 * every variant from 0 to 29, and invoke switches on the stored variant each time it receives a
 * composer and a changed-flags int. Every branch first tests those flags and may skip drawing;
 * otherwise it emits its element. Every path returns the Unit value. Only variant 5 builds its
 * icon from path data, and it caches that icon in a static field.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.AddAPhotoKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.MovieKt;
import androidx.compose.material.icons.filled.PhotoLibraryKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.SearchKt;
import cz.valrator.kontrola.data.CommonUtils;

// Composable factory for simple text-based UI elements and their icon/text slots
public final class TextLabelComposable2 implements M5.e
{
    /**
     * Constants are listed alphabetically, not by variant; the number passed is what selects the
     * switch case, so read the case body rather than trusting the name.
     */
    public static final TextLabelComposable2 ACCOUNT_LOOKUP_LABEL = new TextLabelComposable2( 7 );
    public static final TextLabelComposable2 AUTHOR_LABEL = new TextLabelComposable2( 22 );
    public static final TextLabelComposable2 AUTHOR_OPTIONAL_LABEL = new TextLabelComposable2( 23 );
    public static final TextLabelComposable2 BACK_ACTION = new TextLabelComposable2( 3 );
    public static final TextLabelComposable2 CANCEL_PHOTO_ACTION = new TextLabelComposable2( 16 );
    public static final TextLabelComposable2 CLUB_GALLERY_HEADER = new TextLabelComposable2( 14 );
    public static final TextLabelComposable2 CLUB_GALLERY_LABEL = new TextLabelComposable2( 26 );
    public static final TextLabelComposable2 CLUB_GALLERY_TITLE = new TextLabelComposable2( 12 );
    public static final TextLabelComposable2 DEFAULT_RESTORE_ACTION = new TextLabelComposable2( 29 );
    public static final TextLabelComposable2 DESCRIPTION_OPTIONAL_LABEL = new TextLabelComposable2( 10 );
    public static final TextLabelComposable2 DESCRIPTION_TITLE = new TextLabelComposable2( 21 );
    public static final TextLabelComposable2 EDIT_PHOTO_ACTION = new TextLabelComposable2( 17 );
    public static final TextLabelComposable2 EDIT_PHOTO_TITLE = new TextLabelComposable2( 9 );
    public static final TextLabelComposable2 GALLERY_APPROVAL_TITLE = new TextLabelComposable2( 8 );
    /**
     * ICON_SLOT variants 15, 19, 24 and 5 draw icons and pass null where the other icon branches
     * pass a Czech description string.
     */
    public static final TextLabelComposable2 ICON_SLOT_15 = new TextLabelComposable2( 15 );
    public static final TextLabelComposable2 ICON_SLOT_19 = new TextLabelComposable2( 19 );
    public static final TextLabelComposable2 ICON_SLOT_24 = new TextLabelComposable2( 24 );
    public static final TextLabelComposable2 ICON_SLOT_5 = new TextLabelComposable2( 5 );
    public static final TextLabelComposable2 MEDIA_TITLE = new TextLabelComposable2( 0 );
    public static final TextLabelComposable2 MODERATORS_TITLE = new TextLabelComposable2( 4 );
    public static final TextLabelComposable2 MY_MEDIA_TITLE = new TextLabelComposable2( 25 );
    public static final TextLabelComposable2 MY_PROFILE_TITLE = new TextLabelComposable2( 27 );
    public static final TextLabelComposable2 REPROCESS_VIDEO_PROMPT = new TextLabelComposable2( 6 );
    public static final TextLabelComposable2 RESTORE_ACTION = new TextLabelComposable2( 2 );
    public static final TextLabelComposable2 RESTORE_PHOTOS_ACTION = new TextLabelComposable2( 18 );
    public static final TextLabelComposable2 SEARCH_USERS_ACTION = new TextLabelComposable2( 1 );
    public static final TextLabelComposable2 SEND_PHOTO_PROMPT = new TextLabelComposable2( 20 );
    public static final TextLabelComposable2 SURNAME_LABEL = new TextLabelComposable2( 28 );
    public static final TextLabelComposable2 UPLOAD_TITLE = new TextLabelComposable2( 13 );
    public static final TextLabelComposable2 VIDEO_TITLE = new TextLabelComposable2( 11 );

    /**
     * Selects the branch taken in invoke. Because it is final, one instance always draws the same
     * element.
     */
    public final int variant;

    public TextLabelComposable2( int variant )
    {
        this.variant = variant;
    }

    /**
     * obj must be a v0.n_2 and changedInt must be a Number; every branch casts both, so any other
     * type throws ClassCastException.
     */
    @Override
    public final Object invoke( Object obj, Object changedInt )
    {
        // Values 0 to 28 each have their own case; 29 and any other value, including negatives,
        // fall to the default branch.
        switch ( this.variant )
        {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                // Every branch repeats this skip test. With changedInt 6, 6 & 3 is 2, so the
                // result of C() decides. With 5, 5 & 3 is 1, so the element is always emitted.
                // When both conditions hold, T() is called instead and nothing is drawn.
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer.C() )
                {
                    composer.T();
                    break;
                }
                else
                {
                    // Title Média (media). The remaining nulls and zeros and the trailing 6, 0,
                    // 131070 are passed unchanged by every text branch.
                    s0.H3_2.b( "Média", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070 );
                    break;
                }
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer2.C() )
                {
                    composer2.T();
                    break;
                }
                else
                {
                    // Search icon described as Hledat uživatele (search users); every icon branch
                    // passes the same trailing 48, 12.
                    s0.U0_2.a( SearchKt.getSearch(Icons.Filled.INSTANCE), "Hledat uživatele", null, 0L, composer2, 48, 12 );
                    break;
                }
            case 2:
                v0.n_2 composer3 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer3.C() )
                {
                    composer3.T();
                    break;
                }
                else
                {
                    // Refresh icon described as Obnovit (refresh); the default branch draws this
                    // identical element.
                    s0.U0_2.a( RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer3, 48, 12 );
                    break;
                }
            case 3:
                v0.n_2 composer4 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer4.C() )
                {
                    composer4.T();
                    break;
                }
                else
                {
                    // Uses the auto-mirrored back arrow, so the icon flips in right-to-left
                    // layouts; its description is Zpět (back).
                    s0.U0_2.a( ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer4, 48, 12 );
                    break;
                }
            case 4:
                v0.n_2 composer5 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer5.C() )
                {
                    composer5.T();
                    break;
                }
                else
                {
                    // Title Moderátoři (moderators).
                    s0.H3_2.b( "Moderátoři", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070 );
                    break;
                }
            case 5:
                v0.n_2 composer6 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer6.C() )
                {
                    composer6.T();
                    break;
                }
                else
                {
                    // Lazily builds and caches the filled group icon
                    androidx.compose.ui.graphics.vector.ImageVector _groupIcon = Z3.I3_2.a;
                    // This is null only until variant 5 is first drawn; afterwards the static
                    // Z3.I3_2.a holds the built vector, and every instance reuses it.
                    if ( _groupIcon == null )
                    {
                        // Built under the name Filled.Group with four 24.0f values; the path
                        // points below use that same scale.
                        U0.e builder = new U0.e( "Filled.Group", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96 );
                        int defaultTint = U0.G_2.a;
                        // A single brush made from O0.r_2.b is attached when the path is added to
                        // the builder below.
                        O0.M_2 solidBrush = new O0.M_2( O0.r_2.b );
                        // The path is recorded as four segments, each ending with an e() call. The
                        // first starts at this point (16, 11); the other three start at the n()
                        // points (8, 11), (8, 13) and (16, 13).
                        A.v0_2 pathBuilder = CommonUtils.createPoint( 16.0f, 11.0f );
                        pathBuilder.h( 1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f );
                        pathBuilder.o( 17.66f, 5.0f, 16.0f, 5.0f );
                        pathBuilder.h( -1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f );
                        pathBuilder.p( 1.34f, 3.0f, 3.0f, 3.0f );
                        pathBuilder.e();
                        // This segment repeats the first one's shape shifted eight units left (16
                        // becomes 8, 17.66 becomes 9.66), with g() in place of the third call.
                        pathBuilder.n( 8.0f, 11.0f );
                        pathBuilder.h( 1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f );
                        pathBuilder.o( 9.66f, 5.0f, 8.0f, 5.0f );
                        pathBuilder.g( 6.34f, 5.0f, 5.0f, 6.34f, 5.0f, 8.0f );
                        pathBuilder.p( 1.34f, 3.0f, 3.0f, 3.0f );
                        pathBuilder.e();
                        pathBuilder.n( 8.0f, 13.0f );
                        pathBuilder.h( -2.33f, 0.0f, -7.0f, 1.17f, -7.0f, 3.5f );
                        pathBuilder.l( 1.0f, 19.0f );
                        pathBuilder.k( 14.0f );
                        pathBuilder.t( -2.5f );
                        pathBuilder.h( 0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f );
                        pathBuilder.e();
                        // The last segment starts at (16, 13), level with the third segment's (8,
                        // 13) but eight units to the right.
                        pathBuilder.n( 16.0f, 13.0f );
                        pathBuilder.h( -0.29f, 0.0f, -0.62f, 0.02f, -0.97f, 0.05f );
                        pathBuilder.h( 1.16f, 0.84f, 1.97f, 1.97f, 1.97f, 3.45f );
                        pathBuilder.l( 17.0f, 19.0f );
                        pathBuilder.k( 6.0f );
                        pathBuilder.t( -2.5f );
                        pathBuilder.h( 0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f );
                        pathBuilder.e();
                        // The path must be added before builder.b() runs; otherwise the stored
                        // vector would not contain it.
                        U0.e.a( builder, pathBuilder.a, 0, solidBrush );
                        _groupIcon = builder.b();
                        // Storing the result is what lets later calls skip the build; without this
                        // line the vector would be rebuilt every time variant 5 is drawn.
                        Z3.I3_2.a = _groupIcon;
                    }
                    androidx.compose.ui.graphics.vector.ImageVector imageVector = _groupIcon;
                    // Passes null where other icon branches pass a description, like the other
                    // ICON_SLOT variants.
                    s0.U0_2.a( imageVector, null, null, 0L, composer6, 48, 12 );
                    break;
                }
            case 6:
                v0.n_2 composer7 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer7.C() )
                {
                    composer7.T();
                    break;
                }
                else
                {
                    // Prompt Znovu zpracovat video? (process the video again?).
                    s0.H3_2.b( "Znovu zpracovat video?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070 );
                    break;
                }
            case 7:
                v0.n_2 composer8 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer8.C() )
                {
                    composer8.T();
                    break;
                }
                else
                {
                    // Hint Jméno, účet nebo e-mail (name, account or e-mail).
                    s0.H3_2.b( "Jméno, účet nebo e-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070 );
                    break;
                }
            case 8:
                v0.n_2 composer9 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer9.C() )
                {
                    composer9.T();
                    break;
                }
                else
                {
                    // Title Schvalování galerie (gallery approval).
                    s0.H3_2.b( "Schvalování galerie", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070 );
                    break;
                }
            case 9:
                v0.n_2 composer10 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer10.C() )
                {
                    composer10.T();
                    break;
                }
                else
                {
                    // Title Upravit fotografii (edit photo); variant 17 uses the same words as its
                    // icon description.
                    s0.H3_2.b( "Upravit fotografii", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070 );
                    break;
                }
            case 10:
                v0.n_2 composer11 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer11.C() )
                {
                    composer11.T();
                    break;
                }
                else
                {
                    // Popis (volitelné) means description (optional); variant 21 shows the same
                    // label without the suffix.
                    s0.H3_2.b( "Popis (volitelné)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070 );
                    break;
                }
            case 11:
                v0.n_2 composer12 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer12.C() )
                {
                    composer12.T();
                    break;
                }
                else
                {
                    // Title Video, spelled the same in Czech and English.
                    s0.H3_2.b( "Video", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070 );
                    break;
                }
            case 12:
                v0.n_2 composer13 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer13.C() )
                {
                    composer13.T();
                    break;
                }
                else
                {
                    // Obecná galerie spolku (the club's general gallery). Variant 14 draws this
                    // exact string separately, so editing one leaves the other unchanged.
                    s0.H3_2.b( "Obecná galerie spolku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070 );
                    break;
                }
            case 13:
                v0.n_2 composer14 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer14.C() )
                {
                    composer14.T();
                    break;
                }
                else
                {
                    // Nahrát (upload).
                    s0.H3_2.b( "Nahrát", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070 );
                    break;
                }
            case 14:
                v0.n_2 composer15 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer15.C() )
                {
                    composer15.T();
                    break;
                }
                else
                {
                    // Same text as variant 12; only the constant that selects it differs.
                    s0.H3_2.b( "Obecná galerie spolku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070 );
                    break;
                }
            case 15:
                v0.n_2 composer16 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer16.C() )
                {
                    composer16.T();
                    break;
                }
                else
                {
                    // Photo library icon, with a null description.
                    s0.U0_2.a( PhotoLibraryKt.getPhotoLibrary(Icons.Filled.INSTANCE), null, null, 0L, composer16, 48, 12 );
                    break;
                }
            case 16:
                v0.n_2 composer17 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer17.C() )
                {
                    composer17.T();
                    break;
                }
                else
                {
                    // Close icon described as Zrušit vybranou fotografii (cancel the selected
                    // photo).
                    s0.U0_2.a( CloseKt.getClose(Icons.Filled.INSTANCE), "Zrušit vybranou fotografii", null, 0L, composer17, 48, 12 );
                    break;
                }
            case 17:
                v0.n_2 composer18 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer18.C() )
                {
                    composer18.T();
                    break;
                }
                else
                {
                    // Edit icon whose description matches the variant 9 title text.
                    s0.U0_2.a( EditKt.getEdit(Icons.Filled.INSTANCE), "Upravit fotografii", null, 0L, composer18, 48, 12 );
                    break;
                }
            case 18:
                v0.n_2 composer19 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer19.C() )
                {
                    composer19.T();
                    break;
                }
                else
                {
                    // Refresh icon again, but described as Obnovit fotografie (refresh photos)
                    // rather than the plain Obnovit used by variant 2 and the default branch.
                    s0.U0_2.a( RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit fotografie", null, 0L, composer19, 48, 12 );
                    break;
                }
            case 19:
                v0.n_2 composer20 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer20.C() )
                {
                    composer20.T();
                    break;
                }
                else
                {
                    // Movie icon, with a null description.
                    s0.U0_2.a( MovieKt.getMovie(Icons.Filled.INSTANCE), null, null, 0L, composer20, 48, 12 );
                    break;
                }
            case 20:
                v0.n_2 composer21 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer21.C() )
                {
                    composer21.T();
                    break;
                }
                else
                {
                    // Prompt Odeslat fotografii? (send the photo?).
                    s0.H3_2.b( "Odeslat fotografii?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070 );
                    break;
                }
            case 21:
                v0.n_2 composer22 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer22.C() )
                {
                    composer22.T();
                    break;
                }
                else
                {
                    // Popis (description).
                    s0.H3_2.b( "Popis", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070 );
                    break;
                }
            case 22:
                v0.n_2 composer23 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer23.C() )
                {
                    composer23.T();
                    break;
                }
                else
                {
                    // Autor (author); variant 23 adds the (volitelné), optional, suffix.
                    s0.H3_2.b( "Autor", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070 );
                    break;
                }
            case 23:
                v0.n_2 composer24 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer24.C() )
                {
                    composer24.T();
                    break;
                }
                else
                {
                    s0.H3_2.b( "Autor (volitelné)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070 );
                    break;
                }
            case 24:
                v0.n_2 composer25 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer25.C() )
                {
                    composer25.T();
                    break;
                }
                else
                {
                    // Add-a-photo icon, with a null description.
                    s0.U0_2.a( AddAPhotoKt.getAddAPhoto(Icons.Filled.INSTANCE), null, null, 0L, composer25, 48, 12 );
                    break;
                }
            case 25:
                v0.n_2 composer26 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer26.C() )
                {
                    composer26.T();
                    break;
                }
                else
                {
                    // Moje média (my media), the personal counterpart of the variant 0 title.
                    s0.H3_2.b( "Moje média", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070 );
                    break;
                }
            case 26:
                v0.n_2 composer27 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer27.C() )
                {
                    composer27.T();
                    break;
                }
                else
                {
                    // Galerie spolku (club gallery), a shorter form of the variant 12 and 14 text.
                    s0.H3_2.b( "Galerie spolku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070 );
                    break;
                }
            case 27:
                v0.n_2 composer28 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer28.C() )
                {
                    composer28.T();
                    break;
                }
                else
                {
                    // Můj profil (my profile).
                    s0.H3_2.b( "Můj profil", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070 );
                    break;
                }
            case 28:
                v0.n_2 composer29 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer29.C() )
                {
                    composer29.T();
                    break;
                }
                else
                {
                    // Příjmení (surname).
                    s0.H3_2.b( "Příjmení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070 );
                    break;
                }
            default:
                // Reached by variant 29 and by any value without a case; draws the same Refresh
                // icon with the Obnovit description as variant 2.
                v0.n_2 composer30 = (v0.n_2) obj;
                if ( ( ( (Number) changedInt ).intValue() & 3 ) == 2 && composer30.C() )
                {
                    composer30.T();
                    break;
                }
                else
                {
                    s0.U0_2.a( RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer30, 48, 12 );
                    break;
                }
        }
        // Every branch ends in break, so this shared return runs whether the element was drawn or
        // skipped.
        return y5.p_2.a;
    }
}
