package app.ui2

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioIdentityDto
import kotlinx.coroutines.CoroutineScope

/**
 * Used as the content of a layout that supplies PaddingValues; it holds no state itself and only
 * forwards the caller's holders.
 */
class StudioScreen(
    private val scope: CoroutineScope,
    private val context: Context,
    private val repository: CreativeStudioRepository,
    private val identity: StudioIdentityDto,
    private val launcher: ActivityResultLauncher<String>,
    private val studioId: Long?,
    private val studioName: String?,
    private val subtitle: String?,
    private val description: String?,
    private val tag: String?,
    private val headlineState: MutableState<String>,
    private val primaryState: MutableState<Long>,
    private val secondaryState: MutableState<Long>,
    private val tertiaryState: MutableState<Long>,
    private val stateLogo: MutableState<Uri?>,
    private val stateBanner: MutableState<Uri?>,
    private val stateEmail: MutableState<String>,
    private val statePhone: MutableState<String>,
    private val stateWebsite: MutableState<String>,
    private val stateAddress: MutableState<String>,
    private val stateCity: MutableState<String>,
    private val stateZip: MutableState<String>,
    private val stateCountry: MutableState<String>,
    private val stateOpeningHours: MutableState<String>,
    private val stateCategory: MutableState<String>,
    private val stateTags: MutableState<String>,
    private val stateSocial: MutableState<String>,
    private val stateRating: MutableState<Double?>,
    private val stateReviews: MutableState<Int?>,
    private val stateVerified: MutableState<Boolean>,
    private val stateOwner: MutableState<String>,
    private val stateLocked: MutableState<Boolean>,
    private val stateDraft: MutableState<Boolean>,
    private val stateVisible: MutableState<Boolean>,
    private val stateArchived: MutableState<Boolean>,
    private val stateNotes: MutableState<String>,
    private val stateLinks: MutableState<String>,
    private val stateImages: MutableState<String>,
    private val stateMenu: MutableState<String>,
    private val stateTimeline: MutableState<String>,
    private val stateBadge: MutableState<String>,
    private val stateStatus: MutableState<String>,
    private val stateFlag: MutableState<String>,
    private val stateMode: MutableState<String>,
    private val isEditable: Boolean,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(p1: PaddingValues) { 
                // The padding from the enclosing layout is applied first, then 16dp of horizontal
                // inset, with 12dp between items.
                LazyColumn(
                    modifier = Modifier
                        .padding(p1)
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = remember(
                        scope,
                        repository,
                        studioName,
                        context,
                        studioId,
                        identity,
                        isEditable,
                        launcher,
                        subtitle,
                        headlineState,
                        description,
                        tag,
                    ) {
                        // Every state holder is passed through as is, so edits made inside the
                        // content write straight into the caller's MutableState objects.
                        app.ui2.StudioScreenContent(
                            scope = scope,
                            context = context,
                            repository = repository,
                            identity = identity,
                            launcher = launcher,
                            studioId = studioId,
                            studioName = studioName,
                            subtitle = subtitle,
                            description = description,
                            tag = tag,
                            headlineState = headlineState,
                            primaryState = primaryState,
                            secondaryState = secondaryState,
                            tertiaryState = tertiaryState,
                            stateLogo = stateLogo,
                            stateBanner = stateBanner,
                            stateEmail = stateEmail,
                            statePhone = statePhone,
                            stateWebsite = stateWebsite,
                            stateAddress = stateAddress,
                            stateCity = stateCity,
                            stateZip = stateZip,
                            stateCountry = stateCountry,
                            stateOpeningHours = stateOpeningHours,
                            stateCategory = stateCategory,
                            stateTags = stateTags,
                            stateSocial = stateSocial,
                            stateRating = stateRating,
                            stateReviews = stateReviews,
                            stateVerified = stateVerified,
                            stateOwner = stateOwner,
                            stateLocked = stateLocked,
                            stateDraft = stateDraft,
                            stateVisible = stateVisible,
                            stateArchived = stateArchived,
                            stateNotes = stateNotes,
                            stateLinks = stateLinks,
                            stateImages = stateImages,
                            stateMenu = stateMenu,
                            stateTimeline = stateTimeline,
                            stateBadge = stateBadge,
                            stateStatus = stateStatus,
                            stateFlag = stateFlag,
                            stateMode = stateMode,
                            isEditable = isEditable,
                        )
                    },
        )

    }
}
