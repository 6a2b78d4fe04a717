package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

/** Sets the captured state of the OPL admin screen to the value it is called with. */
class OplStateSetter(private val kind: Int, private val state: MutableState<*>) : M5.c_2 {
    override fun invoke(value: Any?): Any? {
        state.set(value)
        return kotlin.Unit
    }
}

/** Sets a list filter of the OPL admin screen and goes back to the first page. */
class ScopedStateSetter(private val kind: Int, private val state: MutableState<*>, private val page: v0.a0_2) : M5.c_2 {
    override fun invoke(value: Any?): Any? {
        state.set(value)
        page.g(0)
        return kotlin.Unit
    }
}

/** Goes back one page of the OPL admin list. */
class ScopeLambda(private val page: v0.a0_2, private val kind: Int) : M5.a_2 {
    override fun a(): Any? {
        if (page.e() > 0) page.g(page.e() - 1)
        return kotlin.Unit
    }
}

/** Goes on to the next page of the OPL admin list. */
class ScopedLoadAction(private val kind: Int, private val list: MutableState<*>, private val page: v0.a0_2) : M5.a_2 {
    override fun a(): Any? {
        page.g(page.e() + 1)
        return kotlin.Unit
    }
}

/** Selects an OPL entry by id and clears the detail, draft and messages of the previous one. */
class OplSelectLambda(
    private val kind: Int,
    private val selectedId: MutableState<*>,
    private val detail: MutableState<*>,
    private val draft: MutableState<*>,
    private val saving: MutableState<*>,
    private val error: MutableState<*>,
    private val notice: MutableState<*>,
) : M5.c_2 {
    override fun invoke(value: Any?): Any? {
        selectedId.set(value)
        detail.set(null)
        draft.set(null)
        saving.set(false)
        error.set(null)
        notice.set(null)
        return kotlin.Unit
    }
}

/** The text of an error or notice banner. */
class MessageTextLambda(private val text: String, private val kind: Int) : M5.e {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        s0.callComposable(composer as androidx.compose.runtime.Composer) {
            androidx.compose.material3.Text(text, androidx.compose.ui.Modifier.padding(12.dp))
        }
        return kotlin.Unit
    }
}
