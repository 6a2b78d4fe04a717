/*
 * Defines thirty stateless Compose content slots as static instances of one class, told apart by
 * an int index fixed at construction. When a slot is invoked with a Composer and a change-flag
 * int, invoke switches on the index. It then either skips the group or emits one fixed Czech label
 * or material icon through s0.H3_2.b or s0.U0_2.a. No slot reads any outside state, so every call
 * for a given index emits the same content; only the skip check depends on the arguments.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material.icons.filled.PhotoLibraryKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Kotlin Function2, so callers must pass a Composer first and a Number second;
 * any other argument types make the casts in invoke throw ClassCastException.
 */
public final class ContentSlotLambda2 implements Function2 {
    public static final ContentSlotLambda2 playVideoLabel = new ContentSlotLambda2(0);
    public static final ContentSlotLambda2 descriptionLabel = new ContentSlotLambda2(1);
    public static final ContentSlotLambda2 moveToTrashLabel = new ContentSlotLambda2(2);
    public static final ContentSlotLambda2 allVehiclesLabel = new ContentSlotLambda2(3);
    public static final ContentSlotLambda2 authorLabel = new ContentSlotLambda2(4);
    public static final ContentSlotLambda2 emptyIcon = new ContentSlotLambda2(5);
    public static final ContentSlotLambda2 createdAtIsoLabel = new ContentSlotLambda2(6);
    public static final ContentSlotLambda2 optionalAuthorLabel = new ContentSlotLambda2(7);
    public static final ContentSlotLambda2 allActionsLabel = new ContentSlotLambda2(8);
    public static final ContentSlotLambda2 nameLabel = new ContentSlotLambda2(9);
    public static final ContentSlotLambda2 emailLabel = new ContentSlotLambda2(10);
    public static final ContentSlotLambda2 messageLabel = new ContentSlotLambda2(11);
    public static final ContentSlotLambda2 subjectLabel = new ContentSlotLambda2(12);
    public static final ContentSlotLambda2 backLabel = new ContentSlotLambda2(13);
    public static final ContentSlotLambda2 osmAttributionLabel = new ContentSlotLambda2(14);
    public static final ContentSlotLambda2 noServiceNoticeLabel = new ContentSlotLambda2(15);
    public static final ContentSlotLambda2 passageLabel = new ContentSlotLambda2(16);
    public static final ContentSlotLambda2 moveDownLabel = new ContentSlotLambda2(17);
    public static final ContentSlotLambda2 routeNameLabel = new ContentSlotLambda2(18);
    public static final ContentSlotLambda2 timeFormatLabel = new ContentSlotLambda2(19);
    public static final ContentSlotLambda2 exceptionDateLabel = new ContentSlotLambda2(20);
    public static final ContentSlotLambda2 validUntilLabel = new ContentSlotLambda2(21);
    public static final ContentSlotLambda2 departureLabel = new ContentSlotLambda2(22);
    public static final ContentSlotLambda2 trainNumberLabel = new ContentSlotLambda2(23);
    public static final ContentSlotLambda2 arrivalLabel = new ContentSlotLambda2(24);
    public static final ContentSlotLambda2 restoreLabel = new ContentSlotLambda2(25);
    public static final ContentSlotLambda2 stopLabel = new ContentSlotLambda2(26);
    public static final ContentSlotLambda2 weekDaysLabel = new ContentSlotLambda2(27);
    public static final ContentSlotLambda2 dateFormatLabel = new ContentSlotLambda2(28);
    public static final ContentSlotLambda2 sectionLabel = new ContentSlotLambda2(29);
    /**
     * Indexes 0 to 28 each select their own case; index 29, and any value outside 0 to 29, falls
     * to the default case.
     */
    public final /* synthetic */ int index;

    /**
     * Accepts any int without checking it, so a new instance with an unknown index behaves like
     * index 29.
     */
    public /* synthetic */ ContentSlotLambda2(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case follows the same shape: cast the arguments, apply the skip check, emit one
        // label or icon, then break.
        switch (this.index) {
            // Slot 0 passes the filled PlayArrow icon, the text "Přehrát video" (play video), a
            // modifier that c_2.m builds from Modifier.Companion and 36, O0.r_2.d, and flags 3504
            // and 0.
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Uses the Compose skip rule: when the low two bits of the changed int equal 2 and
                // the composer reports it is skipping, the previous output is reused. For example,
                // flags 6 give 6 & 3 = 2, so a skipping composer jumps to the group end, while
                // flags 1 give 1 and always emit.
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    s0.U0_2.a(PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE), "Přehrát video", androidx.compose.foundation.layout.c_2.m(androidx.compose.ui.Modifier.Companion, 36), O0.r_2.d, composer, 3504, 0);
                }
                break;
            // Slot 1 emits "Popis" (description); every plain text slot passes its label, nulls,
            // zero longs, zeros, false, the composer and the trailing ints 6, 0 and 131070 in the
            // same positions.
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if ((iIntValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Popis", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                }
                break;
            // Slot 2 emits the question "Přesunout do koše?" (move to trash?) as a plain label.
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if ((iIntValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Přesunout do koše?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                }
                break;
            // Slot 3 emits "Všechna vozidla" (all vehicles).
            case 3:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                if ((iIntValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Všechna vozidla", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                break;
            // Slot 4 emits "Autor" (author).
            case 4:
                Composer composer5 = (Composer) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                if ((iIntValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Autor", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                }
                break;
            // Slot 5 passes the filled PhotoLibrary icon with a null second argument. Slots 13, 17
            // and 25 use the same null modifier, zero long and flags 48 and 12, while slot 0
            // differs.
            case 5:
                Composer composer6 = (Composer) obj;
                int iIntValue6 = ((Number) obj2).intValue();
                if ((iIntValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    s0.U0_2.a(PhotoLibraryKt.getPhotoLibrary(Icons.Filled.INSTANCE), null, null, 0L, composer6, 48, 12);
                }
                break;
            // Slot 6 emits "Pořízeno (ISO 8601)" (taken, ISO 8601).
            case 6:
                Composer composer7 = (Composer) obj;
                int iIntValue7 = ((Number) obj2).intValue();
                if ((iIntValue7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Pořízeno (ISO 8601)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                }
                break;
            // Slot 7 emits "Autor (volitelné)" (author, optional).
            case 7:
                Composer composer8 = (Composer) obj;
                int iIntValue8 = ((Number) obj2).intValue();
                if ((iIntValue8 & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Autor (volitelné)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                break;
            // Slot 8 emits "Všechny akce" (all actions).
            case 8:
                Composer composer9 = (Composer) obj;
                int iIntValue9 = ((Number) obj2).intValue();
                if ((iIntValue9 & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Všechny akce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                }
                break;
            // Slot 9 emits "Jméno" (name).
            case 9:
                Composer composer10 = (Composer) obj;
                int iIntValue10 = ((Number) obj2).intValue();
                if ((iIntValue10 & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Jméno", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                }
                break;
            // Slot 10 emits "Váš e-mail" (your e-mail).
            case 10:
                Composer composer11 = (Composer) obj;
                int iIntValue11 = ((Number) obj2).intValue();
                if ((iIntValue11 & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Váš e-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                }
                break;
            // Slot 11 emits "Zpráva" (message).
            case 11:
                Composer composer12 = (Composer) obj;
                int iIntValue12 = ((Number) obj2).intValue();
                if ((iIntValue12 & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Zpráva", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                }
                break;
            // Slot 12 emits "Předmět" (subject).
            case 12:
                Composer composer13 = (Composer) obj;
                int iIntValue13 = ((Number) obj2).intValue();
                if ((iIntValue13 & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Předmět", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                }
                break;
            // Slot 13 uses the auto-mirrored ArrowBack icon, which flips in right-to-left layouts,
            // with the text "Zpět" (back).
            case 13:
                Composer composer14 = (Composer) obj;
                int iIntValue14 = ((Number) obj2).intValue();
                if ((iIntValue14 & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer14, 48, 12);
                }
                break;
            // Slot 14 emits the OpenStreetMap attribution with a modifier that a_2.m builds from 5
            // and 2 and a 9 sp text unit; its integer flags differ from the plain text slots.
            case 14:
                Composer composer15 = (Composer) obj;
                int iIntValue15 = ((Number) obj2).intValue();
                if ((iIntValue15 & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    s0.H3_2.b("© OpenStreetMap contributors", androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.Companion, 5, 2), 0L, androidx.compose.ui.unit.TextUnitKt.getSp(9), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 3126, 0, 131060);
                }
                break;
            // Slot 15 emits "V tomto období není naplánovaná jízda." (no trip scheduled in this
            // period) in bold, with a modifier that a_2.m builds from 10 and 6, and its own flag
            // values.
            case 15:
                Composer composer16 = (Composer) obj;
                int iIntValue16 = ((Number) obj2).intValue();
                if ((iIntValue16 & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    s0.H3_2.b("V tomto období není naplánovaná jízda.", androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.Companion, 10, 6), 0L, 0L, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 196662, 0, 131036);
                }
                break;
            // Slot 16 emits "Průjezd" (pass-through).
            case 16:
                Composer composer17 = (Composer) obj;
                int iIntValue17 = ((Number) obj2).intValue();
                if ((iIntValue17 & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Průjezd", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                }
                break;
            // Slot 17 passes the filled KeyboardArrowDown icon with "Posunout dolů" (move down).
            case 17:
                Composer composer18 = (Composer) obj;
                int iIntValue18 = ((Number) obj2).intValue();
                if ((iIntValue18 & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    s0.U0_2.a(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), "Posunout dolů", null, 0L, composer18, 48, 12);
                }
                break;
            // Slot 18 emits "Název spoje" (connection name).
            case 18:
                Composer composer19 = (Composer) obj;
                int iIntValue19 = ((Number) obj2).intValue();
                if ((iIntValue19 & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Název spoje", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                }
                break;
            // Slot 19 emits the time pattern "HH:MM" as literal text.
            case 19:
                Composer composer20 = (Composer) obj;
                int iIntValue20 = ((Number) obj2).intValue();
                if ((iIntValue20 & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    s0.H3_2.b("HH:MM", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                }
                break;
            // Slot 20 emits "Datum výjimky" (exception date).
            case 20:
                Composer composer21 = (Composer) obj;
                int iIntValue21 = ((Number) obj2).intValue();
                if ((iIntValue21 & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Datum výjimky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                }
                break;
            // Slot 21 emits "Platí do" (valid until).
            case 21:
                Composer composer22 = (Composer) obj;
                int iIntValue22 = ((Number) obj2).intValue();
                if ((iIntValue22 & 3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Platí do", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                }
                break;
            // Slot 22 emits "Odjezd" (departure).
            case 22:
                Composer composer23 = (Composer) obj;
                int iIntValue23 = ((Number) obj2).intValue();
                if ((iIntValue23 & 3) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Odjezd", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070);
                }
                break;
            // Slot 23 emits "Číslo vlaku" (train number).
            case 23:
                Composer composer24 = (Composer) obj;
                int iIntValue24 = ((Number) obj2).intValue();
                if ((iIntValue24 & 3) == 2 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Číslo vlaku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                }
                break;
            // Slot 24 emits "Příjezd" (arrival).
            case 24:
                Composer composer25 = (Composer) obj;
                int iIntValue25 = ((Number) obj2).intValue();
                if ((iIntValue25 & 3) == 2 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Příjezd", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                }
                break;
            // Slot 25 passes the filled Refresh icon with "Obnovit" (refresh).
            case 25:
                Composer composer26 = (Composer) obj;
                int iIntValue26 = ((Number) obj2).intValue();
                if ((iIntValue26 & 3) == 2 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                } else {
                    s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer26, 48, 12);
                }
                break;
            // Slot 26 emits "Zastavení" (stop).
            case 26:
                Composer composer27 = (Composer) obj;
                int iIntValue27 = ((Number) obj2).intValue();
                if ((iIntValue27 & 3) == 2 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Zastavení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                }
                break;
            // Slot 27 emits "Dny v týdnu" (days of the week).
            case 27:
                Composer composer28 = (Composer) obj;
                int iIntValue28 = ((Number) obj2).intValue();
                if ((iIntValue28 & 3) == 2 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Dny v týdnu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                }
                break;
            // Slot 28 emits "RRRR-MM-DD", the Czech form of the year-month-day pattern, as literal
            // text.
            case 28:
                Composer composer29 = (Composer) obj;
                int iIntValue29 = ((Number) obj2).intValue();
                if ((iIntValue29 & 3) == 2 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                } else {
                    s0.H3_2.b("RRRR-MM-DD", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                }
                break;
            // Catches index 29 and any unexpected index, emitting "Označení úseku" (section
            // label).
            default:
                Composer composer30 = (Composer) obj;
                int iIntValue30 = ((Number) obj2).intValue();
                if ((iIntValue30 & 3) == 2 && composer30.getSkipping()) {
                    composer30.skipToGroupEnd();
                } else {
                    s0.H3_2.b("Označení úseku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                }
                break;
        }
        // Returns Unit on every path, whether the slot emitted or skipped.
        return Unit.INSTANCE;
    }
}
