/*
 * Builds one labelled select field from an InternalConversationOptionsDto, with kind choosing the
 * source list. Kind 0 uses members, 1 uses sourceOrganizations, 2 uses targetOrganizations, and
 * any other value uses directRecipients. Each branch maps its list to SelectOption pairs of value
 * and label, and disables the field when readOnly is true. It writes the picked value into the one
 * shared valueState, which also supplies the current selection.
 */
package app.ui2

import cz.valrator.kontrola.data.InternalConversationMemberDto
import cz.valrator.kontrola.data.InternalConversationOptionsDto
import cz.valrator.kontrola.data.InternalConversationOrganizationDto
import cz.valrator.kontrola.data.InternalConversationUserDto

class ConversationOptionsItems(
    val options: InternalConversationOptionsDto,
    val readOnly: Boolean,
    val valueState: v0.V_2<String>,
    val kind: Int,
) : (Any?, v0.n_2, Int) -> Unit {

    override fun invoke(receiver: Any?, composer: v0.n_2, changed: Int) {
        when (kind) {
            0 -> {
                // Each branch draws nothing when changed masked with 0x11 equals 16 and
                // composer.C() returns true. For example, changed 0x10 skips, while 0x11 draws.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val selectedValue = valueState.value
                    // Member options use membershipId as the value and join name and
                    // organizationName with a middle dot. So membershipId 7 with name A and
                    // organization B gives value "7" and label "A · B".
                    val items = options.members.map { member: InternalConversationMemberDto ->
                        SelectOption(
                            member.membershipId.toString(),
                            "${member.name} \u00b7 ${member.organizationName}",
                        )
                    }
                    val enabled = !readOnly
                    composer.Z(5004770)
                    var onSelected = composer.N()
                    // The setter lambda is created only when composer.N() returns v0.k_2.a. It
                    // stores the picked id as given, with no check that the id is among the items.
                    if (onSelected == v0.k_2.a) {
                        onSelected = { id: String -> valueState.value = id }
                        composer.k0(onSelected)
                    }
                    composer.q(false)
                    ConversationFields.selectField(
                        "\u010clen spolku", selectedValue, items, enabled, onSelected as (String) -> Unit,
                        composer, 24582,
                    )
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val selectedValue = valueState.value
                    // Organization ids are used directly as values, without toString, and the
                    // label is the name alone; the same holds for target organizations below.
                    val items = options.sourceOrganizations.map { organization: InternalConversationOrganizationDto ->
                        SelectOption(organization.id, organization.name)
                    }
                    val enabled = !readOnly
                    composer.Z(5004770)
                    var onSelected = composer.N()
                    if (onSelected == v0.k_2.a) {
                        onSelected = { id: String -> valueState.value = id }
                        composer.k0(onSelected)
                    }
                    composer.q(false)
                    ConversationFields.selectField(
                        "Odes\u00edlaj\u00edc\u00ed spolek", selectedValue, items, enabled,
                        onSelected as (String) -> Unit, composer, 24582,
                    )
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val selectedValue = valueState.value
                    val items = options.targetOrganizations.map { organization: InternalConversationOrganizationDto ->
                        SelectOption(organization.id, organization.name)
                    }
                    val enabled = !readOnly
                    composer.Z(5004770)
                    var onSelected = composer.N()
                    if (onSelected == v0.k_2.a) {
                        onSelected = { id: String -> valueState.value = id }
                        composer.k0(onSelected)
                    }
                    composer.q(false)
                    ConversationFields.selectField(
                        "P\u0159ij\u00edmaj\u00edc\u00ed spolek", selectedValue, items, enabled,
                        onSelected as (String) -> Unit, composer, 24582,
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val selectedValue = valueState.value
                    // User ids are converted with toString, so valueState holds the id's text
                    // form.
                    val items = options.directRecipients.map { user: InternalConversationUserDto ->
                        SelectOption(user.id.toString(), user.name)
                    }
                    val enabled = !readOnly
                    composer.Z(5004770)
                    var onSelected = composer.N()
                    if (onSelected == v0.k_2.a) {
                        onSelected = { id: String -> valueState.value = id }
                        composer.k0(onSelected)
                    }
                    composer.q(false)
                    ConversationFields.selectField(
                        "U\u017eivatel", selectedValue, items, enabled, onSelected as (String) -> Unit,
                        composer, 24582,
                    )
                }
            }
        }
    }
}
