/*
 * Draws one fixed piece of Compose content for each id: either a Czech text label or hint through
 * s0.H3_2.b, or a Material icon with a Czech content description through s0.U0_2.a. Thirty shared
 * instances, ids 0 to 29, are created when the class loads. invoke switches on the id alone, so
 * the field that holds an instance does not change what it draws. Every branch first checks the
 * flag argument and the composer and may skip drawing, then returns the Unit value. Case 8 builds
 * its arrow vector on first use and keeps it in a static field for later calls.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.RefreshKt;

/**
 * Holds no state besides $id, and every string and icon it draws is a constant inside invoke, so
 * two instances with the same id draw the same thing.
 */
public final class FormLabelLambda implements M5.e {
    public final int $id;

    /**
     * Twenty-two ids draw text and eight draw icons (6, 8, 13, 15, 18, 22, 25 and 29). Ids 0 and
     * 17, 2 and 12, and 23 and 27 draw identical text, so editing one string does not change its
     * twin.
     */
    public static final FormLabelLambda emailLabel = new FormLabelLambda(0);
    /**
     * Draws a single label that asks for either a first name or a surname, as its Czech text says.
     */
    public static final FormLabelLambda fullNameLabel = new FormLabelLambda(1);
    public static final FormLabelLambda phoneLabel = new FormLabelLambda(2);
    /**
     * Draws text about an offer taken from a queue; substituteQueueLabel, two fields down, draws
     * text about the queue of substitutes.
     */
    public static final FormLabelLambda queueTicketLabel = new FormLabelLambda(3);
    public static final FormLabelLambda privateLinkLabel = new FormLabelLambda(4);
    public static final FormLabelLambda substituteQueueLabel = new FormLabelLambda(5);
    /**
     * Ids 6 and 8 are the previous-month and next-month arrows, and they are the only icon cases
     * that pass an explicit tint, O0.r_2.d.
     */
    public static final FormLabelLambda previousMonthLabel = new FormLabelLambda(6);
    /**
     * Ids 7 and 9 draw the from-date and to-date hints, whose text spells out the expected
     * year-month-day layout.
     */
    public static final FormLabelLambda fromDateHint = new FormLabelLambda(7);
    public static final FormLabelLambda nextMonthLabel = new FormLabelLambda(8);
    public static final FormLabelLambda toDateHint = new FormLabelLambda(9);
    public static final FormLabelLambda departureListLabel = new FormLabelLambda(10);
    public static final FormLabelLambda gridLabel = new FormLabelLambda(11);
    public static final FormLabelLambda telephoneLabel = new FormLabelLambda(12);
    public static final FormLabelLambda restoreLabel = new FormLabelLambda(13);
    public static final FormLabelLambda nameHint = new FormLabelLambda(14);
    public static final FormLabelLambda backLabel = new FormLabelLambda(15);
    public static final FormLabelLambda newsLabel = new FormLabelLambda(16);
    public static final FormLabelLambda emailHint = new FormLabelLambda(17);
    public static final FormLabelLambda closePhotoDetailLabel = new FormLabelLambda(18);
    public static final FormLabelLambda descriptionHint = new FormLabelLambda(19);
    public static final FormLabelLambda noActionLabel = new FormLabelLambda(20);
    public static final FormLabelLambda dateTimeHint = new FormLabelLambda(21);
    public static final FormLabelLambda restoreGalleryLabel = new FormLabelLambda(22);
    public static final FormLabelLambda noVehicleLabel = new FormLabelLambda(23);
    public static final FormLabelLambda publicLabel = new FormLabelLambda(24);
    public static final FormLabelLambda closeVideoPlayerLabel = new FormLabelLambda(25);
    public static final FormLabelLambda myMediaLabel = new FormLabelLambda(26);
    public static final FormLabelLambda noVehicleFilterLabel = new FormLabelLambda(27);
    public static final FormLabelLambda allLabel = new FormLabelLambda(28);
    /**
     * Id 29 has no case label of its own; it reaches invoke's default branch, as does any id
     * outside 0 to 28 given to the public constructor.
     */
    public static final FormLabelLambda playVideoLabel = new FormLabelLambda(29);
    // TextSpacing's tokens (DesignTokenSamples.kt; sizes guessed from the names).
    public static final Object spaceSContent = DesignTokenSample.space(8f);
    public static final Object spaceMContent = DesignTokenSample.space(16f);
    public static final Object spaceLContent = DesignTokenSample.space(24f);
    public static final Object spaceXlContent = DesignTokenSample.space(32f);
    public static final Object elevationLowContent = DesignTokenSample.elevation(1f);
    public static final Object elevationHighContent = DesignTokenSample.elevation(8f);

    /**
     * Accepts any int with no range check, so an unknown id falls through to the play-video icon.
     */
    public FormLabelLambda(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                // Every branch uses this skip rule: the low two bits must equal 2 and composer.C()
                // must return true. With flags 6, 6 & 3 = 2, so skipping is possible; with flags 7
                // the result is 3, so the content is always drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    // On the skip path nothing is drawn, but the method still returns the same
                    // Unit value as the drawing path.
                    composer.T();
                } else {
                    // Only the text and the composer differ between text cases. The other
                    // arguments and the trailing 6, 0, 131070 are the same in every text branch,
                    // so a style change must be made in each one.
                    s0.H3_2.b("E-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 1:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    s0.H3_2.b("Jméno nebo příjmení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 2:
                v0.n_2 composer3 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.C()) {
                    composer3.T();
                } else {
                    s0.H3_2.b("Telefon", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 3:
                v0.n_2 composer4 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.C()) {
                    composer4.T();
                } else {
                    s0.H3_2.b("Nabídka z fronty", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 4:
                v0.n_2 composer5 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.C()) {
                    composer5.T();
                } else {
                    s0.H3_2.b("Soukromý odkaz z e-mailu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 5:
                v0.n_2 composer6 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.C()) {
                    composer6.T();
                } else {
                    s0.H3_2.b("Fronta náhradníků", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 6:
                v0.n_2 composer7 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.C()) {
                    composer7.T();
                } else {
                    // Uses the auto-mirrored back arrow, which flips in right-to-left layouts. It
                    // passes the tint O0.r_2.d with flags 3120 and 4, where the other icon cases
                    // pass 0L, 48 and 12.
                    s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Předchozí měsíc", null, O0.r_2.d, composer7, 3120, 4);
                }
                return y5.p_2.a;
            case 7:
                v0.n_2 composer8 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.C()) {
                    composer8.T();
                } else {
                    // Hint that spells out the date pattern using Czech letters for year, month
                    // and day.
                    s0.H3_2.b("Od RRRR-MM-DD", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 8:
                v0.n_2 composer9 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.C()) {
                    composer9.T();
                } else {
                    // Build the forward arrow vector once and cache it
                    androidx.compose.ui.graphics.vector.ImageVector forward = Z3.D2_2.a;
                    if (forward == null) {
                        U0.e builder = new U0.e("AutoMirrored.Filled.ArrowForward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        int defaultFillType = U0.G_2.a;
                        O0.M_2 fill = new O0.M_2(O0.r_2.b);
                        A.v0_2 path = new A.v0_2(2);
                        path.n(12.0F, 4.0F);
                        path.m(-1.41F, 1.41F);
                        path.l(16.17F, 11.0F);
                        path.j(4.0F);
                        path.t(2.0F);
                        path.k(12.17F);
                        path.m(-5.58F, 5.59F);
                        path.l(12.0F, 20.0F);
                        path.m(8.0F, -8.0F);
                        path.e();
                        U0.e.a(builder, path.a, 0, fill);
                        forward = builder.b();
                        // Stores the built vector in the static cache before drawing, so later
                        // draws of case 8 read it instead of running the path steps again.
                        Z3.D2_2.a = forward;
                    }
                    // Uses the same tint and the same flags 3120 and 4 as case 6, so the two month
                    // arrows are drawn alike.
                    long tint = O0.r_2.d;
                    s0.U0_2.a(forward, "Následující měsíc", null, tint, composer9, 3120, 4);
                }
                return y5.p_2.a;
            case 9:
                v0.n_2 composer10 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.C()) {
                    composer10.T();
                } else {
                    s0.H3_2.b("Do RRRR-MM-DD", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 10:
                v0.n_2 composer11 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.C()) {
                    composer11.T();
                } else {
                    s0.H3_2.b("Seznam odjezdů", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 11:
                v0.n_2 composer12 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.C()) {
                    composer12.T();
                } else {
                    s0.H3_2.b("Mřížka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 12:
                v0.n_2 composer13 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.C()) {
                    composer13.T();
                } else {
                    // Output is identical to case 2; a caller holding phoneLabel or telephoneLabel
                    // sees the same label.
                    s0.H3_2.b("Telefon", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 13:
                v0.n_2 composer14 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.C()) {
                    composer14.T();
                } else {
                    // Refresh icon with the default tint 0L; it differs from case 22 only in its
                    // content description.
                    s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer14, 48, 12);
                }
                return y5.p_2.a;
            case 14:
                v0.n_2 composer15 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.C()) {
                    composer15.T();
                } else {
                    s0.H3_2.b("Jméno", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 15:
                v0.n_2 composer16 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.C()) {
                    composer16.T();
                } else {
                    // Same back arrow as case 6, but drawn with the default tint, flags 48 and 12,
                    // and the description Zpět.
                    s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer16, 48, 12);
                }
                return y5.p_2.a;
            case 16:
                v0.n_2 composer17 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.C()) {
                    composer17.T();
                } else {
                    s0.H3_2.b("Novinky a informace", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 17:
                v0.n_2 composer18 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.C()) {
                    composer18.T();
                } else {
                    // Identical to case 0; emailLabel and emailHint differ only in their id.
                    s0.H3_2.b("E-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 18:
                v0.n_2 composer19 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.C()) {
                    composer19.T();
                } else {
                    // Close icon; case 25 draws the same icon with the video-player description
                    // instead.
                    s0.U0_2.a(CloseKt.getClose(Icons.Filled.INSTANCE), "Zavřít detail fotografie", null, 0L, composer19, 48, 12);
                }
                return y5.p_2.a;
            case 19:
                v0.n_2 composer20 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.C()) {
                    composer20.T();
                } else {
                    // Marks the description as optional in its text only; nothing in this branch
                    // checks the input.
                    s0.H3_2.b("Popis (volitelné)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 20:
                v0.n_2 composer21 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer21.C()) {
                    composer21.T();
                } else {
                    s0.H3_2.b("Bez konkrétní akce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 21:
                v0.n_2 composer22 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer22.C()) {
                    composer22.T();
                } else {
                    // Hint with an example timestamp whose text says the field may be left empty.
                    // It only draws text and does not check what is typed.
                    s0.H3_2.b("Např. 2026-08-29T14:30; lze ponechat prázdné.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 22:
                v0.n_2 composer23 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer23.C()) {
                    composer23.T();
                } else {
                    s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit galerii", null, 0L, composer23, 48, 12);
                }
                return y5.p_2.a;
            case 23:
                v0.n_2 composer24 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer24.C()) {
                    composer24.T();
                } else {
                    s0.H3_2.b("Bez konkrétního vozidla", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 24:
                v0.n_2 composer25 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer25.C()) {
                    composer25.T();
                } else {
                    // Drawn as plain text like the other labels; the choice it names is not held
                    // in this class.
                    s0.H3_2.b("Veřejná", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 25:
                v0.n_2 composer26 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer26.C()) {
                    composer26.T();
                } else {
                    s0.U0_2.a(CloseKt.getClose(Icons.Filled.INSTANCE), "Zavřít přehrávání videa", null, 0L, composer26, 48, 12);
                }
                return y5.p_2.a;
            case 26:
                v0.n_2 composer27 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer27.C()) {
                    composer27.T();
                } else {
                    s0.H3_2.b("Moje média", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 27:
                v0.n_2 composer28 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer28.C()) {
                    composer28.T();
                } else {
                    // Same text as case 23, but handled in its own branch, so changing one string
                    // leaves the other as it is.
                    s0.H3_2.b("Bez konkrétního vozidla", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                }
                return y5.p_2.a;
            case 28:
                v0.n_2 composer29 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer29.C()) {
                    composer29.T();
                } else {
                    s0.H3_2.b("Všechny", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                }
                return y5.p_2.a;
            default:
                v0.n_2 composer30 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer30.C()) {
                    composer30.T();
                } else {
                    // Default branch, reached by id 29 and by any id not matched above; it draws
                    // the play icon with the description Přehrát video.
                    s0.U0_2.a(PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE), "Přehrát video", null, 0L, composer30, 48, 12);
                }
                return y5.p_2.a;
        }
    }
}
