/*
 * Builds thirteen ComposableLambda singletons once, in the static initializer, from
 * DialogContentLambda and TripSlots constants, each paired with false and an integer of its own.
 * The field names are typography-style, but they do not follow the wrapped content, whose constant
 * names refer to price-list dialog actions and screen slots.
 */
package app.ui2;

import app.ui.ComposableLambda;

/**
 * All fields are static final, so the compiler requires each to be assigned exactly once in the
 * static block. An exception there fails initialization of the whole class.
 */
public abstract class TertiaryTokens {
    public static final ComposableLambda bodyLarge;
    public static final ComposableLambda bodyMedium;
    public static final ComposableLambda bodySmall;
    public static final ComposableLambda displaySmall;
    public static final ComposableLambda headlineLarge;
    public static final ComposableLambda headlineMedium;
    public static final ComposableLambda headlineSmall;
    public static final ComposableLambda labelLarge;
    public static final ComposableLambda labelMedium;
    public static final ComposableLambda labelSmall;
    public static final ComposableLambda titleLarge;
    public static final ComposableLambda titleMedium;
    public static final ComposableLambda titleSmall;

    static {
        // Only the three headline fields use DialogContentLambda; every other field wraps a
        // TripSlots constant.
        DialogContentLambda dialogContentLambda = DialogContentLambda.REGULAR_PRICE_LIST_TITLE;
        headlineLarge = new ComposableLambda(dialogContentLambda, false, -1812016456);
        DialogContentLambda dialogContentLambda2 = DialogContentLambda.CANCEL_ACTION;
        headlineMedium = new ComposableLambda(dialogContentLambda2, false, -260922183);
        DialogContentLambda dialogContentLambda3 = DialogContentLambda.RESTORE_PRICE_LIST_ACTION;
        headlineSmall = new ComposableLambda(dialogContentLambda3, false, -757623094);
        // titleLarge wraps TripSlots.DIVIDER_ITEM_2 and bodySmall a spacer entry, so some of these
        // wrappers carry layout items rather than buttons.
        TripSlots tripSlots = TripSlots.DIVIDER_ITEM_2;
        titleLarge = new ComposableLambda(tripSlots, false, -195848937);
        TripSlots tripSlots2 = TripSlots.REAUTHORIZE_BUTTON;
        titleMedium = new ComposableLambda(tripSlots2, false, 1019527310);
        TripSlots tripSlots3 = TripSlots.LOAD_PRICELIST_BUTTON;
        titleSmall = new ComposableLambda(tripSlots3, false, -256765051);
        TripSlots tripSlots4 = TripSlots.ADD_PRICE_BUTTON;
        bodyLarge = new ComposableLambda(tripSlots4, false, 1622163843);
        TripSlots tripSlots5 = TripSlots.NO_PRICE_NOTICE_ITEM;
        bodyMedium = new ComposableLambda(tripSlots5, false, 794368120);
        TripSlots tripSlots6 = TripSlots.SPACER_24_ITEM_2;
        bodySmall = new ComposableLambda(tripSlots6, false, -330685230);
        TripSlots tripSlots7 = TripSlots.BACK_BUTTON_2;
        labelLarge = new ComposableLambda(tripSlots7, false, 1168708481);
        TripSlots tripSlots8 = TripSlots.SAVE_PRICE_BUTTON;
        labelMedium = new ComposableLambda(tripSlots8, false, -1110426798);
        TripSlots tripSlots9 = TripSlots.ADJUST_PRICE_BUTTON;
        labelSmall = new ComposableLambda(tripSlots9, false, -794048217);
        // displaySmall is the last field assigned although it is declared fourth; declaration
        // order and assignment order are independent here because no field reads another.
        TripSlots tripSlots10 = TripSlots.PRICELIST_BUTTON;
        displaySmall = new ComposableLambda(tripSlots10, false, 331950047);
    }
}
