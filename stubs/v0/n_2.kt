// Stands for androidx.compose.runtime.Composer (R8-minified name); members named as the code calls them.
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package v0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/**
 * A composer under its minified name. Real Compose passes its own Composer; [of] hands the code
 * the same composer under this type (and under the other names the code gives it), so the casts
 * in the code's composable lambdas hold. Every call goes on to the real composer.
 */
interface n_2 : Composer {
    fun C(): Boolean = skipping

    fun T() = skipToGroupEnd()

    /** The group end of the minified code: true ends a node, false a replace (or movable) group. */
    fun q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

    fun h(value: Any?): Boolean = changed(value)

    fun i(value: Boolean): Boolean = changed(value)

    fun f(value: Int): Boolean = changed(value)

    fun g(value: Long): Boolean = changed(value)

    fun j(value: Any?): Boolean = changedInstance(value)

    fun Z(key: Int) = startReplaceGroup(key)

    fun X(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)

    fun t() = endReplaceGroup()

    fun s() = endNode()

    fun N(): Any? = rememberedValue()

    fun k0(value: Any?) = updateRememberedValue(value)

    val O: Boolean get() = inserting

    fun B(): Boolean = inserting

    val P: Int get() = compoundKeyHash

    fun n(): CompositionLocalMap = currentCompositionLocalMap

    fun d0() = startReusableNode()

    fun <T> m(factory: () -> T) = createNode(factory)

    fun n0() = useNode()

    fun <V, T> c(value: V, block: T.(V) -> Unit) = apply(value, block)

    fun <T> l(local: CompositionLocal<T>): T = consume(local)

    /** shouldExecute of later runtimes, arguments as the minified code passes them. */
    fun Q(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

    fun b0(key: Int): n_2 = of(startRestartGroup(key))

    fun u(): l0_2? = endRestartGroup()?.let { scope -> l0_2 { block -> scope.updateScope(block) } }

    companion object {
        /** The composer [composer] under the code's composer types (itself if it already is one). */
        @JvmStatic
        fun of(composer: Any?): n_2 = composer as? n_2 ?: Handle(composer as Composer)
    }
}

/** One real composer under every composer type the code names; calls go to [composer]. */
private class Handle(private val composer: Composer) :
    v0.Composer, app.runtime.Composer, runtime.SlotComposer, runtime.ComposeContext, Compose.Composer, Composer by composer {

    override fun startRestartGroup(key: Int): Composer {
        composer.startRestartGroup(key)
        return this
    }

    // The code's restart lambdas cast the composer they get back to the code's types.
    override fun endRestartGroup(): ScopeUpdateScope? =
        composer.endRestartGroup()?.let { scope ->
            object : ScopeUpdateScope {
                override fun updateScope(block: (Composer, Int) -> Unit) =
                    scope.updateScope { c, changed -> block(n_2.of(c), changed) }
            }
        }
}
