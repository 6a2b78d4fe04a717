/*
 * Builds the padded body of a print-document screen from a padding value, a composer and an
 * integer of change bits. It either calls composer.T(), or builds a modifier (outer padding, full
 * size, 18 dp on both sides) and hands it, with 12 dp spacing and a StudioPrintScreen, to
 * ComposeDropdown.list. The StudioPrintScreen is read with composer.N(). A new one is built and
 * passed to composer.k0 only when the combined result of the composer calls on every field is
 * true, or when N returns v0.k_2.a.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import app.moderation.internal.ComposeDropdown
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is both an argument of StudioPrintScreen and an input to the rebuild check in e. A
 * field added here must therefore be added to both places.
 */
class PrintDocumentPanel(
    val onDismiss: M5.c_2,
    val scope: CoroutineScope,
    val context: Context,
    val repository: CreativeStudioRepository,
    val document: StudioPrintDocumentDto,
    val launcher: ActivityResultLauncher<Any?>,
    val draftState: v0.V_2<Any?>,
    val printState: v0.V_2<Any?>,
    val pageState: v0.V_2<Any?>,
    val zoomState: v0.V_2<Any?>,
    val previewState: v0.V_2<Any?>,
    val selectedState: v0.V_2<Any?>,
    val templateState: v0.V_2<Any?>,
    val colorState: v0.V_2<Any?>,
    val marginState: v0.V_2<Any?>,
    val orientationState: v0.V_2<Any?>,
    val copiesState: v0.V_2<Any?>,
    val qualityState: v0.V_2<Any?>,
    val paperState: v0.V_2<Any?>,
    val sizeState: v0.V_2<Any?>,
    val sharedState: v0.V_2<Any?>,
    val errorState: v0.V_2<Any?>,
    val progressState: v0.V_2<Any?>,
    val messageState: v0.V_2<Any?>,
    val resultState: v0.V_2<Any?>,
    val dialogState: v0.V_2<Any?>,
    val saveState: v0.V_2<Any?>,
    val exportState: v0.V_2<Any?>,
    val isPreview: Boolean,
    val isDuplex: Boolean
) : M5.f_2 {
    override fun e(argument0: Any?, argument1: Any?, argument2: Any?): Any {
        val padding = argument0 as androidx.compose.foundation.layout.PaddingValues
        val composer = argument1 as v0.n_2
        // Worked example for the test below: changed = 16 with composer.h(padding) false gives 16
        // or 2 = 18, and 18 and 0x13 = 18, so T() runs if composer.C() is true. changed = 0 gives
        // 2 instead, which fails the test and builds the content. If either bit of 6 is already
        // set, changed is used unmodified.
        val changed = (argument2 as Number).toInt()
        // Skip when the padding is unchanged and the composer allows skipping
        if (((if ((changed and 6) == 0) changed or (if (composer.h(padding)) 4 else 2) else changed) and 0x13) == 18
                    && composer.C()) {
            composer.T()
        } else {
            // The outer padding is applied first, then full size, then 18 dp on the left and right
            // inside that area.
            val modifier: androidx.compose.ui.Modifier = (androidx.compose.ui.Modifier.padding(padding)
                    .then(androidx.compose.ui.Modifier.fillMaxSize())).padding(horizontal = 18.dp)
            val top: androidx.compose.foundation.layout.Arrangement.Horizontal = Arrangement.Start
            val spacing = Arrangement.spacedBy(12.dp)
            // This fixed-key call and the composer.q(false) call after the cache check belong
            // together; move or remove them only as a pair.
            composer.Z(-1224400529)
            val panelKey = document
            // This uses or rather than ||, so every composer call runs on each pass whatever the
            // earlier results, and the call sequence stays fixed. The document and the plain
            // objects go through j, the holders through h, and the two Booleans through i.
            val keysChanged = composer.j(panelKey) or composer.h(draftState) or composer.i(isPreview) or
                    composer.h(printState) or composer.h(pageState) or composer.h(zoomState) or composer.h(previewState)
            val anyChanged = keysChanged or composer.h(selectedState) or composer.h(templateState) or
                    composer.h(colorState) or composer.h(marginState) or composer.h(orientationState) or
                    composer.h(copiesState) or composer.h(qualityState) or composer.h(paperState) or
                    composer.h(sizeState) or composer.h(sharedState) or composer.j(scope) or
                    composer.j(repository) or composer.j(launcher) or composer.h(errorState) or
                    composer.h(onDismiss) or composer.j(context) or composer.i(isDuplex) or
                    composer.h(progressState) or composer.h(messageState) or composer.h(resultState) or
                    composer.h(dialogState) or composer.h(saveState) or composer.h(exportState)
            // Reuse the remembered content unless one of its inputs changed
            var cached = composer.N()
            // Even when no input reports a change, a pass that finds v0.k_2.a instead of a stored
            // screen still builds one.
            if (anyChanged || cached === v0.k_2.a) {
                // Arguments follow StudioPrintScreen's order, not the field order. The progress,
                // message, result and dialog holders come right after launcher, progressState is
                // cast to MutableState of ViewMode, and saveState precedes errorState.
                val screen = StudioPrintScreen(
                    onDismiss as (Any?) -> Unit, scope, context, repository, panelKey, launcher,
                    progressState as androidx.compose.runtime.MutableState<studio.design.ViewMode>, messageState, resultState, dialogState,
                    draftState, printState, pageState, zoomState,
                    previewState, selectedState, templateState,
                    colorState, marginState, orientationState, copiesState,
                    qualityState, paperState, sizeState, sharedState,
                    saveState, errorState, exportState, isPreview, isDuplex
                )
                composer.k0(screen)
                cached = screen
            }
            // Throws if the value read from the composer is not a StudioPrintScreen.
            val content = cached as StudioPrintScreen
            composer.q(false)
            // The padded modifier comes first, spacing is fourth, and the cached screen is ninth,
            // just before the composer.
            ComposeDropdown.list(
                modifier, null, null, spacing, null, null, false,
                null, content, composer, 24576, 494
            )
        }
        return Unit
    }
}
