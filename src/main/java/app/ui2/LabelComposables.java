/*
 * Renders fixed Czech UI labels. Each instance holds only an int selector, and invoke maps that
 * selector to one text call through s0.H3_2.b or one icon call through s0.U0_2.a, passing the
 * first argument as the v0.n_2 composer. Almost every branch first checks the low two bits of the
 * second argument together with C() on the composer; when the bits are 2 and C() is true, it calls
 * only T() and emits nothing. The Tune icon for selector 21 is built on first use and then cached
 * in Z3.G4_2.a.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.material.icons.filled.RefreshKt;

/**
 * Implements the two-argument invoke of M5.e; every branch returns the same y5.p_2.a value,
 * whatever the selector.
 */
public final class LabelComposables implements M5.e {
    
    /**
     * Chooses the switch branch in invoke: 0 to 28 each have their own case, and every other
     * value, including 29 and negatives, takes the default branch.
     */
    public final int selector;

    /**
     * There is one shared instance per selector from 0 to 29. Since invoke reads nothing but
     * selector, a new LabelComposables(n) behaves exactly like the field built with n.
     */
    public static final LabelComposables supportLinkLabel = new LabelComposables(0);
    public static final LabelComposables htmlBannerLabel = new LabelComposables(1);
    public static final LabelComposables facebookPageLabel = new LabelComposables(2);
    public static final LabelComposables contactPhoneLabel = new LabelComposables(3);
    public static final LabelComposables subdomainLabel = new LabelComposables(4);
    public static final LabelComposables instagramLabel = new LabelComposables(5);
    public static final LabelComposables internalLabel = new LabelComposables(6);
    public static final LabelComposables foundedYearLabel = new LabelComposables(7);
    public static final LabelComposables authorLabel = new LabelComposables(8);
    public static final LabelComposables xLabel = new LabelComposables(9);
    public static final LabelComposables youTubeLabel = new LabelComposables(10);
    public static final LabelComposables allClubsLabel = new LabelComposables(11);
    public static final LabelComposables removeBlockLabel = new LabelComposables(12);
    public static final LabelComposables spacerLabel = new LabelComposables(13);
    public static final LabelComposables baseFormattingLabel = new LabelComposables(14);
    public static final LabelComposables noMediaLabel = new LabelComposables(15);
    public static final LabelComposables addBlockLabel = new LabelComposables(16);
    public static final LabelComposables refreshPreviewLabel = new LabelComposables(17);
    public static final LabelComposables moveUpLabel = new LabelComposables(18);
    public static final LabelComposables shortDescriptionLabel = new LabelComposables(19);
    public static final LabelComposables moveDownLabel = new LabelComposables(20);
    public static final LabelComposables editBlockLabel = new LabelComposables(21);
    public static final LabelComposables restoreRevisionLabel = new LabelComposables(22);
    public static final LabelComposables revisionWarningLabel = new LabelComposables(23);
    public static final LabelComposables siteNameLabel = new LabelComposables(24);
    public static final LabelComposables footerTextLabel = new LabelComposables(25);
    public static final LabelComposables railwaysClubsLabel = new LabelComposables(26);
    public static final LabelComposables nameLabel = new LabelComposables(27);
    public static final LabelComposables latitudeLabel = new LabelComposables(28);
    public static final LabelComposables longitudeLabel = new LabelComposables(29);

    /**
     * Accepts any int without a range check; a value with no matching case shows the default
     * latitude text.
     */
    public LabelComposables(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Number. Only the low two bits of its int value
        // are read afterwards.
        int iIntValue = ((Number) obj2).intValue();
        kotlin.Unit unit = y5.p_2.a;
        // In each case except 13, content is emitted when (iIntValue & 3) != 2 or C() on the
        // composer is false; only when the bits equal 2 and C() is true does T() run instead. For
        // example, 6 & 3 = 2, so 6 defers to C(), while 7 & 3 = 3 always emits.
        switch (this.selector) {
            case 0:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    // Text cases call s0.H3_2.b with the label string first, then nulls and zeros,
                    // the composer, and finally 6, 0 and 131070; only selector 26 changes this
                    // argument list.
                    s0.H3_2.b("Odkaz podpory", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                // Every case returns from inside the switch, so no case can fall through into the
                // next one.
                return unit;
            case 1:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.H3_2.b("HTML banner", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 2:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.H3_2.b("Facebook stránka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 3:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.H3_2.b("Kontaktní telefon", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 4:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.H3_2.b("Subdoména", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 5:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.H3_2.b("Instagram", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 6:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.H3_2.b("Vnitřní", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 7:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.H3_2.b("Rok založení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 8:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.H3_2.b("Autor", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 9:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.H3_2.b("X", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 10:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.H3_2.b("YouTube", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 11:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    // Selector 11 (allClubsLabel) shows the Czech text for "all my clubs".
                    s0.H3_2.b("Všechny moje spolky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 12:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    // Icon cases call s0.U0_2.a with an ImageVector, a Czech string, null, 0L, the
                    // composer, 48 and 12. Selectors 12, 17, 18 and 20 take their vector from the
                    // Material Icons.Filled set, while 21 builds its own.
                    s0.U0_2.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Odstranit blok", null, 0L, (v0.n_2) obj, 48, 12);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 13:
                // Selector 13 (spacerLabel) draws nothing, because its condition is the inverse of
                // the other cases: it calls T() only when the skip check holds. When the low bits
                // differ from 2, the && stops early, so obj is never even cast.
                if ((iIntValue & 3) == 2 && ((v0.n_2) obj).C()) {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 14:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    // Selector 14 is a text label, a note that the server will verify and clean
                    // basic formatting.
                    s0.H3_2.b("Základní formátování ověří a vyčistí server.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 15:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.H3_2.b("Bez média", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 16:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.H3_2.b("Přidat blok", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 17:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    // Selector 17 (refreshPreviewLabel) pairs the library Refresh icon with the
                    // text for refreshing the server preview.
                    s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit serverový náhled", null, 0L, (v0.n_2) obj, 48, 12);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 18:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    // Selectors 18 and 20 use the filled keyboard-arrow up and down icons for
                    // moving a block up and down.
                    s0.U0_2.a(KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE), "Posunout nahoru", null, 0L, (v0.n_2) obj, 48, 12);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 19:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.H3_2.b("Krátký popis", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 20:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.U0_2.a(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), "Posunout dolů", null, 0L, (v0.n_2) obj, 48, 12);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 21:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    // Selector 21 reads its vector from the static Z3.G4_2.a, which stays null
                    // until the first call through this branch builds it.
                    androidx.compose.ui.graphics.vector.ImageVector imageVector = Z3.G4_2.a;
                    if (imageVector == null) {
                        // Build the "Filled.Tune" icon once and cache it
                        U0.e imageVectorBuilder = new U0.e("Filled.Tune", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int iB = U0.G_2.a;
                        O0.M_2 solidBrushB = new O0.M_2(O0.r_2.b);
                        A.v0_2 pathBuilder = new A.v0_2(2);
                        pathBuilder.n(3.0f, 17.0f);
                        pathBuilder.t(2.0f);
                        pathBuilder.k(6.0f);
                        pathBuilder.t(-2.0f);
                        pathBuilder.l(3.0f, 17.0f);
                        pathBuilder.e();
                        pathBuilder.n(3.0f, 5.0f);
                        pathBuilder.t(2.0f);
                        pathBuilder.k(10.0f);
                        pathBuilder.l(13.0f, 5.0f);
                        pathBuilder.l(3.0f, 5.0f);
                        pathBuilder.e();
                        pathBuilder.n(13.0f, 21.0f);
                        pathBuilder.t(-2.0f);
                        pathBuilder.k(8.0f);
                        pathBuilder.t(-2.0f);
                        pathBuilder.k(-8.0f);
                        pathBuilder.t(-2.0f);
                        pathBuilder.k(-2.0f);
                        pathBuilder.t(6.0f);
                        pathBuilder.k(2.0f);
                        pathBuilder.e();
                        pathBuilder.n(7.0f, 9.0f);
                        pathBuilder.t(2.0f);
                        pathBuilder.l(3.0f, 11.0f);
                        pathBuilder.t(2.0f);
                        pathBuilder.k(4.0f);
                        pathBuilder.t(2.0f);
                        pathBuilder.k(2.0f);
                        pathBuilder.l(9.0f, 9.0f);
                        pathBuilder.l(7.0f, 9.0f);
                        pathBuilder.e();
                        pathBuilder.n(21.0f, 13.0f);
                        pathBuilder.t(-2.0f);
                        pathBuilder.l(11.0f, 11.0f);
                        pathBuilder.t(2.0f);
                        pathBuilder.k(10.0f);
                        pathBuilder.e();
                        pathBuilder.n(15.0f, 9.0f);
                        pathBuilder.k(2.0f);
                        pathBuilder.l(17.0f, 7.0f);
                        pathBuilder.k(4.0f);
                        pathBuilder.l(21.0f, 5.0f);
                        pathBuilder.k(-4.0f);
                        pathBuilder.l(17.0f, 3.0f);
                        pathBuilder.k(-2.0f);
                        pathBuilder.t(6.0f);
                        pathBuilder.e();
                        // The path gathered in pathBuilder.a is handed to imageVectorBuilder only
                        // after all the calls above, together with solidBrushB, and before b()
                        // builds the vector.
                        U0.e.a(imageVectorBuilder, pathBuilder.a, 0, solidBrushB);

                        // Storing the result in Z3.G4_2.a makes the null check fail on later
                        // calls, so those calls reuse this same ImageVector.
                        imageVector = imageVectorBuilder.b();
                        Z3.G4_2.a = imageVector;
                    }
                    // Both the cached path and a freshly built path reach this call, with the
                    // edit-block text and the same 48 and 12 as the other icon cases.
                    s0.U0_2.a(imageVector, "Upravit blok", null, 0L, (v0.n_2) obj, 48, 12);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 22:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    // Selector 22 is the title of a question asking whether to restore the
                    // published revision.
                    s0.H3_2.b("Obnovit publikovanou revizi?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 23:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    // Selector 23 explains that the current draft will be replaced by the chosen
                    // revision's content, and that the published site does not change yet.
                    s0.H3_2.b("Současný koncept bude nahrazen obsahem vybrané revize. Publikovaný web se tím ještě nezmění.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 24:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    // Selectors 24 and 25 show the site name and footer text labels.
                    s0.H3_2.b("Název webu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 25:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    s0.H3_2.b("Text patičky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 26:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    // This is the only text case that passes a non-null fifteenth argument, field
                    // g of the s0.O3_2 that the composer's l returns for s0.P3_2.a. Its final int
                    // is also different, 65534 instead of 131070.
                    s0.H3_2.b("Koleje, zastávky a spolky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((s0.O3_2) ((v0.n_2) obj).l(s0.P3_2.a)).g, (v0.n_2) obj, 6, 0, 65534);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 27:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    // Selector 27 (nameLabel) shows plain "Název", which is different from the
                    // "Název webu" text of selector 24.
                    s0.H3_2.b("Název", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            case 28:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    // Selector 28 shows "Zeměpisná délka", the Czech term for longitude.
                    s0.H3_2.b("Zeměpisná délka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
            default:
                if ((iIntValue & 3) != 2 || !((v0.n_2) obj).C()) {
                    // The default shows "Zeměpisná šířka" (latitude) for selector 29 and for any
                    // other value without a case of its own.
                    s0.H3_2.b("Zeměpisná šířka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (v0.n_2) obj, 6, 0, 131070);
                } else {
                    ((v0.n_2) obj).T();
                }
                return unit;
        }
    }
}
