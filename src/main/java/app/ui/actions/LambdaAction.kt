package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * One action object of the fare and studio editors, its behaviour picked by kind. With two captures
 * it is a JSON edit, the StudioLambda branch of the same kind (22 puts a section group, 23 writes the
 * section's boundaries kept by the allowed list). With three it is a button's click: 12 hands the
 * name and the fields to the save callback, 22 hands the text and the attachments to the send
 * callback with a callback that clears both once sent.
 */
class LambdaAction : Function0<Any?>, Function1<Any?, Any?> {
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = null
    }

    constructor(onSave: Function2<*, *, *>, fields: SnapshotStateMap<Any?, Any?>, nameState: State<Any?>, kind: Int) {
        this.kind = kind
        this.first = onSave
        this.second = fields
        this.third = nameState
    }

    constructor(kind: Int, onSend: Function3<*, *, *, *>, attachmentsState: State<Any?>, textState: State<Any?>) {
        this.kind = kind
        this.first = onSend
        this.second = attachmentsState
        this.third = textState
    }

    override fun invoke(arg: Any?): Any? = StudioLambda(kind, first, second).invoke(arg)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        if (kind == 12) {
            (first as (Any?, Any?) -> Any?).invoke((third as State<Any?>).value, (second as SnapshotStateMap<Any?, Any?>).toMap())
        } else {
            val attachments = second as MutableState<Any?>
            val text = third as MutableState<Any?>
            (first as (Any?, Any?, Any?) -> Any?).invoke(text.value, attachments.value, {
                text.value = ""
                attachments.value = emptyList<Any?>()
            })
        }
        return Unit
    }
}
