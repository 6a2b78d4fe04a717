/*
 * Builds the numbered sections of a FareWorkspace screen as one composable lambda class, with kind
 * choosing what invoke emits. Title kinds (1, 3, 5 and any unmatched value) call showTitle with
 * content that is a new SectionsContent one kind lower, with all fields copied, so 1→0, 3→2, 5→4
 * and the fallback→6 form header and body pairs. Body kinds remember callbacks built from the
 * shared workspace, callbacks, scope, list state and enabled flag, and pass them to the matching
 * section composable.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * onAction and onSelect are loosely typed and are cast per kind to the shape each callback class
 * expects, so an instance needs functions that match the kinds it will be used for.
 */
class SectionsContent(
    val kind: Int,
    val onAction: Function1<Any, Unit>,
    val onSelect: Function2<Any, Continuation<Unit>, Any>,
    val scope: CoroutineScope,
    val listState: androidx.compose.foundation.lazy.LazyListState,
    val workspace: FareWorkspace,
    val enabled: Boolean
) : Function3<Any, Any, Any, Any> {


    /**
     * Every kind returns Unit and uses the same test: the body runs unless changed masked with 17
     * equals 16 and composer.C() returns true, in which case composer.T() is called. p3 must be a
     * Number, or the cast throws.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (kind) {
            0 -> {
                // Body kinds require p1 to be a ColumnScope; the hard cast throws on anything
                // else, unlike the title kinds.
                val panelScope = p1 as ColumnScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.C()) {
                    val local = workspace
                    composer.Z(-1224400529)
                    // Uses `or`, not `||`, so all six checks are called on every pass in the same
                    // order; with `||`, a true result from an earlier check would skip the later
                    // calls. Any true result, or N() returning v0.k_2.a, rebuilds the callback.
                    var changed2 = composer.j(local) or
                            composer.h(onAction) or
                            composer.j(scope) or
                            composer.h(listState) or
                            composer.j(onSelect) or
                            composer.i(enabled)
                    var rememberedValue = composer.N()
                    if (changed2 || rememberedValue == v0.k_2.a) {
                        // The casts of onAction to M5.c_2 and onSelect to M5.e throw if the
                        // functions passed in do not have those types.
                        val newCallback = RequestLaunchAction(0, onAction as M5.c_2, onSelect as M5.e, scope, listState, workspace, enabled)
                        composer.k0(newCallback)
                        rememberedValue = newCallback
                    }
                    composer.q(false)
                    // The remembered RequestLaunchAction goes to FareSettingsScreen as a
                    // no-argument callback.
                    FareSettingsScreen(local, rememberedValue as Function0<Unit>, composer, 0)
                } else {
                    composer.T()
                }
                return Unit
            }

            1 -> {
                // Title kinds use a safe cast, so a p1 that is not a LazyItemScope becomes null
                // instead of throwing.
                val itemScope = p1 as? LazyItemScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.C()) {
                    // Wraps a fresh kind-0 instance built from the same fields, so this header and
                    // the fare settings body share one workspace and one set of callbacks.
                    showTitle("1 · Cenové položky a jízdné", D0.o_2.d(1583141809, SectionsContent(0, onAction, onSelect, scope, listState, workspace, enabled), composer), composer, 54)
                } else {
                    composer.T()
                }
                return Unit
            }

            2 -> {
                val panelScope = p1 as ColumnScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.C()) {
                    val local = workspace
                    composer.Z(-1224400529)
                    var changed2 = composer.j(local) or
                            composer.h(onAction) or
                            composer.j(scope) or
                            composer.h(listState) or
                            composer.j(onSelect) or
                            composer.i(enabled)
                    var rememberedValue = composer.N()
                    if (changed2 || rememberedValue == v0.k_2.a) {
                        // Kinds 2 and 4 both use SectionsListLambda; the sections tell their
                        // actions apart by the name they hand it.
                        val newCallback = SectionsListLambda(workspace, onSelect as (String, com.google.gson.JsonObject) -> Unit, enabled, onAction as (String?) -> Unit, scope, listState)
                        composer.k0(newCallback)
                        rememberedValue = newCallback
                    }
                    composer.q(false)
                    // CategoryStep receives the callback as a two-argument function;
                    // SectionsListLambda itself needs onSelect to take a String and a JsonObject,
                    // and onAction a nullable String.
                    CategoryStep(local, rememberedValue as Function2<Any?, Any?, Unit>, composer, 0)
                } else {
                    composer.T()
                }
                return Unit
            }

            3 -> {
                val itemScope = p1 as? LazyItemScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.C()) {
                    // This header pairs with the CategoryStep body of kind 2.
                    showTitle("2 · Cestující a nároky", D0.o_2.d(-310881368, SectionsContent(2, onAction, onSelect, scope, listState, workspace, enabled), composer), composer, 54)
                } else {
                    composer.T()
                }
                return Unit
            }

            4 -> {
                val panelScope = p1 as ColumnScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.C()) {
                    val local = workspace
                    composer.Z(-1224400529)
                    var changed2 = composer.j(local) or
                            composer.h(onAction) or
                            composer.j(scope) or
                            composer.h(listState) or
                            composer.j(onSelect) or
                            composer.i(enabled)
                    var rememberedValue = composer.N()
                    if (changed2 || rememberedValue == v0.k_2.a) {
                        val newCallback = SectionsListLambda(workspace, onSelect as (String, com.google.gson.JsonObject) -> Unit, enabled, onAction as (String?) -> Unit, scope, listState)
                        composer.k0(newCallback)
                        rememberedValue = newCallback
                    }
                    composer.q(false)
                    // Same callback as kind 2, but passed to ServicesSection.
                    ServicesSection(local, rememberedValue as Function2<Any?, Any?, Unit>, composer, 0)
                } else {
                    composer.T()
                }
                return Unit
            }

            5 -> {
                val itemScope = p1 as? LazyItemScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.C()) {
                    // This header pairs with the ServicesSection body of kind 4.
                    showTitle("4 · Doplňky", D0.o_2.d(-1222546518, SectionsContent(4, onAction, onSelect, scope, listState, workspace, enabled), composer), composer, 54)
                } else {
                    composer.T()
                }
                return Unit
            }

            6 -> {
                val panelScope = p1 as ColumnScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.C()) {
                    val local = workspace
                    composer.Z(-1224400529)
                    var changed2 = composer.j(local) or
                            composer.h(onAction) or
                            composer.j(scope) or
                            composer.h(listState) or
                            composer.j(onSelect) or
                            composer.i(enabled)
                    var rememberedValue = composer.N()
                    if (changed2 || rememberedValue == v0.k_2.a) {
                        // Kind 6 remembers two callbacks in turn: ReviewFunction becomes the
                        // no-argument reset callback, and TrialOccurrenceUpdate below becomes the
                        // one-argument update.
                        val newCallback = ReviewFunction(onAction, onSelect, scope, listState, workspace, enabled)
                        composer.k0(newCallback)
                        rememberedValue = newCallback
                    }
                    composer.q(false)
                    val onReset = rememberedValue as Function0<Unit>
                    composer.Z(-1224400529)
                    // This check set leaves out enabled because TrialOccurrenceUpdate is not given
                    // it, so toggling enabled alone rebuilds ReviewFunction but keeps the earlier
                    // update callback.
                    var changed3 = composer.j(local) or
                            composer.h(onAction) or
                            composer.j(scope) or
                            composer.h(listState) or
                            composer.j(onSelect)
                    var rememberedUpdate = composer.N()
                    if (changed3 || rememberedUpdate == v0.k_2.a) {
                        val newUpdate = TrialOccurrenceUpdate(workspace, onSelect, onAction, scope, listState)
                        composer.k0(newUpdate)
                        rememberedUpdate = newUpdate
                    }
                    composer.q(false)
                    // AddonsSection receives the workspace together with both remembered
                    // callbacks.
                    AddonsSection(local, onReset, rememberedUpdate as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.T()
                }
                return Unit
            }

            else -> {
                // Kind 7 and every other value not matched above land here; e.g. kind 9 also
                // renders this header wrapping the kind-6 body.
                val itemScope = p1 as? LazyItemScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.C()) {
                    // The content is a kind-6 instance, so this final header shows the
                    // AddonsSection body.
                    showTitle("5 · Výsledné ceny a kontrolní nákup", D0.o_2.d(-1678379093, SectionsContent(6, onAction, onSelect, scope, listState, workspace, enabled), composer), composer, 54)
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }
}
