package app.ui.actions2

import androidx.compose.runtime.MutableState
import app.moderation.internal.refreshCatalog
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * A callback of the volunteer screen that writes the value it is given into [state] (a text field,
 * the opened opportunity, the application to cancel, the selected organization...); [kind] tells the
 * call sites apart.
 */
class SetStateAction(private val kind: Int, private val state: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}

/**
 * The volunteer screen's catalogue search: reloads the published opportunities filtered by [search],
 * [location] and [category] and, as [refreshCatalog] does for the top bar, the signed-in volunteer's
 * own data ([loggedIn] and [isPublic]) and the organizations managed ([loggedIn]).
 */
class LoadCatalogAction(
    private val scope: CoroutineScope,
    private val loadingState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val application: M131Application,
    private val loggedIn: Boolean,
    private val isPublic: Boolean,
    private val search: MutableState<*>,
    private val location: MutableState<*>,
    private val category: MutableState<*>,
    private val opportunities: MutableState<*>,
    private val profile: MutableState<*>,
    private val positions: MutableState<*>,
    private val activeBan: MutableState<*>,
    private val applications: MutableState<*>,
    private val organizations: MutableState<*>,
    private val selectedOrganization: MutableState<*>,
    private val organizationId: String,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.refreshCatalog(
            loadingState, errorState, application, loggedIn, isPublic, search, location, category, opportunities,
            profile, positions, activeBan, applications, organizations, selectedOrganization, organizationId,
        )
    }
}
