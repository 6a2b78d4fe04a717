/*
 * Supplies thirty ready-made content callbacks, one per public static instance, each built with an
 * index from 0 to 29. invoke takes a Composer and an integer of change flags, then switches on the
 * stored index. It either skips the current group, when the flags and the composer allow it, or
 * passes a fixed Czech label to TextKt.b, or a fixed Material icon with a Czech string to
 * IconKt.a. Instances hold no state besides the index, so one singleton can be handed to many
 * screens and called repeatedly. Every path returns Unit.INSTANCE.
 */
package app.ui2;

import s0.IconKt;
import s0.TextKt;
import v0.Composer;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.RestoreKt;
import androidx.compose.material.icons.filled.DownloadKt;

// Composable content lambdas: each instance shows one fixed text or icon.
public final class ScreenContent6 implements M5.CoroutineFunction2 {
    /**
     * Index 0 shows "HTTPS link to transparent account"; these indexes match the case labels in
     * invoke, and those cases are not listed in numeric order.
     */
    public static final ScreenContent6 TRANSPARENT_ACCOUNT_URL_LABEL = new ScreenContent6(0);
    /**
     * Index 1 shows the title "Account, statements and movements".
     */
    public static final ScreenContent6 ACCOUNT_STATEMENTS_TITLE = new ScreenContent6(1);
    /**
     * Indexes 2, 12 and 15 share one case, so BACK_ICON, SECOND_BACK_ICON and THIRD_BACK_ICON all
     * pass the same auto-mirrored ArrowBack icon with "Zpět" (back).
     */
    public static final ScreenContent6 BACK_ICON = new ScreenContent6(2);
    public static final ScreenContent6 ACCOUNT_PREFIX_LABEL = new ScreenContent6(3);
    public static final ScreenContent6 CAMT053_LABEL = new ScreenContent6(4);
    public static final ScreenContent6 BANK_CODE_LABEL = new ScreenContent6(5);
    public static final ScreenContent6 ADD_ITEM_ICON = new ScreenContent6(6);
    public static final ScreenContent6 PERIOD_TO_LABEL = new ScreenContent6(7);
    public static final ScreenContent6 FINAL_LABEL = new ScreenContent6(8);
    public static final ScreenContent6 REMOVE_ATTACHMENT_ICON = new ScreenContent6(9);
    public static final ScreenContent6 DOWNLOAD_ICON = new ScreenContent6(10);
    public static final ScreenContent6 RESULT_AND_USE_OF_FUNDS_TITLE = new ScreenContent6(11);
    public static final ScreenContent6 SECOND_BACK_ICON = new ScreenContent6(12);
    public static final ScreenContent6 INTERIM_LABEL = new ScreenContent6(13);
    public static final ScreenContent6 NOTE_LABEL = new ScreenContent6(14);
    public static final ScreenContent6 THIRD_BACK_ICON = new ScreenContent6(15);
    /**
     * Index 16 and index 23 (SECOND_REFRESH_ICON) both pass the Restore icon with "Obnovit"
     * (restore), so the two produce identical output.
     */
    public static final ScreenContent6 REFRESH_ICON = new ScreenContent6(16);
    public static final ScreenContent6 PERIOD_FROM_LABEL = new ScreenContent6(17);
    public static final ScreenContent6 ITEM_LABEL = new ScreenContent6(18);
    public static final ScreenContent6 ANNUAL_DEADLINE_LABEL = new ScreenContent6(19);
    public static final ScreenContent6 REPORT_DEADLINE_LABEL = new ScreenContent6(20);
    public static final ScreenContent6 DESCRIPTION_LABEL = new ScreenContent6(21);
    public static final ScreenContent6 PURPOSE_OF_FUNDS_LABEL = new ScreenContent6(22);
    public static final ScreenContent6 SECOND_REFRESH_ICON = new ScreenContent6(23);
    public static final ScreenContent6 PERSON_NAME_LABEL = new ScreenContent6(24);
    public static final ScreenContent6 VALID_FROM_LABEL = new ScreenContent6(25);
    public static final ScreenContent6 EDIT_REWARD_ICON = new ScreenContent6(26);
    public static final ScreenContent6 ASSOCIATION_LABEL = new ScreenContent6(27);
    /**
     * Index 28 has its own case and index 29 falls to the default, yet both show "Název" (name or
     * title), so TITLE_LABEL and SECOND_TITLE_LABEL look the same.
     */
    public static final ScreenContent6 TITLE_LABEL = new ScreenContent6(28);
    public static final ScreenContent6 SECOND_TITLE_LABEL = new ScreenContent6(29);
    /**
     * Set once in the constructor and never changed; it alone selects the branch in invoke.
     */
    public final int index;

    /**
     * The constructor is public, so other instances can be built, but any index without its own
     * case, negative or above 28, behaves like index 29 and shows "Název".
     */
    public ScreenContent6(int index) {
        this.index = index;
    }

    /**
     * Casts the first argument to Composer and the second to Number, so other argument types throw
     * ClassCastException before anything is emitted; only the low two bits of the number are
     * examined.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        // Cases appear out of numeric order, so find a branch by its label rather than its
        // position; each branch repeats the same skip check before emitting.
        switch (index) {
            case 0:
                Composer composer = (Composer) o;
                // When the low two bits equal 2 and the composer reports it is skipping, the call
                // jumps to the end of the current group and emits nothing new. Example: flags 6
                // give 6 & 3 = 2, so a skipping composer skips; flags 1 give 1, so the label is
                // passed to TextKt.b even while the composer is skipping.
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The string is passed verbatim; because the instance is a shared singleton,
                    // editing it changes the label everywhere TRANSPARENT_ACCOUNT_URL_LABEL is
                    // used.
                    TextKt.b("HTTPS odkaz na transparentní účet", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 18:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // "Položka" means item.
                    TextKt.b("Položka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 19:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // RRRR-MM-DD is the Czech spelling of YYYY-MM-DD, a hint to enter a four-digit
                    // year, two-digit month and two-digit day for the annual deadline.
                    TextKt.b("Roční termín RRRR-MM-DD", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 20:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The same date hint pattern, here for the report deadline; cases 7, 17 and 25
                    // use it too.
                    TextKt.b("Termín zprávy RRRR-MM-DD", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 21:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // "Popis" means description.
                    TextKt.b("Popis", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 28:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The same text as the default branch, which covers index 29.
                    TextKt.b("Název", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 22:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // "Účel prostředků" means purpose of funds.
                    TextKt.b("Účel prostředků", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 27:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // "Spolek" means association.
                    TextKt.b("Spolek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 23:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Filled Restore icon with "Obnovit"; case 16 passes identical arguments.
                    IconKt.a(RestoreKt.getRestore(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            case 24:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // "Jméno" means name, here a person's name.
                    TextKt.b("Jméno", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 25:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // "Platnost od" means valid from, followed by the date hint.
                    TextKt.b("Platnost od RRRR-MM-DD", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 26:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Filled Edit icon with "Upravit odměnu" (edit reward).
                    IconKt.a(EditKt.getEdit(Icons.Filled.INSTANCE), "Upravit odměnu", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.b("Účet, výpisy a pohyby", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
            case 12:
            case 15:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The AutoMirrored icon set flips the arrow in right-to-left layouts, which is
                    // why it is taken from Icons.AutoMirrored and not Icons.Filled.
                    IconKt.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // "Předčíslí" means account number prefix.
                    TextKt.b("Předčíslí", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // CAMT.053 is the ISO 20022 bank-to-customer statement format name, shown as
                    // is.
                    TextKt.b("CAMT.053", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // "Kód banky" means bank code.
                    TextKt.b("Kód banky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Filled Add icon with "Přidat položku" (add item).
                    IconKt.a(AddKt.getAdd(Icons.Filled.INSTANCE), "Přidat položku", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            case 7:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Period end hint; case 17 holds the matching start ("Období od").
                    TextKt.b("Období do RRRR-MM-DD", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // "Závěrečná" (final) pairs with case 13's "Průběžná" (interim).
                    TextKt.b("Závěrečná", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 9:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Filled Delete icon with "Odebrat přílohu" (remove attachment).
                    IconKt.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Odebrat přílohu", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            case 13:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.b("Průběžná", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 10:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Filled Download icon with "Stáhnout" (download).
                    IconKt.a(DownloadKt.getDownload(Icons.Filled.INSTANCE), "Stáhnout", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            case 11:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // "Výsledek a použití prostředků" means result and use of funds.
                    TextKt.b("Výsledek a použití prostředků", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 14:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // "Poznámka" means note.
                    TextKt.b("Poznámka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 16:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconKt.a(RestoreKt.getRestore(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            case 17:
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.b("Období od RRRR-MM-DD", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                // Reached for index 29 and for any index without its own case.
                composer = (Composer) o;
                if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.b("Název", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
