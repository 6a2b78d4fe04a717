/*
 * Provides small composable bodies, each emitting one text label or one icon, picked by an integer
 * kind and shared through static instances. Every static field is built once with a fixed kind, 0
 * through 31. invoke casts its first argument to Composer and its second to Number, then either
 * skips or emits the element for that kind. Kinds 0–28, 30 and 31 have their own branches; kind 29
 * and any other value reach the default branch. An instance holds nothing but its kind, so one
 * instance can be reused at every call site, and invoke always returns Unit.INSTANCE.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.RefreshKt;
import s0.IconKt;
import s0.TextKt;
import v0.Composer;
import kotlin.Unit;

/**
 * Implements M5.Function2 so an instance can be handed wherever that two-argument function type is
 * expected; what it emits is fixed by kind.
 */
public final class DialogLambda implements M5.Function2 {
    /**
     * The thirty constants declared here get their kinds in the static block below. liveContent
     * and dialogList are initialized inline with kinds 30 and 31, and because Java runs static
     * initializers in textual order, those two exist before the block runs.
     */
    public static final DialogLambda customColorDialog;
    public static final DialogLambda restoreDialog;
    public static final DialogLambda shortcutTextDialog;
    public static final DialogLambda deleteContactDialog;
    public static final DialogLambda restoreNotice;
    public static final DialogLambda backIconDialog;
    public static final DialogLambda loginHintDialog;
    public static final DialogLambda captionDialog;
    public static final DialogLambda alternateCaptionDialog;
    public static final DialogLambda photoAuthorDialog;
    public static final DialogLambda dayOffsetDialog;
    public static final DialogLambda aiTaskDialog;
    public static final DialogLambda htmlSourceDialog;
    public static final DialogLambda webAddressDialog;
    public static final DialogLambda linkDialog;
    public static final DialogLambda oneDayDialog;
    public static final DialogLambda multipleDaysDialog;
    public static final DialogLambda moveTermDialog;
    public static final DialogLambda travelerNoteDialog;
    public static final DialogLambda childTicketDialog;
    public static final DialogLambda nameDialog;
    public static final DialogLambda titleDialog;
    public static final DialogLambda orderDialog;
    public static final DialogLambda newMileageTariffDialog;
    public static final DialogLambda tariffSegmentDialog;
    public static final DialogLambda restoreConfirm;
    public static final DialogLambda conceptNameDialog;
    public static final DialogLambda backConfirm;
    public static final DialogLambda usageCountDialog;
    public static final DialogLambda defaultOrderDialog;
    /** ProviderHolder's live provider (written from that call; neutral word from its name). */
    public static final DialogLambda liveContent = new DialogLambda(30);
    /** TypographyTokens' dialog list content (written from that holder; its text is a guess from the name). */
    public static final DialogLambda dialogList = new DialogLambda(31);
    /**
     * Selects the branch in invoke. It is set once by the constructor and never changes, so an
     * instance always renders the same element.
     */
    public final int kind;

    static {
        // Each constant's kind equals its position in this block, 0 through 29, and must match the
        // case that renders it. Changing a number here changes what that constant shows without
        // any compile error.
        customColorDialog = new DialogLambda(0);
        restoreDialog = new DialogLambda(1);
        shortcutTextDialog = new DialogLambda(2);
        deleteContactDialog = new DialogLambda(3);
        restoreNotice = new DialogLambda(4);
        backIconDialog = new DialogLambda(5);
        loginHintDialog = new DialogLambda(6);
        captionDialog = new DialogLambda(7);
        alternateCaptionDialog = new DialogLambda(8);
        photoAuthorDialog = new DialogLambda(9);
        dayOffsetDialog = new DialogLambda(10);
        aiTaskDialog = new DialogLambda(11);
        htmlSourceDialog = new DialogLambda(12);
        webAddressDialog = new DialogLambda(13);
        linkDialog = new DialogLambda(14);
        oneDayDialog = new DialogLambda(15);
        multipleDaysDialog = new DialogLambda(16);
        moveTermDialog = new DialogLambda(17);
        travelerNoteDialog = new DialogLambda(18);
        childTicketDialog = new DialogLambda(19);
        nameDialog = new DialogLambda(20);
        titleDialog = new DialogLambda(21);
        orderDialog = new DialogLambda(22);
        newMileageTariffDialog = new DialogLambda(23);
        tariffSegmentDialog = new DialogLambda(24);
        restoreConfirm = new DialogLambda(25);
        conceptNameDialog = new DialogLambda(26);
        backConfirm = new DialogLambda(27);
        usageCountDialog = new DialogLambda(28);
        // Kind 29 has no case of its own, so defaultOrderDialog renders through the default
        // branch, which shows the same label as kind 22.
        defaultOrderDialog = new DialogLambda(29);
    }

    /**
     * Public, so any int is accepted. A kind without a matching case, including a negative one or
     * one above 31, falls to the default branch instead of failing.
     */
    public DialogLambda(int i) {
        this.kind = i;
    }

    /**
     * Content is emitted through the Composer passed as the first argument, and the return value
     * is always Unit.INSTANCE. If the first argument is not a Composer, or the second is null or
     * not a Number, the cast or the intValue call throws before anything is emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch skips its content when the changed flags allow it, otherwise emits it.
        switch (this.kind) {
            // Branch order follows the kinds assigned above, so case N renders the constant built
            // with N.
            case 0:
                Composer composer = (Composer) obj;
                // Only the low two bits of the flags are read. For 6, 6 & 3 = 2, so the branch
                // skips if the composer is skipping. For 7, 7 & 3 = 3, and for 0, 0 & 3 = 0, so
                // the content is emitted regardless. Every other branch repeats this exact check.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    // Moves the composer past this group's content instead of emitting the text
                    // again.
                    composer.skipToGroupEnd();
                } else {
                    // The sample '#123ABC' is literal label text; nothing in this class parses or
                    // checks a colour value.
                    TextKt.Text("Vlastní barva (#123ABC)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Refresh icon from the filled set, with 'Obnovit' as the second argument.
                    // Kinds 4 and 25 emit exactly the same call, so a change meant for all three
                    // must be made in each branch.
                    IconKt.Icon(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer2, 48, 12);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    TextKt.Text("Text nabídky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // A question-form label. Only the text is emitted here, and this class defines
                    // no confirm or cancel action.
                    TextKt.Text("Smazat propagační kontakt?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    IconKt.Icon(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer5, 48, 12);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Icons.AutoMirrored keeps the arrow pointing backward in right-to-left
                    // layouts; kind 27 repeats this exact icon and text.
                    IconKt.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer6, 48, 12);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // Across all Text branches only the string differs; every other argument
                    // passed to TextKt.Text is identical.
                    TextKt.Text("Odkaz na akci a odhlášení doplní server", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    TextKt.Text("Popisek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // Kind 8, alternateCaptionDialog, differs from kind 7 only in its text.
                    TextKt.Text("Alternativní popis", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    TextKt.Text("Autor fotografie", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // This branch shows only a label for dayOffsetDialog; it reads no offset
                    // value.
                    TextKt.Text("Posun dne", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    // Kind 11 belongs to aiTaskDialog. Like the other Text branches, it takes no
                    // input beyond the two invoke arguments.
                    TextKt.Text("Zadání pro AI", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    TextKt.Text("HTML zdroj", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    TextKt.Text("Webová adresa", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    // linkDialog's label is a plain literal string with no placeholders, distinct
                    // from webAddressDialog's text.
                    TextKt.Text("Odkaz", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    TextKt.Text("Jeden den", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    // Labels such as this one contain non-ASCII letters. The source must be
                    // compiled with an encoding that keeps them, such as UTF-8, or the shown text
                    // will be garbled.
                    TextKt.Text("Více dnů", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    // 'RRRR-MM-DD' is fixed text inside the label; no date is formatted or
                    // inserted by this branch.
                    TextKt.Text("Přesunout nový termín na datum RRRR-MM-DD", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    TextKt.Text("Vysvětlení pro cestující", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    // The en dash in '6–15' is a literal character of the label, not a hyphen, so
                    // a search for a hyphen will not match it.
                    TextKt.Text("Např. děti 6–15 let nebo držitel průkazu ZTP", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    // nameDialog and titleDialog, kinds 20 and 21, show identical text but remain
                    // separate constants, so either can change on its own.
                    TextKt.Text("Název", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    TextKt.Text("Název", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    // Same label as the default branch, which also serves defaultOrderDialog;
                    // editing one does not update the other.
                    TextKt.Text("Pořadí", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    // Kind 23, newMileageTariffDialog, and kind 24, tariffSegmentDialog, have
                    // separate labels; swapping their kinds in the static block would swap their
                    // text.
                    TextKt.Text("Nový kilometrový tarif", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                } else {
                    TextKt.Text("Tarifní dílna", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                } else {
                    // Third copy of the refresh icon, used by restoreConfirm.
                    IconKt.Icon(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer26, 48, 12);
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    // conceptNameDialog has its own wording, distinct from the plain label shared
                    // by kinds 20 and 21.
                    TextKt.Text("Název konceptu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                } else {
                    // Same back arrow as kind 5, used by backConfirm.
                    IconKt.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer28, 48, 12);
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                } else {
                    // usageCountDialog's label. No count is shown, since this branch reads no
                    // number besides the flags.
                    TextKt.Text("Počet použití", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Kinds 30 and 31 belong to liveContent and dialogList, which are created inline
            // rather than in the static block. Adding a constant needs both a new kind and a new
            // case.
            case 30:
                Composer composer31 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer31.getSkipping()) {
                    composer31.skipToGroupEnd();
                } else {
                    TextKt.Text("Živě", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer31, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 31:
                Composer composer32 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer32.getSkipping()) {
                    composer32.skipToGroupEnd();
                } else {
                    TextKt.Text("Seznam", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer32, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Reached by kind 29 and by any kind with no case above; it emits the same label as
            // kind 22.
            default:
                Composer composer30 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer30.getSkipping()) {
                    composer30.skipToGroupEnd();
                } else {
                    TextKt.Text("Pořadí", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
