/*
 * Emits fixed Compose content for pricing, fleet and bank-account screens. Each shared instance
 * carries an integer id, and invoke(composer, changed) switches on that id to render either one
 * Czech Text or one Material Icon with a Czech content description. An instance holds no state
 * besides that final id, so one object can be handed to any number of call sites that expect a
 * two-argument composable function. The mapping from id to content exists only in the switch, so a
 * constant's id, its case and its string must be changed together.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.material.icons.filled.RestoreKt;
import functions.CoroutineFunction2;
import kotlin.Unit;

/**
 * Implements CoroutineFunction2 so an instance can stand wherever a function taking a composer and
 * a changed-flags number is expected. The switch in invoke is the only place where an id becomes
 * visible content: ids 0 through 28 each have their own case, and every other id lands on default.
 */
public final class PricingAction implements CoroutineFunction2 {
    /**
     * Id 29 has no case of its own and renders through the default branch, which shows 'Číslo
     * účtu' (account number). Any other id outside 0–28 passed to the public constructor would
     * show the same label.
     */
    public static final PricingAction ACCOUNT_NUMBER = new PricingAction(29);
    public static final PricingAction ACCOUNT_OWNER = new PricingAction(27);
    /**
     * Case 19 draws the auto-mirrored back arrow described only as 'Zpět' (back).
     * BACK_TO_PROMO_PRICELIST (6) draws the same arrow with a longer description, so the two look
     * identical and differ only in what accessibility services read out.
     */
    public static final PricingAction BACK = new PricingAction(19);
    public static final PricingAction BACK_TO_PROMO_PRICELIST = new PricingAction(6);
    public static final PricingAction BRAKING = new PricingAction(14);
    public static final PricingAction CSV = new PricingAction(23);
    public static final PricingAction DEFAULT_TARIFF = new PricingAction(8);
    /**
     * Case 5 is body text whose wording follows the question of LEAVE_WITHOUT_CHOICE (4): an
     * unsaved tariff choice and a ticked selection of events will not be carried out.
     */
    public static final PricingAction DISCARD_UNSAVED_CHOICE = new PricingAction(5);
    public static final PricingAction FIO_API = new PricingAction(24);
    /**
     * Case 1 renders a statement, not a question: current prices stay on sale until the new
     * pricelist is checked and confirmed.
     */
    public static final PricingAction KEEP_FIXED_PRICES = new PricingAction(1);
    public static final PricingAction LEAVE_WITHOUT_CHOICE = new PricingAction(4);
    public static final PricingAction MANUAL_OR_STATEMENT = new PricingAction(28);
    public static final PricingAction MANUAL_PRICE = new PricingAction(11);
    public static final PricingAction MOVE_DOWN = new PricingAction(22);
    public static final PricingAction MOVE_SET_TO_BASKET = new PricingAction(17);
    public static final PricingAction MOVE_UP = new PricingAction(21);
    public static final PricingAction MOVE_VEHICLE_TO_BASKET = new PricingAction(18);
    /**
     * Id 0 is the first case in the switch, but the constants here are listed alphabetically, not
     * by id. Find a constant's content by its number, not by its position in this list.
     */
    public static final PricingAction PREPARE_NEW_PRICE = new PricingAction(0);
    public static final PricingAction REPLACE_LIMITS = new PricingAction(13);
    public static final PricingAction RESOLVE_BANK_MOVEMENT = new PricingAction(25);
    /**
     * Cases 15 and 26 emit the same filled Restore icon with the same description 'Obnovit', so
     * RESTORE_ITEM and RESTORE_SELECTION render identically and only object identity tells them
     * apart.
     */
    public static final PricingAction RESTORE_ITEM = new PricingAction(15);
    public static final PricingAction RESTORE_SELECTION = new PricingAction(26);
    public static final PricingAction ROUTE_PRICING = new PricingAction(9);
    /**
     * Case 2 renders the longest explanation: the server prepares matching price components and
     * current sale prices do not change yet. Categories, entitlements, printing and manual prices
     * are kept, and the new prices are later reviewed and applied explicitly.
     */
    public static final PricingAction SERVER_PREPARES = new PricingAction(2);
    public static final PricingAction SETS = new PricingAction(20);
    public static final PricingAction SET_NEW_LIMITS = new PricingAction(12);
    /**
     * Case 10 asks whether to convert the fare to a kilometre tariff. Case 9 (ROUTE_PRICING)
     * explains that the conversion replaces the routes' own price rules in the draft, while valid
     * prices stay until confirmation.
     */
    public static final PricingAction TO_KM_TARIFF = new PricingAction(10);
    public static final PricingAction TRANSFER_TARIFF = new PricingAction(7);
    /**
     * The text in case 3 asks about taking current prices over into components ('složek'),
     * whatever the constant's name suggests; go by the string when choosing where to use it.
     */
    public static final PricingAction TRANSFER_TO_SETS = new PricingAction(3);
    public static final PricingAction VEHICLES = new PricingAction(16);
    // FleetDialogLambdas' dialog titles: the fleet's bin confirmations (which is 4 and which 5 is a guess).
    public static final PricingAction fleetDialogLambda4 = MOVE_SET_TO_BASKET;
    /**
     * An alias of MOVE_VEHICLE_TO_BASKET, not a separate instance. It shares id 18 and renders
     * 'Přesunout vozidlo do koše?', so an == check against either field is true.
     * fleetDialogLambda4 likewise shares id 17 with the set question.
     */
    public static final PricingAction fleetDialogLambda5 = MOVE_VEHICLE_TO_BASKET;
    /**
     * Final and set only in the constructor. invoke reads it on every call, so an instance's
     * content cannot change after construction.
     */
    public final int classId;

    /**
     * No range check is made. Any int is accepted, and every id outside 0–28 renders the default
     * account-number label.
     */
    public PricingAction(int i) {
        this.classId = i;
    }

    // Each case skips rendering when nothing changed and the composer can skip; otherwise it emits its text or icon.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to runtime.Composer and obj2 to Number before anything else, so
        // other argument types end in a ClassCastException rather than empty output. Exactly one
        // branch runs per call, because each case ends in break.
        switch (this.classId) {
            case 0:
                runtime.Composer composer = (runtime.Composer) obj;
                // Worked example: changed = 6 gives 6 & 3 = 2, so the branch skips only if
                // composer.getSkipping() is also true. changed = 1 gives 1 & 3 = 1, so the text is
                // emitted regardless of the composer. The same test opens every case.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    // skipToGroupEnd lets the composer keep what this group emitted last time
                    // instead of running the Text call again.
                    composer.skipToGroupEnd();
                } else {
                    // The arguments after the string are identical in every Text branch, so only
                    // the string differs between them. Each string is hard-coded Czech; no
                    // resource lookup is involved.
                    material.TextKt.Text("Připravit nový výpočet jízdného?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                break;
            case 1:
                runtime.Composer composer2 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Platné ceny zůstanou v prodeji až do kontroly a potvrzení nového ceníku.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                }
                break;
            case 2:
                runtime.Composer composer3 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Server připraví odpovídající cenové složky. Dosavadní prodejní ceny se nyní nemění. Kategorie, nároky, tisk i ruční ceny zůstávají zachované; nové ceny poté zkontrolujete a výslovně použijete.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                }
                break;
            case 3:
                runtime.Composer composer4 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Převzít dosavadní ceny do složek?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                break;
            case 4:
                runtime.Composer composer5 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Odejít bez provedení výběru?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                }
                break;
            case 5:
                runtime.Composer composer6 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Neuložená volba tarifu a zaškrtnutý výběr akcí se neprovedou.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                }
                break;
            // This is one of six icon branches (6, 15, 19, 21, 22, 26); all other cases render
            // Text.
            case 6:
                runtime.Composer composer7 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // The arrow comes from the auto-mirrored set, so it flips in right-to-left
                    // layouts. The string is the content description, not visible text.
                    material.IconKt.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět na ceník akce", null, 0L, composer7, 48, 12);
                }
                break;
            case 7:
                runtime.Composer composer8 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Převzít tarif pro vybrané ceníky?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                break;
            case 8:
                runtime.Composer composer9 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Výchozí tarif spolku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                }
                break;
            // Case 9 is body text: routes have their own price rules, and the conversion replaces
            // them in the draft with the chosen kilometre tariff. Valid prices are kept until
            // checking and confirmation.
            case 9:
                runtime.Composer composer10 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Cesty mají vlastní cenová pravidla. Převod je nahradí v rozepsaném konceptu zvoleným kilometrovým tarifem. Platné ceny zůstanou zachované do kontroly a potvrzení.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                }
                break;
            case 10:
                runtime.Composer composer11 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Převést jízdné na kilometrový tarif?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                }
                break;
            case 11:
                runtime.Composer composer12 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Ruční konečná cena jízdného", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                }
                break;
            case 12:
                runtime.Composer composer13 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Nastavit nové hranice?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                }
                break;
            // Case 13 is the body for the question in case 12. In the draft being edited, the
            // limits, prices and capacity of these sections are replaced, and prices published
            // earlier stay in the published revisions.
            case 13:
                runtime.Composer composer14 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    material.TextKt.Text("V rozpracovaném konceptu nahradíte hranice, ceny i kapacitu těchto úseků. Dříve zveřejněné ceny zůstanou v publikovaných revizích.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                }
                break;
            case 14:
                runtime.Composer composer15 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Brzdění", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                }
                break;
            // Single-word labels such as 'Brzdění' (14), 'Vozidla' (16) and 'Soupravy' (20) carry
            // no question mark, unlike the confirmation titles around them.
            case 15:
                runtime.Composer composer16 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    material.IconKt.Icon(RestoreKt.getRestore(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer16, 48, 12);
                }
                break;
            case 16:
                runtime.Composer composer17 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Vozidla", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                }
                break;
            // Cases 17 and 18 are the two bin confirmations, one for a set and one for a vehicle.
            // The fleetDialogLambda aliases reach exactly these two ids.
            case 17:
                runtime.Composer composer18 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Přesunout soupravu do koše?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                }
                break;
            case 18:
                runtime.Composer composer19 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Přesunout vozidlo do koše?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                }
                break;
            case 19:
                runtime.Composer composer20 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    material.IconKt.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer20, 48, 12);
                }
                break;
            case 20:
                runtime.Composer composer21 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Soupravy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                }
                break;
            // The up and down arrows (21, 22) come from the filled set and are not auto-mirrored
            // like the back arrow. Their descriptions read 'Posunout nahoru' and 'Posunout dolů'.
            case 21:
                runtime.Composer composer22 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    material.IconKt.Icon(KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE), "Posunout nahoru", null, 0L, composer22, 48, 12);
                }
                break;
            case 22:
                runtime.Composer composer23 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    material.IconKt.Icon(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), "Posunout dolů", null, 0L, composer23, 48, 12);
                }
                break;
            case 23:
                runtime.Composer composer24 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    material.TextKt.Text("CSV", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                }
                break;
            // 'CSV' (23) and 'Fio API' (24) are printed verbatim, since they are already proper
            // names.
            case 24:
                runtime.Composer composer25 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Fio API", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                }
                break;
            case 25:
                runtime.Composer composer26 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Vyřešit bankovní pohyb", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                }
                break;
            // This reuses exactly the icon and description of case 15. Changing one of them does
            // not change the other.
            case 26:
                runtime.Composer composer27 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    material.IconKt.Icon(RestoreKt.getRestore(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer27, 48, 12);
                }
                break;
            case 27:
                runtime.Composer composer28 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Majitel účtu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                }
                break;
            case 28:
                runtime.Composer composer29 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Ručně / výpis", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                }
                break;
            // Reached by id 29 and by any id outside 0–28. Because default also serves as
            // ACCOUNT_NUMBER's case, a new id above 29 without its own case would show 'Číslo
            // účtu' without any error.
            default:
                runtime.Composer composer30 = (runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer30.getSkipping()) {
                    composer30.skipToGroupEnd();
                } else {
                    material.TextKt.Text("Číslo účtu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                }
                break;
        }
        // Always returns Unit.INSTANCE, whether the branch emitted content or skipped, so the
        // caller gets no signal of which path ran.
        return Unit.INSTANCE;
    }
}
