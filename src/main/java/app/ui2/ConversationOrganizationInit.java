/*
 * Coroutine body that picks a default source organization. When the organizationId state still
 * holds null, it is set to the id of the first organization in options.getSourceOrganizations().
 * The body completes without suspending. create copies the captured options and state into a new
 * instance for each run.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.moderation.internal.ResultUtils;
import cz.valrator.kontrola.data.InternalConversationOptionsDto;
import cz.valrator.kontrola.data.InternalConversationOrganizationDto;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.time.format.DateTimeFormatter;

public final class ConversationOrganizationInit extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InternalConversationOptionsDto options;
    public final MutableState organizationId;

    public ConversationOrganizationInit(InternalConversationOptionsDto options, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.options = options;
        this.organizationId = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConversationOrganizationInit(this.options, this.organizationId, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body at once with
        // Unit. The result of invokeSuspend is dropped and Unit is returned.
        ConversationOrganizationInit conversationOrganizationInit = (ConversationOrganizationInit) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        conversationOrganizationInit.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        DateTimeFormatter dateTimeFormatter = ConversationUi.dateTimeFormatter;
        MutableState mutableState = this.organizationId;
        // Only an unset value is filled, so a choice already held in the state survives. With
        // sources [x, y], a null state becomes x's id, while a state holding y's id stays as it
        // is.
        if (((String) mutableState.getValue()) == null) {
            InternalConversationOrganizationDto internalConversationOrganizationDto = (InternalConversationOrganizationDto) kotlin.collections.CollectionsKt.firstOrNull(this.options.getSourceOrganizations());
            // An empty source list leaves the state null.
            mutableState.setValue(internalConversationOrganizationDto != null ? internalConversationOrganizationDto.getId() : null);
        }
        return Unit.INSTANCE;
    }
}
