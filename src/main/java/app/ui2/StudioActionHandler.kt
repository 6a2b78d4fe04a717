/*
 * Packs one of several UI actions into a single function object. Each constructor fixes caseId and
 * spreads its arguments across the same set of fields, and invoke switches on caseId and casts
 * those fields back. The MutableState fields are held by reference, so invoke reads and writes
 * whatever they hold at the moment it is called, not at construction. Cases 0 and 3 update state
 * and call their target directly. Cases 1 and 2 pass the stored states to a job launched on the
 * stored CoroutineScope and return at once.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIProfileDto
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A single zero-argument action whose behaviour is picked by caseId, fixed by the constructor
 * used: 0 saves a profile, 1 launches an organisation photo upload, 2 saves a print document image, 3
 * confirms the unpaid-reservation watch and reloads the selected event's reservations. The untyped fields handler, source, extra, context and payload
 * hold different objects per case, so invoke casts them to the type that case's constructor
 * stored.
 */
class StudioActionHandler : () -> Unit {
    /**
     * invoke handles 0, 1 and 2 explicitly and sends every other value to its else branch; of the
     * constructors, only the case 3 one reaches it.
     */
    val caseId: Int
    /**
     * This holds a different object per case: the save callback (0), the result callback (1), the
     * CoroutineScope (2) or the OrganizationEntity (3). The cast in invoke must match what that
     * case's constructor stored, or it throws ClassCastException.
     */
    val handler: Any?
    val source: Any?
    val selectedOrganization: MutableState<Any?>
    /**
     * These states carry the profile form's values only in case 0. Cases 1 to 3 pass them on by
     * position, so their names need not match their content. Case 2 treats selectedOrganization as
     * a Boolean busy flag and casts labelState onward to the types the image saver takes. Case 3
     * writes a message into selectedOrganization and false into taskTypeState. Generic casts are
     * unchecked, so a wrong content type only fails where the value is later read.
     */
    val taskTypeState: MutableState<Any?>
    val labelState: MutableState<Any?>
    val modelIdState: MutableState<Any?>
    val imageModelIdState: MutableState<Any?>
    val reasoningEffortState: MutableState<Any?>
    val verbosityState: MutableState<Any?>
    val allowWebSearchState: MutableState<Any?>
    val allowImageGenerationState: MutableState<Any?>
    val maxContextTokensState: MutableState<Any?>
    val maxOutputTokensState: MutableState<Any?>
    /**
     * extra, context and payload also change meaning per case. In case 0 they are the
     * maxReferenceImages, retryLimit and timeoutSeconds states, which invoke first casts to
     * MutableState<*> before reading their values.
     */
    val extra: Any?
    val context: Any?
    val payload: Any?

    constructor(
        onSave: (Map<String, Any?>) -> Unit,
        profile: AIProfileDto?,
        selectedOrganization: MutableState<Any?>,
        taskTypeState: MutableState<Any?>,
        labelState: MutableState<Any?>,
        modelIdState: MutableState<Any?>,
        imageModelIdState: MutableState<Any?>,
        reasoningEffortState: MutableState<Any?>,
        verbosityState: MutableState<Any?>,
        allowWebSearchState: MutableState<Any?>,
        allowImageGenerationState: MutableState<Any?>,
        maxContextTokensState: MutableState<Any?>,
        maxOutputTokensState: MutableState<Any?>,
        maxReferenceImagesState: MutableState<Any?>,
        retryLimitState: MutableState<Any?>,
        timeoutSecondsState: MutableState<Any?>
    ) {
        // The case 0 constructor only stores the form states and reads none of them, so edits made
        // after construction are still included when invoke runs.
        this.caseId = 0
        this.handler = onSave
        this.source = profile
        this.selectedOrganization = selectedOrganization
        this.taskTypeState = taskTypeState
        this.labelState = labelState
        this.modelIdState = modelIdState
        this.imageModelIdState = imageModelIdState
        this.reasoningEffortState = reasoningEffortState
        this.verbosityState = verbosityState
        this.allowWebSearchState = allowWebSearchState
        this.allowImageGenerationState = allowImageGenerationState
        this.maxContextTokensState = maxContextTokensState
        this.maxOutputTokensState = maxOutputTokensState
        this.extra = maxReferenceImagesState
        this.context = retryLimitState
        this.payload = timeoutSecondsState
    }

    /**
     * Case 3: handler gets the organisation, source the ActionContext, extra the scope, context
     * the application and payload the key string. invoke passes all five to startSegmentEvent,
     * mixed in with the states.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        organization: OrganizationEntity,
        key: String,
        client: ActionContext,
        selectedOrganization: MutableState<Any?>,
        taskTypeState: MutableState<Any?>,
        labelState: MutableState<Any?>,
        modelIdState: MutableState<Any?>,
        imageModelIdState: MutableState<Any?>,
        reasoningEffortState: MutableState<Any?>,
        verbosityState: MutableState<Any?>,
        allowWebSearchState: MutableState<Any?>,
        allowImageGenerationState: MutableState<Any?>,
        maxContextTokensState: MutableState<Any?>,
        maxOutputTokensState: MutableState<Any?>
    ) {
        this.caseId = 3
        this.selectedOrganization = selectedOrganization
        this.taskTypeState = taskTypeState
        this.handler = organization
        this.source = client
        this.extra = scope
        this.labelState = labelState
        this.modelIdState = modelIdState
        this.imageModelIdState = imageModelIdState
        this.reasoningEffortState = reasoningEffortState
        this.verbosityState = verbosityState
        this.allowWebSearchState = allowWebSearchState
        this.context = application
        this.allowImageGenerationState = allowImageGenerationState
        this.maxContextTokensState = maxContextTokensState
        this.payload = key
        this.maxOutputTokensState = maxOutputTokensState
    }

    /**
     * Case 2: handler gets the scope, source the document and payload the repository. The last two
     * states go into extra and context.
     */
    constructor(
        scope: CoroutineScope,
        selectedOrganization: MutableState<Any?>,
        taskTypeState: MutableState<Any?>,
        document: StudioPrintDocumentDto,
        repository: CreativeStudioRepository,
        labelState: MutableState<Any?>,
        modelIdState: MutableState<Any?>,
        imageModelIdState: MutableState<Any?>,
        reasoningEffortState: MutableState<Any?>,
        verbosityState: MutableState<Any?>,
        allowWebSearchState: MutableState<Any?>,
        allowImageGenerationState: MutableState<Any?>,
        maxContextTokensState: MutableState<Any?>,
        maxOutputTokensState: MutableState<Any?>,
        maxReferenceImagesState: MutableState<Any?>,
        retryLimitState: MutableState<Any?>
    ) {
        this.caseId = 2
        this.handler = scope
        this.selectedOrganization = selectedOrganization
        this.taskTypeState = taskTypeState
        this.source = document
        this.payload = repository
        this.labelState = labelState
        this.modelIdState = modelIdState
        this.imageModelIdState = imageModelIdState
        this.reasoningEffortState = reasoningEffortState
        this.verbosityState = verbosityState
        this.allowWebSearchState = allowWebSearchState
        this.allowImageGenerationState = allowImageGenerationState
        this.maxContextTokensState = maxContextTokensState
        this.maxOutputTokensState = maxOutputTokensState
        this.extra = maxReferenceImagesState
        this.context = retryLimitState
    }

    /**
     * Case 1: the scope goes into source, because handler here holds the result callback. payload
     * gets the organisation and context the application.
     */
    constructor(
        scope: CoroutineScope,
        selectedOrganization: MutableState<Any?>,
        taskTypeState: MutableState<Any?>,
        labelState: MutableState<Any?>,
        modelIdState: MutableState<Any?>,
        imageModelIdState: MutableState<Any?>,
        reasoningEffortState: MutableState<Any?>,
        verbosityState: MutableState<Any?>,
        allowWebSearchState: MutableState<Any?>,
        allowImageGenerationState: MutableState<Any?>,
        maxContextTokensState: MutableState<Any?>,
        maxOutputTokensState: MutableState<Any?>,
        application: M131Application,
        organization: OrganizationEntity,
        maxReferenceImagesState: MutableState<Any?>,
        callback: (Any?) -> Unit
    ) {
        this.caseId = 1
        this.source = scope
        this.selectedOrganization = selectedOrganization
        this.taskTypeState = taskTypeState
        this.labelState = labelState
        this.modelIdState = modelIdState
        this.imageModelIdState = imageModelIdState
        this.reasoningEffortState = reasoningEffortState
        this.verbosityState = verbosityState
        this.allowWebSearchState = allowWebSearchState
        this.allowImageGenerationState = allowImageGenerationState
        this.maxContextTokensState = maxContextTokensState
        this.maxOutputTokensState = maxOutputTokensState
        this.context = application
        this.payload = organization
        this.extra = maxReferenceImagesState
        this.handler = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (caseId) {
            0 -> {
                // The map is rebuilt on every invoke from the current state values, so repeated
                // clicks send the latest form contents.
                val params = buildMap<String, Any?> {
                    put("action", "profile-save")
                    // The cast runs before the profile check, so selectedOrganization must hold a
                    // non-null String even when a profile exists; a null value makes the cast
                    // throw.
                    val organization = selectedOrganization.value as String
                    val profile = source as AIProfileDto?
                    put("organization_id", if (profile != null) profile.organizationId else organization)
                    // An existing profile's own organizationId and taskType take priority.
                    // task_type falls back to the state only when the profile is null or its
                    // taskType is null.
                    put("task_type", profile?.taskType ?: taskTypeState.value as String?)
                    put("label", labelState.value as String?)
                    put("model_id", modelIdState.value as String?)
                    // This is a non-null cast, so the state must hold a String. A blank entry such
                    // as "  " is sent as null, while a non-blank one is sent unchanged.
                    val imageModelId = imageModelIdState.value as String
                    put("image_model_id", if (imageModelId.isBlank()) null else imageModelId)
                    put("reasoning_effort", reasoningEffortState.value as String?)
                    put("verbosity", verbosityState.value as String?)
                    // Both flags must hold non-null Booleans, otherwise the casts throw.
                    put("allow_web_search", allowWebSearchState.value as Boolean)
                    put("allow_image_generation", allowImageGenerationState.value as Boolean)
                    // The numeric limits here and below are put into the map as the form's
                    // strings, without parsing.
                    put("max_context_tokens", maxContextTokensState.value as String?)
                    put("max_output_tokens", maxOutputTokensState.value as String?)
                    put("max_reference_images", (extra as MutableState<*>).value as String?)
                    put("retry_limit", (context as MutableState<*>).value as String?)
                    put("timeout_seconds", (payload as MutableState<*>).value as String?)
                    // Only an existing profile adds these two keys, so the map has 15 entries for
                    // a new profile and 17 for an existing one.
                    if (profile != null) {
                        put("profile_key", profile.profileKey)
                        put("expected_revision", profile.revision)
                    }
                }
                (handler as (Map<String, Any?>) -> Unit)(params)
            }

            // invoke returns as soon as the upload job is launched; the job receives every state
            // together with the application, organisation, reference-image state and callback.
            1 -> {
                (source as CoroutineScope).launch(
                    block = OrganizationPhotoUploadJob(
                        selectedOrganization,
                        taskTypeState,
                        labelState,
                        modelIdState,
                        imageModelIdState,
                        reasoningEffortState,
                        verbosityState,
                        allowWebSearchState,
                        allowImageGenerationState,
                        maxContextTokensState,
                        maxOutputTokensState,
                        context as M131Application,
                        payload as OrganizationEntity,
                        extra as MutableState<Any?>,
                        handler as (Any?) -> Unit
                    )
                )
            }

            2 -> {
                // The busy flag is raised and taskTypeState is cleared synchronously, before the
                // saver is launched, so both changes are visible before the coroutine starts. The
                // saver receives the same two states as its last two arguments.
                BusyFlagController.setBusy(selectedOrganization as MutableState<Boolean>, true)
                taskTypeState.value = null
                (handler as CoroutineScope).launch(
                    block = PrintDocumentImageSaver(
                        source as StudioPrintDocumentDto,
                        payload as CreativeStudioRepository,
                        labelState as MutableState<String?>,
                        modelIdState as MutableState<Set<*>>,
                        imageModelIdState as MutableState<String?>,
                        reasoningEffortState as MutableState<Int>,
                        verbosityState,
                        allowWebSearchState as MutableState<String?>,
                        allowImageGenerationState as MutableState<Set<String>>,
                        maxContextTokensState as MutableState<StudioPrintDocumentDto?>,
                        maxOutputTokensState as MutableState<String?>,
                        extra as MutableState<Boolean>,
                        context as MutableState<String?>,
                        taskTypeState as MutableState<String?>,
                        selectedOrganization as MutableState<Boolean>
                    )
                )
            }

            else -> {
                // A fixed message goes into selectedOrganization and taskTypeState is set to false
                // before startSegmentEvent is called, so both are already set if that call throws.
                selectedOrganization.value = "Hl\u00edd\u00e1n\u00ed nezaplacen\u00fdch rezervac\u00ed bylo ulo\u017eeno."
                taskTypeState.value = false
                // The ActionContext, scope, application and key come back out of source, extra,
                // context and payload, following the case 3 constructor's mapping.
                startSegmentEvent(
                    handler as OrganizationEntity,
                    source as ActionContext,
                    extra as CoroutineScope,
                    labelState,
                    modelIdState,
                    imageModelIdState,
                    reasoningEffortState,
                    verbosityState,
                    allowWebSearchState,
                    context as M131Application,
                    allowImageGenerationState,
                    maxContextTokensState,
                    payload as String,
                    maxOutputTokensState,
                    false
                )
            }
        }
    }
}
