/*
 * Renders one of thirty fixed Czech texts or icons, chosen by an integer variant held in each
 * instance. The static initializer builds thirty shared instances, numbered 0 to 29, and stores
 * each in a named constant. The two-argument invoke, which implements e, takes an n_2 composer and
 * an integer flag and switches on variant. Each branch does one of three things: it passes a
 * string to H3_2.b, it passes an icon and a string to U0_2.a, or it calls composer.T() when the
 * low two bits of the flag equal 2 and composer.C() returns true. A call depends only on variant
 * and its two arguments, and nothing changes after construction.
 */
package app.ui2;

import M5.e;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.filled.RefreshKt;
import s0.H3_2;
import s0.U0_2;
import v0.n_2;
import y5.p_2;

/**
 * Instances cannot be changed because their only field is final. Two instances with the same
 * variant produce identical output, but reference comparison still tells them apart.
 */
public final class PromptHandler implements e {
    public static final PromptHandler REPLY_VIA_SERVER_LABEL;
    public static final PromptHandler REPLY_LABEL;
    public static final PromptHandler NEW_TASK_LABEL;
    public static final PromptHandler DETAILS_LABEL;
    /**
     * CLOSE_ICON, REFRESH_ICON, BACK_ICON and PRICE_LIST_MENU_ICON hold variants 4, 12, 17 and 18.
     * These are the only variants whose branches call U0_2.a with an icon. Every other variant
     * calls H3_2.b with text only.
     */
    public static final PromptHandler CLOSE_ICON;
    public static final PromptHandler MESSAGE_LABEL;
    public static final PromptHandler HOST_DESCRIPTION_LABEL;
    public static final PromptHandler COLLABORATION_NOTE_LABEL;
    public static final PromptHandler HOST_NAME_LABEL;
    public static final PromptHandler PROPOSED_CHANGE_LABEL;
    public static final PromptHandler HOST_WEBSITE_LABEL;
    /**
     * HOST_CONTACT_EMAIL_LABEL (variant 11) and EVENT_CONTACT_EMAIL_LABEL (variant 28) pass the
     * identical string "Kontaktní e-mail". Their rendered output is the same even though they are
     * separate constants.
     */
    public static final PromptHandler HOST_CONTACT_EMAIL_LABEL;
    public static final PromptHandler REFRESH_ICON;
    public static final PromptHandler APPLY_REVIEWED_PRICES_TITLE;
    public static final PromptHandler DEFAULT_TARIFF_LABEL;
    public static final PromptHandler REVIEW_AND_APPLY_PRICES_LABEL;
    public static final PromptHandler SAVED_DRAFT_NOTE;
    public static final PromptHandler BACK_ICON;
    public static final PromptHandler PRICE_LIST_MENU_ICON;
    public static final PromptHandler SAVE_DRAFT_LABEL;
    public static final PromptHandler PRICE_LIST_TITLE;
    public static final PromptHandler SAVE_DRAFT_PRICE_LIST_TITLE;
    public static final PromptHandler PUBLIC_NAME_HINT;
    public static final PromptHandler NOTE_LABEL;
    public static final PromptHandler PUBLIC_PHONE_HINT;
    public static final PromptHandler EVENT_IMAGES_LABEL;
    public static final PromptHandler SMS_LENGTH_HINT;
    public static final PromptHandler EVENT_WEBSITE_LABEL;
    public static final PromptHandler EVENT_CONTACT_EMAIL_LABEL;
    /**
     * PUBLIC_CONTACT_HINT holds variant 29, which has no case label of its own and is served by
     * the default branch of invoke.
     */
    public static final PromptHandler PUBLIC_CONTACT_HINT;
    // Selects which label or icon this instance renders.
    public final int variant;

    static {
        // Each number here must match the case label in invoke whose output the constant should
        // produce. Changing a number silently changes what the constant renders, and no check ties
        // the two together.
        REPLY_VIA_SERVER_LABEL = new PromptHandler(0);
        REPLY_LABEL = new PromptHandler(1);
        NEW_TASK_LABEL = new PromptHandler(2);
        DETAILS_LABEL = new PromptHandler(3);
        CLOSE_ICON = new PromptHandler(4);
        MESSAGE_LABEL = new PromptHandler(5);
        HOST_DESCRIPTION_LABEL = new PromptHandler(6);
        COLLABORATION_NOTE_LABEL = new PromptHandler(7);
        HOST_NAME_LABEL = new PromptHandler(8);
        PROPOSED_CHANGE_LABEL = new PromptHandler(9);
        HOST_WEBSITE_LABEL = new PromptHandler(10);
        HOST_CONTACT_EMAIL_LABEL = new PromptHandler(11);
        REFRESH_ICON = new PromptHandler(12);
        APPLY_REVIEWED_PRICES_TITLE = new PromptHandler(13);
        DEFAULT_TARIFF_LABEL = new PromptHandler(14);
        REVIEW_AND_APPLY_PRICES_LABEL = new PromptHandler(15);
        SAVED_DRAFT_NOTE = new PromptHandler(16);
        BACK_ICON = new PromptHandler(17);
        PRICE_LIST_MENU_ICON = new PromptHandler(18);
        SAVE_DRAFT_LABEL = new PromptHandler(19);
        PRICE_LIST_TITLE = new PromptHandler(20);
        SAVE_DRAFT_PRICE_LIST_TITLE = new PromptHandler(21);
        PUBLIC_NAME_HINT = new PromptHandler(22);
        NOTE_LABEL = new PromptHandler(23);
        PUBLIC_PHONE_HINT = new PromptHandler(24);
        EVENT_IMAGES_LABEL = new PromptHandler(25);
        SMS_LENGTH_HINT = new PromptHandler(26);
        EVENT_WEBSITE_LABEL = new PromptHandler(27);
        EVENT_CONTACT_EMAIL_LABEL = new PromptHandler(28);
        PUBLIC_CONTACT_HINT = new PromptHandler(29);
    }

    /**
     * The constructor accepts any int and does no range check. Any value outside 0 to 28 lands in
     * the default branch, so new PromptHandler(30) or new PromptHandler(-1) renders the same text
     * as PUBLIC_CONTACT_HINT. A newly built instance with a listed number behaves exactly like the
     * matching constant.
     */
    public PromptHandler(int i) {
        variant = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is cast before the switch, so passing anything other than an n_2
        // throws ClassCastException before any variant is considered.
        n_2 composer = (n_2) object;
        // The flag may be any Number, and intValue keeps only its low 32 bits. For example, the
        // Long 4294967298 becomes 2 and takes the same path as the int 2. A null second argument
        // throws NullPointerException here.
        int i = ((Number) object2).intValue();
        kotlin.Unit unit;
        // Every case follows the same two-way shape and differs only in what it passes on. A new
        // variant therefore needs a new constant with a fresh number and a case written the same
        // way; otherwise that number falls into the default branch.
        switch (variant) {
            case 0:
                // The flag is masked with 3, so only its low two bits matter. The flags 2, 6 and
                // 10 all mask to 2, and only then is composer.C() consulted. The flags 0, 1, 3 and
                // 7 mask to 0, 1, 3 and 3, and because || short-circuits, C() is never called for
                // them and the text is always emitted.
                if ((i & 3) != 2 || !composer.C()) {
                    // All text cases pass the same trailing arguments: nulls, zeros, false, the
                    // composer, then 6, 0 and 131070. Only the leading string differs between
                    // cases, so to change a label, change only that string.
                    H3_2.b("Odpovědět přes server", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    // On this path nothing is passed to H3_2.b; T() is the only call made on the
                    // composer. The method still returns p_2.a, the same result as the rendering
                    // path.
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 1:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Odpověď", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 2:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Nový úkol", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 3:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Podrobnosti", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 4:
                // Icon branches use the same mask-and-C() test as text branches, so the same flag
                // value decides between U0_2.a and composer.T().
                if ((i & 3) != 2 || !composer.C()) {
                    // Icon cases call U0_2.a instead of H3_2.b. The string passed there is the
                    // icon's accessible description, not visible text. Variants 4 and 17 both use
                    // ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE) as the image and differ only in that description.
                    U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zavřít", null, 0L, composer, 48, 12);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 5:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Zpráva", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 6:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Popis hosta", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 7:
                if ((i & 3) != 2 || !composer.C()) {
                    // The whole string, including the parenthetical, is a single literal passed in
                    // one piece. Any split into label and suffix would need a second call.
                    H3_2.b("Poznámka ke spolupráci (nepovinná)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 8:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Název hosta", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 9:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Navrhovaná změna", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 10:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Web hosta", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 11:
                if ((i & 3) != 2 || !composer.C()) {
                    // Variant 28 passes this same literal. Editing one of the two cases changes
                    // only that constant's output.
                    H3_2.b("Kontaktní e-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 12:
                if ((i & 3) != 2 || !composer.C()) {
                    // Variant 12 is the only user of RefreshKt.getRefresh(Icons.Filled.INSTANCE) in this class.
                    U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 13:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Použít zkontrolované ceny?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 14:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Výchozí tarif spolku a budoucí akce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 15:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Zkontrolovat a použít nové ceny", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 16:
                if ((i & 3) != 2 || !composer.C()) {
                    // Long sentences are passed as one literal like short labels, with the same
                    // trailing arguments. Any length handling or wrapping is left to H3_2.b.
                    H3_2.b("Uložený koncept nezmění platné ceny. Můžete se k němu později vrátit.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 17:
                if ((i & 3) != 2 || !composer.C()) {
                    // The trailing arguments 48 and 12 are identical in all four icon cases, as
                    // are the null and 0L before the composer. Only the image and the description
                    // string vary.
                    U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer, 48, 12);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 18:
                if ((i & 3) != 2 || !composer.C()) {
                    // Variant 18 is the only user of MoreVertKt.getMoreVert(Icons.Filled.INSTANCE) in this class.
                    U0_2.a(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), "Menu ceníku akce", null, 0L, composer, 48, 12);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 19:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Uložit rozpracované", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 20:
                if ((i & 3) != 2 || !composer.C()) {
                    // Variants 20 and 21 differ only in their strings. Each constant is bound to
                    // exactly one literal, so reusing one for the other's place changes the
                    // visible text.
                    H3_2.b("Ceník akce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 21:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Uložit rozepsaný ceník?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 22:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Veřejný název zobrazený cestujícím.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 23:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Poznámka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 24:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Volitelný veřejný telefon k akci.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 25:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Obrázky akce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 26:
                if ((i & 3) != 2 || !composer.C()) {
                    // This string is a plain literal like the others. invoke does nothing with SMS
                    // length or links here; it only renders the sentence.
                    H3_2.b("Délku SMS včetně odkazů ověří server v Propagaci akce.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 27:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Webová adresa akce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            case 28:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Kontaktní e-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
            // Variant 29 reaches this branch, and so does any number not matched above, including
            // negatives and values above 29. Its output is therefore also the fallback for
            // unlisted variants.
            default:
                if ((i & 3) != 2 || !composer.C()) {
                    H3_2.b("Veřejný kontakt pro dotazy cestujících.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    unit = p_2.a;
                    break;
                } else {
                    composer.T();
                    unit = p_2.a;
                    break;
                }
        }
        // Every branch, default included, sets unit to p_2.a before breaking, so the method always
        // returns that same object. The result never tells a caller which path ran or whether
        // anything was emitted.
        return unit;
    }
}
