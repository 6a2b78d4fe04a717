/*
 * Builds the action row under one print document: after an s0.Q1.f call, a full-width row with 8
 * dp spacing and 8 dp vertical padding holds an s0.Q1.h control, a weight-1 element and, outside
 * REVIEW mode, an s0.Q1.b control. The enabled flags for both controls come from the busy state
 * and the current ViewMode. The first control's click is a StateResetAction on the view mode,
 * built once. The second control's click is a PrintSaveAction carrying the scope, the document,
 * the repository and every state holder, rebuilt whenever any of its change checks report true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.CoroutineScope
import studio.design.ViewMode
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Holds the document, the repository, the scope and many independent MutableState holders so that
 * PrintSaveAction can be rebuilt from them on any recomposition.
 */
class PrintDocumentItem2(
    val showActions: Boolean,
    val document: StudioPrintDocumentDto,
    val hasProposal: Boolean,
    val scope: CoroutineScope,
    val dialogState: MutableState<*>,
    val editState: MutableState<*>,
    val confirmState: MutableState<*>,
    val loadingState: MutableState<*>,
    val pageState: MutableState<*>,
    val zoomState: MutableState<*>,
    val captionState: MutableState<*>,
    val selectionState: MutableState<*>,
    val rotationState: MutableState<*>,
    val pendingState: MutableState<*>,
    val errorState: MutableState<*>,
    val photoState: MutableState<*>,
    val repository: CreativeStudioRepository,
    val isBusy: MutableState<Boolean>,
    val viewMode: MutableState<ViewMode>,
    val saveState: MutableState<*>,
    val deleteState: MutableState<*>,
    val draftState: MutableState<*>
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, v0.n_2, Int, Unit> {

    override fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope, composer: v0.n_2, changed: Int) {
        // Returns early only when bit 4 of changed is set and bit 0 is clear, and composer.C() is
        // true.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
            return
        }
        s0.Q1.f(null, 0.0f, 0L, composer, 0, 7)
        val fillWidth = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
        val spacing = 8f
        val rowModifier = fillWidth.padding(vertical = spacing.dp)
        val measurePolicy = c0.o0_2.a(Arrangement.spacedBy(spacing.dp), androidx.compose.ui.Alignment.Top, composer, 6)
        val currentCompositeKeyHash = composer.P
        val localMap = composer.n()
        val materializedModifier = H0.a_2.c(rowModifier, composer)
        val constructor = g1.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.n0()
        }
        v0.b_2.A(g1.k_2.f, measurePolicy, composer)
        v0.b_2.A(g1.k_2.e, localMap, composer)
        val setCompositeKeyHash = g1.k_2.g
        if (composer.O || composer.N() != currentCompositeKeyHash) {
            A.e.s(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        v0.b_2.A(g1.k_2.d, materializedModifier, composer)
        val busyState = this.isBusy
        // The busy flag is read through PrintDocumentItem.isBusy here, but the later flag reads
        // busyState.value directly.
        val busy = PrintDocumentItem.isBusy(busyState)
        val viewModeState = this.viewMode
        // The first control is enabled only when not busy and the view mode is not CONTENT: in
        // IMAGE mode and idle it is true, in CONTENT mode it is false.
        val z: Boolean = !busy && viewModeState.value != ViewMode.CONTENT
        composer.Z(5004770)
        var rememberedValue = composer.N()
        val emptyValue = v0.k_2.a
        // StateResetAction kind 2 is created only when the stored value equals the empty value;
        // there is no change check, so it stays bound to the first viewModeState it wraps.
        if (rememberedValue === emptyValue) {
            rememberedValue = StateResetAction(2, v0.V_2.of(viewModeState))
            composer.k0(rememberedValue)
        }
        composer.q(false)
        s0.Q1.h(
            rememberedValue as () -> Unit,
            null, z, null, null, null, null,
            ComposableSingletons.secondaryButtonContent, composer, 805306374, 506
        )
        if (!(1.0f > 0.0)) {
            d0.a_2.a("invalid weight; must be greater than zero")
        }
        // A weight of 1.0 with fill set takes the row's leftover width between the two controls.
        c0.c_2.d(LayoutWeightElement(1.0f, true), composer)
        composer.Z(-33500998)
        // In REVIEW mode the second control and its action are not emitted at all.
        if (viewModeState.value != ViewMode.REVIEW) {
            val studioPrintDocumentDto: StudioPrintDocumentDto = this.document
            // The image step may only be confirmed when no proposal is pending.
            val z2: Boolean = showActions && !busyState.value &&
                (viewModeState.value != ViewMode.IMAGE ||
                    studioPrintDocumentDto.image.pendingProposalId == null && hasProposal)
            composer.Z(-1224400529)
            val coroutineScope = this.scope
            // Boolean or evaluates all fifteen checks on every pass; any true result, or an empty
            // stored value, builds a fresh PrintSaveAction.
            val changedInvalidate: Boolean = composer.j(coroutineScope) or
                composer.h(dialogState) or
                composer.h(editState) or
                composer.h(confirmState) or
                composer.j(studioPrintDocumentDto) or
                composer.h(loadingState) or
                composer.h(pageState) or
                composer.h(zoomState) or
                composer.h(captionState) or
                composer.h(selectionState) or
                composer.h(rotationState) or
                composer.h(pendingState) or
                composer.h(errorState) or
                composer.h(photoState) or
                composer.j(repository)
            var rememberedValue2 = composer.N()
            if (changedInvalidate || rememberedValue2 === emptyValue) {
                rememberedValue2 = PrintSaveAction(
                    viewModeState,
                    coroutineScope,
                    busyState,
                    this.saveState,
                    studioPrintDocumentDto,
                    this.dialogState,
                    this.editState,
                    this.confirmState,
                    this.loadingState,
                    this.pageState,
                    this.zoomState,
                    this.captionState,
                    this.selectionState,
                    this.rotationState,
                    this.pendingState,
                    this.errorState,
                    this.repository,
                    this.photoState,
                    this.deleteState,
                    this.draftState
                )
                composer.k0(rememberedValue2)
            }
            composer.q(false)
            s0.Q1.b(
                rememberedValue2 as () -> Unit,
                null, z2, null, null, null, null, null,
                ComposableSingletons.primaryButtonContent, composer, 805306368, 506
            )
        }
        composer.q(false)
        composer.q(true)
    }
}
