// Stands for an R8-outlined run of androidx.compose.runtime calls: Updater.set(composer, value, block), then startReplaceGroup(key) and rememberedValue().
package app.util

import androidx.compose.runtime.Composer

object Updater {
    /** Sets [value] on the current node with [block] when it changed, opens the replace group [key] and returns its remembered value. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun updateWithBlock(composer: Composer, value: Any?, block: Any, group: Composer, key: Int): Any? {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            val set = block as Function2<Any?, Any?, Unit>
            composer.apply<Any?, Any?>(value) { set(this, it) }
        }
        group.startReplaceGroup(key)
        return group.rememberedValue()
    }
}
