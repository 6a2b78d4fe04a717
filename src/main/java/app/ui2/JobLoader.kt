package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.EventWizardOptionsDto

/** Entry points with an explicit composer for the event wizard's dispatcher step (DispatcherStep). */
object JobLoader {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showDispatcherStep(
        app: M131Application,
        organizationId: String,
        eventTitle: String,
        options: EventWizardOptionsDto?,
        optionsError: String?,
        sections: Map<*, *>,
        onText: Function2<Any?, Any?, Any?>,
        crew: EventWizardCrewRequest,
        onCrew: Function1<Any?, Any?>,
        optionalIntro: Boolean,
        sectionValidation: Map<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            DispatcherStep(
                app, organizationId, eventTitle, options, optionsError, sections as Map<String, String>,
                { key, value -> onText(key, value) }, crew, { onCrew(it) }, optionalIntro,
                sectionValidation as Map<String, String?>,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
