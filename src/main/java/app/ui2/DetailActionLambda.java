/*
 * Adapts two composable entry points to a two-argument function that receives a Composer. invoke
 * casts the first argument to Composer and forwards the captured values to either
 * ConversationUi.ConversationHeader or PreviewMapper.renderPreview. Each constructor fills the
 * same generic Object fields with different types, and the casts in invoke undo that packing, so
 * the branch taken must match the constructor that built the instance. The conversation
 * constructor records the caseIndex it is given, while the layout-editor constructor fixes it at
 * 3. The three conversation branches make identical calls.
 */
package app.ui2;

import app.core.Unit;
import app.functions.ActionCallback;
import app.functions.ExtendedCallback;
import app.functions.Function2;
import app.functions.ValueCallback2;
import app.layout.LayoutValue;
import app.runtime.Composer;
import app.runtime.Updater;
import cz.valrator.kontrola.data.InternalConversationDetailDto;
import cz.valrator.kontrola.data.TicketLayoutEditorDto;

public final class DetailActionLambda implements Function2 {
    public final int caseIndex;
    public final boolean flagA;
    public final boolean flagB;
    public final Object callbackA;   // ActionCallback, or LayoutValue in the layout-editor variant
    public final Object callbackB;   // ExtendedCallback, or LayoutValue in the layout-editor variant
    public final Object dto;         // InternalConversationDetailDto / TicketLayoutEditorDto
    /**
     * Passed unchanged as the String argument in both variants. In the layout-editor call it comes
     * after callbackC rather than after the flags.
     */
    public final String text;
    public final ValueCallback2 callbackC;
    public final ValueCallback2 callbackD;
    // ValueCallback2, or the byte[] data in the layout-editor variant.
    public final Object callbackE;

    // Conversation-header variant (caseIndex 0, 1 or 2).
    public DetailActionLambda(
        InternalConversationDetailDto dto,
        boolean flagA,
        boolean flagB,
        String text,
        ActionCallback callbackA,
        ExtendedCallback callbackB,
        ValueCallback2 callbackC,
        ValueCallback2 callbackD,
        ValueCallback2 callbackE,
        int maskBits,
        int caseIndex
    ) {
        // Only 0, 1 or 2 are meaningful here. Any other value reaches the default branch, which
        // throws ClassCastException as soon as it casts a non-null field holding the other
        // variant's type.
        this.caseIndex = caseIndex;
        this.dto= dto;
        this.flagA = flagA;
        this.flagB = flagB;
        this.text = text;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
        this.callbackD = callbackD;
        this.callbackE = callbackE;
    }

    // Layout-editor variant (caseIndex 3).
    public DetailActionLambda(
        TicketLayoutEditorDto dto,
        LayoutValue callbackA,
        LayoutValue callbackB,
        boolean flagA,
        ValueCallback2 callbackC,
        String text,
        byte[] data,
        boolean flagB,
        ValueCallback2 callbackD,
        int maskBits
    ) {
        this.caseIndex = 3;
        this.dto= dto;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.flagA = flagA;
        this.callbackC = callbackC;
        this.text = text;
        // The byte array is kept in callbackE, so in this variant that field holds data rather
        // than a callback, and invoke casts it back to byte[].
        this.callbackE = data;
        this.flagB = flagB;
        this.callbackD = callbackD;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // getClass() throws NullPointerException when the second argument is null, so a null there
        // fails before any composable is called.
        arg2.getClass();

        switch (caseIndex) {
            case 0: {
                // The fixed constant goes through Updater.updateChangedFlags to form the mask
                // passed as the last argument; the layout-editor branch uses 1 instead.
                int fullMask = Updater.updateChangedFlags(114819073);
                InternalConversationDetailDto dto = (InternalConversationDetailDto) this.dto;
                boolean flagA = this.flagA;
                boolean flagB = this.flagB;
                String text = this.text;
                ActionCallback a1 = (ActionCallback) this.callbackA;
                ExtendedCallback a2 = (ExtendedCallback) this.callbackB;
                ValueCallback2 c = this.callbackC;
                ValueCallback2 d = this.callbackD;
                ValueCallback2 e = (ValueCallback2) this.callbackE;
                // The argument order mirrors the constructor parameters, with the Composer and
                // mask appended last.
                ConversationUi.ConversationHeader(dto, flagA, flagB, text, a1, a2, c, d, e, composer, fullMask);
                return Unit.INSTANCE;
            }
            case 1: {
                int fullMask = Updater.updateChangedFlags(114819073);
                InternalConversationDetailDto dto = (InternalConversationDetailDto) this.dto;
                boolean flagA = this.flagA;
                boolean flagB = this.flagB;
                String text = this.text;
                ActionCallback a1 = (ActionCallback) this.callbackA;
                ExtendedCallback a2 = (ExtendedCallback) this.callbackB;
                ValueCallback2 c = this.callbackC;
                ValueCallback2 d = this.callbackD;
                ValueCallback2 e = (ValueCallback2) this.callbackE;
                ConversationUi.ConversationHeader(dto, flagA, flagB, text, a1, a2, c, d, e, composer, fullMask);
                return Unit.INSTANCE;
            }
            case 2: {
                int fullMask = Updater.updateChangedFlags(114819073);
                InternalConversationDetailDto dto = (InternalConversationDetailDto) this.dto;
                boolean flagA = this.flagA;
                boolean flagB = this.flagB;
                String text = this.text;
                ActionCallback a1 = (ActionCallback) this.callbackA;
                ExtendedCallback a2 = (ExtendedCallback) this.callbackB;
                ValueCallback2 c = this.callbackC;
                ValueCallback2 d = this.callbackD;
                ValueCallback2 e = (ValueCallback2) this.callbackE;
                ConversationUi.ConversationHeader(dto, flagA, flagB, text, a1, a2, c, d, e, composer, fullMask);
                return Unit.INSTANCE;
            }
            // Reached by the layout-editor constructor, and also by any caseIndex other than 0 to
            // 2 given to the conversation constructor.
            default: {
                int fullMask = Updater.updateChangedFlags(1);
                TicketLayoutEditorDto dto = (TicketLayoutEditorDto) this.dto;
                LayoutValue a1 = (LayoutValue) this.callbackA;
                LayoutValue a2 = (LayoutValue) this.callbackB;
                boolean flagA = this.flagA;
                ValueCallback2 c = this.callbackC;
                String text = this.text;
                byte[] data = (byte[]) this.callbackE;
                boolean flagB = this.flagB;
                ValueCallback2 d = this.callbackD;
                PreviewMapper.renderPreview(dto, a1, a2, flagA, c, text, data, flagB, d, composer, fullMask);
                return Unit.INSTANCE;
            }
        }
    }
}
