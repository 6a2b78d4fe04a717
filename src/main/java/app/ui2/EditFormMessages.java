/*
 * Draws one fixed piece of form UI per instance. Each of the thirty shared constants carries a
 * variant number, and invoking it with a Composer and change flags emits either a Text with a
 * fixed label or, for two variants, an Icon with a content description. Callers pass a constant
 * wherever composable content is expected. An instance keeps no state beyond its variant, so the
 * same constant can be reused for every occurrence of that label. Every branch returns Unit.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import app.core.Unit;
import app.functions.Function2;
import app.icons.RestoreIcon;
import app.material.IconKt;
import app.material.TextKt;
import app.runtime.Composer;

public final class EditFormMessages implements Function2 {
    /**
     * The constants are the intended instances: each name is tied to the number given to its
     * constructor, and that number alone selects the switch branch.
     */
    public static final EditFormMessages arrivalTimeLabel = new EditFormMessages(0);
    public static final EditFormMessages unsavedChangesWarning = new EditFormMessages(1);
    public static final EditFormMessages contactEmailLabel = new EditFormMessages(2);
    public static final EditFormMessages departureTimeLabel = new EditFormMessages(3);
    public static final EditFormMessages calendarNameLabel = new EditFormMessages(4);
    public static final EditFormMessages lineNameLabel = new EditFormMessages(5);
    public static final EditFormMessages validFromLabel = new EditFormMessages(6);
    public static final EditFormMessages validToLabel = new EditFormMessages(7);
    public static final EditFormMessages contactPhoneLabel = new EditFormMessages(8);
    public static final EditFormMessages moveLineToTrashPrompt = new EditFormMessages(9);
    public static final EditFormMessages restoreAction = new EditFormMessages(10);
    public static final EditFormMessages lineMovedToTrashNotice = new EditFormMessages(11);
    public static final EditFormMessages lineUnavailableNotice = new EditFormMessages(12);
    public static final EditFormMessages tripNameLabel = new EditFormMessages(13);
    public static final EditFormMessages shiftMinutesLabel = new EditFormMessages(14);
    public static final EditFormMessages shortSummaryLabel = new EditFormMessages(15);
    public static final EditFormMessages routeSavedNotice = new EditFormMessages(16);
    public static final EditFormMessages shiftedCopyNotice = new EditFormMessages(17);
    public static final EditFormMessages trainNumberLabel = new EditFormMessages(18);
    public static final EditFormMessages removeTripPrompt = new EditFormMessages(19);
    public static final EditFormMessages removeExceptionAction = new EditFormMessages(20);
    public static final EditFormMessages loadCurrentVersionPrompt = new EditFormMessages(21);
    public static final EditFormMessages newRegularLineTitle = new EditFormMessages(22);
    public static final EditFormMessages requiredStopNotice = new EditFormMessages(23);
    public static final EditFormMessages passengerGroupLabel = new EditFormMessages(24);
    public static final EditFormMessages passengerCountLabel = new EditFormMessages(25);
    public static final EditFormMessages phoneLabel = new EditFormMessages(26);
    public static final EditFormMessages emailLabel = new EditFormMessages(27);
    public static final EditFormMessages countLabel = new EditFormMessages(28);
    public static final EditFormMessages internalNoteLabel = new EditFormMessages(29);
    /**
     * Set once at construction; values 0 to 28 each have their own case, and every other value, 29
     * included, falls through to the default branch.
     */
    public final int variant;

    /**
     * The constructor is public, so extra instances can be built; any variant outside 0 to 28
     * draws the default internal-note text.
     */
    public EditFormMessages(int variant) {
        this.variant = variant;
    }

    // Each variant renders one label or icon; skipped when the group needs no recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All branches share the same shape: cast the arguments, possibly skip, otherwise emit
        // exactly one element.
        switch (this.variant) {
            case 0: {
                // The first argument must be a Composer and the second a Number holding the change
                // flags; other types fail with a ClassCastException before anything is drawn.
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Only the low two bits of the flags are tested. For example, changed = 6 gives 6
                // & 3 = 2, so if the composer is also skipping, nothing is emitted and the
                // previous output stays. Changed = 0 or 1 gives 0 or 1, so the label is always
                // drawn.
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Variant 0, arrivalTimeLabel; the HH:mm pattern is part of the label text
                    // itself, not a separate hint element.
                    TextKt.Text("P\u0159\u00edjezd HH:mm", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 1, unsavedChangesWarning: a long two-sentence warning emitted as a single
            // Text element rather than split into parts.
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Neulo\u017een\u00e9 zm\u011bny v t\u00e9to lince budou zahozeny. P\u0159i konfliktu si nejprve poznamenejte \u00fadaje, kter\u00e9 chcete zachovat.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 2, contactEmailLabel; variant 27 shows the shorter plain E-mail label
            // instead.
            case 2: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Kontaktn\u00ed e-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 3, departureTimeLabel; like variant 0, it embeds the same HH:mm pattern
            // after its own leading word.
            case 3: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Odjezd HH:mm", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 4, calendarNameLabel, a plain label with no format pattern.
            case 4: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("N\u00e1zev kalend\u00e1\u0159e", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 5, lineNameLabel, a plain label.
            case 5: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("N\u00e1zev linky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 6, validFromLabel; it and variant 7 both embed the RRRR-MM-DD pattern, so
            // the two labels show the same hyphen-separated order.
            case 6: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Platnost od (RRRR-MM-DD)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 7, validToLabel, the closing half of the validity pair started by variant 6.
            case 7: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Platnost do (RRRR-MM-DD)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 8, contactPhoneLabel; variant 26 renders the shorter Telefon label.
            case 8: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Kontaktn\u00ed telefon", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 9, moveLineToTrashPrompt; together with variants 19 and 21, it is one of the
            // three texts ending in a question mark.
            case 9: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("P\u0159esunout linku do ko\u0161e?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 10, restoreAction, draws an Icon rather than Text: the vector comes from
            // RestoreIcon.getRefresh(), and Obnovit is passed as its content description for
            // accessibility services.
            case 10: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconKt.Icon(RestoreIcon.getRefresh(), "Obnovit", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            // Variant 11, lineMovedToTrashNotice, a single statement ending in a full stop.
            case 11: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Spoj bude p\u0159esunut\u00fd do ko\u0161e.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 12, lineUnavailableNotice, another two-sentence text drawn as one element.
            case 12: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Linka i jej\u00ed spoje p\u0159estanou b\u00fdt dostupn\u00e9. Akce je vratn\u00e1 v ko\u0161i webov\u00e9 spr\u00e1vy.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 13, tripNameLabel, a plain label.
            case 13: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("N\u00e1zev spoje", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 14, shiftMinutesLabel; the unit is named inside the label, so this code adds
            // no suffix.
            case 14: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Posun v minut\u00e1ch", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 15, shortSummaryLabel, a plain label.
            case 15: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Kr\u00e1tk\u00e9 shrnut\u00ed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 16, routeSavedNotice, a statement rather than a field label.
            case 16: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Trasa u\u017e je ulo\u017een\u00e1", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 17, shiftedCopyNotice, a plain text.
            case 17: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Kopie spoje s posunem", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 18, trainNumberLabel, a plain label.
            case 18: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("\u010c\u00edslo vlaku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 19, removeTripPrompt, a question text.
            case 19: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Odstranit spoj?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 20, removeExceptionAction, is the second Icon branch: it takes the filled
            // Delete vector from the Material icon set and gives it its own content-description
            // string.
            case 20: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconKt.Icon(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Odebrat v\u00fdjimku", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            // Variant 21, loadCurrentVersionPrompt, the third question text.
            case 21: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Na\u010d\u00edst aktu\u00e1ln\u00ed verzi linky?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 22, newRegularLineTitle, a title-style text.
            case 22: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Nov\u00e1 pravideln\u00e1 linka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 23, requiredStopNotice, a plain text.
            case 23: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Povinn\u00e1 c\u00edlov\u00e1 zast\u00e1vka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 24, passengerGroupLabel; the label offers two alternatives separated by a
            // slash.
            case 24: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("P\u0159\u00edjmen\u00ed / ozna\u010den\u00ed skupiny", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 25, passengerCountLabel; variant 28 is the shorter generic count label.
            case 25: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Po\u010det osob", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 26, phoneLabel, plain ASCII text.
            case 26: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Telefon", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 27, emailLabel, plain ASCII text.
            case 27: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("E-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Variant 28, countLabel, the last case with its own number.
            case 28: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Po\u010det", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Reached by internalNoteLabel (variant 29) and by any unlisted value such as -1 or
            // 30, so an out-of-range instance still draws this text instead of failing.
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Intern\u00ed pozn\u00e1mka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
