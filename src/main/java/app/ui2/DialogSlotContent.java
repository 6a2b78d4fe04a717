/*
 * Maps an integer index to one piece of fixed Compose content, either a text or an icon with a
 * label. Thirty shared instances, created once as constants, each carry an index, and invoke
 * switches on that index. invoke receives the composer and a number of change flags. It uses the
 * low two flag bits and composer.C() to decide whether to draw, and calls composer.T() when it
 * does not. Every branch returns the same unit value, so the drawing itself is the only effect.
 * The one field is a final int, so an instance holds no mutable state.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.automirrored.filled.LogoutKt;
import androidx.compose.material.icons.filled.ArrowDownwardKt;
import androidx.compose.material.icons.filled.ArrowUpwardKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.SwapHorizKt;
import androidx.compose.material.icons.filled.TimelineKt;

/**
 * Only the index differs between instances; everything that is drawn is fixed in the switch below.
 */
public final class DialogSlotContent implements M5.e {
    /**
     * The constants below each use a different index and together cover 0 through 29 exactly once.
     * Drawing depends only on the index, not on the constant's name. EmptyAction has 29, which no
     * case lists, so it draws through the default branch.
     */
    public static final DialogSlotContent ArchiveRouteDialog = new DialogSlotContent(23);
    public static final DialogSlotContent AxleWeightField = new DialogSlotContent(18);
    public static final DialogSlotContent BackButton = new DialogSlotContent(21);
    public static final DialogSlotContent ChangeRailNetworkDialog = new DialogSlotContent(3);
    public static final DialogSlotContent EmptyAction = new DialogSlotContent(29);
    public static final DialogSlotContent EmptyActionButton = new DialogSlotContent(24);
    public static final DialogSlotContent EmptyRemoveAction = new DialogSlotContent(22);
    public static final DialogSlotContent FindExactNameButton = new DialogSlotContent(17);
    public static final DialogSlotContent InternalNameHint = new DialogSlotContent(8);
    public static final DialogSlotContent LineNameField = new DialogSlotContent(12);
    public static final DialogSlotContent MoveDownButton = new DialogSlotContent(10);
    public static final DialogSlotContent MoveDownCopy = new DialogSlotContent(13);
    public static final DialogSlotContent MoveRouteToTrashDialog = new DialogSlotContent(27);
    public static final DialogSlotContent MoveUpButton = new DialogSlotContent(2);
    public static final DialogSlotContent MoveUpCopy = new DialogSlotContent(14);
    public static final DialogSlotContent NewCopyNameField = new DialogSlotContent(26);
    public static final DialogSlotContent NoComparisonHint = new DialogSlotContent(5);
    public static final DialogSlotContent NoSavedRouteMessage = new DialogSlotContent(25);
    public static final DialogSlotContent PublicRouteHint = new DialogSlotContent(6);
    public static final DialogSlotContent ReapplyProfileDialog = new DialogSlotContent(19);
    public static final DialogSlotContent RemoveButton = new DialogSlotContent(9);
    public static final DialogSlotContent RemovePointButton = new DialogSlotContent(16);
    public static final DialogSlotContent RestoreButton = new DialogSlotContent(28);
    public static final DialogSlotContent RouteNameField = new DialogSlotContent(11);
    public static final DialogSlotContent RouteSourceInfo = new DialogSlotContent(20);
    public static final DialogSlotContent SelectPointsHint = new DialogSlotContent(4);
    public static final DialogSlotContent SignOutButton = new DialogSlotContent(0);
    public static final DialogSlotContent StationSearchHint = new DialogSlotContent(7);
    public static final DialogSlotContent TrainWeightField = new DialogSlotContent(15);
    public static final DialogSlotContent WorkCentreTitle = new DialogSlotContent(1);
    /**
     * Selects the switch branch in invoke; because it is final, an instance always draws the same
     * content.
     */
    public final int index;

    /**
     * Any int is accepted without a check. Index 29, negative values and anything above 28 all
     * land in the default branch and draw the swap icon.
     */
    public DialogSlotContent(int i) {
        this.index = i;
    }

    // Each index draws one slot; the composer may skip it when nothing changed.
    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        // Every branch repeats the same steps: cast composerArg to v0.n_2 and changedFlags to
        // Number, compute draw, then either emit content or call composer.T(). A changedFlags that
        // is not a Number throws ClassCastException, and a null one throws NullPointerException at
        // intValue().
        switch (this.index) {
            case 0: {
                v0.n_2 composer = (v0.n_2) composerArg;
                // Only the low two flag bits matter. With flags 2 (binary 10) the mask gives 2, so
                // the branch draws only if composer.C() returns false. With flags 0, 1 or 3 the
                // mask differs from 2, so it draws without consulting C(). Flags 6 also masks to
                // 2, because the higher bits are dropped.
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                // Every branch returns this value whether or not it drew, so the caller cannot
                // tell from the result whether anything was emitted.
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 0 (SignOutButton) draws the sign-out icon from the auto-mirrored set,
                    // which Compose flips in right-to-left layouts, with the label "Odhlásit".
                    s0.U0_2.a(LogoutKt.getLogout(Icons.AutoMirrored.Filled.INSTANCE), "Odhlásit", null, 0L, composer, 48, 12);
                } else {
                    // On the skipped path nothing is emitted; composer.T() is called instead, and
                    // the branch still returns the unit value.
                    composer.T();
                }
                return unit;
            }
            case 1: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 1 (WorkCentreTitle) is the only branch that styles its text. It builds
                    // a modifier from a_2.m with 10 and 6 and passes it as the second argument.
                    androidx.compose.ui.Modifier paddingSymmetric = androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.Companion, 10, 6);
                    // The text style comes from a lookup through the composer keyed by s0.P3_2.a,
                    // taking its n field. The title therefore follows whatever that lookup returns
                    // at composition time, not a fixed style.
                    androidx.compose.ui.text.TextStyle textStyle = ((s0.O3_2) composer.l(s0.P3_2.a)).n;
                    // Extra-bold weight is passed alongside the looked-up style. The uppercase
                    // form comes from the string itself, not from any transform.
                    s0.H3_2.b("PRACOVNÍ CENTRUM", paddingSymmetric, 0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getExtraBold(), null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 196662, 0, 65500);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 2: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 2 (MoveUpButton) draws the upward arrow labelled "Posunout výš". Index
                    // 14 makes the identical call, so editing one branch leaves the other
                    // unchanged.
                    s0.U0_2.a(ArrowUpwardKt.getArrowUpward(Icons.Filled.INSTANCE), "Posunout výš", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 3: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 3 (ChangeRailNetworkDialog) shows a question asking whether to change
                    // the rail network, as plain text with no modifier or style.
                    s0.H3_2.b("Změnit železniční síť?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 4: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 4 (SelectPointsHint) warns that the chosen points and sections belong
                    // to the current network and will be removed, while the name and description
                    // are kept. The branch only shows this text; it removes nothing.
                    s0.H3_2.b("Výběr bodů a úseků patří k dosavadní síti a bude odstraněn. Název a popis trasy zůstanou zachované.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 5: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 5 (NoComparisonHint) shows the short text "Bez porovnání".
                    s0.H3_2.b("Bez porovnání", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 6: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 6 (PublicRouteHint) shows helper text about when to use a public or
                    // operational line designation.
                    s0.H3_2.b("Použijte, pokud má trasa veřejné nebo provozní označení linky.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 7: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 7 (StationSearchHint) shows prompt text for searching by station or
                    // code.
                    s0.H3_2.b("Hledat stanici nebo kód", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 8: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 8 (InternalNameHint) states that an internal name is required and may
                    // have at most 180 characters. This branch only displays that limit and checks
                    // no length.
                    s0.H3_2.b("Povinný interní název, nejvýše 180 znaků.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 9: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 9 (RemoveButton) draws the delete icon labelled "Odebrat". Index 16
                    // uses the same icon with a longer label, and index 22 uses it with no label.
                    s0.U0_2.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Odebrat", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 10: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 10 (MoveDownButton) draws the downward arrow labelled "Posunout níž",
                    // the same call that index 13 makes.
                    s0.U0_2.a(ArrowDownwardKt.getArrowDownward(Icons.Filled.INSTANCE), "Posunout níž", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 11: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 11 (RouteNameField) shows label text for the route name.
                    s0.H3_2.b("Název trasy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 12: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 12 (LineNameField) shows label text for the line name; the text itself
                    // marks it as optional.
                    s0.H3_2.b("Název linky (volitelný)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 13: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 13 (MoveDownCopy) duplicates index 10 exactly. They are separate
                    // branches, so both must be edited to change the down arrow everywhere.
                    s0.U0_2.a(ArrowDownwardKt.getArrowDownward(Icons.Filled.INSTANCE), "Posunout níž", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 14: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 14 (MoveUpCopy) duplicates index 2; a change to one does not reach the
                    // other.
                    s0.U0_2.a(ArrowUpwardKt.getArrowUpward(Icons.Filled.INSTANCE), "Posunout výš", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 15: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 15 (TrainWeightField) shows a weight label whose unit, tonnes, is part
                    // of the string.
                    s0.H3_2.b("Hmotnost vlaku (t)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 16: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 16 (RemovePointButton) draws the delete icon with the label "Odebrat
                    // bod".
                    s0.U0_2.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Odebrat bod", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 17: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 17 (FindExactNameButton) draws the search icon with a label about
                    // finding an exact name.
                    s0.U0_2.a(SearchKt.getSearch(Icons.Filled.INSTANCE), "Najít přesný název v KAPO", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 18: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 18 (AxleWeightField) shows a second weight label in tonnes, with text
                    // distinct from index 15.
                    s0.H3_2.b("Ošlapná hmotnost (t)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 19: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 19 (ReapplyProfileDialog) shows a question asking whether to
                    // recalculate the technical profile.
                    s0.H3_2.b("Přepočítat technický profil?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 20: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 20 (RouteSourceInfo) explains two things: the route is recalculated
                    // only within the same rail network, by that network's active version, and the
                    // route source stays unchanged. Like index 4, it passes 0 where most text
                    // branches pass 6.
                    s0.H3_2.b("Trasa se přepočítá výhradně uvnitř stejné železniční sítě podle její právě aktivní verze. Zdroj trasy se nezmění.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 21: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 21 (BackButton) draws the back arrow from the auto-mirrored set, so it
                    // points the other way in right-to-left layouts, labelled "Zpět".
                    s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 22: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 22 (EmptyRemoveAction) draws the delete icon again, but with null in
                    // place of a label, unlike indexes 9 and 16.
                    s0.U0_2.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 23: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 23 (ArchiveRouteDialog) explains what archiving does. It hides the
                    // route from the choices for new trips, leaves existing trips and tickets as
                    // they are, and can be undone at any time.
                    s0.H3_2.b("Archiv skryje trasu z nabídky pro nové jízdy. Dosavadní jízdy a jízdenky se nemění. Trasu můžete kdykoliv obnovit.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 24: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 24 (EmptyActionButton) draws the timeline icon with a null label.
                    s0.U0_2.a(TimelineKt.getTimeline(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 25: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 25 (NoSavedRouteMessage) is the only text branch besides index 1 that
                    // passes a modifier, built by a_2.l with 20. Its trailing integers (54,
                    // 131068) also differ from the usual 6 and 131070. The text says the club has
                    // no saved active route yet.
                    s0.H3_2.b("Spolek zatím nemá uloženou žádnou aktivní trasu.", androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 20), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131068);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 26: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 26 (NewCopyNameField) shows label text for the name of a new copy.
                    s0.H3_2.b("Název nové kopie", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 27: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 27 (MoveRouteToTrashDialog) shows a question asking whether to move
                    // the route to the trash.
                    s0.H3_2.b("Přesunout trasu do koše?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 28: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // Index 28 (RestoreButton) draws the refresh icon labelled "Obnovit".
                    s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            default: {
                v0.n_2 composer = (v0.n_2) composerArg;
                boolean draw = (((Number) changedFlags).intValue() & 3) != 2 || !composer.C();
                kotlin.Unit unit = y5.p_2.a;
                if (draw) {
                    // The default branch is reached by index 29 (EmptyAction) and by any index
                    // outside 0 to 28. It draws the horizontal swap icon with a null label. Adding
                    // a case for such a number changes what that index draws.
                    s0.U0_2.a(SwapHorizKt.getSwapHoriz(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
