/*
 * Supplies the per-index content for a lazy list of fare revisions: each call reads one item,
 * casts it to the revision type chosen by variant and renders a FareRevisionRow inside a
 * FormContainer. Every row receives the same coroutine scope, application, text and five shared
 * MutableStates, so draft, note, saving, error and success values are held once for the whole list
 * rather than once per row.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.MileageFareRevisionDto
import cz.valrator.kontrola.data.RouteFareRevisionDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

class FareRevisionItems(
    private val items: List<Any?>,
    private val coroutineScope: CoroutineScope,
    private val application: M131Application,
    private val text: String,
    private val draftState: MutableState<*>,
    private val noteState: MutableState<*>,
    private val savingState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val successState: MutableState<*>,
    private val variant: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits under mask 6 track itemScope; when the caller passes no information there,
        // composer.changed decides, with 4 meaning changed and 2 meaning the same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when the masked flags equal 146 and the composer is skipping; an itemScope
        // flag of 4 or an index flag of 32 leaves bit 2 or bit 16 unset, so any changed input
        // forces the row to recompose.
        if (!((dirty and 0x93) != 146 || !composer.skipping)) {
            composer.skipToGroupEnd()
            return
        }
        when (variant) {
            0 -> {
                // Throws ClassCastException if the item at this index is not a
                // MileageFareRevisionDto.
                val revision = items[index] as MileageFareRevisionDto
                // Each branch has its own replace-group key, and each start must be closed by the
                // matching endReplaceGroup.
                composer.startReplaceGroup(-1161167920)
                FormContainer(
                    rememberComposableLambda(
                        -671497648,
                        true,
                        FareRevisionRow(
                            revision, coroutineScope, application, text,
                            draftState, noteState, savingState, errorState, successState, 4
                        ),
                        composer
                    ),
                    composer,
                    6
                )
                composer.endReplaceGroup()
            }

            else -> {
                val revision = items[index] as RouteFareRevisionDto
                composer.startReplaceGroup(-1193568339)
                FormContainer(
                    rememberComposableLambda(
                        -1876321102,
                        true,
                        FareRevisionRow(
                            revision, coroutineScope, application, text,
                            draftState, noteState, savingState, errorState, successState, 5
                        ),
                        composer
                    ),
                    composer,
                    6
                )
                composer.endReplaceGroup()
            }
        }
    }
}
