/*
 * Captures a ticket screen's full argument list at construction and replays it into
 * TicketScreens.ticketScreen each time it is invoked with a Composer. The constructor stores the
 * values it is given into final fields, and invoke passes those fields to ticketScreen in the same
 * order, followed by the composer and a flags value. Since no field changes after construction,
 * every call renders with the same inputs.
 */
package app.ui2;

import app.core.Unit;
import app.functions.ActionCallback;
import app.functions.ComposableFunction3;
import app.functions.CoroutineFunction2;
import app.functions.Function1;
import androidx.compose.ui.Modifier;
import app.runtime.Composer;
import app.runtime.ComposerFlags;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.TicketWorkshopDto;

import java.util.ArrayList;

/**
 * Several field names do not match their types: $title holds an M131Application, $bodySlot a
 * Modifier, $onUpdate a TicketWorkshopDto and $onBack a TicketScreenModel. Go by the types when
 * changing them.
 */
public final class TicketDetailContent implements CoroutineFunction2 {
    /**
     * $headerSlot is a String while $headerSlot$1 is a CoroutineFunction2; likewise $bodySlot is a
     * Modifier and $bodySlot$1 a CoroutineFunction2. The $1 suffix marks a different value, not a
     * copy.
     */
    public final String $headerSlot;
    public final boolean $success;
    public final M131Application $title;
    public final String $errors;
    public final ComposableFunction3 $items;
    public final Modifier $bodySlot;
    public final ArrayList $formData;
    public final String $subtitle;
    public final CoroutineFunction2 $headerSection;
    public final Function1 $footerSection;
    public final TicketWorkshopDto $onUpdate;
    public final ReservationStatus $statusManager;
    public final boolean $showHeader;
    public final boolean $showFooter;
    public final String $footerText;
    public final String $actionLabel;
    public final TicketScreenModel $onBack;
    public final Function1 $onAction;
    public final Function1 $onEdit;
    public final ActionCallback $onDelete;
    public final ActionCallback $onShare;
    public final Function1 $onRefresh;
    public final Function1 $onPrint;
    public final Function1 $onCopy;
    public final Function1 $onOpen;
    public final Function1 $onClose;
    public final Function1 $onSave;
    public final Function1 $onCancel;
    public final Function1 $onConfirm;
    public final CoroutineFunction2 $headerSlot$1;
    public final CoroutineFunction2 $bodySlot$1;
    public final CoroutineFunction2 $footerSlot;
    public final Function1 $onDismiss;
    public final Function1 $onRetry;
    public final Function1 $onError;

    /**
     * Matching is purely positional. Many neighbouring parameters share a type, such as the long
     * run of Function1 callbacks, so swapping two of them still compiles yet hands ticketScreen
     * the wrong callback. Keep this order, the field assignments and the call in invoke aligned.
     */
    public TicketDetailContent(String str, boolean z, M131Application m131Application, String str2, ComposableFunction3 composableFunction3, Modifier modifier2, ArrayList arrayList, String str3, CoroutineFunction2 coroutineFunction2, Function1 coroutineFunction22, TicketWorkshopDto ticketWorkshopDto, ReservationStatus reservationStatus, boolean z2, boolean z3, String str4, String str5, TicketScreenModel ticketScreenModel, Function1 function1, Function1 function12, ActionCallback actionCallback, ActionCallback actionCallback2, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, Function1 function19, Function1 function110, CoroutineFunction2 coroutineFunction23, CoroutineFunction2 coroutineFunction24, CoroutineFunction2 coroutineFunction25, Function1 function111, Function1 function112, Function1 function113, int i) {
        this.$headerSlot = str;
        this.$success = z;
        this.$title = m131Application;
        this.$errors = str2;
        this.$items = composableFunction3;
        this.$bodySlot = modifier2;
        this.$formData = arrayList;
        this.$subtitle = str3;
        this.$headerSection = coroutineFunction2;
        // $footerSection is declared as Function1 although the parameter feeding it is named
        // coroutineFunction22; the type, not the name, is what ticketScreen receives.
        this.$footerSection = coroutineFunction22;
        this.$onUpdate = ticketWorkshopDto;
        this.$statusManager = reservationStatus;
        this.$showHeader = z2;
        this.$showFooter = z3;
        this.$footerText = str4;
        this.$actionLabel = str5;
        this.$onBack = ticketScreenModel;
        this.$onAction = function1;
        this.$onEdit = function12;
        this.$onDelete = actionCallback;
        this.$onShare = actionCallback2;
        this.$onRefresh = function13;
        this.$onPrint = function14;
        this.$onCopy = function15;
        this.$onOpen = function16;
        this.$onClose = function17;
        this.$onSave = function18;
        this.$onCancel = function19;
        this.$onConfirm = function110;
        this.$headerSlot$1 = coroutineFunction23;
        this.$bodySlot$1 = coroutineFunction24;
        this.$footerSlot = coroutineFunction25;
        this.$onDismiss = function111;
        this.$onRetry = function112;
        this.$onError = function113;
    }

    @Override // CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument makes getClass throw NullPointerException, and a non-Integer
        // second argument makes the cast throw ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Force recomposition of the restarted group
        int iD = ComposerFlags.updateChangedFlags(1);
        // The composer and the computed flags go last, after all captured values in the order the
        // fields are declared.
        TicketScreens.ticketScreen(this.$headerSlot, this.$success, this.$title, this.$errors, this.$items, this.$bodySlot, this.$formData, this.$subtitle, this.$headerSection, this.$footerSection, this.$onUpdate, this.$statusManager, this.$showHeader, this.$showFooter, this.$footerText, this.$actionLabel, this.$onBack, this.$onAction, this.$onEdit, this.$onDelete, this.$onShare, this.$onRefresh, this.$onPrint, this.$onCopy, this.$onOpen, this.$onClose, this.$onSave, this.$onCancel, this.$onConfirm, this.$headerSlot$1, this.$bodySlot$1, this.$footerSlot, this.$onDismiss, this.$onRetry, this.$onError, composer, iD);
        return Unit.INSTANCE;
    }
}
