/*
 * Wraps one of three actions behind a no-argument a(). The constructor stores a kind code and two
 * objects, and a() casts them according to field_kind and returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.data.TicketProductOptionDto;
import cz.valrator.kontrola.data.VolunteerEventDto;
import cz.valrator.kontrola.data.VolunteerModerationAttachmentDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionCallbackRunnable implements M5.a_2 {
    public final int field_kind;
    public final Object field_target;
    public final Object field_value;

    public ActionCallbackRunnable(int i, Object obj, Object obj2) {
        this.field_kind = i;
        this.field_target = obj;
        this.field_value = obj2;
    }

    @Override
    public final Object a() {
        // Kind 0 writes the option's value into the state, kind 1 passes the event's slug to the
        // callback, and every other kind passes the attachment itself. A kind whose stored objects
        // have different types fails with ClassCastException.
        switch (this.field_kind) {
            case 0:
                ((MutableState) this.field_value).setValue(((TicketProductOptionDto) this.field_target).getValue());
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.field_target).invoke(((VolunteerEventDto) this.field_value).getSlug());
                return Unit.INSTANCE;
            default:
                ((Function1) this.field_target).invoke((VolunteerModerationAttachmentDto) this.field_value);
                return Unit.INSTANCE;
        }
    }
}
