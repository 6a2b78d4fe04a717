package app.ui2

import app.collections.CollectionUtils
import app.moderation.internal.ResultUtils
import app.util.StringHelpers
import cz.valrator.kontrola.data.CreationSelectionRequest
import cz.valrator.kontrola.data.CreationSourceDto
import cz.valrator.kontrola.data.CreationTaskDto
import cz.valrator.kontrola.data.CreationTaskRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import collections.CollectionUtils

/**
 * Coroutine state machine for one task submission; state 0 builds and sends the request, state 1
 * resumes with the remote result.
 */
class CreationTaskSubmitter(val owner: CreationViewModel2, completion: Continuation<Any?>) : SuspendLambda(1, completion), Function1<Continuation<*>, Any?> {
    var state: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> = CreationTaskSubmitter(owner, completion as Continuation<Any?>)

    override fun invoke(completion: Continuation<*>): Any? = (create(completion) as CreationTaskSubmitter).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var value = result
        if (state != 0) {
            // Any state other than 0 or 1 means the machine was resumed without being started.
            if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            ResultUtils.c(value)
        } else {
            ResultUtils.c(value)
            val currentState = owner.getStateView().getState().getValue() as CreationState
            val selections = currentState.getSelections()
            val selectionRequests = ArrayList<CreationSelectionRequest>(CollectionUtils.collectionSizeOrDefault(selections, 10))
            for (selection: CreationSourceDto in selections) {
                selectionRequests.add(CreationSelectionRequest(selection.getKind(), selection.getId()))
            }
            val request = owner.taskRequest
            val prompt = currentState.getPrompt()
            // Reuse the previous request while prompt and selections are unchanged
            val currentRequest = if (request != null) {
                val existingRequest = request
                // An unchanged prompt and selection list keep the same id, so a resubmission after
                // a failure or retry sends an identical request instead of a new one.
                if (existingRequest.getPrompt() == prompt && existingRequest.getSelections() == selectionRequests) existingRequest else CreationTaskRequest(StringHelpers.randomUuid("toString(...)"), prompt, selectionRequests)
            } else {
                CreationTaskRequest(StringHelpers.randomUuid("toString(...)"), prompt, selectionRequests)
            }
            // Stored before the remote call, so a later submission can compare against it even if
            // this one never completes.
            owner.taskRequest = currentRequest
            // Set before calling out so that a suspended call resumes into the branch that only
            // checks the result.
            state = 1
            value = owner.getRemote().createTask(currentRequest, this)
            if (value === coroutineSuspended) return coroutineSuspended
        }
        // Reached both directly and after resumption; value then holds the created task.
        owner.updateState(TaskStateUpdate(value as CreationTaskDto, 1))
        return Unit
    }
}
