/*
 * Supplies thirty fixed pieces of screen content, one per index 0 to 29, each held by a public
 * static instance of this class. invoke switches on the stored index. Five cases pass a Material
 * icon vector and a Czech text to s0.U0_2.a, and the other twenty-five pass a single Czech label
 * to s0.H3_2.b. Every case first runs the same check on the composer's changed bits. The three
 * ButtonLabel objects declared among the constants are not reached from invoke.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.ArrowDownwardKt;
import androidx.compose.material.icons.filled.ArrowUpwardKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.RefreshKt;
import M5.Function2;
import kotlin.Unit;

public final class LabelledActionLambda implements Function2 {
    /**
     * Each constant is built once with a fixed index, and that index alone links the constant's
     * name to a case in invoke; the instance holds no other state.
     */
    public static final LabelledActionLambda MOVE_DOWN_ICON = new LabelledActionLambda(0);
    public static final LabelledActionLambda SEARCH_SEGMENT_LABEL = new LabelledActionLambda(1);
    public static final LabelledActionLambda MOVE_UP_ICON = new LabelledActionLambda(2);
    public static final LabelledActionLambda REMOVE_SEGMENT_ICON = new LabelledActionLambda(3);
    public static final LabelledActionLambda EVENT_DRAFTS_LABEL = new LabelledActionLambda(4);
    public static final LabelledActionLambda REFRESH_ICON = new LabelledActionLambda(5);
    public static final LabelledActionLambda BACK_ICON = new LabelledActionLambda(6);
    public static final LabelledActionLambda CONFIRM_PUNCH_LABEL = new LabelledActionLambda(7);
    public static final LabelledActionLambda CORRECTION_REASON_LABEL = new LabelledActionLambda(8);
    public static final LabelledActionLambda REVERT_PUNCH_LABEL = new LabelledActionLambda(9);
    public static final LabelledActionLambda WHOLE_TICKET_LABEL = new LabelledActionLambda(10);
    public static final LabelledActionLambda BACKUP_CODE_LABEL = new LabelledActionLambda(11);
    public static final LabelledActionLambda PAYMENT_DEADLINE_HOURS_LABEL = new LabelledActionLambda(12);
    public static final LabelledActionLambda BLOCK_REASON_LABEL = new LabelledActionLambda(13);
    public static final LabelledActionLambda EXPLICIT_OPERATION_REASON_LABEL = new LabelledActionLambda(14);
    public static final LabelledActionLambda ORGANIZER_NOTE_LABEL = new LabelledActionLambda(15);
    public static final LabelledActionLambda EMAIL_LABEL = new LabelledActionLambda(16);
    public static final LabelledActionLambda SURNAME_LABEL = new LabelledActionLambda(17);
    public static final LabelledActionLambda OPTIONAL_DEADLINE_LABEL = new LabelledActionLambda(18);
    public static final LabelledActionLambda PHONE_LABEL = new LabelledActionLambda(19);
    public static final LabelledActionLambda DEADLINE_HINT_LABEL = new LabelledActionLambda(20);
    /**
     * Index 21 shows the same "E-mail" text as index 16, but the two are separate cases, so
     * editing one leaves the other as it is.
     */
    public static final LabelledActionLambda EMAIL_LABEL_2 = new LabelledActionLambda(21);
    /**
     * Same organizer-note text as index 15, kept as its own case.
     */
    public static final LabelledActionLambda ORGANIZER_NOTE_LABEL_2 = new LabelledActionLambda(22);
    public static final LabelledActionLambda LEAVE_RESERVATION_LABEL = new LabelledActionLambda(23);
    public static final LabelledActionLambda SURNAME_OR_GROUP_LABEL = new LabelledActionLambda(24);
    /**
     * Same "Telefon" text as index 19, kept as its own case.
     */
    public static final LabelledActionLambda PHONE_LABEL_2 = new LabelledActionLambda(25);
    // ListComposableKeys' slots 1 to 3 (texts given nowhere: numbered options, guesses).
    public static final Object INSTANCE_1 = new ButtonLabel("Možnost 1");
    /**
     * These are ButtonLabel objects typed as Object, not instances of this class, so they carry no
     * index and have no case in invoke.
     */
    public static final Object INSTANCE_2 = new ButtonLabel("Možnost 2");
    public static final Object INSTANCE_3 = new ButtonLabel("Možnost 3");
    /**
     * Indices resume at 26 here; the three objects above take no index, so the numbering has no
     * gap.
     */
    public static final LabelledActionLambda EXCHANGE_REASON_LABEL = new LabelledActionLambda(26);
    public static final LabelledActionLambda FROM_DATE_LABEL = new LabelledActionLambda(27);
    public static final LabelledActionLambda DOCUMENTED_LENGTH_LABEL = new LabelledActionLambda(28);
    /**
     * Index 29 has no explicit case and is served by the default branch.
     */
    public static final LabelledActionLambda SALE_STATE_REASON_LABEL = new LabelledActionLambda(29);
    /**
     * Final and set only in the constructor, so an instance's case never changes after it is
     * created.
     */
    public final int index;

    public LabelledActionLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case skips its content when the composer reports nothing changed.
        switch (index) {
            case 0:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    // Example: changed = 2 gives 2 & 3 = 2, so composer.C() is asked, and a true
                    // result means only composer.T() runs. Changed = 3 gives 3, and the icon call
                    // always happens.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Passes the Filled ArrowDownward vector with the Czech text "Posunout
                        // níž" (move down). The trailing 48 and 12 are the same in every icon
                        // case, so only the vector and the text differ between them.
                        s0.U0_2.a(ArrowDownwardKt.getArrowDownward(Icons.Filled.INSTANCE), "Posunout níž", null, 0L, composer, 48, 12);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Each text case passes its string plus a fixed run of null, zero and
                        // false values ending in 6, 0, 131070, identical in every case. Adding a
                        // label therefore means copying a case and changing only the string. This
                        // one reads as a search for a segment or transport point.
                        s0.H3_2.b("Hledat úsek nebo dopravní bod", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Mirror of the move-down case: ArrowUpward with "Posunout výš" (move up),
                        // same trailing values.
                        s0.U0_2.a(ArrowUpwardKt.getArrowUpward(Icons.Filled.INSTANCE), "Posunout výš", null, 0L, composer, 48, 12);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Filled Delete vector with "Odebrat úsek" (remove segment).
                        s0.U0_2.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Odebrat úsek", null, 0L, composer, 48, 12);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // "Koncepty akcí" means event drafts.
                        s0.H3_2.b("Koncepty akcí", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Filled Refresh vector with "Obnovit" (refresh).
                        s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer, 48, 12);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // The only icon taken from the AutoMirrored set, which the icons library
                        // flips in right-to-left layouts; the text "Zpět" means back.
                        s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer, 48, 12);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // A question asking the user to confirm punching the ticket.
                        s0.H3_2.b("Opravdu štípnout jízdenku?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Label for the reason of a correction.
                        s0.H3_2.b("Důvod opravy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // A question asking whether to revert a wrong punch.
                        s0.H3_2.b("Vrátit chybné štípnutí?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // "Celá jízdenka" means the whole ticket.
                        s0.H3_2.b("Celá jízdenka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // "Záložní kód" means backup code.
                        s0.H3_2.b("Záložní kód", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Label for the acceptance and payment deadline, expressed in hours.
                        s0.H3_2.b("Lhůta přijetí a úhrady v hodinách", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Label for the reason of a block.
                        s0.H3_2.b("Důvod blokace", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Label for the reason of an explicit operation.
                        s0.H3_2.b("Důvod výslovné operace", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Label for a note to the organizer; index 22 shows exactly the same text.
                        s0.H3_2.b("Poznámka pro pořadatele", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // "E-mail" label, identical in wording to index 21.
                        s0.H3_2.b("E-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // "Příjmení" means surname; index 24 extends the same word with "/
                        // skupina" (or group).
                        s0.H3_2.b("Příjmení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Label for an optional deadline with the input pattern YYYY-MM-DDTHH:MM,
                        // noting that the time is Prague time.
                        s0.H3_2.b("Volitelná lhůta YYYY-MM-DDTHH:MM (Praha)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // "Telefon" means phone; index 25 shows the same word.
                        s0.H3_2.b("Telefon", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // A hint stating that the deadline by itself does not release the block.
                        s0.H3_2.b("Lhůta sama blokaci neuvolní.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Same "E-mail" text as index 16.
                        s0.H3_2.b("E-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Same organizer-note text as index 15.
                        s0.H3_2.b("Poznámka pro pořadatele", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // A question asking whether to leave the reservation.
                        s0.H3_2.b("Odejít z rezervace?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Label asking for a surname or a group name.
                        s0.H3_2.b("Příjmení / skupina", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Same "Telefon" text as index 19.
                        s0.H3_2.b("Telefon", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Label for the reason of an exchange or of a money operation.
                        s0.H3_2.b("Důvod výměny nebo peněžní operace", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Label for a from-date in the pattern RRRR-MM-DD, where RRRR stands for
                        // the year.
                        s0.H3_2.b("Od data (RRRR-MM-DD)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Label for a documented length in metres, adding that an empty value
                        // leaves the current state unchanged.
                        s0.H3_2.b("Doložená délka v metrech (m); prázdné ponechá stav", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            // Serves index 29 and any index without its own case above, such as 30 or -1.
            default:
                {
                    v0.n_2 composer = (v0.n_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Label for the reason of opening or closing sales.
                        s0.H3_2.b("Důvod otevření nebo uzavření prodeje", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
