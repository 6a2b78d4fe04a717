package app.ui2

import cz.valrator.kontrola.data.CreationCapabilitiesDto

/** State update that stores the organization's creation capabilities; [kind] is the caller's tag. */
class CreationCapabilitiesUpdate(
    private val capabilities: CreationCapabilitiesDto,
    private val kind: Int,
) : (CreationState) -> CreationState {
    override fun invoke(state: CreationState): CreationState = state.copy(capabilities = capabilities)
}
