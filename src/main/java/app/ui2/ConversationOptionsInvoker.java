/*
 * Restarts the conversation options UI: invoke takes a composer and an int and calls
 * ConversationUi.ConversationOptions with the options, both flags and the selection callback
 * captured at construction, plus the composer it was given. The changed mask it passes on is
 * always updateChangedFlags(1), so the call does not depend on the int the caller supplies. The
 * variant field only picks a switch branch, and values other than 0 and 1 take the default branch.
 */
package app.ui2;

import cz.valrator.kontrola.data.InternalConversationOptionsDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import runtime.SlotComposer;

public final class ConversationOptionsInvoker implements Function2 {
    public final int variant;
    public final InternalConversationOptionsDto options;
    public final boolean flagA;
    public final boolean flagB;
    public final Function1 onSelect;

    public ConversationOptionsInvoker(InternalConversationOptionsDto internalConversationOptionsDto, boolean z, boolean z2, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.options = internalConversationOptionsDto;
        this.flagA = z;
        this.flagB = z2;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The int argument is unboxed, which throws ClassCastException if it is not a
                // Number, but its value is not forwarded.
                obj2 = ((Number) obj2).intValue();
                SlotComposer composer = (SlotComposer) obj;
                ConversationUi.ConversationOptions(this.options, this.flagA, this.flagB, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                obj2 = ((Number) obj2).intValue();
                SlotComposer composer2 = (SlotComposer) obj;
                ConversationUi.ConversationOptions(this.options, this.flagA, this.flagB, this.onSelect, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                obj2 = ((Number) obj2).intValue();
                SlotComposer composer3 = (SlotComposer) obj;
                ConversationUi.ConversationOptions(this.options, this.flagA, this.flagB, this.onSelect, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
