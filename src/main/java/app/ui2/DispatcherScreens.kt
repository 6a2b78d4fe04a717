/*
 * Builds the dispatcher step of an event wizard: a checkbox list of responsible dispatchers and
 * one button per passenger text section, each opening a full-screen rich-text editor.
 * DispatcherStep keeps only which section dialog is open; crew and text changes go up through
 * onCrew and onText. In dispatcherDialog the section's HTML lives in htmlState, which the embedded
 * EditText, the toolbar buttons and the image picker all write. applySpan styles the editor
 * selection and rebuilds htmlState from the editor text. Toolbar actions work only after
 * AndroidView's update has stored the EditText in editorState.
 */
package app.ui2

import android.text.Html
import android.text.ParcelableSpan
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ParagraphStyle
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.widget.EditText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.widget.doAfterTextChanged
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.EventWizardOptionsDto
import cz.valrator.kontrola.data.ManagedEventPersonDto

/**
 * Insertion order is kept, so the section buttons appear in this order; the keys are also looked
 * up in sections and sectionValidation.
 */
val sectionLabels = linkedMapOf(
    "summary" to "Krátký popis",
    "description" to "Popis",
    "experience_program" to "Program",
    "practical_info" to "Praktické informace",
)

@Composable fun DispatcherStep(app: M131Application, organizationId: String, eventTitle: String, options: EventWizardOptionsDto?, optionsError: String?, sections: Map<String, String>, onText: (String, String) -> Unit, crew: EventWizardCrewRequest, onCrew: (EventWizardCrewRequest) -> Unit, optionalIntro: Boolean, sectionValidation: Map<String, String?>) {
    // Holds the key of the open section dialog, or null when none is open; saveable, so an open
    // editor survives recreation.
    var sectionDialog by rememberSaveable { mutableStateOf<String?>(null) }
    Text("Dispečeři za akci", fontWeight = FontWeight.Bold)
    Text("Vyberte dispečery odpovědné za celou akci. Průvodčí a strojvedoucí vyberte u jednotlivých termínů.")
    // Until options arrive, shows the load error if there is one, otherwise a loading line.
    if (options == null) {
        Text(optionsError ?: "Načítám odpovědné osoby…")
    } else {
        val dispatchers = options.dispatchers
        // Toggles one id: a selected dispatcher is removed, any other is appended, and distinct
        // drops duplicates. With [3, 5], tapping 5 gives [3] and tapping 7 gives [3, 5, 7].
        // optionalIntro makes the list read-only.
        dispatcherList(dispatchers, crew.dispatchers, optionalIntro) { member ->
            onCrew(crew.copy(dispatchers = if (crew.dispatchers.contains(member.id)) crew.dispatchers - member.id else (crew.dispatchers + member.id).distinct()))
        }
    }
    Text("Texty pro cestující", fontWeight = FontWeight.Bold)
    sectionLabels.forEach { (key, label) ->
        val html = sections[key] ?: ""
        // Whitespace, no-break spaces and zero-width spaces are stripped, so markup holding only
        // spacing counts as empty. For example, "<p>&nbsp;</p>" gives "".
        val plain = Regex("[\\s\\u00a0\\u200b]").replace(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString(), "")
        // A section counts as filled when it has visible text or at least one image
        val hasContent = if (plain.isBlank()) Regex("<img\\s[^>]*src=", RegexOption.IGNORE_CASE).containsMatchIn(html) else true
        // Filled sections get a green button with a check mark; optionalIntro disables every
        // section button.
        OutlinedButton(
            onClick = { sectionDialog = key },
            modifier = Modifier.fillMaxWidth(),
            enabled = !optionalIntro,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (hasContent) Color(0xFF21653A) else Color.Transparent,
                contentColor = if (hasContent) Color.White else MaterialTheme.colorScheme.primary,
            ),
        ) {
            Text(label, Modifier.weight(1f))
            if (hasContent) Text("✓")
        }
    }
    // Cancel only closes the dialog, while apply stores the edited HTML through onText and then
    // closes it.
    sectionDialog?.let { key ->
        dispatcherDialog(app, organizationId, eventTitle, key, sections[key] ?: "", options, { sectionDialog = null }, { updated -> onText(key, updated); sectionDialog = null }, sectionValidation)
    }
}

@Composable fun dispatcherDialog(app: M131Application, organizationId: String, eventTitle: String, key: String, initialHtml: String, options: EventWizardOptionsDto?, onDismiss: () -> Unit, onApply: (String) -> Unit, sectionValidation: Map<String, String?>) {
    // Keyed by the section, so opening another section starts from that section's initialHtml
    // instead of the previous text.
    val htmlState = rememberSaveable(key) { mutableStateOf(initialHtml) }
    val bulletActive = rememberSaveable { mutableStateOf(false) }
    val headingActive = rememberSaveable { mutableStateOf(false) }
    var showImagePicker by remember { mutableStateOf(false) }
    val panelTab = rememberSaveable { mutableStateOf(0) }
    var busy by remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    val instructions = rememberSaveable { mutableStateOf("") }
    val suggestion = remember { mutableStateOf<String?>(null) }
    val suggestionError = remember { mutableStateOf<String?>(null) }
    // Stays null until AndroidView's update runs; applySpan and the toolbar do nothing while it is
    // null.
    val editorState = remember { mutableStateOf<EditText?>(null) }
    val pendingLink = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // Screens at least 900 dp wide put editor and side panel next to each other; narrower ones
    // stack them.
    val wide = LocalConfiguration.current.screenWidthDp >= 900
    // Colour is read from the Compose theme because the platform EditText does not follow it on
    // its own.
    val textColor = MaterialTheme.colorScheme.onSurface.toArgb()
    val lightSurface = MaterialTheme.colorScheme.surface.luminance() > 0.5f
    val editorContent: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Switching the heading on scales the selection to 1.25 through applySpan;
                // switching it off removes every RelativeSizeSpan overlapping the selection, with
                // -1 positions clamped to 0.
                TextButton(onClick = {
                    headingActive.value = !headingActive.value
                    if (headingActive.value) applySpan(editorState, htmlState, RelativeSizeSpan(1.25f))
                    else editorState.value?.let { editor ->
                        val text = editor.text
                        text.getSpans(editor.selectionStart.coerceAtLeast(0), editor.selectionEnd.coerceAtLeast(0), RelativeSizeSpan::class.java).forEach { text.removeSpan(it) }
                        // Removing a span leaves the characters unchanged, so the HTML is rebuilt
                        // here directly instead of through the text listener.
                        htmlState.value = Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
                        editor.tag = htmlState.value
                    }
                }) { Text("H") }
                // BulletSpan is a paragraph style, so applySpan widens it to the whole lines
                // around the selection.
                TextButton(onClick = {
                    bulletActive.value = true
                    applySpan(editorState, htmlState, BulletSpan())
                }) { Text("•") }
                // An empty string, unlike null, opens the link dialog with an empty address field.
                TextButton(onClick = { pendingLink.value = "" }) { Text("🔗") }
                TextButton(onClick = { showImagePicker = true }) { Text("🖼") }
            }
            // The factory runs once and seeds the EditText from the current HTML; later changes
            // reach the view only through explicit setText calls.
            AndroidView(
                factory = { context ->
                    EditText(context).apply {
                        setTextColor(textColor)
                        setText(Html.fromHtml(htmlState.value, Html.FROM_HTML_MODE_COMPACT))
                        tag = htmlState.value
                        // Every edit serializes the whole text back to HTML, which is how typing
                        // reaches onApply.
                        doAfterTextChanged { text ->
                            if (text != null) htmlState.value = Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
                        }
                    }
                },
                update = { editor -> editorState.value = editor },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
    // Shows this section's validation error, progress and message, and a plain-text preview of the
    // current HTML that updates as htmlState changes.
    val sidePanel: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(eventTitle, fontWeight = FontWeight.Bold)
            sectionValidation[key]?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (busy) CircularProgressIndicator()
            if (message.value.isNotEmpty()) Text(message.value)
            Text(Html.fromHtml(htmlState.value, Html.FROM_HTML_MODE_COMPACT).toString())
        }
    }
    // Back or an outside tap applies the current HTML rather than discarding it; only the cancel
    // button drops changes.
    Dialog(onDismissRequest = { onApply(htmlState.value) }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(sectionLabels[key] ?: key, fontWeight = FontWeight.Bold)
                if (wide) {
                    Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        Box(Modifier.weight(1f)) { editorContent() }
                        Box(Modifier.weight(1f)) { sidePanel() }
                    }
                } else {
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        editorContent()
                        sidePanel()
                    }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) { Text("Zrušit") }
                    // Applies the HTML as it stands, including edits the text listener has already
                    // written.
                    Button(onClick = { onApply(htmlState.value) }) { Text("Použít") }
                }
            }
        }
    }
    if (showImagePicker) {
        // The image tag is appended to the end of the HTML, not at the cursor. Resetting the
        // editor text fires the text listener, so htmlState is then rewritten from the editor's
        // own serialization.
        ImagePickerDialog(app, organizationId, { showImagePicker = false }) { url ->
            htmlState.value = htmlState.value + "<img src=\"$url\">"
            editorState.value?.let { editor ->
                editor.setText(Html.fromHtml(htmlState.value, Html.FROM_HTML_MODE_COMPACT))
                editor.tag = htmlState.value
            }
            showImagePicker = false
        }
    }
    // The typed address lives in pendingLink itself; confirming wraps the selection in a URLSpan
    // with that address.
    pendingLink.value?.let { link ->
        AlertDialog(
            onDismissRequest = { pendingLink.value = null },
            confirmButton = {
                TextButton(onClick = {
                    applySpan(editorState, htmlState, URLSpan(link))
                    pendingLink.value = null
                }) { Text("Vložit") }
            },
            dismissButton = { TextButton(onClick = { pendingLink.value = null }) { Text("Zrušit") } },
            title = { Text("Odkaz") },
            text = { OutlinedTextField(value = link, onValueChange = { pendingLink.value = it }, singleLine = true) },
        )
    }
}

/**
 * Draws one checkbox row per person; an empty list shows only the no-members note.
 */
@Composable fun dispatcherList(people: List<ManagedEventPersonDto>, selectedIds: List<Long>, readOnly: Boolean, onToggle: (ManagedEventPersonDto) -> Unit) {
    Text("Odpovědní dispečeři", fontWeight = FontWeight.Bold)
    if (people.isEmpty()) {
        Text("Spolek nemá aktivní členy s touto rolí.")
    }
    for (person in people) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Checked state comes only from selectedIds; the change itself is left to onToggle.
            Checkbox(checked = selectedIds.contains(person.id), onCheckedChange = { onToggle(person) }, enabled = !readOnly)
            Text(person.name, Modifier.weight(1f))
        }
    }
}

// Applies a span to the current selection; paragraph styles are widened to whole lines
fun applySpan(editorState: MutableState<EditText?>, htmlState: MutableState<String>, span: ParcelableSpan) {
    val editor = editorState.value ?: return
    // With no selection, selectionStart is -1, which becomes 0.
    var start = editor.selectionStart.coerceAtLeast(0)
    var end = editor.selectionEnd
    // A missing or backward end collapses the range to a cursor at start rather than swapping the
    // ends.
    if (end < start) end = start
    val paragraph = span is ParagraphStyle
    if (paragraph) {
        // Searching from start - 1 keeps a cursor sitting just after a newline on its own line.
        // For "ab\ncd" with start 3, the search from index 2 finds the '\n' there, so the
        // paragraph starts at 3. When start is 0 there is no earlier character, so the paragraph
        // starts at 0.
        val previousBreak = if (start == 0) -1 else editor.text.lastIndexOf('\n', start - 1)
        start = if (previousBreak >= 0) previousBreak + 1 else 0
        // Paragraph spans must start and end on line boundaries or setSpan throws. For "ab\ncd"
        // with selection 0..1 the break at 2 makes end 3, and with selection 3..4 no break
        // follows, so end is the length 5.
        val nextBreak = editor.text.indexOf('\n', end)
        end = if (nextBreak < 0) editor.text.length else nextBreak + 1
    }
    // Character spans are inclusive at both ends, so text typed at either edge of the range takes
    // on the style.
    editor.text.setSpan(span, start, end, if (paragraph) Spanned.SPAN_PARAGRAPH else Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    val current = editorState.value
    if (current != null) {
        // The text is serialized again and copied into the tag, so htmlState and the editor match
        // after the style change.
        htmlState.value = Html.toHtml(current.text, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
        current.tag = htmlState.value
    }
    // Gives focus back to the editor after a toolbar or dialog button has taken it.
    editor.requestFocus()
}
