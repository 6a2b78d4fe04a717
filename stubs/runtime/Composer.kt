// Stands for androidx.compose.runtime.Composer (invented name); also the members the code calls under
// runtime.SlotComposer, GroupComposer, ComposerImpl, UiComposer, ComposeContext, ComposerHandle and
// app.runtime.Composer; the minified members come from v0.n_2. v0.n_2.of gives a real composer under this type.
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package runtime

import androidx.compose.runtime.CompositionLocalMap

interface Composer : v0.n_2 {
    /** true ends a node, false a replace (or movable) group. */
    fun end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

    fun endGroup(isNode: Boolean) = end(isNode)

    fun startGroup(key: Int) = startReplaceGroup(key)

    fun isSkipping(): Boolean = skipping

    fun canSkip(): Boolean = skipping

    fun skip() = skipToGroupEnd()

    fun skipGroup() = skipToGroupEnd()

    fun changedBoolean(value: Boolean): Boolean = changed(value)

    fun onStart() = useNode()

    fun currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

    fun currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

    fun compositionContext(): CompositionLocalMap = currentCompositionLocalMap

    val compositeKeyHash: Int get() = compoundKeyHash

    val currentCompositeKeyHash: Int get() = compoundKeyHash

    /** shouldExecute of later runtimes. */
    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = parametersChanged || !skipping
}
