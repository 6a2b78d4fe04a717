/*
 * Supplies fixed Czech labels and Material icons with descriptions as two-argument callbacks. Each
 * shared instance holds an id, and invoke switches on it to choose one label string, or one icon
 * with its description string. The first argument is cast to Composer and the second to Number.
 * When the second's low two bits equal 2 and the composer's C() returns true, only T() is called.
 * Otherwise the string goes to s0.H3_2.b, or the icon and string go to s0.U0_2.a. Every path
 * returns y5.Unit.a.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.material.icons.filled.RefreshKt;
import M5.Function2;
import v0.Composer;

public final class DialogContentLambda implements Function2 {
    /**
     * Thirty shared instances with ids 0 to 29; each id selects the case of the same number in
     * invoke, with 29 reaching the default branch.
     */
    public static final DialogContentLambda DATE_FORMAT_HINT = new DialogContentLambda(0);
    public static final DialogContentLambda OPERATIONAL_DATA_TITLE = new DialogContentLambda(1);
    public static final DialogContentLambda EDIT_EXCEPTION_ACTION = new DialogContentLambda(2);
    public static final DialogContentLambda MAX_RESERVATION_MESSAGE = new DialogContentLambda(3);
    public static final DialogContentLambda NOTE_TITLE = new DialogContentLambda(4);
    public static final DialogContentLambda CAPACITY_LABEL = new DialogContentLambda(5);
    public static final DialogContentLambda DATE_PLACEHOLDER = new DialogContentLambda(6);
    public static final DialogContentLambda REASON_TITLE = new DialogContentLambda(7);
    public static final DialogContentLambda REMOVE_EXCEPTION_ACTION = new DialogContentLambda(8);
    public static final DialogContentLambda SKIP_ACTION = new DialogContentLambda(9);
    public static final DialogContentLambda TIME_FORMAT_HINT = new DialogContentLambda(10);
    public static final DialogContentLambda SINGLE_DATE_PER_LINE_HINT = new DialogContentLambda(11);
    public static final DialogContentLambda MOVE_UP_ACTION = new DialogContentLambda(12);
    public static final DialogContentLambda CANNOT_ADD_MESSAGE = new DialogContentLambda(13);
    public static final DialogContentLambda VALID_FROM_LABEL = new DialogContentLambda(14);
    public static final DialogContentLambda REMOVE_SEGMENT_ACTION = new DialogContentLambda(15);
    public static final DialogContentLambda EXACT_DATE_TITLE = new DialogContentLambda(16);
    public static final DialogContentLambda REGULAR_PRICE_LIST_TITLE = new DialogContentLambda(17);
    public static final DialogContentLambda CANCEL_ACTION = new DialogContentLambda(18);
    public static final DialogContentLambda RESTORE_PRICE_LIST_ACTION = new DialogContentLambda(19);
    public static final DialogContentLambda PUBLISH_UNTIL_LABEL = new DialogContentLambda(20);
    public static final DialogContentLambda LINE_NAME_LABEL = new DialogContentLambda(21);
    public static final DialogContentLambda BACK_ACTION = new DialogContentLambda(22);
    public static final DialogContentLambda PRICE_LIST_USAGE_MESSAGE = new DialogContentLambda(23);
    public static final DialogContentLambda DATE_PREFIXED_HINT = new DialogContentLambda(24);
    public static final DialogContentLambda REASON_LABEL = new DialogContentLambda(25);
    public static final DialogContentLambda NOTE_LABEL = new DialogContentLambda(26);
    public static final DialogContentLambda PUBLISH_FROM_LABEL = new DialogContentLambda(27);
    public static final DialogContentLambda OPEN_PRICE_LIST_QUESTION = new DialogContentLambda(28);
    public static final DialogContentLambda DATE_COMMA_SEPARATED_HINT = new DialogContentLambda(29);
    /**
     * Set once at construction and read only by the switch in invoke.
     */
    public final int id;

    /**
     * The constructor is public, so ids outside 0 to 29 can be created; any such id falls into the
     * default branch and gets the comma-separated dates hint.
     */
    public DialogContentLambda(int i) {
        this.id = i;
    }

    // Each case skips its content when the composer reports nothing changed.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case has the same shape and differs only in the string, the icon and the trailing
        // integer arguments. A new label needs a new case and, if it should be shared, a matching
        // constant.
        switch (this.id) {
            case 0:
                // A first argument that is not a Composer, or a second that is not a Number,
                // throws ClassCastException here before any branch is taken.
                Composer composer = (Composer) obj;
                // Only the low two bits of the second argument are tested. Values 2 (binary 10)
                // and 6 (binary 110) give 2 and allow the T() path when C() is true, while 0, 1 or
                // 3 always reach the H3_2.b call.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // Passes the date pattern RRRR-MM-DD, the Czech form of YYYY-MM-DD; case 6
                    // passes the identical string with the same arguments.
                    s0.H3_2.b("RRRR-MM-DD", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Label meaning operational data.
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    s0.H3_2.b("Provozn\u00ed data", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Uses the Material filled Edit icon with a description meaning edit exception, and
            // passes 0L with the integers 48 and 12, like the other plain icon cases.
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.C()) {
                    composer3.T();
                } else {
                    s0.U0_2.a(EditKt.getEdit(Icons.Filled.INSTANCE), "Upravit v\u00fdjimku", null, 0L, composer3, 48, 12);
                }
                return y5.Unit.a;
            // Label meaning maximum per reservation, a short caption rather than a sentence.
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.C()) {
                    composer4.T();
                } else {
                    s0.H3_2.b("Max. na rezervaci", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Label meaning note; case 26 passes the same text.
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.C()) {
                    composer5.T();
                } else {
                    s0.H3_2.b("Pozn\u00e1mka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Label meaning capacity.
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.C()) {
                    composer6.T();
                } else {
                    s0.H3_2.b("Kapacita", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Same date pattern as case 0, so the two ids produce identical output.
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.C()) {
                    composer7.T();
                } else {
                    s0.H3_2.b("RRRR-MM-DD", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Label meaning reason, identical to case 25.
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.C()) {
                    composer8.T();
                } else {
                    s0.H3_2.b("D\u016fvod", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Filled Delete icon described as remove exception. Unlike the plain icon cases, it
            // passes RecurringScheduleComponents.surfaceColor instead of 0L and the integers 3120
            // and 4, matching case 15.
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.C()) {
                    composer9.T();
                } else {
                    s0.U0_2.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Odebrat v\u00fdjimku", null, RecurringScheduleComponents.surfaceColor, composer9, 3120, 4);
                }
                return y5.Unit.a;
            // Label meaning skip or leave out.
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.C()) {
                    composer10.T();
                } else {
                    s0.H3_2.b("Vynechat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Time pattern HH:MM, hours and minutes.
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.C()) {
                    composer11.T();
                } else {
                    s0.H3_2.b("HH:MM", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Hint meaning one date in RRRR-MM-DD form per line.
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.C()) {
                    composer12.T();
                } else {
                    s0.H3_2.b("Jedno datum RRRR-MM-DD na \u0159\u00e1dek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Filled KeyboardArrowUp icon described as move up, with the plain 0L, 48 and 12
            // arguments.
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.C()) {
                    composer13.T();
                } else {
                    s0.U0_2.a(KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE), "Posunout nahoru", null, 0L, composer13, 48, 12);
                }
                return y5.Unit.a;
            // Text meaning add exceptionally; this string is what reaches H3_2.b for id 13.
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.C()) {
                    composer14.T();
                } else {
                    s0.H3_2.b("Mimo\u0159\u00e1dn\u011b p\u0159idat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Label meaning valid from.
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.C()) {
                    composer15.T();
                } else {
                    s0.H3_2.b("Plat\u00ed od", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Delete icon described as remove segment, sharing surfaceColor, 3120 and 4 with case
            // 8.
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.C()) {
                    composer16.T();
                } else {
                    s0.U0_2.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Odebrat \u00fasek", null, RecurringScheduleComponents.surfaceColor, composer16, 3120, 4);
                }
                return y5.Unit.a;
            // Title meaning exact dates.
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.C()) {
                    composer17.T();
                } else {
                    s0.H3_2.b("P\u0159esn\u00e1 data", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Title meaning price list of a regular line.
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.C()) {
                    composer18.T();
                } else {
                    s0.H3_2.b("Cen\u00edk pravideln\u00e9 linky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Auto-mirrored ArrowBack icon, which the Material library flips in right-to-left
            // layouts, described as back; its output is identical to case 22.
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.C()) {
                    composer19.T();
                } else {
                    s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zp\u011bt", null, 0L, composer19, 48, 12);
                }
                return y5.Unit.a;
            // Filled Refresh icon described as refresh price list.
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.C()) {
                    composer20.T();
                } else {
                    s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit cen\u00edk", null, 0L, composer20, 48, 12);
                }
                return y5.Unit.a;
            // Label meaning publish until, marked as optional in parentheses.
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer21.C()) {
                    composer21.T();
                } else {
                    s0.H3_2.b("Zve\u0159ejnit do (nepovinn\u00e9)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Label meaning line name.
            case 21:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer22.C()) {
                    composer22.T();
                } else {
                    s0.H3_2.b("N\u00e1zev linky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Back arrow again, with the same icon, description and arguments as case 18.
            case 22:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer23.C()) {
                    composer23.T();
                } else {
                    s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zp\u011bt", null, 0L, composer23, 48, 12);
                }
                return y5.Unit.a;
            // Long notice: the price list uses the saved line settings, unsaved changes in this
            // step are discarded on leaving, and they must be saved first to keep them.
            case 23:
                Composer composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer24.C()) {
                    composer24.T();
                } else {
                    s0.H3_2.b("Cen\u00edk pou\u017e\u00edv\u00e1 ulo\u017een\u00e9 nastaven\u00ed linky. Neulo\u017een\u00e9 zm\u011bny v tomto kroku se p\u0159i odchodu zahod\u00ed; pokud je chcete zachovat, nejprve je ulo\u017ete.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Hint meaning date, followed by the RRRR-MM-DD pattern.
            case 24:
                Composer composer25 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer25.C()) {
                    composer25.T();
                } else {
                    s0.H3_2.b("Datum RRRR-MM-DD", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Reason label, with the same text as case 7.
            case 25:
                Composer composer26 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer26.C()) {
                    composer26.T();
                } else {
                    s0.H3_2.b("D\u016fvod", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Note label, with the same text as case 4.
            case 26:
                Composer composer27 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer27.C()) {
                    composer27.T();
                } else {
                    s0.H3_2.b("Pozn\u00e1mka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Label meaning publish from, asking for an ISO date and time.
            case 27:
                Composer composer28 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer28.C()) {
                    composer28.T();
                } else {
                    s0.H3_2.b("Zve\u0159ejnit od (ISO datum a \u010das)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Question meaning open the line's price list.
            case 28:
                Composer composer29 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer29.C()) {
                    composer29.T();
                } else {
                    s0.H3_2.b("Otev\u0159\u00edt cen\u00edk linky?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                }
                return y5.Unit.a;
            // Handles id 29 and any id not listed above; the hint means dates separated by commas,
            // in RRRR-MM-DD form.
            default:
                Composer composer30 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer30.C()) {
                    composer30.T();
                } else {
                    s0.H3_2.b("Data odd\u011blen\u00e1 \u010d\u00e1rkou (RRRR-MM-DD)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                }
                return y5.Unit.a;
        }
    }
}
