/*
 * Renders one lazy-list row whose kind is fixed by caseIndex for the whole list. Index 0 shows an
 * AI organization section, 1 shows an AI model section, and any other value shows a
 * mailbox-conversation button. The untyped items list must therefore hold only the DTO type
 * matching caseIndex. The same dialog, result, DTO and loading states are forwarded to every row,
 * so rows share them.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.actions2.LazyItemContent
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIModelDto
import cz.valrator.kontrola.data.AIOrganizationDto
import cz.valrator.kontrola.data.SystemMailboxConversationDto
import kotlinx.coroutines.CoroutineScope

class StudioListItemContent(val items:List<Any>,
        val host: CoroutineScope, val application: M131Application, val dialogState: MutableState<StudioWizardDialogState?>,
        val resultState: MutableState<StudioWizardResultDialogState?>, val dtoState: MutableState<SystemMailboxConversationDto?>, val loadingState: MutableState<Boolean>, val caseIndex:Int):
    LazyItemContent {
    @Composable
    override fun invoke(scope:LazyItemScope,index:Int) {
        // Each branch casts items[index] to the type it expects, so a mismatched element fails
        // with a ClassCastException.
        when(caseIndex) {
            0->{val dto=items[index] as AIOrganizationDto
        AiSettingsScreens.LabeledSection(dto.name, AdminScreenLambda(dto,host, application,dialogState,resultState,dtoState,loadingState,0))}
            1->{val dto=items[index] as AIModelDto
                AiSettingsScreens.LabeledSection(dto.displayName, AdminScreenLambda(dto,host, application,dialogState,resultState,dtoState,loadingState,2))}
            else->{val dto=items[index] as SystemMailboxConversationDto;val action=remember(host, application, dto) { WizardActionHandler(application, dto, v0.V_2.of<Any?>(dialogState), v0.V_2.of<Any?>(resultState), host, v0.V_2.of<Any?>(dtoState), v0.V_2.of<Any?>(loadingState)) }
            // The handler is remembered with host, application and dto as keys, so recomposition
            // reuses it until one of those changes; the forwarded states are not keys.
            ActionButton(onClick = action, content = ContentBlock(0, dto))}}
}}
