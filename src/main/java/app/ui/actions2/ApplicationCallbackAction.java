/*
 * Zero-argument action that reports a volunteer application through the onSelected callback and
 * returns Unit.INSTANCE. The kind value, fixed at construction, chooses what is passed: kind 0
 * sends the conversation id of the application's opportunity, and any other kind sends the
 * application itself.
 */
package app.ui.actions2;

import cz.valrator.kontrola.data.VolunteerApplicationDto;

import kotlin.Unit;

public final class ApplicationCallbackAction implements M5.a_2 {
    public final int kind;
    public final M5.c_2 onSelected;

    public final VolunteerApplicationDto application;

    public ApplicationCallbackAction(M5.c_2 onSelected, VolunteerApplicationDto application, int kind) {
        this.kind = kind;

        this.onSelected = onSelected;
        this.application = application;
    }

    @Override
    public Object a() {
        Unit result;
        // Kind 0 dereferences the application and its opportunity, so both must be non-null for
        // that kind. Kind 1 and the default branch behave the same, so values such as 2 or -1 act
        // like 1.
        switch (kind) {
            case 0:{
                String conversationId = this.application.getOpportunity().getConversationId();
                this.onSelected.invoke(conversationId);
                result = Unit.INSTANCE;
                break;
            }
            case 1:{
                this.onSelected.invoke(this.application);
                result = Unit.INSTANCE;
                break;
            }
            default:{
                this.onSelected.invoke(this.application);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
