/*
 * A composable screen object that holds every callback, flag and shared state a multi-step
 * creation form needs, and draws itself when the instance is called. Calling it stacks a branded
 * top bar, a surface that hands most constructor values to CreationFormContent, and a
 * BookingActionsContent row below. The MutableState fields are the caller's own instances, passed
 * on unchanged, so the caller and CreationFormContent share the same state objects. pricesState
 * also controls the bottom actions.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AppBrandingDto
import kotlinx.coroutines.CoroutineScope

class CreationFormScreen(
	val state: List<String>,
	val onBack: () -> Unit,
	val onSelect: (String?) -> Unit,
	val branding: AppBrandingDto?,
	val content: @Composable () -> Unit,
	val onSubmit: () -> Unit,
	val enabled: Boolean,
	val onClose: () -> Unit,
	val title: String,
	val stepIndex: Int,
	val onNext: () -> Unit,
	val onPrevious: () -> Unit,
	val showHints: Boolean,
	val formValues: MutableState<Map<String, List<String>>>,
	val onRetry: () -> Unit,
	val routeState: MutableState<NativeFareRouteState?>,
	val scrollState: CoroutineScope,
	val application: M131Application,
	val theme: AppThemeConfig,
	val onPhotoClick: () -> Unit,
	val onDocumentClick: () -> Unit,
	val pricesState: MutableState<Boolean>,
	val dateState: MutableState<Map<String, Pair<String, String>?>>,
	val timeState: MutableState<Map<String, Pair<String, String>?>>,
	val ticketState: MutableState<Map<String, Map<String, String>>>,
	val zoneState: MutableState<Map<String, String?>>,
	val validityState: MutableState<Map<String, String?>>,
	val passengerState: MutableState<Map<String, Map<String, String>>>,
	val extraState: MutableState<Map<String, String>>,
) {
	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	operator fun invoke() {
		Column {
			TopAppBar(title = { BrandedTopBarTitle(branding) })
			Surface(color = MaterialTheme.colorScheme.surface, shadowElevation = 1.dp) {
				// Arguments are positional, so their order must match CreationFormContent's
				// parameters. Many of them share the type () -> Unit, so reordering them would
				// swap callbacks without a compile error.
				CreationFormContent(
					stepIndex,
					onSubmit,
					onClose,
					onNext,
					onPrevious,
					onRetry,
					onPhotoClick,
					onDocumentClick,
					content,
					scrollState,
					application,
					title,
					theme,
					formValues,
					routeState,
					pricesState,
					dateState,
					timeState,
					ticketState,
					zoneState,
					validityState,
					passengerState,
					extraState,
					enabled,
					showHints,
				)
			}
			// The bottom actions are disabled whenever pricesState holds true.
			val actionsEnabled = !pricesState.value
			// The wrapper lambda is remembered with onBack as the key, so recompositions reuse it
			// until a different onBack is passed.
			val onBackAction = remember(onBack) { { onBack() } }
			// The select action always passes null to onSelect, whatever the row shows.
			val onSelectAction = remember(onSelect) { { onSelect(null) } }
			BookingActionsContent(state, actionsEnabled, onBackAction, onSelectAction)
		}
	}
}
