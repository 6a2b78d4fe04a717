/*
 * Emits composable content by hand through the Composer protocol. Branch 0 draws one selectable
 * tab per route filter category, and any other invocationCount draws one menu item per station
 * pickup, then one per station service. Each click handler is cached in the slot table with
 * rememberedValue and updateRememberedValue inside its own replace group, and it is rebuilt only
 * when a captured input changes. The shared MutableState objects are read to enable the tabs and
 * are passed into the handlers, so selection and loading changes travel back to the caller through
 * them.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import cz.valrator.kontrola.data.ManagedRouteFilterDto
import cz.valrator.kontrola.data.PublicCatalogEventDto

/**
 * Kompozitní lambda pro záložky filtru tras (FlowRow) a položky nabídky zastávek (DropdownMenu).
 * invocationCount určuje, která sekce se renderuje.
 */
class MenuContentLambda(
    val stationData: Any?,
    val selectedCategory: MutableState<String?>,
    val isLoading: MutableState<Boolean>,
    val isNotFound: MutableState<Boolean>,
    val invocationCount: Int
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (invocationCount) {
            0 -> {
                // Beze změny vstupů se celá skupina přeskočí.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This cast is unchecked: in branch 0, stationData must be a
                    // ManagedRouteFilterDto, otherwise a ClassCastException is thrown.
                    val filter = stationData as ManagedRouteFilterDto
                    for (cat in filter.tabs) {
                        val isSel = filter.selected == cat.id
                        // Tabs are disabled while loading is in progress or after a not-found
                        // result.
                        val enabled = !isLoading.value && !isNotFound.value
                        composer.startReplaceGroup(-1633490746)
                        // The non-short-circuit or makes both changed calls run every time, which
                        // keeps the composer's slot reads aligned between compositions.
                        val invalid = composer.changed(selectedCategory) or composer.changed(cat)
                        var ce = composer.rememberedValue()
                        // Composer.Empty marks the first composition, where a handler must be
                        // created even though nothing has changed.
                        if (invalid || ce === Composer.Empty) {
                            ce = ActionCallbacks2(12, cat, selectedCategory)
                            composer.updateRememberedValue(ce)
                        }
                        composer.endReplaceGroup()
                        s0.i0_2.c(
                            isSel,
                            ce as () -> Unit,
                            rememberComposableLambda(-1165244817, true, @Composable { ComposeContentLambda6(24, cat)() }, composer),
                            null,
                            enabled,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4072
                        )
                    }
                }
            }
            else -> {
                // Beze změny vstupů se celá skupina přeskočí.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    composer.startReplaceGroup(1992189348)
                    // The same cast rule applies here: any non-zero invocationCount needs a
                    // PublicCatalogEventDto.
                    val pz = stationData as PublicCatalogEventDto
                    for (po in pz.stationPickups) {
                        val text = rememberComposableLambda(-2146052603, true, ListItemContent2(1, po), composer)
                        composer.startReplaceGroup(-1224400529)
                        // The key covers selectedCategory, isLoading and the pickup. The pickup po
                        // is compared by identity, while the service sv below is compared by
                        // equality.
                        val invalid = composer.changed(selectedCategory) or composer.changed(isLoading) or
                            composer.changedInstance(po)
                        var ce = composer.rememberedValue()
                        if (invalid || ce === Composer.Empty) {
                            ce = PrefillAction(po, selectedCategory, isLoading, isNotFound, 1)
                            composer.updateRememberedValue(ce)
                        }
                        composer.endReplaceGroup()
                        s0.l_2.b(text, ce as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    }
                    // The outer group closes after the pickups, so the service items are emitted
                    // outside it.
                    composer.endReplaceGroup()
                    for (sv in pz.stationServices) {
                        val text = rememberComposableLambda(-1041491090, true, ListItemContent2(2, sv), composer)
                        composer.startReplaceGroup(-1224400529)
                        val invalid = composer.changed(selectedCategory) or composer.changed(isLoading) or
                            composer.changed(sv)
                        var ce = composer.rememberedValue()
                        if (invalid || ce === Composer.Empty) {
                            ce = PrefillAction(sv, selectedCategory, isLoading, isNotFound, 2)
                            composer.updateRememberedValue(ce)
                        }
                        composer.endReplaceGroup()
                        s0.l_2.b(text, ce as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
