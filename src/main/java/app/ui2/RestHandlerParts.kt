package app.ui2

// Names that handlers of the rest group call and that exist nowhere, written from those calls
// (only the members they call; nothing in the build implements or starts them yet).

/** ExecuteTaskCoroutine's task: execute runs under the given continuation and returns COROUTINE_SUSPENDED when it suspends. */
interface BackgroundTask {
    fun execute(continuation: kotlin.coroutines.Continuation<*>): Any?
}

/** The host of InputCollector and CoroutineRunner: it collects its input, and runs a block under its loading flag. */
interface ActionHost {
    suspend fun collectInput()

    suspend fun runWithLoading(block: ActionBlock)
}

/** The block CoroutineRunner hands to [ActionHost.runWithLoading], built from the same host: it collects the host's input (guess). */
class ActionBlock(private val host: ActionHost) : suspend () -> Unit {
    override suspend fun invoke() = host.collectInput()
}

/** The session QueryRunner2 runs its query on. */
interface QuerySession {
    suspend fun execute(task: QueryTask)
}

/** One query to run on [session]; [completion] is the continuation slot of the decompiled call (null there). */
class QueryTask(val session: QuerySession, val query: String, val completion: kotlin.coroutines.Continuation<*>?)

/** ResumeOnceObserver's kind 0: the creation overview (capabilities, tasks, drafts) reloaded on a resume. */
typealias RefreshTask = PendingActionCollector

/** ResumeOnceObserver's kind 1: the creation screen back in front, its overview brought up to date (CreationLoader). */
class ReloadTask : suspend (CreationViewModel2) -> Unit {
    override suspend fun invoke(viewModel: CreationViewModel2) = viewModel.runGuarded { CreationLoader(viewModel) }
}

/** ResumeOnceObserver's other kinds: the ticket review brought up to date with the server (guess). */
class SyncTask : suspend (CreationStateHolder) -> Unit {
    override suspend fun invoke(holder: CreationStateHolder) = holder.refresh()
}
