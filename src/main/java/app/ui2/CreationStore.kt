package app.ui2

import cz.valrator.kontrola.data.CreationRemote
import retrofit2.HttpException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

/**
 * Creation state store.
 *
 * A new operation is ignored while another one is still busy.
 *
 * @param remote server interface
 */
class CreationStore(
    internal val remote: CreationRemote
) {
    private val _state = MutableStateFlow(CreationFundraisingState())
    val state = _state.asStateFlow()

    /** The writable state, for the fundraising review and apply steps that run outside the store. */
    internal val stateFlow get() = _state

    var inputText: String = ""

    /**
     * Executes asynchronous operation.
     *
     * Marks the state busy while [action] runs and stores the error
     * message when it fails; a 401 or 403 response also sets `denied`.
     *
     * @param action operation to run
     */
    private suspend fun execute(
        action: suspend () -> Unit
    ) {
        // A call made while busy returns at once without running its action, so overlapping saves
        // are dropped, not queued.
        if (state.value.busy) return

        _state.value = _state.value.copy(
            busy = true,
            error = null,
        )

        try {
            action()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val value = _state.value
            val message = AiSettingsScreens.errorMessage(e)

            // Once denied is true it stays true; only an HttpException whose code() is 401 or 403 can set it.
            val denied =
                value.denied ||
                        e is HttpException &&
                        e.code() in listOf(
                            401,
                            403,
                        )

            _state.value = value.copy(
                denied = denied,
                error = message,
            )
        } finally {
            // Runs on success, failure and cancellation alike, so busy is always cleared and later
            // operations are not blocked.
            _state.value = clearError(_state.value)
        }
    }

    /** Loads the draft of the state's bundleId (set by CreationImportNodes and KeyedDocumentLoader); inputText is only KeyedDocumentLoader's repeat key. */
    suspend fun save() {
        execute {
            remote.draft(state.value.bundleId)
        }
    }

    /**
     * Loads the fundraising review of [nodeId] (the state's node when null) as one operation: busy
     * meanwhile, a failure shown as the error (SuspendingContinuation is its paused frame).
     */
    suspend fun load(nodeId: String?) {
        execute {
            nodeId?.let { id -> _state.value = _state.value.copy(nodeId = id) }
            FundraisingReviewLoader(this)
        }
    }

    companion object {
        /**
         * Marks the state as no longer busy.
         */
        private inline val clearError: (CreationFundraisingState) -> CreationFundraisingState
            inline get() = {
                it.copy(
                    busy = false,
                )
            }
    }
}
