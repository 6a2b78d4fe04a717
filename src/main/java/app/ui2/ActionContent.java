/*
 * Provides fixed text labels as composable content taking a composer and a change mask, each
 * static instance drawing one stored string with the Material Text composable. A caller passes an
 * instance wherever a button or list item expects content. The label is set once in the private
 * constructor and never changes, so the instances hold no other state.
 */
package app.ui2;

import s0.TextKt;
import v0.Composer;
import kotlin.Unit;

/**
 * A text label of a button or item, one instance a label (written from its callers: ProviderHolder's
 * session content and ThemeKeys' buttons); the words are plain ones from the callers' names.
 */
public final class ActionContent implements M5.Function2 {
    public static final ActionContent sessionContent = new ActionContent("Relace");
    public static final ActionContent regularLinesButton = new ActionContent("Pravidelné linky");
    public static final ActionContent saveMapColorButton = new ActionContent("Uložit barvu na mapě");
    public static final ActionContent previousButton = new ActionContent("Předchozí");
    public static final ActionContent nextButton = new ActionContent("Další");
    public static final ActionContent lineGridItem = new ActionContent("Linky");
    public static final ActionContent partnerActionsItem = new ActionContent("Akce partnerů");
    public static final ActionContent addSegmentButton = new ActionContent("Přidat úsek");
    public static final ActionContent extraButton = new ActionContent("Doplňky");
    public static final ActionContent stopsAndTimesButton = new ActionContent("Zastávky a časy");
    public static final ActionContent imagesButton = new ActionContent("Obrázky");
    public static final ActionContent spacerItem = new ActionContent("");
    public static final ActionContent promotionButton = new ActionContent("Propagace");
    public static final ActionContent reservationButton = new ActionContent("Rezervace");
    public static final ActionContent ticketsButton = new ActionContent("Jízdenky");
    public static final ActionContent actionPriceButton = new ActionContent("Ceny akce");
    public static final ActionContent backButton = new ActionContent("Zpět");
    public static final ActionContent addTerminalButton = new ActionContent("Přidat konečnou");
    public static final ActionContent actionOptionsButton = new ActionContent("Možnosti akce");
    public static final ActionContent removeButton = new ActionContent("Odebrat");
    public static final ActionContent cancelButton = new ActionContent("Zrušit");
    public static final ActionContent createActionButton = new ActionContent("Vytvořit akci");
    public static final ActionContent prepareSplitButton = new ActionContent("Připravit rozdělení");
    public static final ActionContent removeSegmentButton = new ActionContent("Odebrat úsek");
    public static final ActionContent detailsButton = new ActionContent("Podrobnosti");
    public static final ActionContent refreshButton = new ActionContent("Obnovit");

    private final String label;

    private ActionContent(String label) {
        this.label = label;
    }

    /**
     * The first argument is the current composer and the second the caller's change mask, as
     * Compose passes them to a two-argument content lambda.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Under Compose's change-mask convention, low bits equal to 2 mean no input changed. If
        // the composer may skip as well, drawing is skipped. For example, a mask of 6 gives 6 & 3
        // = 2 and skips, while a mask of 3 gives 3 and draws.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the label gets a real value. Every other argument is a null, zero or false
            // placeholder.
            TextKt.Text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        // Function2 needs a result, so the call returns Unit whether it skipped or drew.
        return Unit.INSTANCE;
    }
}
