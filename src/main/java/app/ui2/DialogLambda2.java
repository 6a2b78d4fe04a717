/*
 * Provides thirty shared instances of one two-argument callback whose stored index picks a fixed
 * piece of Czech UI content to draw. Each call casts the first argument to v0.n_2 and the second
 * to an int, then runs the branch for its index. Icon branches call s0.U0_2.a with a Material icon
 * and a content description, and text branches call s0.H3_2.b with a literal string. Every branch
 * first tests the low two bits of the int together with composer.C(), draws only when that test
 * allows, calls composer.T() otherwise, and returns y5.p_2.a.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.SaveKt;

/**
 * An instance holds nothing but its index, so one object can be reused for any number of calls;
 * the constants below cover indexes 0 through 29, one each.
 */
public final class DialogLambda2 implements M5.e {
    /**
     * Each constant's number must match the case of the same meaning in invoke, because
     * renumbering only one side makes a constant draw different content. BackButton,
     * BackButtonSecondary and BackButtonTertiary (0, 11, 25) draw identical back arrows, and
     * RestoreButton and RestoreButtonSecondary (5, 21) draw identical refresh icons.
     */
    public static final DialogLambda2 BackButton = new DialogLambda2(0);
    public static final DialogLambda2 CreativeLayoutJsonText = new DialogLambda2(1);
    public static final DialogLambda2 AiHintText = new DialogLambda2(2);
    public static final DialogLambda2 TransferPosterPrompt = new DialogLambda2(3);
    public static final DialogLambda2 GraphicStudioTitle = new DialogLambda2(4);
    public static final DialogLambda2 RestoreButton = new DialogLambda2(5);
    public static final DialogLambda2 ArchiveTitle = new DialogLambda2(6);
    public static final DialogLambda2 SaveButton = new DialogLambda2(7);
    public static final DialogLambda2 DeleteProjectPrompt = new DialogLambda2(8);
    public static final DialogLambda2 TextLabel = new DialogLambda2(9);
    public static final DialogLambda2 DeleteButton = new DialogLambda2(10);
    public static final DialogLambda2 BackButtonSecondary = new DialogLambda2(11);
    public static final DialogLambda2 ArialFontName = new DialogLambda2(12);
    public static final DialogLambda2 NewProjectNamePrompt = new DialogLambda2(13);
    public static final DialogLambda2 ColorHexPrompt = new DialogLambda2(14);
    public static final DialogLambda2 LoadEditableProjectPrompt = new DialogLambda2(15);
    public static final DialogLambda2 DocxLayersLimitText = new DialogLambda2(16);
    public static final DialogLambda2 TemplatePrintPrompt = new DialogLambda2(17);
    public static final DialogLambda2 NewCopyLicenseNotice = new DialogLambda2(18);
    public static final DialogLambda2 NewGraphicDesignTitle = new DialogLambda2(19);
    public static final DialogLambda2 RemoveLayerButton = new DialogLambda2(20);
    public static final DialogLambda2 RestoreButtonSecondary = new DialogLambda2(21);
    public static final DialogLambda2 QrTextOrAddressLabel = new DialogLambda2(22);
    public static final DialogLambda2 NameTitle = new DialogLambda2(23);
    public static final DialogLambda2 StudioPreviewNotice = new DialogLambda2(24);
    public static final DialogLambda2 BackButtonTertiary = new DialogLambda2(25);
    public static final DialogLambda2 ActiveLabel = new DialogLambda2(26);
    public static final DialogLambda2 DocxPreviewTitle = new DialogLambda2(27);
    public static final DialogLambda2 SubjectLabel = new DialogLambda2(28);
    public static final DialogLambda2 AllActionsTitle = new DialogLambda2(29);

    /**
     * Chooses the switch branch in invoke; any value not listed as a case, 29 included, falls to
     * the default branch and draws the "Všechny dostupné akce" text.
     */
    public final int index;

    /**
     * Accepts any int without a range check, so an instance built with an unknown index still
     * draws the default text rather than failing.
     */
    public DialogLambda2(int index) {
        this.index = index;
    }

    /**
     * Expects p1 to be a v0.n_2 and p2 a Number; any other type fails with ClassCastException
     * before a branch runs, and a null p2 fails with NullPointerException on intValue.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        v0.n_2 composer = (v0.n_2)p1;
        // The branches below only examine the low two bits of this value and ignore the rest.
        int i = ((Number)p2).intValue();
        switch (this.index) {
            case 0: {
                // Draws when the low two bits are anything but 2, or when composer.C() returns
                // false. For example i = 2 with C() true takes the else path, while i = 0, 1 or 3
                // always draws. Because || short-circuits, C() is called only when the bits equal
                // 2. Every case repeats this same test.
                if ((i & 3) != 2 || !composer.C()) {
                    // Auto-mirrored ArrowBack icon, which flips in right-to-left layouts, with
                    // "Zpět" as its content description; every icon branch passes the same
                    // trailing 48 and 12.
                    s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer, 48, 12);
                } else {
                    // Reached only when the bits equal 2 and C() returned true; nothing is drawn
                    // on this path.
                    composer.T();
                }
                // Every branch returns this same value, so the caller cannot tell which path ran.
                return y5.p_2.a;
            }
            case 1: {
                if ((i & 3) != 2 || !composer.C()) {
                    // The literal is the only content; the remaining optional arguments are null,
                    // zero or false. The 6 after composer is shared by all text branches except 18
                    // and 24, which pass 0, and 0x1FFFE is the same in every text branch.
                    s0.H3_2.b("CreativeLayoutV1 JSON", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 2: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Pokyn pro AI", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 3: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Předat plakát k akci?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 4: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Grafické studio", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 5: {
                if ((i & 3) != 2 || !composer.C()) {
                    // Refresh icon with the description "Obnovit"; case 21 repeats this branch
                    // exactly.
                    s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 6: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Archiv", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 7: {
                if ((i & 3) != 2 || !composer.C()) {
                    // Save icon with the description "Uložit", the only branch that uses it.
                    s0.U0_2.a(SaveKt.getSave(Icons.Filled.INSTANCE), "Uložit", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 8: {
                if ((i & 3) != 2 || !composer.C()) {
                    // Question text "Smazat projekt?" only; the matching delete icon is drawn
                    // separately by case 10.
                    s0.H3_2.b("Smazat projekt?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 9: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Text", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 10: {
                if ((i & 3) != 2 || !composer.C()) {
                    // Delete icon with the description "Smazat"; case 20 uses the same icon but
                    // describes it as "Odebrat vrstvu".
                    s0.U0_2.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Smazat", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 11: {
                if ((i & 3) != 2 || !composer.C()) {
                    // Same icon, description and arguments as case 0.
                    s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 12: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Arial", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 13: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Název nového projektu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 14: {
                if ((i & 3) != 2 || !composer.C()) {
                    // Shows the format hint "Barva #RRGGBB" as plain text; no colour value is
                    // parsed or checked here.
                    s0.H3_2.b("Barva #RRGGBB", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 15: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Načíst editovatelný projekt?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 16: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Omezené vrstvy v DOCX", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 17: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Použít šablonu v tiskárně jízdenek?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 18: {
                if ((i & 3) != 2 || !composer.C()) {
                    // Long notice paragraph; the argument after composer is 0 here instead of the
                    // 6 used by the short text branches, as it is in case 24.
                    s0.H3_2.b("Vznikne nová kopie v právě zvoleném spolku. Pokud soubor obsahuje vložená písma, potvrzením zároveň stvrzujete právo je použít a předat.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 19: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Nový grafický návrh", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 20: {
                if ((i & 3) != 2 || !composer.C()) {
                    // Same delete icon as case 10, with a layer-specific description.
                    s0.U0_2.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Odebrat vrstvu", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 21: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 22: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Text nebo adresa QR", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 23: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Název", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 24: {
                if ((i & 3) != 2 || !composer.C()) {
                    // Second long notice; like case 18 it passes 0 after composer.
                    s0.H3_2.b("Studio předá pouze uložený vzhled a rozmístění dynamických polí. Nevydá skutečnou jízdenku.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 25: {
                if ((i & 3) != 2 || !composer.C()) {
                    // Third copy of the back-arrow branch, identical to cases 0 and 11.
                    s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 26: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Aktivní", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 27: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Náhled před importem DOCX", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 28: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Předmět", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            // Serves AllActionsTitle (29) and also every index not matched above, negatives
            // included.
            default: {
                if ((i & 3) != 2 || !composer.C()) {
                    s0.H3_2.b("Všechny dostupné akce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
        }
    }
}
