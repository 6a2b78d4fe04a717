/*
 * Maps each of thirty shared constant instances, by its integer index, to one fixed piece of
 * composable content for a Czech-language interface. Twenty-five cases pass a label or message
 * string to s0.H3_2.b, and five pass a Material icon with a string to s0.U0_2.a. invoke expects a
 * Composer and a Number change mask. It switches on the index, tests the mask together with the
 * composer's skipping state, and then either makes the content call or calls skipToGroupEnd. The
 * only state is the immutable index, so a single instance can be reused wherever it is needed.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.RefreshKt;
import v0.Composer;
import kotlin.Unit;
import M5.Function2;

/**
 * All variants live in this one class: invoke's switch on index decides what each instance emits,
 * so no subclassing is involved.
 */
public final class LabelContent4 implements Function2 {

    /**
     * Each constant's argument is the case number that invoke matches on. Renumbering a constant
     * without changing the switch changes what it shows. For example, NEW_PASSWORD (0) passes
     * "Nové heslo".
     */
    public static final LabelContent4 NEW_PASSWORD = new LabelContent4(0);
    public static final LabelContent4 NEW_INVITATION = new LabelContent4(1);
    /**
     * BACK_BUTTON (2) and BACK_LINK (4) reach branches with identical bodies, so both emit the
     * auto-mirrored back arrow with "Zpět"; only their object identity differs.
     */
    public static final LabelContent4 BACK_BUTTON = new LabelContent4(2);
    /**
     * EMAIL_LABEL (3) and EMAIL_LABEL_ALT (10) both emit "E-mail".
     */
    public static final LabelContent4 EMAIL_LABEL = new LabelContent4(3);
    public static final LabelContent4 BACK_LINK = new LabelContent4(4);
    public static final LabelContent4 PHONE_LABEL = new LabelContent4(5);
    public static final LabelContent4 NEW_PASSWORD_AGAIN = new LabelContent4(6);
    /**
     * RESTORE_BUTTON (7), RESTORE_BUTTON_ALT (19) and RESTORE_BUTTON_SERVER (22) all emit the
     * filled refresh icon with "Obnovit".
     */
    public static final LabelContent4 RESTORE_BUTTON = new LabelContent4(7);
    public static final LabelContent4 NAME_LABEL = new LabelContent4(8);
    public static final LabelContent4 SEND_INVITATION = new LabelContent4(9);
    public static final LabelContent4 EMAIL_LABEL_ALT = new LabelContent4(10);
    public static final LabelContent4 CURRENT_PASSWORD = new LabelContent4(11);
    public static final LabelContent4 INTRODUCTION = new LabelContent4(12);
    public static final LabelContent4 PASSWORDS_MISMATCH = new LabelContent4(13);
    public static final LabelContent4 INTRO_TEXT = new LabelContent4(14);
    public static final LabelContent4 INTEGRATION_PURPOSE = new LabelContent4(15);
    public static final LabelContent4 KEY_SHOWN_ONCE = new LabelContent4(16);
    public static final LabelContent4 IRREVERSIBLE_WARNING = new LabelContent4(17);
    public static final LabelContent4 VALIDITY_DAYS = new LabelContent4(18);
    public static final LabelContent4 RESTORE_BUTTON_ALT = new LabelContent4(19);
    public static final LabelContent4 EMPTY_TRASH_CONFIRM = new LabelContent4(20);
    public static final LabelContent4 FOR_WEB = new LabelContent4(21);
    public static final LabelContent4 RESTORE_BUTTON_SERVER = new LabelContent4(22);
    public static final LabelContent4 SERVER_LABEL = new LabelContent4(23);
    public static final LabelContent4 ALLOWED_IPS = new LabelContent4(24);
    public static final LabelContent4 NAME_FIELD = new LabelContent4(25);
    public static final LabelContent4 ALLOWED_HTTPS = new LabelContent4(26);
    public static final LabelContent4 CUSTOM_LABEL = new LabelContent4(27);
    public static final LabelContent4 REASON_LABEL = new LabelContent4(28);
    /**
     * Index 29 has no case of its own, so MESSAGE_LABEL reaches the default branch, which emits
     * "Zpráva".
     */
    public static final LabelContent4 MESSAGE_LABEL = new LabelContent4(29);

    /**
     * The index is final and set once in the constructor, so a constant's content is fixed for the
     * life of the instance.
     */
    public final int index;

    /**
     * The constructor is public and does not check its range. Any index outside 0–28, such as 29,
     * -1 or 100, falls through to default and shows "Zpráva", the same as MESSAGE_LABEL.
     */
    public LabelContent4(int index) {
        this.index = index;
    }

    // Each case draws its content unless the composer can skip this group
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Every branch has the same shape: cast, test the mask, emit or skip, then return
        // Unit.INSTANCE. A new label needs a new constant with an unused index and a matching case
        // placed before default. Otherwise the new constant renders "Zpráva".
        switch (index) {
            case 0: {
                // The casts run before any test. A composerObject that is not a Composer throws
                // ClassCastException, and a changed that is not a Number does the same. A null
                // changed throws NullPointerException when intValue is called on it.
                Composer composer = (Composer) composerObject;
                // Only the low two bits of changed matter. Content is emitted unless those bits
                // equal exactly 2 and the composer also reports that it is skipping. For example,
                // changed = 6 gives 6 & 3 = 2, so the branch skips if getSkipping() is true.
                // Changed = 3 gives 3 & 3 = 3, which is not 2, so the content is emitted whatever
                // getSkipping() returns.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Among the text branches, only the string argument differs. The nulls, zeros,
                    // false, the composer and the trailing 6, 0 and 131070 are the same in all
                    // twenty-five calls.
                    s0.H3_2.b("Nové heslo", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    // The two paths exclude each other: each invocation makes either the content
                    // call or this skipToGroupEnd call, never both and never neither.
                    composer.skipToGroupEnd();
                }
                // Each branch returns Unit.INSTANCE on both paths, so the return value never tells
                // a caller whether content was emitted or skipped.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Nová pozvánka", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The back-arrow cases take ArrowBack from Icons.AutoMirrored.Filled, which
                    // mirrors in right-to-left layouts. They call s0.U0_2.a with the trailing 48
                    // and 12 instead of the text call's argument list.
                    s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("E-mail", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This is the same call as case 2, so BACK_LINK and BACK_BUTTON produce
                    // identical output.
                    s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Telefon", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Nové heslo znovu", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The refresh cases use the non-mirrored Icons.Filled set paired with
                    // "Obnovit". The identical call appears again in cases 19 and 22.
                    s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Jméno", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Odeslat pozvánku", null, 0L, 0L,
                            null, null, 0L,
                            null, null, 0L,
                            0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This is the same string and arguments as case 3, so EMAIL_LABEL_ALT and
                    // EMAIL_LABEL give the same output.
                    s0.H3_2.b("E-mail", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Současné heslo", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Představení", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Unlike the short field labels, this text is a full sentence ending in a
                    // period, and it is passed unchanged as one literal.
                    s0.H3_2.b("Nová hesla se neshodují.", null, 0L, 0L,
                            null, null, 0L,
                            null, null, 0L,
                            0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Uvítací text", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Účel integrace", null, 0L, 0L,
                            null, null, 0L,
                            null, null, 0L,
                            0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Klíč se zobrazí jen nyní", null, 0L, 0L,
                            null, null, 0L,
                            null, null, 0L,
                            0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This is the longest literal in the class, a warning that the operation
                    // cannot be undone. It is passed whole as one string; this class does not
                    // split or shorten it.
                    s0.H3_2.b("Tuto operaci nelze vrátit. Smažou se všechny položky, které smíte spravovat, i z jiných vašich spolků.",
                            null, 0L, 0L, null, null, 0L,
                            null, null, 0L,
                            0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The range 1–365 exists only inside the label text. Nothing in this class
                    // checks a number against it.
                    s0.H3_2.b("Platnost ve dnech (1–365)", null, 0L, 0L,
                            null, null, 0L,
                            null, null, 0L,
                            0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Case 19 repeats case 7 exactly, icon and string included.
                    s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Trvale vysypat koš?", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Pro web", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Case 22 repeats cases 7 and 19 exactly, so the three restore constants are
                    // distinct objects with the same output.
                    s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Serverový", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This text only describes the one-entry-per-line format. No splitting or
                    // parsing of addresses happens in this class.
                    s0.H3_2.b("Povolené IP adresy/sítě, jedna na řádek", null, 0L, 0L,
                            null, null, 0L,
                            null, null, 0L,
                            0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Název", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Like case 24, this gives the one-per-line instruction as plain text, with no
                    // handling of the entered HTTPS addresses here.
                    s0.H3_2.b("Povolené HTTPS adresy, jedna na řádek", null, 0L, 0L,
                            null, null, 0L,
                            null, null, 0L,
                            0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Vlastní označení", null, 0L, 0L,
                            null, null, 0L,
                            null, null, 0L,
                            0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    s0.H3_2.b("Důvod", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Default handles index 29 and any other unmatched index. An unexpected index still
            // emits a label instead of throwing.
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The default branch makes the same text call as the numbered cases; only the
                    // string differs. A new case has to be added above this branch, or its index
                    // will land here.
                    s0.H3_2.b("Zpráva", null, 0L, 0L, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
