// Stands for an R8 outline class of Compose call sequences (group end/start, remember, node setters,
// row/column policies with spacedBy) and small builders (pairs, strings, a Gson JsonObject).
package s3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject

object c_2 {
    /** The decompiled end(isNode) of the composer: a node end or a group end. */
    private fun end(composer: Composer, isNode: Boolean) {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <V> set(composer: Composer, value: V, block: Function2<*, V, Unit>) {
        Updater<Any>(composer).set(value, block as Any.(V) -> Unit)
    }

    /** Ends the open group, starts a replace group with key and tells whether value changed. */
    @JvmStatic
    fun B(composer: Composer, isNode: Boolean, key: Int, value: Any?): Boolean {
        end(composer, isNode)
        composer.startReplaceGroup(key)
        return composer.changed(value)
    }

    @JvmStatic
    fun z(composer: Composer, isNode: Boolean, key: Int, value: Any?): Boolean = B(composer, isNode, key, value)

    @JvmStatic
    fun A(composer: Composer, isNode: Boolean, key: Int, value: Any?): Boolean = B(composer, isNode, key, value)

    /** Ends the open group, starts a replace group with key and reads the state's value. */
    @JvmStatic
    fun l(composer: Composer, isNode: Boolean, key: Int, state: State<*>): Any? {
        end(composer, isNode)
        composer.startReplaceGroup(key)
        return state.value
    }

    /** Starts a replace group with outerKey and one with key inside it, and tells whether value changed. */
    @JvmStatic
    fun w(composer: Composer, outerKey: Int, key: Int, value: Any?): Boolean {
        composer.startReplaceGroup(outerKey)
        composer.startReplaceGroup(key)
        return composer.changed(value)
    }

    /** Ends the open group, starts a replace group with key and returns the remembered value. */
    @JvmStatic
    fun i(key: Int, composer: Composer, isNode: Boolean): Any? {
        end(composer, isNode)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /**
     * The keyboard options of a field with only its keyboard type set (by its number: 3 a number, 9 a
     * decimal; the rest at their defaults, mask [defaults]), then a replace group started with key.
     */
    @JvmStatic
    fun q(keyboardType: Int, defaults: Int, composer: Composer, key: Int): androidx.compose.foundation.text.KeyboardOptions {
        val type = when (keyboardType) {
            2 -> KeyboardType.Ascii; 3 -> KeyboardType.Number; 4 -> KeyboardType.Phone; 5 -> KeyboardType.Uri; 6 -> KeyboardType.Email
            7 -> KeyboardType.Password; 8 -> KeyboardType.NumberPassword; 9 -> KeyboardType.Decimal; else -> KeyboardType.Text
        }
        composer.startReplaceGroup(key)
        return androidx.compose.foundation.text.KeyboardOptions(keyboardType = type)
    }

    /** Sets the node's modifier, starts a replace group with key and returns the remembered value. */
    @JvmStatic
    fun k(composer: Composer, modifier: Any?, setModifier: Function2<*, *, Unit>, composer2: Composer, key: Int): Any? {
        @Suppress("UNCHECKED_CAST")
        set(composer, modifier, setModifier as Function2<*, Any?, Unit>)
        composer2.startReplaceGroup(key)
        return composer2.rememberedValue()
    }

    /** Sets the node's measure policy and locals; returns the key-hash setter that comes next. */
    @JvmStatic
    fun f(composer: Composer, measurePolicy: MeasurePolicy, composer2: Composer, locals: Any?): Function2<*, Int, Unit> {
        set(composer, measurePolicy, g1.k_2.f)
        @Suppress("UNCHECKED_CAST")
        set(composer2, locals, g1.k_2.e as Function2<*, Any?, Unit>)
        return g1.k_2.g
    }

    /** Arrangement.spacedBy(space), then a replace group with key. */
    @JvmStatic
    fun b(space: Number, composer: Composer, key: Int): Arrangement.HorizontalOrVertical {
        val arrangement = Arrangement.spacedBy(space.toFloat().dp)
        composer.startReplaceGroup(key)
        return arrangement
    }

    /** rowMeasurePolicy(Arrangement.spacedBy(space), alignment). */
    @JvmStatic
    fun d(space: Number, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        c0.o0_2.a(Arrangement.spacedBy(space.toFloat().dp), alignment, composer, changed)

    /** columnMeasurePolicy(Arrangement.spacedBy(space), alignment). */
    @JvmStatic
    fun c(space: Number, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        c0.v_2.a(Arrangement.spacedBy(space.toFloat().dp), alignment, composer, changed)

    @JvmStatic
    fun u(first: Any?, second: Any?, list: MutableList<Any?>) {
        list.add(Pair(first, second))
    }

    @JvmStatic
    fun p(first: Any?, second: Any?): List<Pair<Any?, Any?>> = listOf(Pair(first, second))

    @JvmStatic
    fun m(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

    @JvmStatic
    fun o(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): String = "$a$b$c$d$e"

    @JvmStatic
    fun a(key: String, value: String): JsonObject = JsonObject().apply { addProperty(key, value) }
}
