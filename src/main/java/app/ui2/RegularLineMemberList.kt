package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.RegularLineMemberChoiceDto

/**
 * A train's crew picker for one role (RegularLineChoicesSection: "Odpovědní dispečeři", "Průvodčí",
 * "Strojvedoucí"): [title], then a checkbox per member of [members] ticked when its id is in
 * [selectedIds]; a tick hands the changed id list to [onChange]. Nothing to pick says so.
 */
fun RegularLineEditor.memberList(
    changed: Int,
    onChange: (Any?) -> Any?,
    title: String,
    members: List<RegularLineMemberChoiceDto>,
    selectedIds: List<Long>,
    composer: Composer,
    enabled: Boolean,
) = composeIn(composer) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold)
        if (members.isEmpty()) Text("Žádní členové s touto rolí.")
        members.forEach { member ->
            CheckboxRow(member.id in selectedIds, member.name, enabled) { on -> ActionHandler2(onChange, selectedIds, member, 10).invoke(on) }
        }
    }
}
