/*
 * Composable content shared by nine screens. Each constructor fixes variant to a number from 0 to
 * 8 and parks its arguments in the slots primary, secondary, tertiary, flag, callback and value.
 * invoke casts the slots back according to variant and calls the matching composable. It passes
 * the Composer from p1 and flags from Updater.updateChangedFlags. Which slot an argument lands in
 * differs per constructor, so a constructor and its invoke case have to change together.
 */
package app.ui2;

import app.ui.ComposableLambda;
import kotlin.Unit;
import cz.valrator.kontrola.data.PublicRideSeatPlanDto;
import cz.valrator.kontrola.data.RegularLineDetailDto;
import cz.valrator.kontrola.data.ReservationEventDetailDto;
import cz.valrator.kontrola.data.SystemMailboxUnmatchedListDto;
import functions.ActionCallback;
import functions.Function2;
import functions.HandlerAction;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import runtime.Composer;
import runtime.Updater;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ScreenContent2 implements Function2 {
    /**
     * Set only by the constructors, to a value from 0 through 8. The default case in invoke is
     * therefore reached only for 8, the confirm dialog.
     */
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final boolean flag;
    public final Object callback;
    /**
     * Holds the caller's changed flags for most variants, but a count for variants 2 and 7; that
     * is why those two variants use fixed flags.
     */
    public final int value;

    /**
     * Variant 6, the seat slot: a modifier, two SeatPlanTarget values and a selection callback.
     */
    public ScreenContent2(Modifier modifier, SeatPlanTarget firstTarget, SeatPlanTarget secondTarget, boolean flag, Function1 callback, int changed) {
        this.variant = 6;
        this.primary = modifier;
        this.secondary = firstTarget;
        this.tertiary = secondTarget;
        this.flag = flag;
        this.callback = callback;
        this.value = changed;
    }

    /**
     * Variant 2: the count takes the value slot, so the changed argument is not stored.
     */
    public ScreenContent2(PublicRideSeatPlanDto seatPlan, Set selected, int count, boolean flag, String text, ActionCallback action, int changed) {
        this.variant = 2;
        this.primary = seatPlan;
        this.secondary = selected;
        this.value = count;
        this.flag = flag;
        this.tertiary = text;
        this.callback = action;
    }

    public ScreenContent2(RegularLineDetailDto line, boolean flag, Function1 callback, ActionCallback firstAction, ActionCallback secondAction, int changed) {
        this.variant = 3;
        this.primary = line;
        this.flag = flag;
        this.callback = callback;
        this.secondary = firstAction;
        this.tertiary = secondAction;
        this.value = changed;
    }

    public ScreenContent2(ReservationEventDetailDto event, boolean flag, HandlerAction handler, Function1 callback, ActionCallback action, int changed) {
        this.variant = 4;
        this.primary = event;
        this.flag = flag;
        this.secondary = handler;
        this.callback = callback;
        this.tertiary = action;
        this.value = changed;
    }

    /**
     * Variant 7: as in variant 2, value holds the count and changed is dropped.
     */
    public ScreenContent2(SystemMailboxUnmatchedListDto mailbox, int count, boolean flag, ActionCallback action, Function1 firstCallback, Function1 secondCallback, int changed) {
        this.variant = 7;
        this.primary = mailbox;
        this.value = count;
        this.flag = flag;
        this.secondary = action;
        this.callback = firstCallback;
        this.tertiary = secondCallback;
    }

    /**
     * Variant 1: the title sits in tertiary, the two actions in primary and secondary, and the
     * ComposableLambda in callback.
     */
    public ScreenContent2(String title, ActionCallback firstAction, ActionCallback secondAction, boolean flag, ComposableLambda content, int changed) {
        this.variant = 1;
        this.tertiary = title;
        this.primary = firstAction;
        this.secondary = secondAction;
        this.flag = flag;
        this.callback = content;
        this.value = changed;
    }

    /**
     * Variant 8: the title goes in tertiary, the message in primary, and the two actions in
     * secondary and callback.
     */
    public ScreenContent2(String title, String message, boolean flag, ActionCallback firstAction, ActionCallback secondAction, int changed) {
        this.variant = 8;
        this.tertiary = title;
        this.primary = message;
        this.flag = flag;
        this.secondary = firstAction;
        this.callback = secondAction;
        this.value = changed;
    }

    /**
     * Variant 5: the Long id sits in primary and is cast back only to Long, so a null id reaches
     * selectionList as null.
     */
    public ScreenContent2(String text, List list, Long id, boolean flag, Function1 callback, int changed) {
        this.variant = 5;
        this.tertiary = text;
        this.secondary = list;
        this.primary = id;
        this.flag = flag;
        this.callback = callback;
        this.value = changed;
    }

    public ScreenContent2(ArrayList arrayList, List list, String text, Function1 callback, boolean flag, int changed) {
        this.variant = 0;
        this.primary = arrayList;
        this.secondary = list;
        this.tertiary = text;
        this.callback = callback;
        this.flag = flag;
        this.value = changed;
    }

    @Override  // functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch(this.variant) {
            case 0: {
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                // value | 1 sets the lowest bit of the caller's flags before conversion: changed 4
                // gives 5, and changed 5 stays 5.
                int flags = Updater.updateChangedFlags(this.value | 1);
                List list = (List)this.secondary;
                Function1 valueCallback = (Function1)this.callback;
                boolean enabled = this.flag;
                ArrayList arrayList = (ArrayList)this.primary;
                FareComposables.showRepeatWarning(flags, valueCallback, ((String)this.tertiary), arrayList, list, composer, enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                int flags = Updater.updateChangedFlags(this.value | 1);
                ComposableLambda content = (ComposableLambda)this.callback;
                AdPreviewKt.ScaffoldSection(((String)this.tertiary), ((ActionCallback)this.primary), ((ActionCallback)this.secondary), this.flag, content, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                // Fixed flags here, because value holds the seat count, not flags.
                int flags = Updater.updateChangedFlags(1);
                PublicRideSeatPlanDto seatPlan = (PublicRideSeatPlanDto)this.primary;
                Set selected = (Set)this.secondary;
                String text = (String)this.tertiary;
                ActionCallback action = (ActionCallback)this.callback;
                BookingScreenUtils.SeatPlanContent(seatPlan, selected, this.value, this.flag, text, action, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                int flags = Updater.updateChangedFlags(this.value | 1);
                RegularLineEditor.activationSection(((RegularLineDetailDto)this.primary), this.flag, ((Function1)this.callback), ((ActionCallback)this.secondary), ((ActionCallback)this.tertiary), composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                int flags = Updater.updateChangedFlags(this.value | 1);
                ReservationManagementScreen.showEventNotificationForm(((ReservationEventDetailDto)this.primary), this.flag, ((HandlerAction)this.secondary), ((Function1)this.callback), ((ActionCallback)this.tertiary), composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                int flags = Updater.updateChangedFlags(this.value | 1);
                boolean enabled = this.flag;
                Function1 valueCallback = (Function1)this.callback;
                PreviewMapper.selectionList(((String)this.tertiary), ((List)this.secondary), ((Long)this.primary), enabled, valueCallback, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                int flags = Updater.updateChangedFlags(this.value | 1);
                SeatPlanKt.seatSlot(((Modifier)this.primary), ((SeatPlanTarget)this.secondary), ((SeatPlanTarget)this.tertiary), this.flag, ((Function1)this.callback), composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                // Constant flags, since value carries the count that is passed to
                // unmatchedMailboxList.
                int flags = Updater.updateChangedFlags(27649);
                Function1 firstCallback = (Function1)this.callback;
                Function1 secondCallback = (Function1)this.tertiary;
                PreviewMapper.unmatchedMailboxList(((SystemMailboxUnmatchedListDto)this.primary), this.value, this.flag, ((ActionCallback)this.secondary), firstCallback, secondCallback, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                int flags = Updater.updateChangedFlags(this.value | 1);
                String title = (String)this.tertiary;
                // showConfirmDialog gets secondary and then callback as its two actions, with
                // tertiary as the title and primary as the message. Swapping these slots would
                // swap which action goes where.
                TicketScreens.showConfirmDialog(flags, ((ActionCallback)this.secondary), ((ActionCallback)this.callback), title, ((String)this.primary), composer, this.flag);
                return Unit.INSTANCE;
            }
        }
    }
}
