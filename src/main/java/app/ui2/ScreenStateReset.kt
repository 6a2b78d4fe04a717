/*
 * Moves the screen's Compose state back by one level each time it is invoked. The conditions are
 * tried in order and only the first match acts. The public-content, public-gallery and
 * organizations content types come first. Next come the creative studio flag, scan mode and ride,
 * then the creative-studio and gallery or volunteers cases, and finally a full reset of member and
 * volunteer state. When no condition holds, a call changes nothing.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanMode
import app.ui2.MainScreenContent2.Companion.closeCreation
import app.ui2.MainScreenContent2.Companion.resetFormState

class ScreenStateReset(
    val application: M131Application,
    val contentTypeState: MutableState<String?>,
    val galleryState: MutableState<String?>,
    val galleryItemState: MutableState<String?>,
    val galleryMetaState: MutableState<String?>,
    val organizationsState: MutableState<Long?>,
    val publicOnlyState: MutableState<Boolean>,
    val creativeStudioState: MutableState<Boolean>,
    val creativeStudioPrintState: MutableState<String>,
    val creativeStudioUploadState: MutableState<Boolean>,
    val creativeStudioSaveState: MutableState<String?>,
    val creativeStudioDraftState: MutableState<String?>,
    val creativeStudioMetaState: MutableState<String?>,
    val scanModeState: MutableState<ScanMode?>,
    val rideState: MutableState<RideEntity?>,
    val volunteersState: MutableState<String?>,
    val volunteersMetaState: MutableState<String?>,
    val volunteersDetailState: MutableState<String?>,
    val volunteersExtraState: MutableState<String?>,
    val governanceState: MutableState<String?>,
    val governanceFilterState: MutableState<String?>,
    val memberFilterState: MutableState<String?>,
    val memberSortState: MutableState<String?>,
    val memberVisibilityState: MutableState<Boolean>,
    val memberPageState: MutableState<Int?>,
    val memberErrorState: MutableState<String?>,
    val memberLoadingState: MutableState<Boolean?>,
) : () -> Unit {
    override fun invoke() {
        when {
            contentTypeState.value == "public-content" -> contentTypeState.value = null
            // For example, from public-gallery one call clears the three gallery states and moves
            // to organizations. A second call then clears the organization selection.
            contentTypeState.value == "public-gallery" -> {
                galleryState.value = null
                galleryItemState.value = null
                galleryMetaState.value = null
                contentTypeState.value = "organizations"
            }
            contentTypeState.value == "organizations" -> {
                organizationsState.value = null
                // takeIf gives public only when publicOnly is set and the session is not a public
                // customer. Otherwise the content type becomes null.
                contentTypeState.value =
                    "public".takeIf { publicOnlyState.value && !application.session.isPublicCustomer }
            }
            creativeStudioState.value -> {
                resetFormState(
                    creativeStudioState,
                    creativeStudioPrintState,
                    creativeStudioUploadState,
                    creativeStudioSaveState,
                    creativeStudioDraftState,
                    creativeStudioMetaState,
                )
            }
            // Scan mode and ride are each cleared on a call of their own. With both set, two calls
            // pass before the content type is touched.
            scanModeState.value != null -> scanModeState.value = null
            rideState.value != null -> rideState.value = null
            // Only reached when a volunteers value is set. closeCreation receives the volunteer,
            // governance and content type states to clear them together.
            contentTypeState.value in listOf("creative-studio", "creative-studio-print") &&
                volunteersState.value != null -> {
                closeCreation(
                    volunteersState,
                    volunteersMetaState,
                    volunteersDetailState,
                    volunteersExtraState,
                    governanceState,
                    governanceFilterState,
                    contentTypeState,
                )
            }
            // The content type switches to governance and the filter is cleared, so a following
            // call no longer matches here and falls to the final branch.
            contentTypeState.value in listOf("gallery", "volunteers") &&
                governanceFilterState.value == "governance" -> {
                contentTypeState.value = "governance"
                governanceFilterState.value = null
            }
            // Any other non-null content type resets member filtering, sorting, paging and
            // loading, together with all volunteer and governance filter state, and leaves the
            // content type null.
            contentTypeState.value != null -> {
                memberFilterState.value = null
                memberSortState.value = null
                memberVisibilityState.value = false
                memberPageState.value = null
                memberErrorState.value = null
                memberLoadingState.value = null
                volunteersMetaState.value = null
                volunteersDetailState.value = null
                volunteersExtraState.value = null
                volunteersState.value = null
                governanceFilterState.value = null
                contentTypeState.value = null
            }
        }
    }
}
