/*
 * Holds thirty shared renderers, one per public constant, each drawing a fixed piece of dialog or
 * toolbar content: either a Czech text label through H3_2.b or a Material icon through U0_2.a.
 * Only the actionId selects the branch in invoke, so the instances carry no other state and can be
 * reused wherever a two-argument callback of this type is expected. Every branch checks the
 * incoming composer and flag integer, then either draws or calls composer.T(), and returns p_2.a
 * in both cases. Some constants draw identical content.
 */
package app.ui2;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.BlockKt;
import androidx.compose.material.icons.filled.ConfirmationNumberKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.DescriptionKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.ReportKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import s0.H3_2;
import s0.O3_2;
import s0.P3_2;
import s0.U0_2;
import v0.n_2;
import y5.p_2;

public final class DialogActionLambda2 implements M5.e {
    public static final DialogActionLambda2 PrintA4 = new DialogActionLambda2(0);
    public static final DialogActionLambda2 AtHeight = new DialogActionLambda2(1);
    public static final DialogActionLambda2 Remove = new DialogActionLambda2(2);
    public static final DialogActionLambda2 TextColorHex = new DialogActionLambda2(3);
    public static final DialogActionLambda2 Back = new DialogActionLambda2(4);
    public static final DialogActionLambda2 RemoveItem = new DialogActionLambda2(5);
    public static final DialogActionLambda2 CloseIcon = new DialogActionLambda2(6);
    public static final DialogActionLambda2 NameLabel = new DialogActionLambda2(7);
    public static final DialogActionLambda2 Edit = new DialogActionLambda2(8);
    public static final DialogActionLambda2 PriceCzk = new DialogActionLambda2(9);
    public static final DialogActionLambda2 Minus = new DialogActionLambda2(10);
    public static final DialogActionLambda2 Templates = new DialogActionLambda2(11);
    public static final DialogActionLambda2 TemplateName = new DialogActionLambda2(12);
    public static final DialogActionLambda2 EmptyTemplateAction = new DialogActionLambda2(13);
    public static final DialogActionLambda2 EditTemplate = new DialogActionLambda2(14);
    public static final DialogActionLambda2 NoneAction = new DialogActionLambda2(15);
    public static final DialogActionLambda2 SecondaryCloseIcon = new DialogActionLambda2(16);
    public static final DialogActionLambda2 AddPiece = new DialogActionLambda2(17);
    public static final DialogActionLambda2 Restore = new DialogActionLambda2(18);
    public static final DialogActionLambda2 Issue = new DialogActionLambda2(19);
    public static final DialogActionLambda2 LocationSharingInfo = new DialogActionLambda2(20);
    public static final DialogActionLambda2 TrainLocationSharing = new DialogActionLambda2(21);
    public static final DialogActionLambda2 LocationSharingIcon = new DialogActionLambda2(22);
    public static final DialogActionLambda2 BlockAuthor = new DialogActionLambda2(23);
    public static final DialogActionLambda2 AuthorIcon = new DialogActionLambda2(24);
    public static final DialogActionLambda2 MoreOptions = new DialogActionLambda2(25);
    public static final DialogActionLambda2 Reason = new DialogActionLambda2(26);
    public static final DialogActionLambda2 ReportUser = new DialogActionLambda2(27);
    public static final DialogActionLambda2 BlockAuthorConfirm = new DialogActionLambda2(28);
    public static final DialogActionLambda2 Fallback = new DialogActionLambda2(29);
    /**
     * Selects the branch in invoke. The constants use 0 to 29, and 29 or any value outside 0 to 28
     * reaches the default branch, which draws the Block icon.
     */
    public final int actionId;

    public DialogActionLambda2(int i) {
        this.actionId = i;
    }

    // Each case renders its content unless the composer can skip it
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch tests the same condition. It draws when the low two bits of the flag
        // integer are not 2, or when composer.C() is false. For flags 6, 6 & 3 is 2, so the
        // outcome depends on C(). For flags 5, 5 & 3 is 1, so the content is always drawn.
        switch (this.actionId) {
            // PrintA4 draws the label "Zkušební tisk A4" (test print A4). The plain text cases
            // pass only the text and the composer, and end with 6, 0 and 131070.
            case 0:
                n_2 composer = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                    H3_2.b("Zkušební tisk A4", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.T();
                }
                return p_2.a;
            // AtHeight draws "Na výšku" (portrait), which is an orientation label, not a height
            // value.
            case 1:
                n_2 composer2 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.C()) {
                    H3_2.b("Na výšku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.T();
                }
                return p_2.a;
            // Remove draws the filled Delete icon with the string "Odebrat" (remove) in
            // TicketScreens.failedColor. Icon cases that pass a TicketScreens colour end with 3120
            // and 4; those that pass 0L end with 48 and 12.
            case 2:
                n_2 composer3 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.C()) {
                    U0_2.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Odebrat", null, TicketScreens.failedColor, composer3, 3120, 4);
                } else {
                    composer3.T();
                }
                return p_2.a;
            // TextColorHex draws the hint "Barva textu #RRGGBB" (text colour), which names a
            // six-hex-digit format such as #FF0000.
            case 3:
                n_2 composer4 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.C()) {
                    H3_2.b("Barva textu #RRGGBB", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                } else {
                    composer4.T();
                }
                return p_2.a;
            // Back draws the auto-mirrored ArrowBack icon with "Zpět" (back) and no colour, so it
            // takes the 48 and 12 ending.
            case 4:
                n_2 composer5 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.C()) {
                    U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer5, 48, 12);
                } else {
                    composer5.T();
                }
                return p_2.a;
            // RemoveItem draws exactly what case 2 draws.
            case 5:
                n_2 composer6 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.C()) {
                    U0_2.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Odebrat", null, TicketScreens.failedColor, composer6, 3120, 4);
                } else {
                    composer6.T();
                }
                return p_2.a;
            // CloseIcon draws the Clear icon in TicketScreens.secondaryTextColor, with no string.
            // SecondaryCloseIcon in case 16 draws the same.
            case 6:
                n_2 composer7 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.C()) {
                    U0_2.a(ClearKt.getClear(Icons.Filled.INSTANCE), null, null, TicketScreens.secondaryTextColor, composer7, 3120, 4);
                } else {
                    composer7.T();
                }
                return p_2.a;
            // NameLabel draws "Název" (name).
            case 7:
                n_2 composer8 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.C()) {
                    H3_2.b("Název", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                } else {
                    composer8.T();
                }
                return p_2.a;
            // Edit draws the Edit icon with "Upravit" (edit) in TicketScreens.pendingColor.
            // EditTemplate in case 14 is identical.
            case 8:
                n_2 composer9 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.C()) {
                    U0_2.a(EditKt.getEdit(Icons.Filled.INSTANCE), "Upravit", null, TicketScreens.pendingColor, composer9, 3120, 4);
                } else {
                    composer9.T();
                }
                return p_2.a;
            // PriceCzk draws "Cena Kč" (price in Czech crowns).
            case 9:
                n_2 composer10 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.C()) {
                    H3_2.b("Cena Kč", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.T();
                }
                return p_2.a;
            // Minus draws a single Unicode minus sign rather than an ASCII hyphen. It is the only
            // text case that passes a colour, TicketScreens.pendingColor, and field g of the O3_2
            // read from composer.l(P3_2.a). It also ends with 390, 0 and 65530 instead of the
            // usual ending.
            case 10:
                n_2 composer11 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.C()) {
                    H3_2.b("−", null, TicketScreens.pendingColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((O3_2) composer11.l(P3_2.a)).g, composer11, 390, 0, 65530);
                } else {
                    composer11.T();
                }
                return p_2.a;
            // Templates draws "Šablony" (templates).
            case 11:
                n_2 composer12 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.C()) {
                    H3_2.b("Šablony", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    composer12.T();
                }
                return p_2.a;
            // TemplateName draws "Název šablony" (template name).
            case 12:
                n_2 composer13 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.C()) {
                    H3_2.b("Název šablony", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                } else {
                    composer13.T();
                }
                return p_2.a;
            // EmptyTemplateAction draws only the ConfirmationNumber icon, with no string and no
            // colour.
            case 13:
                n_2 composer14 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.C()) {
                    U0_2.a(ConfirmationNumberKt.getConfirmationNumber(Icons.Filled.INSTANCE), null, null, 0L, composer14, 48, 12);
                } else {
                    composer14.T();
                }
                return p_2.a;
            // EditTemplate draws the same content as case 8.
            case 14:
                n_2 composer15 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.C()) {
                    U0_2.a(EditKt.getEdit(Icons.Filled.INSTANCE), "Upravit", null, TicketScreens.pendingColor, composer15, 3120, 4);
                } else {
                    composer15.T();
                }
                return p_2.a;
            // NoneAction, despite its name, draws the Description icon without a string.
            case 15:
                n_2 composer16 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.C()) {
                    U0_2.a(DescriptionKt.getDescription(Icons.Filled.INSTANCE), null, null, 0L, composer16, 48, 12);
                } else {
                    composer16.T();
                }
                return p_2.a;
            // SecondaryCloseIcon draws the same content as case 6.
            case 16:
                n_2 composer17 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.C()) {
                    U0_2.a(ClearKt.getClear(Icons.Filled.INSTANCE), null, null, TicketScreens.secondaryTextColor, composer17, 3120, 4);
                } else {
                    composer17.T();
                }
                return p_2.a;
            // AddPiece draws the Add icon with "Přidat kus" (add piece) in
            // TicketScreens.pendingColor.
            case 17:
                n_2 composer18 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer18.C()) {
                    U0_2.a(AddKt.getAdd(Icons.Filled.INSTANCE), "Přidat kus", null, TicketScreens.pendingColor, composer18, 3120, 4);
                } else {
                    composer18.T();
                }
                return p_2.a;
            // Restore draws the Refresh icon with "Obnovit" (refresh or restore) and no colour.
            case 18:
                n_2 composer19 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer19.C()) {
                    U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer19, 48, 12);
                } else {
                    composer19.T();
                }
                return p_2.a;
            // Issue draws "Vydání" (issue).
            case 19:
                n_2 composer20 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer20.C()) {
                    H3_2.b("Vydání", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                } else {
                    composer20.T();
                }
                return p_2.a;
            // LocationSharingInfo draws a long paragraph. It says that only an authorised train
            // crew may start sharing for a chosen ride, that precise location feeds a live ride
            // map even in the background, and that location points are sent to a server. It also
            // says sharing runs under a persistent notification that can stop it. This is the only
            // plain text case that passes 0 instead of 6.
            case 20:
                n_2 composer21 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer21.C()) {
                    H3_2.b("Sdílení může spustit pouze oprávněná vlaková četa pro vybranou jízdu. Aplikace používá přesnou polohu pro živou mapu jízdy i na pozadí, když její obrazovka není otevřená. Body polohy odesílá na server Modrých kolejí pro živou mapu jízdy. Sdílení běží pod trvalým upozorněním a lze je kdykoli zastavit v aplikaci nebo tlačítkem Zastavit v upozornění.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 131070);
                } else {
                    composer21.T();
                }
                return p_2.a;
            // TrainLocationSharing draws the title "Sdílení polohy vlaku" (train location
            // sharing).
            case 21:
                n_2 composer22 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer22.C()) {
                    H3_2.b("Sdílení polohy vlaku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                } else {
                    composer22.T();
                }
                return p_2.a;
            // LocationSharingIcon draws the Report icon, not a location icon. AuthorIcon in case
            // 24 draws the same.
            case 22:
                n_2 composer23 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer23.C()) {
                    U0_2.a(ReportKt.getReport(Icons.Filled.INSTANCE), null, null, 0L, composer23, 48, 12);
                } else {
                    composer23.T();
                }
                return p_2.a;
            // BlockAuthor draws "Zablokovat autora" (block author).
            case 23:
                n_2 composer24 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer24.C()) {
                    H3_2.b("Zablokovat autora", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                } else {
                    composer24.T();
                }
                return p_2.a;
            // AuthorIcon draws the same content as case 22.
            case 24:
                n_2 composer25 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer25.C()) {
                    U0_2.a(ReportKt.getReport(Icons.Filled.INSTANCE), null, null, 0L, composer25, 48, 12);
                } else {
                    composer25.T();
                }
                return p_2.a;
            // MoreOptions draws the MoreVert icon with "Další možnosti" (more options).
            case 25:
                n_2 composer26 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer26.C()) {
                    U0_2.a(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), "Další možnosti", null, 0L, composer26, 48, 12);
                } else {
                    composer26.T();
                }
                return p_2.a;
            // Reason draws "Důvod" (reason).
            case 26:
                n_2 composer27 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer27.C()) {
                    H3_2.b("Důvod", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                } else {
                    composer27.T();
                }
                return p_2.a;
            // ReportUser draws "Nahlásit uživatele" (report user).
            case 27:
                n_2 composer28 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer28.C()) {
                    H3_2.b("Nahlásit uživatele", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                } else {
                    composer28.T();
                }
                return p_2.a;
            // BlockAuthorConfirm draws the question "Zablokovat autora?", which differs from case
            // 23 only by the question mark.
            case 28:
                n_2 composer29 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer29.C()) {
                    H3_2.b("Zablokovat autora?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                } else {
                    composer29.T();
                }
                return p_2.a;
            // Fallback, and any id outside 0 to 28, draws the Block icon without a string.
            default:
                n_2 composer30 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer30.C()) {
                    U0_2.a(BlockKt.getBlock(Icons.Filled.INSTANCE), null, null, 0L, composer30, 48, 12);
                } else {
                    composer30.T();
                }
                return p_2.a;
        }
    }
}
