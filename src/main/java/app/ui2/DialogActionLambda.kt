/*
 * Packs four different dialog callbacks into one two-argument function object. Each secondary
 * constructor fixes a mode and spreads its arguments over the same twelve untyped slots, and
 * invoke switches on that mode and casts the slots back. Mode 0 marks a state busy and launches a
 * reward deletion in a coroutine. Modes 1 and 2 render a composable through the Composer passed as
 * the first argument. The last branch raises a submitting flag and launches a volunteer
 * application submission. Slot names do not describe what they hold; only the constructor that set
 * the mode gives a slot its meaning, so a constructor and its branch must change together.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.Composer
import app.ui.actions2.ScreenKind
import app.ui.actions2.SubmitVolunteerApplication
import app.moderation.internal.setFlag
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingRewardDto
import cz.valrator.kontrola.data.ManagedRoutePreviewDto
import cz.valrator.kontrola.data.SystemMailSettingsDto
import cz.valrator.kontrola.data.VolunteerApplicationRequest
import cz.valrator.kontrola.data.VolunteerProfileDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The primary constructor is private, so mode is always the 0, 1, 2 or 3 fixed by a secondary
 * constructor, and only mode 3 reaches the else branch.
 */
internal class DialogActionLambda private constructor(
    private val mode: Int,
    private val input: Any?,
    private val dto: Any?,
    private val text: Any?,
    private val scope: Any?,
    private val stateA: Any?,
    private val stateB: Any?,
    private val stateC: Any?,
    private val stateD: Any?,
    private val stateE: Any?,
    private val stateF: Any?,
    private val stateG: Any?,
    private val application: Any?,
) : (Any?, Any?) -> Unit {
    /**
     * Mode 1 stores the mail-settings form values and its callbacks in the same slot order that
     * branch 1 reads them back for MailSettingsForm.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(
        input: JsonObject,
        dto: SystemMailSettingsDto,
        text: JsonObject,
        scope: JsonObject,
        stateA: () -> Unit,
        stateB: () -> Unit,
        stateC: (Long?) -> Unit,
        stateD: (Boolean, Boolean) -> Unit,
        stateE: () -> Unit,
        stateF: (Any?, Any?, Any?) -> Unit,
        stateG: () -> Unit,
        application: () -> Unit,
        useRights: Int,
    ) : this(
        mode = 1,
        input = input,
        dto = dto,
        text = text,
        scope = scope,
        stateA = stateA,
        stateB = stateB,
        stateC = stateC,
        stateD = stateD,
        stateE = stateE,
        stateF = stateF,
        stateG = stateG,
        application = application,
    )

    /**
     * Mode 3 puts coroutineScope into scope and submitting into stateA, while the other arguments
     * keep slots of their own names; the else branch hands them to SubmitVolunteerApplication in
     * the order stateB to stateG, then input, dto and text.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        coroutineScope: CoroutineScope,
        application: M131Application,
        submitting: androidx.compose.runtime.MutableState<Boolean>,
        stateB: androidx.compose.runtime.MutableState<Int?>,
        stateC: androidx.compose.runtime.MutableState<Int?>,
        stateD: androidx.compose.runtime.MutableState<Int?>,
        stateE: androidx.compose.runtime.MutableState<Int?>,
        stateF: androidx.compose.runtime.MutableState<String?>,
        stateG: androidx.compose.runtime.MutableState<String?>,
        input: androidx.compose.runtime.MutableState<Boolean>,
        dto: androidx.compose.runtime.MutableState<Boolean>,
        text: androidx.compose.runtime.MutableState<Boolean?>,
    ) : this(
        mode = 3,
        input = input,
        dto = dto,
        text = text,
        scope = coroutineScope,
        stateA = submitting,
        stateB = stateB,
        stateC = stateC,
        stateD = stateD,
        stateE = stateE,
        stateF = stateF,
        stateG = stateG,
        application = application,
    )

    /**
     * Mode 2 fills slots by position, not by name: contact goes to input, email to dto,
     * startCoordinate to text, notificationTypes to scope and notificationSettings to stateA.
     * Branch 2 reverses this mapping when it calls showRoutePreview.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(
        notificationTypes: List<*>,
        notificationSettings: List<*>,
        contact: String?,
        email: String?,
        visibility: Long?,
        regularity: Long?,
        distances: List<*>,
        points: ArrayList<*>,
        startLatitude: List<*>,
        startLongitude: List<*>,
        startCoordinate: String?,
        capabilityMode: ManagedRoutePreviewDto,
        stringMode: Int,
    ) : this(
        mode = 2,
        input = contact,
        dto = email,
        text = startCoordinate,
        scope = notificationTypes,
        stateA = notificationSettings,
        stateB = visibility,
        stateC = regularity,
        stateD = distances,
        stateE = points,
        stateF = startLatitude,
        stateG = startLongitude,
        application = capabilityMode,
    )

    /**
     * Mode 0 keeps a nullable slug in input, and invoking does nothing when it is null; dto and
     * text hold two plain strings that are later passed to DeleteFundraisingRewardAction.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        input: String?,
        scope: CoroutineScope,
        stateA: androidx.compose.runtime.MutableState<Boolean>,
        application: M131Application,
        stateB: androidx.compose.runtime.MutableState<String?>,
        stateC: androidx.compose.runtime.MutableState<Boolean>,
        stateD: androidx.compose.runtime.MutableState<String?>,
        dto: String,
        stateE: androidx.compose.runtime.MutableState<ManagedFundraisingPaymentsDto?>,
        stateF: androidx.compose.runtime.MutableState<Int>,
        text: String,
        stateG: androidx.compose.runtime.MutableState<*>,
    ) : this(
        mode = 0,
        input = input,
        dto = dto,
        text = text,
        scope = scope,
        stateA = stateA,
        stateB = stateB,
        stateC = stateC,
        stateD = stateD,
        stateE = stateE,
        stateF = stateF,
        stateG = stateG,
        application = application,
    )

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    override fun invoke(o: Any?, o1: Any?) {
        // Casts to concrete classes such as FundraisingCampaignDto throw ClassCastException when
        // the wrong object is passed for the mode. Casts to MutableState or function types check
        // only the raw type, because their type arguments are erased.
        when (mode) {
            0 -> {
                val campaign = o as FundraisingCampaignDto
                val reward = o1 as FundraisingRewardDto
                // With a null slug nothing happens: the busy flag in stateA is left untouched and
                // no coroutine starts.
                val slug = input as String?
                if (slug != null) {
                    (stateA as androidx.compose.runtime.MutableState<Boolean>).value = true
                    val cs = scope as CoroutineScope
                    // The action object becomes the body of the launched coroutine. It receives
                    // the slug twice and also the scope it runs in.
                    cs.launch(
                        block = DeleteFundraisingRewardAction(
                            application as M131Application,
                            slug,
                            campaign,
                            reward,
                            stateB as androidx.compose.runtime.MutableState<String?>,
                            slug,
                            cs,
                            stateC as androidx.compose.runtime.MutableState<Any?>,
                            stateD as androidx.compose.runtime.MutableState<String?>,
                            dto as String,
                            stateE as androidx.compose.runtime.MutableState<Any?>,
                            stateF as androidx.compose.runtime.MutableState<Any?>,
                            text as String,
                            stateG as androidx.compose.runtime.MutableState<Any?>,
                            stateA as androidx.compose.runtime.MutableState<Boolean?>,
                        ),
                    )
                }
            }

            // The first argument is the Composer for this composition and the second is not read;
            // composeIn receives the Composer together with the lambda that calls
            // MailSettingsForm.
            1 -> composeIn(o as Composer) { MailSettingsForm(
                input as JsonObject,
                dto as SystemMailSettingsDto,
                text as JsonObject,
                scope as JsonObject,
                stateA as () -> Unit,
                stateB as () -> Unit,
                stateC as (Long?) -> Unit,
                stateD as (Boolean, Boolean) -> Unit,
                stateE as () -> Unit,
                stateF as (Any?, Any?, Any?) -> Unit,
                stateG as () -> Unit,
                application as () -> Unit,
            ) }

            // Reads the mode-2 slots back in showRoutePreview's parameter order: for example,
            // scope comes first as the notification types and application comes last as the route
            // preview DTO.
            2 -> composeIn(o as Composer) { PreviewMapper.showRoutePreview(
                scope as List<*>,
                stateA as List<*>,
                input as String?,
                dto as String?,
                stateB as Long?,
                stateC as Long?,
                stateD as List<*>,
                stateE as ArrayList<*>,
                stateF as List<*>,
                stateG as List<*>,
                text as String?,
                application as ManagedRoutePreviewDto,
            ) }

            else -> {
                // Only mode 3 gets here. The first argument must be the request and the second the
                // document list, and this cast does not check the list's element type.
                val request = o as VolunteerApplicationRequest
                val documents = o1 as List<*>
                val submitting = stateA as androidx.compose.runtime.MutableState<Boolean>
                // The flag goes up before the submission object is built and launched, so it is
                // already true when this call returns.
                setFlag(submitting, true)
                // The submission object is created right here in invoke, and only its call runs
                // inside the launched coroutine; the submitting state is passed in again as its
                // last argument.
                val submit = SubmitVolunteerApplication(
                    application as M131Application,
                    request,
                    documents as List<Uri>,
                    stateB as androidx.compose.runtime.MutableState<String?>,
                    stateC as androidx.compose.runtime.MutableState<String?>,
                    stateD as androidx.compose.runtime.MutableState<VolunteerProfileDto?>,
                    stateE as androidx.compose.runtime.MutableState<String?>,
                    stateF as androidx.compose.runtime.MutableState<Boolean?>,
                    stateG as androidx.compose.runtime.MutableState<String?>,
                    input as androidx.compose.runtime.MutableState<ScreenKind?>,
                    dto as androidx.compose.runtime.MutableState<String?>,
                    text as androidx.compose.runtime.MutableState<String?>,
                    submitting as androidx.compose.runtime.MutableState<Boolean?>,
                )
                (scope as CoroutineScope).launch { submit() }
            }
        }
    }

}
