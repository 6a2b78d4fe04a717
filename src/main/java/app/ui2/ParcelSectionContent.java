/*
 * Supplies thirty shared two-argument callables, section0 to section29, each of which emits one
 * Czech label or, in two cases, an icon. A single class serves all of them: the constructor stores
 * a selector int and invoke switches on it. Every instance therefore runs the same guard and
 * differs only in what it emits. Callers pass a v0.Composer and an int. The int's low two bits,
 * together with composer.C(), decide whether content is emitted or composer.T() is called instead.
 * Every call returns y5.Unit.INSTANCE.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.DeleteKt;

/**
 * Implements M5.Function2 through its two-argument invoke. The class is final and its only field
 * is final, so each shared instance behaves the same on every call and can be reused freely.
 */
public final class ParcelSectionContent implements M5.Function2 {
    /**
     * Selector read only by the switch in invoke. Values 0 to 28 each pick their own case. Every
     * other value, including 29 and any negative or larger int, falls to the default case. Because
     * the field is final, an instance never changes its branch.
     */
    public final int third;

    /**
     * The constructor is public, so code can create selectors beyond the thirty shared ones. For
     * example, new ParcelSectionContent(42) behaves exactly like section29, because 42 has no case
     * of its own.
     */
    public ParcelSectionContent(int i) {
        this.third = i;
    }

    /**
     * section0 to section29 are the shared instances, one per selector 0 to 29. Each field's
     * suffix equals the int it stores, so sectionN runs case N, and section29 runs the default.
     */
    public static final ParcelSectionContent section0 = new ParcelSectionContent(0);

    public static final ParcelSectionContent section1 = new ParcelSectionContent(1);

    public static final ParcelSectionContent section2 = new ParcelSectionContent(2);

    public static final ParcelSectionContent section3 = new ParcelSectionContent(3);

    public static final ParcelSectionContent section4 = new ParcelSectionContent(4);

    public static final ParcelSectionContent section5 = new ParcelSectionContent(5);

    public static final ParcelSectionContent section6 = new ParcelSectionContent(6);

    public static final ParcelSectionContent section7 = new ParcelSectionContent(7);

    public static final ParcelSectionContent section8 = new ParcelSectionContent(8);

    public static final ParcelSectionContent section9 = new ParcelSectionContent(9);

    public static final ParcelSectionContent section10 = new ParcelSectionContent(10);

    public static final ParcelSectionContent section11 = new ParcelSectionContent(11);

    public static final ParcelSectionContent section12 = new ParcelSectionContent(12);

    public static final ParcelSectionContent section13 = new ParcelSectionContent(13);

    public static final ParcelSectionContent section14 = new ParcelSectionContent(14);

    public static final ParcelSectionContent section15 = new ParcelSectionContent(15);

    public static final ParcelSectionContent section16 = new ParcelSectionContent(16);

    public static final ParcelSectionContent section17 = new ParcelSectionContent(17);

    public static final ParcelSectionContent section18 = new ParcelSectionContent(18);

    public static final ParcelSectionContent section19 = new ParcelSectionContent(19);

    public static final ParcelSectionContent section20 = new ParcelSectionContent(20);

    public static final ParcelSectionContent section21 = new ParcelSectionContent(21);

    public static final ParcelSectionContent section22 = new ParcelSectionContent(22);

    public static final ParcelSectionContent section23 = new ParcelSectionContent(23);

    public static final ParcelSectionContent section24 = new ParcelSectionContent(24);

    public static final ParcelSectionContent section25 = new ParcelSectionContent(25);

    public static final ParcelSectionContent section26 = new ParcelSectionContent(26);

    public static final ParcelSectionContent section27 = new ParcelSectionContent(27);

    public static final ParcelSectionContent section28 = new ParcelSectionContent(28);

    /**
     * Last shared instance. Its value 29 has no explicit case, so it is the one shared instance
     * that reaches the default branch and emits 'Přiřazení soupravy'.
     */
    public static final ParcelSectionContent section29 = new ParcelSectionContent(29);

    /**
     * obj must be a v0.Composer and obj2 a Number; otherwise the casts throw ClassCastException,
     * and a null obj2 throws NullPointerException at intValue(). Each branch repeats the same
     * steps: read the int, test the guard, then either call T() or emit its content. It then
     * returns y5.Unit.INSTANCE whichever path ran.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The guard is the same in every case: content is emitted unless (int & 3) == 2 and
        // composer.C() returns true. For example, an int of 6 gives 6 & 3 = 2, so C() is
        // consulted; an int of 7 gives 3, and the content is emitted without calling C(). Because
        // && short-circuits, C() is never called when the low bits differ from 2.
        switch (this.third) {
            // section0 shows 'Cílová částka' (target amount). The trailing 6, 0, 131070 passed
            // with the composer are identical in every text branch, so a new text branch can copy
            // them as they stand.
            case 0:
                v0.Composer composer = (v0.Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                if ((iIntValue & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.TextKt.b("Cílová částka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                // Returned on both paths, so callers get the same value whether content was
                // emitted or T() was called.
                return y5.Unit.INSTANCE;
            // section1 shows 'Částka' (amount), without the currency named in case 11.
            case 1:
                v0.Composer composer2 = (v0.Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if ((iIntValue2 & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    s0.TextKt.b("Částka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section2 is a count label whose text itself says that leaving the field empty means
            // no limit. This branch only shows that hint; nothing here interprets the entered
            // value.
            case 2:
                v0.Composer composer3 = (v0.Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if ((iIntValue3 & 3) == 2 && composer3.C()) {
                    composer3.T();
                } else {
                    s0.TextKt.b("Počet (prázdné = bez limitu)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section3 is the phone label, marked optional (volitelný) in its own text.
            case 3:
                v0.Composer composer4 = (v0.Composer) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                if ((iIntValue4 & 3) == 2 && composer4.C()) {
                    composer4.T();
                } else {
                    s0.TextKt.b("Telefon (volitelný)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section4 takes the back arrow from the auto-mirrored icon set, so it flips in
            // right-to-left layouts. 'Zpět' (back) is the description string passed alongside it.
            case 4:
                v0.Composer composer5 = (v0.Composer) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                if ((iIntValue5 & 3) == 2 && composer5.C()) {
                    composer5.T();
                } else {
                    // Icon branch. It passes ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE) with a description string and the ints 48
                    // and 12, not the text-call argument list.
                    s0.IconKt.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer5, 48, 12);
                }
                return y5.Unit.INSTANCE;
            // section5 shows 'Sbírky a podpora' (collections and support).
            case 5:
                v0.Composer composer6 = (v0.Composer) obj;
                int iIntValue6 = ((Number) obj2).intValue();
                if ((iIntValue6 & 3) == 2 && composer6.C()) {
                    composer6.T();
                } else {
                    s0.TextKt.b("Sbírky a podpora", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section6 is a start label whose text carries the expected pattern RRRR-MM-DDTHH:MM,
            // with RRRR standing for the year. It is the date-time counterpart of case 9.
            case 6:
                v0.Composer composer7 = (v0.Composer) obj;
                int iIntValue7 = ((Number) obj2).intValue();
                if ((iIntValue7 & 3) == 2 && composer7.C()) {
                    composer7.T();
                } else {
                    s0.TextKt.b("Začátek RRRR-MM-DDTHH:MM", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section7 is the delivery address label; compare case 23, which shows the plain
            // 'Adresa'.
            case 7:
                v0.Composer composer8 = (v0.Composer) obj;
                int iIntValue8 = ((Number) obj2).intValue();
                if ((iIntValue8 & 3) == 2 && composer8.C()) {
                    composer8.T();
                } else {
                    s0.TextKt.b("Doručovací adresa", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section8 shows 'Poznámka' (note).
            case 8:
                v0.Composer composer9 = (v0.Composer) obj;
                int iIntValue9 = ((Number) obj2).intValue();
                if ((iIntValue9 & 3) == 2 && composer9.C()) {
                    composer9.T();
                } else {
                    s0.TextKt.b("Poznámka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section9 is an end label using the same date-time pattern as case 6, so a start and
            // end pair show matching hints.
            case 9:
                v0.Composer composer10 = (v0.Composer) obj;
                int iIntValue10 = ((Number) obj2).intValue();
                if ((iIntValue10 & 3) == 2 && composer10.C()) {
                    composer10.T();
                } else {
                    s0.TextKt.b("Konec RRRR-MM-DDTHH:MM", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section10 shows 'Podmínky odměn' (reward conditions).
            case 10:
                v0.Composer composer11 = (v0.Composer) obj;
                int iIntValue11 = ((Number) obj2).intValue();
                if ((iIntValue11 & 3) == 2 && composer11.C()) {
                    composer11.T();
                } else {
                    s0.TextKt.b("Podmínky odměn", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section11 is an amount label that names the currency, Kč, unlike case 1.
            case 11:
                v0.Composer composer12 = (v0.Composer) obj;
                int iIntValue12 = ((Number) obj2).intValue();
                if ((iIntValue12 & 3) == 2 && composer12.C()) {
                    composer12.T();
                } else {
                    s0.TextKt.b("Částka v Kč", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section12 shows 'Minimální příspěvek' (minimum contribution).
            case 12:
                v0.Composer composer13 = (v0.Composer) obj;
                int iIntValue13 = ((Number) obj2).intValue();
                if ((iIntValue13 & 3) == 2 && composer13.C()) {
                    composer13.T();
                } else {
                    s0.TextKt.b("Minimální příspěvek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section13 shows 'Jméno pro doručení' (name for delivery).
            case 13:
                v0.Composer composer14 = (v0.Composer) obj;
                int iIntValue14 = ((Number) obj2).intValue();
                if ((iIntValue14 & 3) == 2 && composer14.C()) {
                    composer14.T();
                } else {
                    s0.TextKt.b("Jméno pro doručení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section14 is the only label phrased as an action, submitting the collection for
            // review. It still goes through the same TextKt.b call and guard as the field labels.
            case 14:
                v0.Composer composer15 = (v0.Composer) obj;
                int iIntValue15 = ((Number) obj2).intValue();
                if ((iIntValue15 & 3) == 2 && composer15.C()) {
                    composer15.T();
                } else {
                    s0.TextKt.b("Odeslat sbírku ke kontrole", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section15 shows 'Schválení' (approval).
            case 15:
                v0.Composer composer16 = (v0.Composer) obj;
                int iIntValue16 = ((Number) obj2).intValue();
                if ((iIntValue16 & 3) == 2 && composer16.C()) {
                    composer16.T();
                } else {
                    s0.TextKt.b("Schválení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section16 is a delete icon with 'Odebrat odměnu' (remove reward) as its description.
            // Unlike case 4, it uses the non-mirrored Icons.Filled set.
            case 16:
                v0.Composer composer17 = (v0.Composer) obj;
                int iIntValue17 = ((Number) obj2).intValue();
                if ((iIntValue17 & 3) == 2 && composer17.C()) {
                    composer17.T();
                } else {
                    // Second icon branch, using DeleteKt.getDelete(Icons.Filled.INSTANCE) with the same 48 and 12 trailing ints
                    // as case 4.
                    s0.IconKt.a(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Odebrat odměnu", null, 0L, composer17, 48, 12);
                }
                return y5.Unit.INSTANCE;
            // section17 shows 'Veřejné jméno' (public name).
            case 17:
                v0.Composer composer18 = (v0.Composer) obj;
                int iIntValue18 = ((Number) obj2).intValue();
                if ((iIntValue18 & 3) == 2 && composer18.C()) {
                    composer18.T();
                } else {
                    s0.TextKt.b("Veřejné jméno", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section18 is a deadline label with the date-only pattern RRRR-MM-DD, without the
            // time part used in cases 6 and 9.
            case 18:
                v0.Composer composer19 = (v0.Composer) obj;
                int iIntValue19 = ((Number) obj2).intValue();
                if ((iIntValue19 & 3) == 2 && composer19.C()) {
                    composer19.T();
                } else {
                    s0.TextKt.b("Splnit do RRRR-MM-DD", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section19 shows 'Číslo osvědčení' (certificate number).
            case 19:
                v0.Composer composer20 = (v0.Composer) obj;
                int iIntValue20 = ((Number) obj2).intValue();
                if ((iIntValue20 & 3) == 2 && composer20.C()) {
                    composer20.T();
                } else {
                    s0.TextKt.b("Číslo osvědčení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section20 shows 'Způsob předání' (handover method).
            case 20:
                v0.Composer composer21 = (v0.Composer) obj;
                int iIntValue21 = ((Number) obj2).intValue();
                if ((iIntValue21 & 3) == 2 && composer21.C()) {
                    composer21.T();
                } else {
                    s0.TextKt.b("Způsob předání", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section21 shows 'Krátké představení' (short introduction).
            case 21:
                v0.Composer composer22 = (v0.Composer) obj;
                int iIntValue22 = ((Number) obj2).intValue();
                if ((iIntValue22 & 3) == 2 && composer22.C()) {
                    composer22.T();
                } else {
                    s0.TextKt.b("Krátké představení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section22 is a valid-until label that uses the date-only pattern, like case 18.
            case 22:
                v0.Composer composer23 = (v0.Composer) obj;
                int iIntValue23 = ((Number) obj2).intValue();
                if ((iIntValue23 & 3) == 2 && composer23.C()) {
                    composer23.T();
                } else {
                    s0.TextKt.b("Platnost do RRRR-MM-DD", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section23 shows the plain 'Adresa', distinct from the delivery address in case 7.
            case 23:
                v0.Composer composer24 = (v0.Composer) obj;
                int iIntValue24 = ((Number) obj2).intValue();
                if ((iIntValue24 & 3) == 2 && composer24.C()) {
                    composer24.T();
                } else {
                    s0.TextKt.b("Adresa", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section24 shows 'Veřejný vzkaz' (public message).
            case 24:
                v0.Composer composer25 = (v0.Composer) obj;
                int iIntValue25 = ((Number) obj2).intValue();
                if ((iIntValue25 & 3) == 2 && composer25.C()) {
                    composer25.T();
                } else {
                    s0.TextKt.b("Veřejný vzkaz", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section25 shows 'Příslušný úřad' (competent authority).
            case 25:
                v0.Composer composer26 = (v0.Composer) obj;
                int iIntValue26 = ((Number) obj2).intValue();
                if ((iIntValue26 & 3) == 2 && composer26.C()) {
                    composer26.T();
                } else {
                    s0.TextKt.b("Příslušný úřad", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section26 shows 'Veřejné' (public), a one-word label.
            case 26:
                v0.Composer composer27 = (v0.Composer) obj;
                int iIntValue27 = ((Number) obj2).intValue();
                if ((iIntValue27 & 3) == 2 && composer27.C()) {
                    composer27.T();
                } else {
                    s0.TextKt.b("Veřejné", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section27 shows 'Příběh' (story).
            case 27:
                v0.Composer composer28 = (v0.Composer) obj;
                int iIntValue28 = ((Number) obj2).intValue();
                if ((iIntValue28 & 3) == 2 && composer28.C()) {
                    composer28.T();
                } else {
                    s0.TextKt.b("Příběh", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // section28 is the no-assignment label; by wording it pairs with the assignment label
            // in the default branch.
            case 28:
                v0.Composer composer29 = (v0.Composer) obj;
                int iIntValue29 = ((Number) obj2).intValue();
                if ((iIntValue29 & 3) == 2 && composer29.C()) {
                    composer29.T();
                } else {
                    s0.TextKt.b("Bez přiřazení k soupravě", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
            // The default branch is reached by section29 and by any selector outside 0 to 28, so
            // an unexpected value still shows 'Přiřazení soupravy' rather than throwing.
            default:
                v0.Composer composer30 = (v0.Composer) obj;
                int iIntValue30 = ((Number) obj2).intValue();
                if ((iIntValue30 & 3) == 2 && composer30.C()) {
                    composer30.T();
                } else {
                    s0.TextKt.b("Přiřazení soupravy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                }
                return y5.Unit.INSTANCE;
        }
    }
}
