package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Names the field-work and shared screens use that stood nowhere, written from their calls.

/** The boarding validator's place in the tool menu (ToolPermissionPanel, between the QR button and the tools): a rule. */
@Composable
fun BoardingValidator.Content(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier)
}

/** A label after the confirm icon ([AppIcon.vector]) when [withIcon], else the label alone (appShellContentLambda3). */
@Composable
fun AppIcon(text: String, withIcon: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        if (withIcon) Icon(AppIcon.vector(), contentDescription = null)
        Text(text)
    }
}

/** A small tag: the text on a rounded patch of [color] (appShellContentLambda3's primary and secondary tags). */
@Composable
fun CutoutTag2(text: String, color: Color) {
    Surface(color = color, shape = RoundedCornerShape(6.dp)) {
        Text(text, color = Color.Black, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp))
    }
}

/** The label, then the value on the same row when there is one. */
@Composable
fun labeledRow(label: String, value: String?) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, fontWeight = FontWeight.Bold)
        if (value != null) Text(value)
    }
}

// Class-init markers: FilterAction reads each class's `$r8$clinit` (a read with no use, as R8 left it) before it sets its state.

/** The screens whose filter buttons FilterAction kinds 0 to 3 set (the cancellation and commercial filters). */
object ScreenComposables {
    @JvmField
    val `$r8$clinit`: Int = 0
}

/** The request screens' helpers (FilterAction kinds 20 and up read its marker). */
object RequestScreens {
    @JvmField
    val `$r8$clinit`: Int = 0
}

/** The text editor dialog's toggles (DispatcherScreens.kt draws the editor; FormStateAction kinds 5 and 6 flip them). */
object DispatcherScreens {
    /** ComposableSectionInvoker 0: the dispatchers picked from [members] (the line editor's MemberRolePicker); [onChange] gets the new ids. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun DispatcherSelection(members: List<*>, selected: List<*>, enabled: Boolean, onChange: M5.c_2, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { MemberRolePicker("Dispečeři", ArrayList(members as List<cz.valrator.kontrola.data.RegularLineMemberChoiceDto>), selected as List<String>, enabled) { onChange(it) } }

    /** The section labels (DispatcherScreens.kt) as the Java lambdas read them. */
    @JvmField
    val sectionLabels = app.ui2.sectionLabels

    /** A toggle state's value. */
    @JvmStatic
    fun getToggleValue(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value as Boolean

    /** A flag state's value. */
    @JvmStatic
    fun getFlagValue(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value as Boolean

    /**
     * The dispatcher dialog (WorkflowTask kind 2 restarts it): its texts, the note and the values
     * given, and 'Zpět' ([onBack]); the options and the change callback are not read (guess).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showDispatcherDialog(
        application: cz.valrator.kontrola.M131Application, title: String, subtitle: String, description: String, note: String?,
        options: cz.valrator.kontrola.data.EventWizardOptionsDto?, onBack: M5.a_2, onChange: M5.c_2, values: Map<*, *>,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composeIn(composer) {
        androidx.compose.foundation.layout.Column {
            for (text in listOfNotNull(title, subtitle, description, note)) androidx.compose.material3.Text(text)
            for ((key, value) in values) androidx.compose.material3.Text("$key: $value")
            androidx.compose.material3.TextButton(onClick = { onBack.a() }) { androidx.compose.material3.Text("Zpět") }
        }
    }
}
