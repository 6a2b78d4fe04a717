package app.ui2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import cz.valrator.kontrola.M131Application
import v0.V_2

/**
 * The ticket layout editor ("Vrstvy jízdenky") of one template, where the template editor opens
 * it: the view model that TicketLayoutLambda kind 1 builds, the first load EmptyStateCheck starts,
 * and the scaffold TicketLayoutComposable (variant 3: the top bar with [onBack], the
 * body StudioScreenContent2 kind 1, the media, error and preview dialogs). Its states, typed from
 * their readers: the session's state (TicketLayoutState, kept up to date from its flow), the error
 * text, the selected layer's id, the media of the open dialog and of the preview; the others are
 * read by nothing built. A picked image becomes the layout's private image (LoadTicketLayoutTask,
 * as ActionContinuation3 kind 16 runs it).
 */
@Composable
internal fun TicketLayoutScreen(application: M131Application, organizationId: String, templateId: Long, onBack: () -> Unit) {
    val viewModel = remember(organizationId, templateId) {
        TicketLayoutLambda(application, organizationId, templateId).invoke(null) as TicketLayoutViewModel
    }
    val session = viewModel.layoutRepository
    val layoutState = remember(viewModel) { mutableStateOf<Any?>(session.uiState.value) }
    // error, selected layer, event, filter, detail, picked, media dialog, preview, pending
    val states = remember(viewModel) { List(9) { V_2.of<Any?>(mutableStateOf(null)) } }
    LaunchedEffect(viewModel) { session.uiState.collect { layoutState.value = it } }
    LaunchedEffect(viewModel) { EmptyStateCheck(viewModel, V_2.of<Any?>(layoutState), null).invokeSuspend(Unit) }
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.launchLoad(LoadTicketLayoutTask(viewModel, states[2], states[3], states[4], context, uri, states[5]))
    }
    val back = remember(onBack) { object : M5.a_2 { override fun a(): Any = onBack() } }
    TicketLayoutComposable(
        V_2.of<Any?>(layoutState), back, states[0], viewModel, states[1], session, states[2], states[3], states[4], launcher, states[5], context,
        states[6], states[7], states[8],
    ).invoke(v0.n_2.of(currentComposer), 0)
}
