/*
 * Shows one of three screens for the account area, picked on each composition from the value in
 * modeState. The class holds state objects and callbacks supplied by its creator. invoke passes
 * them on to a gallery screen, a ride search screen or a lazy list built by FleetListBuilder, so
 * those children read and write the same MutableState instances. The caller's padding is applied
 * to whichever screen is shown. The list gives way to a centred progress indicator when
 * publicProfileLoaded is true but publicProfile is still null.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicProfileDto
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.padding
import kotlinx.coroutines.CoroutineScope

/**
 * Only invoke has logic here. Every MutableState belongs to the caller, so writes made by the
 * child screens and action handlers are seen by whoever created this page, and they trigger
 * recomposition there too.
 */
internal class AccountContentPage(
    val application: M131Application,
    val isEditable: Boolean,
    val onSelectAccount: () -> Unit,
    val scope: CoroutineScope,
    val modeState: MutableState<Any?>,
    val context: Context,
    val activityLauncher: ActivityResultLauncher<*>,
    val onAction: () -> Unit,
    val onCallback: () -> Unit,
    val galleryTitle: MutableState<String?>,
    val galleryImage: MutableState<String?>,
    val galleryLabel: MutableState<String?>,
    val rideCount: MutableState<Int>,
    val rideName: MutableState<String?>,
    val rideId: MutableState<String?>,
    val rideTitle: MutableState<String?>,
    val rideState: MutableState<Any?>,
    val rideCallback: MutableState<Any?>,
    val publicProfileLoaded: MutableState<Boolean>,
    val publicProfile: MutableState<PublicProfileDto?>,
    val accountListState: MutableState<Any?>,
    val accountNameState: MutableState<Any?>,
    val accountEmailState: MutableState<Any?>,
    val accountPhoneState: MutableState<Any?>,
    val accountAvatarState: MutableState<Any?>,
    val accountDeleteState: MutableState<Any?>,
    val accountSaveState: MutableState<Any?>,
    val accountRoleState: MutableState<Any?>,
    val accountStatusState: MutableState<Any?>,
    val accountFilterState: MutableState<Any?>,
    val accountSortState: MutableState<Any?>,
    val accountPageState: MutableState<Any?>,
    val accountTotalState: MutableState<Any?>,
    val accountErrorState: MutableState<Any?>,
    val accountLoadingState: MutableState<Any?>,
    val accountRefreshState: MutableState<Any?>,
    val accountEmptyState: MutableState<Any?>,
) {
    // The operator form lets an instance be called like a composable function, as page(padding).
    @Composable
    operator fun invoke(
        padding: PaddingValues,
    ) {
        // The cast requires modeState to hold a Mode or null, and any other type throws
        // ClassCastException during composition. Null and every Mode other than GALLERY and RIDES
        // fall through to the account list branch.
        when (modeState.value as Mode?) {
            Mode.GALLERY -> {
                // Reading the three gallery states here means a change to any of them recomposes
                // this branch.
                showGalleryScreen(
                    application = application,
                    isEditable = isEditable,
                    onDenied = onSelectAccount,
                    galleryRefresh = galleryTitle.value,
                    mediaKind = galleryImage.value,
                    searchFocus = galleryLabel.value,
                    modifier = Modifier.padding(padding),
                )
            }

            Mode.RIDES -> {
                // Both PromotionActionHandler instances share rideName, rideId and rideCallback.
                // The first also passes targetStatus = 2, while onRideSaved relies on that
                // parameter's default.
                SearchScreen(
                    application = application,
                    rideSearchQuery = rideCount.value,
                    ridePublicKey = rideName.value,
                    rideFilterHeader = rideId.value,
                    ridesScreen = rideTitle.value,
                    ridesOnly = rideState.value,
                    onOpenRideAction = StateResetAction(13, rideState),
                    onSyncRideOrganization = PromotionActionHandler(
                        scope = scope,
                        stateA = rideName,
                        stateB = rideId,
                        application = application,
                        stateC = rideCallback,
                        targetStatus = 2,
                    ),
                    onRideSaved = PromotionActionHandler(
                        scope = scope,
                        application = application,
                        stateA = rideName,
                        stateB = rideId,
                        stateC = rideCallback,
                    ),
                    modifier = Modifier.padding(padding),
                )
            }

            else -> {
                // The list shows while loading is unfinished or once a profile exists. For
                // example, loaded=false with profile=null gives the list, loaded=true with
                // profile=null gives the spinner, and loaded=true with a profile gives the list.
                if (!publicProfileLoaded.value || publicProfile.value != null) {
                    // FleetListBuilder receives its arguments by position, so this order must
                    // match its parameter list exactly. The launcher is cast without a check from
                    // ActivityResultLauncher<*> to ActivityResultLauncher<Any?>.
                    LazyColumn(
                        modifier = Modifier
                            .padding(padding)
                            .fillMaxSize()
                            .testTag("public-account-list"),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        content = FleetListBuilder(
                            rideTitle,
                            rideId,
                            modeState,
                            accountListState,
                            scope,
                            application,
                            context,
                            accountNameState,
                            accountEmailState,
                            accountPhoneState,
                            accountAvatarState,
                            accountDeleteState,
                            accountSaveState,
                            publicProfile,
                            activityLauncher as ActivityResultLauncher<Any?>,
                            onAction,
                            onCallback,
                            accountRoleState,
                            accountStatusState,
                            accountFilterState,
                            accountSortState,
                            accountPageState,
                            accountTotalState,
                            accountErrorState,
                            accountLoadingState,
                            accountRefreshState,
                            accountEmptyState,
                        ),
                    )
                    // Returning here stops the progress box below from being emitted as well as
                    // the list.
                    return
                }
                // This point is reached only when loading has finished and no profile was
                // returned.
                Box(
                    modifier = Modifier.padding(padding).fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
