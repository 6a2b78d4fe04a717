/*
 * A modal editing form for a managed event, built in Compose, that keeps every editable value in a
 * MutableState owned by the caller. The caller's states therefore keep their values when the
 * screen leaves composition or moves between steps. The form works in one of two modes, chosen by
 * showErrors. When it is false, a four-step wizard shows one step at a time, driven by
 * selectedTab. When it is true, all four steps are stacked in one scrolling list. The bottom
 * buttons either move between steps or hand the published flag to onPublish, which does the actual
 * saving.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui2.ManagedEventComposables.StatusBadge
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import java.time.ZonedDateTime

/**
 * Only reads and writes the passed states, plus calls onClose and onPublish, so all persistence
 * lives with the caller. readOnly disables every bottom button while a save is in progress.
 */
@Composable
internal fun EventEditScreen(
    event: ManagedEventDto,
    fallbackTitle: String,
    application: M131Application,
    showErrors: MutableState<Boolean>,
    nameText: MutableState<String>,
    summaryText: MutableState<String>,
    teaserText: MutableState<String>,
    descriptionText: MutableState<String>,
    programText: MutableState<String>,
    practicalInfoText: MutableState<String>,
    shortText: MutableState<String>,
    noticeText: MutableState<String>,
    detailText: MutableState<String>,
    startDate: MutableState<ZonedDateTime>,
    endDate: MutableState<ZonedDateTime>,
    forChildren: MutableState<Boolean>,
    educational: MutableState<Boolean>,
    eveningMeal: MutableState<Boolean>,
    accessible: MutableState<Boolean>,
    bikeTransport: MutableState<Boolean>,
    strollerTransport: MutableState<Boolean>,
    dogTransport: MutableState<Boolean>,
    published: MutableState<Boolean>,
    archivedView: MutableState<Boolean>,
    eventTitle: MutableState<String?>,
    selectedTab: MutableState<Int>,
    onClose: () -> Unit,
    readOnly: Boolean,
    onPublish: (Boolean) -> Unit
) {
    // Takes 94% of the available height so the dialog leaves a margin. The weighted inner column
    // then fills whatever space the header and button row do not use.
    Surface(Modifier.fillMaxWidth().fillMaxHeight(0.94f), shape = MaterialTheme.shapes.medium, tonalElevation = 8.dp) {
        Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Upravit akci", modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                StatusBadge(event.statusLabel, event.status)
            }
            Spacer(Modifier.height(10.dp))
            // The weight(1f) keeps the scrolling area between the fixed header and the fixed
            // button row. Without it, long step content would push the buttons off screen.
            Column(
                Modifier.weight(1f).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // eventTitle is nulled whenever the step changes, so this heading falls back to
                // fallbackTitle until something sets eventTitle again.
                SectionTitle(eventTitle.value ?: fallbackTitle)
                // The mode switch lives here, and its callback writes straight into showErrors.
                // Flipping it changes the mode on the next recomposition: the step tabs appear or
                // disappear, and the body switches between one step and all four.
                PurchaseModeSection(application, showErrors.readChecked(), onTestedChange = { value -> showErrors.value = value })
                // The step tabs and their hint only make sense in wizard mode. In the full view
                // every step is already visible.
                if (!showErrors.value) {
                    // The hint text follows selectedTab.value. Any value outside 0 to 2 gets the
                    // review hint, which matches how the body's else branch shows the review step.
                    StepTabs(selectedTab.readCount(), listOf("Základ", "Obsah a kontakt", "Zveřejnění", "Kontrola"), when (selectedTab.value) {
                        0 -> "Upravte název, veřejnou adresu a stručnou upoutávku akce."
                        1 -> "Doplňte obsah pro cestující a kontakty. Výslednou SMS ověříte v Propagaci akce."
                        2 -> "Nastavte dobu zobrazení, filtry, archivaci a stav zveřejnění."
                        else -> "Před uložením zkontrolujte hlavní údaje a stav zveřejnění."
                    })
                }
                // In the full view every step is listed; otherwise only the selected one.
                for (tab in if (showErrors.value) (0..3).toList() else listOf(selectedTab.readCount().coerceIn(0, 3))) {
                    // Each index renders one step. With the full view, all four branches run in
                    // order 0, 1, 2, 3 inside the same scrolling column.
                    when (tab) {
                        0 -> {
                            // Each field writes its new text straight back into the caller's
                            // state. That is why values survive moving back and forth between
                            // steps.
                            OutlinedTextField(nameText.value, { value -> nameText.value = value }, Modifier.fillMaxWidth(), label = { Text("Název") }, supportingText = { Text("Název akce") }, singleLine = true)
                            OutlinedTextField(summaryText.value, { value -> summaryText.value = value }, Modifier.fillMaxWidth(), label = { Text("Podtitul") }, supportingText = { Text("Podtitul") }, singleLine = true)
                            EventTextSection(application, event.organizationId, "Krátký popis", "Stručná upoutávka na kartě a ve výpisu akcí.", teaserText.value, { value -> teaserText.value = value }, 2, 5)
                        }
                        1 -> {
                            EventTextSection(application, event.organizationId, "Podrobný popis", "Hlavní příběh a podrobnosti akce.", descriptionText.value, { value -> descriptionText.value = value }, 3, 8)
                            EventTextSection(application, event.organizationId, "Program zážitku", "Co návštěvníka během zážitku čeká.", programText.value, { value -> programText.value = value }, 2, 7)
                            EventTextSection(application, event.organizationId, "Praktické informace", "Sraz, vybavení, omezení nebo doporučení.", practicalInfoText.value, { value -> practicalInfoText.value = value }, 2, 7)
                            // These three fields keep the names shortText, noticeText and
                            // detailText but hold the contact e-mail, phone and other contact
                            // details. The keyboard types match the e-mail and phone labels.
                            OutlinedTextField(shortText.value, { value -> shortText.value = value }, Modifier.fillMaxWidth(), label = { Text("E-mail") }, supportingText = { Text("Kontaktní e-mail") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email), singleLine = true)
                            OutlinedTextField(noticeText.value, { value -> noticeText.value = value }, Modifier.fillMaxWidth(), label = { Text("Telefon") }, supportingText = { Text("Kontaktní telefon") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), singleLine = true)
                            OutlinedTextField(detailText.value, { value -> detailText.value = value }, Modifier.fillMaxWidth(), label = { Text("Další kontakt") }, supportingText = { Text("Další kontaktní údaje") }, maxLines = 4, minLines = 2)
                        }
                        2 -> {
                            // The two dates are stored as ZonedDateTime values, and each picker
                            // replaces the whole value.
                            DateTimeField("Zveřejnit od", startDate.value) { value -> startDate.value = value }
                            DateTimeField("Skrýt po", endDate.value) { value -> endDate.value = value }
                            SmallText("Toto období určuje, kdy je zveřejněná akce viditelná cestujícím.")
                            Text("Vlastnosti a filtry", fontWeight = FontWeight.Bold)
                            SmallText("Zaškrtněte jen vlastnosti, podle kterých mají cestující akci najít.")
                            // Each checkbox toggles exactly one of the caller's Boolean states,
                            // using the label shown beside it.
                            LabeledCheckbox("Vhodné pro děti", forChildren.value) { value -> forChildren.value = value }
                            LabeledCheckbox("Občerstvení", educational.value) { value -> educational.value = value }
                            LabeledCheckbox("Večerní jízda", eveningMeal.value) { value -> eveningMeal.value = value }
                            LabeledCheckbox("Bezbariérové", accessible.value) { value -> accessible.value = value }
                            LabeledCheckbox("Přeprava kola", bikeTransport.value) { value -> bikeTransport.value = value }
                            LabeledCheckbox("Přeprava kočárku", strollerTransport.value) { value -> strollerTransport.value = value }
                            LabeledCheckbox("Přeprava psa", dogTransport.value) { value -> dogTransport.value = value }
                            // This switch only changes local state. The value reaches the caller
                            // through onPublish when the user presses the save button.
                            LabeledSwitch("Akce je zveřejněná", published.value) { value -> published.value = value }
                            SmallText("Zveřejnění zůstává pod stejným oprávněním jako dosud.")
                            LabeledSwitch("Zobrazit po skončení v archivu", archivedView.value) { value -> archivedView.value = value }
                        }
                        else -> {
                            // The review step reads the current state values only, so it always
                            // reflects the latest edits made in the other steps.
                            ReviewSummary(nameText.value, summaryText.value, teaserText.value, startDate.value, endDate.value, archivedView.value, published.value)
                            SmallText("Tlačítkem Zpět lze kterýkoli údaj upravit bez ztráty vyplněných hodnot.")
                        }
                    }
                }
            }
            // The button row sits outside the scrolling column, so it stays visible whatever the
            // length of the step content.
            Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClose, enabled = !readOnly) { Text("Zrušit") }
                Spacer(Modifier.width(8.dp))
                // Back is offered only in wizard mode and only past the first step. This keeps
                // selectedTab from going below 0.
                if (!showErrors.value && selectedTab.value > 0) {
                    OutlinedButton(onClick = {
                        eventTitle.value = null
                        selectedTab.value = selectedTab.value - 1
                    }, enabled = !readOnly) { Text("Zpět") }
                    Spacer(Modifier.width(8.dp))
                }
                // The main button serves two roles. In wizard mode before the last step it
                // advances. On the last step, or in the full view, it saves. Example: from step 2
                // one click moves to 3, and the next click calls onPublish.
                Button(onClick = {
                    if (!showErrors.value && selectedTab.value < 3) {
                        // Clearing the title mirrors the Back button, so the heading resets on
                        // every step change.
                        eventTitle.value = null
                        selectedTab.value = selectedTab.value + 1
                    } else {
                        // Saving passes only the published flag. The caller reads every other
                        // edited value from the states it owns.
                        onPublish(published.value)
                    }
                }, enabled = !readOnly) {
                    // The label follows the same test as the click handler, so the label always
                    // names the action the click will take. While readOnly is set, the button
                    // shows the saving text instead.
                    Text(
                        when {
                            readOnly -> "Ukládám…"
                            !showErrors.value && selectedTab.value < 3 -> "Pokračovat"
                            else -> "Uložit"
                        }
                    )
                }
            }
        }
    }
}
