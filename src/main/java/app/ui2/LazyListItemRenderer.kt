/*
 * Draws one row of a lazy list as a full-width action button, picking the row type by kind. Kind 0
 * treats the items as integration clients, and any other kind treats them as organization sites.
 * Each row gets a WizardActionHandler that is built once and reused across recompositions. The
 * handler shares the wizard's result, selection and loading states.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.actions2.LazyItemContent
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.IntegrationClientDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDto
import cz.valrator.kontrola.data.OrganizationSiteWizardPreparedDto
import cz.valrator.kontrola.data.OrganizationSiteWizardSelectionDto
import kotlinx.coroutines.CoroutineScope

/**
 * items must hold only the type that kind selects, or the cast in invoke fails with
 * ClassCastException.
 */
internal class LazyListItemRenderer(
    private val kind: Int,
    private val items: List<Any>,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val resultState: MutableState<OrganizationSiteWizardPreparedDto?>,
    private val selectionState: MutableState<OrganizationSiteWizardSelectionDto?>,
    private val loadingState: MutableState<Boolean>
) : LazyItemContent {


    /**
     * index is read directly from items, so it must lie within the list's bounds.
     */
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        when (kind) {
            0 -> {
                val dto = items[index] as IntegrationClientDto

                ActionButton(
                    remember(scope, application, organization, dto) {
                        // The remember keys are scope, application, organization and the row, so
                        // the handler is rebuilt only when one of these changes. The three state
                        // holders are captured when the handler is first built. Client rows pass 4
                        // as the final argument.
                        WizardActionHandler(
                            dto,
                            scope,
                            v0.V_2.of<Any?>(resultState),
                            application,
                            organization,
                            v0.V_2.of<Any?>(selectionState),
                            v0.V_2.of<Any?>(loadingState),
                            4
                        )
                    },
                    Modifier.fillMaxWidth(1.0f)
                ) {
                    // Content lambda of the button: it draws the client row, while taps go to the
                    // handler above.
                    ListItemContent7(27, dto).render()
                }
            }

            else -> {
                val dto = items[index] as OrganizationSiteDto

                ActionButton(
                    remember(scope, application, organization, dto) {
                        // Same wiring as the client branch, except for the DTO type and the final
                        // argument 5 instead of 4.
                        WizardActionHandler(
                            dto,
                            scope,
                            v0.V_2.of<Any?>(resultState),
                            application,
                            organization,
                            v0.V_2.of<Any?>(selectionState),
                            v0.V_2.of<Any?>(loadingState),
                            5
                        )
                    }, Modifier.fillMaxWidth(1.0f)
                ) {
                    // Draws the site row inside the button.
                    ComposableRenderer(10, dto).render()
                }
            }
        }
    }

}
