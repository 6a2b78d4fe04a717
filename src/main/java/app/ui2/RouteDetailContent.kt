package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRouteDatasetDto
import kotlinx.coroutines.launch

/** Colours, dataset texts and small blocks shared by the managed route detail screens. */
object RouteDetailContent {
    /** Whether a switch state reads on (FormStateUpdateAction: the target is cleared while it is off). */
    @JvmStatic
    fun `access$booleanAtEnabled`(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value

    val accentColor: Color = Color(0xFFDCA842)
    val neutralColor: Color = app.ui2.neutralColor
    val warningColor: Color = Color(0xFFD76A5A)

    /** CatalogCardContent's two buttons (written from those calls; guesses: 'Upravit', 'Podrobnosti'). */
    @JvmField val primaryButtonLabel = D0.i(ButtonLabel("Upravit"), false, 0)
    @JvmField val secondaryButtonLabel = D0.i(ButtonLabel("Podrobnosti"), false, 0)

    /** A title with its subtitle under it (PreviewLambda kind 2). */
    @JvmStatic
    fun subtitleBlock(title: String, subtitle: String, composer: androidx.compose.runtime.Composer, changed: Int) = composeIn(composer) { TitleSubtitle(title, subtitle) }

    /** The dataset's version label, or its RailML version when the server sends none. */
    fun datasetLabel(dataset: ManagedRouteDatasetDto): String = dataset.versionLabel.ifBlank { dataset.railmlVersion }

    /** Validity and state of the dataset, the blank parts left out. */
    fun datasetDetails(dataset: ManagedRouteDatasetDto): String =
        listOf(dataset.validityLabel, dataset.statusLabel).filter { it.isNotBlank() }.joinToString(" · ")

    /** A bold section title in the list. */
    @Composable
    fun sectionHeader(title: String) {
        Text(
            title,
            modifier = Modifier.padding(top = 8.dp),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
    }

    /** The notice shown when the route's technical profile is out of date. */
    @Composable
    fun staleRouteBanner() {
        Text(
            "Technický profil trasy není aktuální. Před použitím trasu přepočítejte.",
            modifier = Modifier
                .fillMaxWidth()
                .background(warningColor.copy(alpha = 0.12f), RoundedCornerShape(8.dp))
                .padding(12.dp),
            color = warningColor,
        )
    }

    /** A stability marker the screens' lambdas read and do not use. */
    const val noFlags: Int = 0

    /** The highlighted label's colour, packed as the Java labels read it (LabelTextContent variant 6). */
    @JvmField
    val highlightColor: Long = PrimaryColor.value.toLong()


    /** [sectionHeader] for callers that hand in the composer. */
    @JvmStatic
    fun sectionHeader(changed: Int, title: String, composer: androidx.compose.runtime.Composer) = composeIn(composer) { sectionHeader(title) }

    /** The managed routes' list (ComposeActionDispatcher 3; see [ManagedRouteList]); the organisation and the list's answer are handed on and not read. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun routeListContent(routes: java.util.ArrayList<*>, organization: cz.valrator.kontrola.data.OrganizationEntity?, list: cz.valrator.kontrola.data.ManagedRouteListDto?,
                         busy: Boolean, canManage: Boolean, onOpen: M5.c_2, onOther: M5.c_2, onCreate: M5.a_2, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { ManagedRouteList(routes, busy, canManage, onOpen, onOther, onCreate) }

    /** A label and its value on one row (see [LabelValueRow]), in the given modifier. */
    @JvmStatic
    fun LabeledValue(label: String, value: String, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { androidx.compose.foundation.layout.Box(modifier) { LabelValueRow(label, value) } }

    /**
     * The route planning screen's frame: [title] with a "Zpět" button running [onBack], [subtitle]
     * and [detail] (when given), then the screen's [content]. Guess: the callback is the way back.
     */
    @JvmStatic
    fun routePlanningScreen(
        application: cz.valrator.kontrola.M131Application,
        onBack: () -> Any?,
        title: String,
        subtitle: String?,
        detail: String?,
        content: (androidx.compose.runtime.Composer, Int) -> Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        RouteScreenFrame(title, { onBack() }) {
            if (!subtitle.isNullOrBlank()) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
            if (!detail.isNullOrBlank()) Text(detail, style = MaterialTheme.typography.bodySmall)
            content(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * The organisation's managed routes for the event in [eventState] loaded into [routesState] on
     * [scope] (FormSubmitContinuation's reload), [loadingState] set while it runs, a failure's message
     * in [errorState]. Guess: the states' roles from their names in the caller; [dateState] is handed
     * on by the caller and not read.
     */
    @JvmStatic
    fun loadOrganizationRoutes(
        scope: kotlinx.coroutines.CoroutineScope,
        application: cz.valrator.kontrola.M131Application,
        organization: cz.valrator.kontrola.data.OrganizationEntity,
        eventState: androidx.compose.runtime.MutableState<Any?>,
        dateState: androidx.compose.runtime.MutableState<Any?>,
        loadingState: androidx.compose.runtime.MutableState<Any?>,
        routesState: androidx.compose.runtime.MutableState<Any?>,
        errorState: androidx.compose.runtime.MutableState<Any?>,
    ) {
        loadingState.value = true
        scope.launch {
            try {
                routesState.value = application.repository.managedRoutes(organization.id, eventState.value as String?).routes
            } catch (error: Exception) {
                errorState.value = extractErrorMessage(error, "Trasy se nepodařilo načíst.")
            } finally {
                loadingState.value = false
            }
        }
    }
}
