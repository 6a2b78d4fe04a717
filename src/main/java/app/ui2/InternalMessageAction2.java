/*
 * Captures everything one message bubble needs and, when the Compose runtime invokes it, draws
 * that bubble through ConversationUi.MessageBubble, passing the captured values in field order
 * along with the composer.
 */
package app.ui2;

import kotlin.Unit;
import cz.valrator.kontrola.data.InternalMessageDto;
import kotlin.jvm.functions.Function0;
import functions.Lambda2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import runtime.Composer;

public final class InternalMessageAction2 implements Lambda2 {
    public final InternalMessageDto message;
    public final String currentUser;
    public final boolean outgoing;
    public final boolean canEdit;
    public final boolean canDelete;
    public final Function0 onReply;
    public final Function0 onEdit;
    public final Function0 onDelete;

    /**
     * Every field is set from the parameter of the same name; the trailing int plays no part in
     * rendering.
     */
    public InternalMessageAction2(InternalMessageDto message, String currentUser, boolean outgoing, boolean canEdit, boolean canDelete, Function0 onReply, Function0 onEdit, Function0 onDelete, int variant) {
        this.message = message;
        this.currentUser = currentUser;
        this.outgoing = outgoing;
        this.canEdit = canEdit;
        this.canDelete = canDelete;
        this.onReply = onReply;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
    }

    @Override // Lambda2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ConversationUi.MessageBubble(this.message, this.currentUser, this.outgoing, this.canEdit, this.canDelete, this.onReply, this.onEdit, this.onDelete, composer, flags);
        return Unit.INSTANCE;
    }
}
