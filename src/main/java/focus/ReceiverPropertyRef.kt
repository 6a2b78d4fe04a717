/*
 * Reads a property of the bound receiver, chosen by kind: the focus manager's active node, the
 * owner view's layout direction, or a state value for all other kinds. get and invoke give the
 * same result.
 */
package focus

import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0
import platform.OwnerView
import state.MutableState

/**
 * Property reference whose value is read from its receiver; [kind] selects
 * the property.
 */
class ReceiverPropertyRef(
    flags: Int,
    private val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.PropertyReference0(receiver, owner, name, signature, flags), KProperty0<Any?> {

    override fun get(): Any? = when (kind) {
        0 -> (receiver as FocusManager).activeNode
        1 -> (receiver as OwnerView).getComposeLayoutDirection()
        else -> (receiver as MutableState).value
    }

    override fun invoke(): Any? = get()
    /**
     * Returns the reference itself as its reflected callable.
     */
    public override fun computeReflected(): KCallable<*> = this
}
