package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.TicketLayoutMediaDto

/**
 * The ticket layout editor's media dialog (TicketLayoutComposable variant 3), in the two forms it
 * calls: kind 13 the confirm button, the TicketLayoutLoader2 over the dialog's state
 * [dialogState]: it closes the dialog and makes the picture the layout's private background (kind 0,
 * TicketLayoutMediaAction; the preview dialog's confirm, ScreenContentLambda kind 14, is its kind 1,
 * the removal); kind 14 the text, the media's caption, alternative text and author. Both wait while
 * the layout state in [layoutState] is busy. Guess: the button's words.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal class LayoutDialogContent private constructor(
    private val kind: Int,
    private val viewModel: TicketLayoutViewModel,
    private val media: TicketLayoutMediaDto,
    private val layoutState: MutableState<*>,
    private val dialogState: MutableState<*>?,
) : (Composer, Int) -> Unit {
    constructor(
        viewModel: TicketLayoutViewModel, media: TicketLayoutMediaDto, layoutState: MutableState<*>,
        pendingState: MutableState<*>, dialogState: MutableState<*>, kind: Int,
    ) : this(kind, viewModel, media, layoutState, dialogState)

    constructor(
        kind: Int, media: TicketLayoutMediaDto, viewModel: TicketLayoutViewModel, context: Context,
        pendingState: MutableState<*>, layoutState: MutableState<*>,
    ) : this(kind, viewModel, media, layoutState, null)

    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        val busy = (layoutState.value as? TicketLayoutState)?.busy == true
        if (kind == 13) {
            TextButton(onClick = TicketLayoutLoader2(viewModel, v0.V_2.of<Any?>(dialogState!!), media, 0)::a, enabled = !busy) { Text("Použít jako podklad") }
        } else {
            Column(Modifier.padding(4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(media.caption.ifBlank { media.id })
                if (media.altText.isNotBlank()) Text(media.altText)
                media.authorName?.let { Text("Autor: $it") }
            }
        }
    }
}

/** TicketAnswerContent in the class form TicketLayoutComposable hands its dialog: the function's [kind] over the two states. */
@Suppress("UNCHECKED_CAST")
class TicketAnswerContent(private val primary: MutableState<*>, private val secondary: MutableState<*>, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        TicketAnswerContent(kind, primary as MutableState<Any?>, secondary as MutableState<Any?>)
    }
}
