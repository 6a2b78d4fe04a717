/*
 * Renders one of several small editor pieces chosen by switchIndex, driven by two untyped
 * MutableState holders. The type each holder must hold depends on the branch, and each branch
 * casts it, so a caller must fill them to match the index or the cast throws. Text fields write
 * edits straight back into the holders, and click handlers are remembered across recompositions.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import buttons.EditorButtonContents
import cz.valrator.kontrola.data.OperatorTicketAnswerDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto

/**
 * Indices 0 to 6 each pick their own branch, and any other value, including a negative one, falls
 * through to the last button branch.
 */
@Composable
fun TicketAnswerContent(switchIndex: Int, primaryState: MutableState<Any?>, secondaryState: MutableState<Any?>) {
    when (switchIndex) {
        0 -> {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // A null value is shown as an empty field, and the first typed character replaces
                // the null with text.
                val alternActnStr = primaryState.value as String?
                LabeledTextField(
                    onValueChange = { primaryState.value = it },
                    label = "Alternativní text",
                    value = alternActnStr ?: ""
                )
                val photoAuthor = secondaryState.value as String?
                LabeledTextField(
                    onValueChange = { secondaryState.value = it },
                    label = "Autor fotografie",
                    value = photoAuthor ?: ""
                )
            }
            return
        }
        1 -> {
            s0.Q1.l(
                onClick = remember { StateUpdater2(26, v0.V_2.of<Any?>(secondaryState)) },
                enabled = !(primaryState.value as TicketLayoutState).busy,
                content = LayoutButtonContents.actionContent
            )
            return
        }
        2 -> {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // primaryState must hold a non-null String here; KeyboardType.Number asks for a
                // numeric keyboard but does not itself reject other characters.
                s0.A1_2.a(
                    value = primaryState.value as String,
                    onValueChange = { text: String -> primaryState.value = text },
                    label = NumberFieldLabels.label,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (option in 1..4) {
                        // secondaryState must hold an Int, and the option equal to it is selected;
                        // for example, 3 selects the third chip, while a value outside 1..4
                        // selects none.
                        val selected = (secondaryState.value as Int) == option
                        s0.i0_2.c(
                            selected = selected,
                            onClick = remember(option) { { secondaryState.value = option } },
                            label = @Composable { Text(option.toString()) }
                        )
                    }
                }
            }
            return
        }
        3 -> {
            // The button appears only when secondaryState holds a String, and its handler is
            // rebuilt when the primaryState holder changes.
            if ((secondaryState.value as String?) != null) {
                s0.Q1.l(
                    onClick = remember(primaryState) { StateClickAction(7, primaryState) },
                    content = ValueButtonContents.actionContent
                )
            }
            return
        }
        4 -> {
            Column(
                modifier = Modifier.heightIn(max = 440.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A non-null String in primaryState takes priority and is shown in place of the
                // answers, whatever secondaryState holds.
                if ((primaryState.value as String?) != null) {
                    Text(
                        text = primaryState.value as String? ?: "",
                        color = MaterialTheme.colorScheme.w
                    )
                } else if ((secondaryState.value as List<*>?) == null) {
                    CircularProgressIndicator()
                } else {
                    val answers = secondaryState.value as List<OperatorTicketAnswerDto>?
                    val list = emptyList<OperatorTicketAnswerDto>()
                    val answerList = answers ?: list
                    if (answerList.isEmpty()) {
                        Text("Žádné uložené odpovědi.")
                    } else {
                        val answersToShow = secondaryState.value as List<OperatorTicketAnswerDto>?
                        for (operatorTicketAnswerDto in answersToShow ?: list) {
                            Text(
                                text = "${operatorTicketAnswerDto.bookingName} · ${operatorTicketAnswerDto.ticketName} ${operatorTicketAnswerDto.passengerIndex + 1}",
                                style = MaterialTheme.typography.i
                            )
                            Text(operatorTicketAnswerDto.questionText)
                            Text(operatorTicketAnswerDto.answer)
                            s0.Q1.f()
                        }
                    }
                }
            }
            return
        }
        5 -> {
            Text(
                text = if (TemplateActions.isTemplate(primaryState)) "Šablona jízdenky" else if ((secondaryState.value as TicketWorkshopEventDto?) != null) "Jednotlivé jízdenky" else "Dílna jízdenek"
            )
            return
        }
        6 -> {
            // This branch and the fallback share the enabled rule, which is off while
            // HistoryStates.isFlagSet is true for secondaryState, and differ only in handler and
            // button content.
            s0.Q1.l(
                onClick = remember { StateUpdater2(20, v0.V_2.of<Any?>(primaryState)) },
                enabled = !HistoryStates.isFlagSet(secondaryState),
                content = EditorButtonContents.primaryContent
            )
            return
        }
        else -> {
            s0.Q1.l(
                onClick = remember { StateUpdater2(28, v0.V_2.of<Any?>(primaryState)) },
                enabled = !HistoryStates.isFlagSet(secondaryState),
                content = EditorButtonContents.alternateContent
            )
            return
        }
    }
}
