package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.valrator.kontrola.data.TicketLayoutEditorDto
import cz.valrator.kontrola.data.TicketLayoutRemote
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The ticket layout editor screen's view model: it keeps one [TicketLayoutViewModel2] session for
 * the template and runs its loads and tasks in the view model's scope.
 */
internal class TicketLayoutViewModel(remote: TicketLayoutRemote) : ViewModel() {
    val layoutRepository = TicketLayoutViewModel2(remote)

    val remote: TicketLayoutRemote
        get() = layoutRepository.remote

    val state: MutableStateFlow<TicketLayoutState>
        get() = layoutRepository.state

    fun setState(transform: (TicketLayoutState) -> TicketLayoutState) {
        state.value = transform(state.value)
    }

    /** Changes the editor state, such as the date confirmation. */
    fun updateLayout(transform: (TicketLayoutState) -> TicketLayoutState) = setState(transform)

    /** Runs [block] on the session in the view model's scope; the session's own guard keeps runs apart. */
    fun launchLoad(block: suspend TicketLayoutViewModel2.() -> Unit) {
        viewModelScope.launch { layoutRepository.block() }
    }

    fun launchTask(block: suspend (TicketLayoutViewModel2) -> Unit) {
        viewModelScope.launch { block(layoutRepository) }
    }

    companion object {
        /** Puts a loaded editor document into the session, replacing unsaved edits. */
        fun applyLayout(viewModel: TicketLayoutViewModel, dto: TicketLayoutEditorDto) =
            TicketLayoutViewModel2.applyEditorDto(viewModel.layoutRepository, dto)
    }
}
