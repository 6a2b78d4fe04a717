package focus

import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0
import androidx.compose.runtime.MutableState

/**
 * Property reference whose value is read from its receiver; [kind] selects
 * the property.
 */
class ReceiverProperty(
    flags: Int,
    private val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.PropertyReference0(receiver, owner, name, signature, flags), KProperty0<Any?> {

    /**
     * Kinds 2 and above all read MutableState<Any?>.value. Kind 1 returns the receiver's simple class
     * name.
     */
    override fun get(): Any? = when (kind) {
        0 -> (receiver as FocusManager).rootNode.currentFocusState()
        1 -> receiver.javaClass.simpleName
        2 -> (receiver as MutableState<Any?>).value
        3 -> (receiver as MutableState<Any?>).value
        else -> (receiver as MutableState<Any?>).value
    }

    override fun invoke(): Any? = get()
    /**
     * Returns itself, so reflection over this reference sees this object.
     */
    public override fun computeReflected(): KCallable<*> = this
}
