package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FundraisingBankProfileDto

// The names CampaignEditorContent uses that exist nowhere else, written from its calls (the words are guesses).

/** A campaign type chip: the type [value] goes into [state]. */
class SelectOptionAction(private val value: String, private val state: MutableState<String>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}

/** A bank profile chip: the profile's id becomes the selected one. */
class ProfileActionLambda(private val kind: Int, private val profile: FundraisingBankProfileDto, private val selected: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        selected.value = profile.id
    }
}

/** The document buttons' labels (1 the bank account's document, 2 the public collection's decision), with the state's text after them. */
class LogoLambda(private val kind: Int, private val status: MutableState<String?>) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(p1: Any) {
        Text((if (kind == 1) "Přiložit doklad k účtu" else "Přiložit rozhodnutí o sbírce") + (status.value?.let { " · $it" } ?: ""))
    }
}
