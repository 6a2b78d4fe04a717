/*
 * Draws one of four composable bodies, chosen by kind, from the six MutableState holders given to
 * the constructor. Kind 0 passes twelve callbacks, each with a label from ActionLabels, to
 * s0.Q1.l. Kinds 1 and 2 bind six string states to AdminFields.textField inputs. Every other kind
 * builds a deduplicated organizer list from a catalog response and hands it to
 * CatalogFilters.filterBar. Every branch starts with the same check on changedArg and
 * composer.C(), and each branch keeps its callbacks in the composer through paired Z, N, k0 and q
 * calls so they can be reused on later passes.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.EventOrganizerDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogResponseDto
import kotlin.reflect.KFunction

/**
 * The same class serves several call sites, and kind decides both which body runs and what each
 * state holder must contain: strings for kinds 1 and 2, Booleans in some slots for kind 0, and a
 * CatalogFilter, a PublicCatalogResponseDto and a String for the last branch.
 */
class ContentLambda8(
    @JvmField val kind: Int,
    @JvmField val firstState: MutableState<Any?>,
    @JvmField val secondState: MutableState<Any?>,
    @JvmField val thirdState: MutableState<Any?>,
    @JvmField val fourthState: MutableState<Any?>,
    @JvmField val fifthState: MutableState<Any?>,
    @JvmField val sixthState: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * All three arguments arrive untyped and are cast inside each branch, so a receiver, composer
     * or changed value of the wrong type throws ClassCastException before anything is drawn.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Kinds 0, 1 and 2 have their own branches, and any other value, negative ones included,
        // falls through to the catalog filter branch.
        when (kind) {
        0 -> {
            receiver as c0.S_2
            val composer = composerArg as v0.n_2
            val changed = (changedArg as Number).toInt()
            // Only the bits in 0x11 are tested, and the branch emits nothing but T() when they
            // equal 16 and C() returns true: changed = 16 or 48 passes the first test, while
            // changed = 17 gives 17 and runs the full body.
            if ((changed and 0x11) == 16 && composer.C()) {
                composer.T()
            } else {
                composer.Z(-1633490746)
                val firstChanged = composer.h(firstState)
                var firstAction = composer.N()
                // The sentinel is read once and shared by every lookup below; a stored value that
                // is identical to it means nothing has been kept yet.
                val empty = v0.k_2.a
                // Only h on firstState is checked here, although the action also captures
                // fourthState, so the kept action is rebuilt only when h reports a change for
                // firstState or the slot still holds the sentinel.
                if (firstChanged || firstAction === empty) {
                    firstAction = TwoStateAction(fourthState, firstState, 3)
                    composer.k0(firstAction)
                }
                val onFirst = firstAction as () -> Unit
                composer.q(false)
                // Only this first button reads its flag through ToolbarState.readPrimaryFlag; the
                // later buttons cast thirdState.value straight to Boolean, which throws if that
                // value is null or not a Boolean.
                val primaryFlag = ToolbarState.readPrimaryFlag(thirdState)
                // The third argument is true only when both flags read false, and the same
                // expression decides it for the second through ninth calls as well.
                s0.Q1.l(onFirst, null, !primaryFlag && !ToolbarState.readSecondaryFlag(secondState), null, null, null, ActionLabels.firstLabel, composer, 805306368, 506)

                composer.Z(-1633490746)
                val secondChanged = composer.h(firstState)
                var secondAction = composer.N()
                if (secondChanged || secondAction === empty) {
                    secondAction = TwoStateAction(fourthState, firstState, 7)
                    composer.k0(secondAction)
                }
                val onSecond = secondAction as () -> Unit
                composer.q(false)
                s0.Q1.l(onSecond, null, !(thirdState.value as Boolean) && !ToolbarState.readSecondaryFlag(secondState), null, null, null, ActionLabels.secondLabel, composer, 805306368, 506)

                composer.Z(-1633490746)
                val thirdChanged = composer.h(firstState)
                var thirdAction = composer.N()
                if (thirdChanged || thirdAction === empty) {
                    thirdAction = TwoStateAction(fourthState, firstState, 8)
                    composer.k0(thirdAction)
                }
                val onThird = thirdAction as () -> Unit
                composer.q(false)
                s0.Q1.l(onThird, null, !(thirdState.value as Boolean) && !ToolbarState.readSecondaryFlag(secondState), null, null, null, ActionLabels.thirdLabel, composer, 805306368, 506)

                composer.Z(-1633490746)
                val fourthChanged = composer.h(firstState)
                var fourthAction = composer.N()
                if (fourthChanged || fourthAction === empty) {
                    fourthAction = TwoStateAction(fourthState, firstState, 9)
                    composer.k0(fourthAction)
                }
                val onFourth = fourthAction as () -> Unit
                composer.q(false)
                s0.Q1.l(onFourth, null, !(thirdState.value as Boolean) && !ToolbarState.readSecondaryFlag(secondState), null, null, null, ActionLabels.fourthLabel, composer, 805306368, 506)

                composer.Z(-1633490746)
                val fifthChanged = composer.h(firstState)
                var fifthAction = composer.N()
                if (fifthChanged || fifthAction === empty) {
                    fifthAction = TwoStateAction(fourthState, firstState, 10)
                    composer.k0(fifthAction)
                }
                val onFifth = fifthAction as () -> Unit
                composer.q(false)
                s0.Q1.l(onFifth, null, !(thirdState.value as Boolean) && !ToolbarState.readSecondaryFlag(secondState), null, null, null, ActionLabels.fifthLabel, composer, 805306368, 506)

                composer.Z(-1633490746)
                val sixthChanged = composer.h(firstState)
                var sixthAction = composer.N()
                if (sixthChanged || sixthAction === empty) {
                    sixthAction = TwoStateAction(fourthState, firstState, 11)
                    composer.k0(sixthAction)
                }
                val onSixth = sixthAction as () -> Unit
                composer.q(false)
                s0.Q1.l(onSixth, null, !(thirdState.value as Boolean) && !ToolbarState.readSecondaryFlag(secondState), null, null, null, ActionLabels.sixthLabel, composer, 805306368, 506)

                // This block uses the other Z key and has no h check, so the SingleStateAction is
                // built once, when N returns the sentinel, and the same object is reused from then
                // on.
                composer.Z(5004770)
                var seventhAction = composer.N()
                if (seventhAction === empty) {
                    seventhAction = SingleStateAction(11, fifthState)
                    composer.k0(seventhAction)
                }
                val onSeventh = seventhAction as () -> Unit
                composer.q(false)
                s0.Q1.l(onSeventh, null, !(thirdState.value as Boolean) && !ToolbarState.readSecondaryFlag(secondState), null, null, null, ActionLabels.seventhLabel, composer, 805306374, 506)

                composer.Z(-1633490746)
                val eighthChanged = composer.h(firstState)
                var eighthAction = composer.N()
                if (eighthChanged || eighthAction === empty) {
                    eighthAction = TwoStateAction(fourthState, firstState, 12)
                    composer.k0(eighthAction)
                }
                val onEighth = eighthAction as () -> Unit
                composer.q(false)
                s0.Q1.l(onEighth, null, !(thirdState.value as Boolean) && !ToolbarState.readSecondaryFlag(secondState), null, null, null, ActionLabels.eighthLabel, composer, 805306368, 506)

                composer.Z(-1633490746)
                val ninthChanged = composer.h(firstState)
                var ninthAction = composer.N()
                if (ninthChanged || ninthAction === empty) {
                    ninthAction = TwoStateAction(fourthState, firstState, 4)
                    composer.k0(ninthAction)
                }
                val onNinth = ninthAction as () -> Unit
                composer.q(false)
                s0.Q1.l(onNinth, null, !(thirdState.value as Boolean) && !ToolbarState.readSecondaryFlag(secondState), null, null, null, ActionLabels.ninthLabel, composer, 805306368, 506)

                composer.Z(5004770)
                var tenthAction = composer.N()
                if (tenthAction === empty) {
                    tenthAction = SingleStateAction(10, sixthState)
                    composer.k0(tenthAction)
                }
                val onTenth = tenthAction as () -> Unit
                composer.q(false)
                // From this tenth call on, the third argument is the constant false and the last
                // argument is 510 instead of 506, so these calls do not depend on thirdState or
                // secondState.
                s0.Q1.l(onTenth, null, false, null, null, null, ActionLabels.tenthLabel, composer, 805306374, 510)

                composer.Z(-1633490746)
                // Both secondState and thirdState are checked with a non-short-circuit or, so h
                // runs for each of them on every pass and a change in either one rebuilds the
                // action.
                val eleventhChanged = composer.h(secondState) or composer.h(thirdState)
                var eleventhAction = composer.N()
                if (eleventhChanged || eleventhAction === empty) {
                    eleventhAction = TwoStateAction(secondState, thirdState, 5)
                    composer.k0(eleventhAction)
                }
                val onEleventh = eleventhAction as () -> Unit
                composer.q(false)
                s0.Q1.l(onEleventh, null, false, null, null, null, ActionLabels.eleventhLabel, composer, 805306368, 510)

                composer.Z(-1633490746)
                // The same two states are captured as in the eleventh action but in swapped order
                // and with code 6.
                val twelfthChanged = composer.h(thirdState) or composer.h(secondState)
                var twelfthAction = composer.N()
                if (twelfthChanged || twelfthAction === empty) {
                    twelfthAction = TwoStateAction(thirdState, secondState, 6)
                    composer.k0(twelfthAction)
                }
                val onTwelfth = twelfthAction as () -> Unit
                composer.q(false)
                s0.Q1.l(onTwelfth, null, false, null, null, null, ActionLabels.twelfthLabel, composer, 805306368, 510)
            }
            return Unit
        }
        // Each of the six fields follows one pattern: read the state's current value, fetch or
        // create its change callback, then draw the field.
        1 -> {
            receiver as androidx.compose.foundation.layout.ColumnScope
            val composer = composerArg as v0.n_2
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.C()) {
                composer.T()
            } else {
                // The cast needs a non-null String, so a null or non-string value in the state
                // throws before any field is drawn.
                val name = firstState.value as String
                composer.Z(5004770)
                var nameChange = composer.N()
                val empty = v0.k_2.a
                // No h check is made, because each StateChangeLambda captures the state object
                // itself, which stays fixed for this instance; the callback is created only once,
                // while the slot is empty.
                if (nameChange === empty) {
                    nameChange = StateChangeLambda(5, firstState)
                    composer.k0(nameChange)
                }
                val onNameChange = nameChange as (String) -> Unit
                composer.q(false)
                // Every field except the last one passes 3078, 4 and false; the final field passes
                // 3462, 0 and true instead.
                AdminFields.textField(3078, 4, onNameChange, "N\u00e1zev", name, composer, false)

                val description = secondState.value as String
                composer.Z(5004770)
                var descriptionChange = composer.N()
                if (descriptionChange === empty) {
                    descriptionChange = StateChangeLambda(6, secondState)
                    composer.k0(descriptionChange)
                }
                val onDescriptionChange = descriptionChange as (String) -> Unit
                composer.q(false)
                AdminFields.textField(3078, 4, onDescriptionChange, "Popis", description, composer, false)

                val externalReference = thirdState.value as String
                composer.Z(5004770)
                var externalReferenceChange = composer.N()
                if (externalReferenceChange === empty) {
                    externalReferenceChange = StateChangeLambda(7, thirdState)
                    composer.k0(externalReferenceChange)
                }
                val onExternalReferenceChange = externalReferenceChange as (String) -> Unit
                composer.q(false)
                AdminFields.textField(3078, 4, onExternalReferenceChange, "Extern\u00ed reference", externalReference, composer, false)

                val allowedOrigins = fourthState.value as String
                composer.Z(5004770)
                var allowedOriginsChange = composer.N()
                if (allowedOriginsChange === empty) {
                    allowedOriginsChange = StateChangeLambda(8, fourthState)
                    composer.k0(allowedOriginsChange)
                }
                val onAllowedOriginsChange = allowedOriginsChange as (String) -> Unit
                composer.q(false)
                AdminFields.textField(3078, 4, onAllowedOriginsChange, "Povolen\u00e9 webov\u00e9 adresy", allowedOrigins, composer, false)

                val allowedNetworks = fifthState.value as String
                composer.Z(5004770)
                var allowedNetworksChange = composer.N()
                if (allowedNetworksChange === empty) {
                    allowedNetworksChange = StateChangeLambda(9, fifthState)
                    composer.k0(allowedNetworksChange)
                }
                val onAllowedNetworksChange = allowedNetworksChange as (String) -> Unit
                composer.q(false)
                AdminFields.textField(3078, 4, onAllowedNetworksChange, "Povolen\u00e9 IP s\u00edt\u011b", allowedNetworks, composer, false)

                val currentPassword = sixthState.value as String
                composer.Z(5004770)
                var currentPasswordChange = composer.N()
                if (currentPasswordChange === empty) {
                    currentPasswordChange = StateChangeLambda(10, sixthState)
                    composer.k0(currentPasswordChange)
                }
                val onCurrentPasswordChange = currentPasswordChange as (String) -> Unit
                composer.q(false)
                // This field differs from the five above only in those three arguments, with the
                // same StateChangeLambda wiring and its own code, 10.
                AdminFields.textField(3462, 0, onCurrentPasswordChange, "Sou\u010dasn\u00e9 heslo", currentPassword, composer, true)
            }
            return Unit
        }
        // This branch has the same structure as kind 1, but it builds StateChangeCallback objects
        // with codes 21 to 26, and its last two fields both use the 3462, 0, true arguments.
        2 -> {
            receiver as androidx.compose.foundation.layout.ColumnScope
            val composer = composerArg as v0.n_2
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.C()) {
                composer.T()
            } else {
                val username = firstState.value as String
                composer.Z(5004770)
                var usernameChange = composer.N()
                val empty = v0.k_2.a
                if (usernameChange === empty) {
                    // Codes 21 to 26 follow the order of the six states, first through sixth.
                    usernameChange = StateChangeCallback(21, firstState)
                    composer.k0(usernameChange)
                }
                val onUsernameChange = usernameChange as (String) -> Unit
                composer.q(false)
                AdminFields.textField(3078, 4, onUsernameChange, "U\u017eivatelsk\u00e9 jm\u00e9no", username, composer, false)

                val firstName = secondState.value as String
                composer.Z(5004770)
                var firstNameChange = composer.N()
                if (firstNameChange === empty) {
                    firstNameChange = StateChangeCallback(22, secondState)
                    composer.k0(firstNameChange)
                }
                val onFirstNameChange = firstNameChange as (String) -> Unit
                composer.q(false)
                AdminFields.textField(3078, 4, onFirstNameChange, "Jm\u00e9no", firstName, composer, false)

                val lastName = thirdState.value as String
                composer.Z(5004770)
                var lastNameChange = composer.N()
                if (lastNameChange === empty) {
                    lastNameChange = StateChangeCallback(23, thirdState)
                    composer.k0(lastNameChange)
                }
                val onLastNameChange = lastNameChange as (String) -> Unit
                composer.q(false)
                AdminFields.textField(3078, 4, onLastNameChange, "P\u0159\u00edjmen\u00ed", lastName, composer, false)

                val email = fourthState.value as String
                composer.Z(5004770)
                var emailChange = composer.N()
                if (emailChange === empty) {
                    emailChange = StateChangeCallback(24, fourthState)
                    composer.k0(emailChange)
                }
                val onEmailChange = emailChange as (String) -> Unit
                composer.q(false)
                AdminFields.textField(3078, 4, onEmailChange, "E-mail", email, composer, false)

                val newPassword = fifthState.value as String
                composer.Z(5004770)
                var newPasswordChange = composer.N()
                if (newPasswordChange === empty) {
                    newPasswordChange = StateChangeCallback(25, fifthState)
                    composer.k0(newPasswordChange)
                }
                val onNewPasswordChange = newPasswordChange as (String) -> Unit
                composer.q(false)
                // Both password-style fields, this one and the next, are bound to their own
                // states, fifthState and sixthState, so editing one never changes the other.
                AdminFields.textField(3462, 0, onNewPasswordChange, "Heslo nov\u00e9ho superadmina", newPassword, composer, true)

                val currentPassword = sixthState.value as String
                composer.Z(5004770)
                var currentPasswordChange = composer.N()
                if (currentPasswordChange === empty) {
                    currentPasswordChange = StateChangeCallback(26, sixthState)
                    composer.k0(currentPasswordChange)
                }
                val onCurrentPasswordChange = currentPasswordChange as (String) -> Unit
                composer.q(false)
                AdminFields.textField(3462, 0, onCurrentPasswordChange, "Va\u0161e sou\u010dasn\u00e9 heslo", currentPassword, composer, true)
            }
            return Unit
        }
        else -> {
            // This branch expects thirdState to hold a CatalogFilter, fourthState a
            // PublicCatalogResponseDto and fifthState a String; firstState, secondState and
            // sixthState are only handed on to the reset and apply actions.
            receiver as androidx.compose.foundation.lazy.LazyItemScope
            val composer = composerArg as v0.n_2
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.C()) {
                composer.T()
            } else {
                // The filter value is read fresh on every pass, while its change handler is
                // created once and kept.
                val filter = thirdState.value as CatalogFilter
                composer.Z(5004770)
                var filterChange = composer.N()
                val empty = v0.k_2.a
                if (filterChange === empty) {
                    filterChange = StateChangeHandler(14, thirdState)
                    composer.k0(filterChange)
                }
                val onFilterChange = filterChange as (CatalogFilter) -> Unit
                composer.q(false)
                // The organizer list is worked out again on each pass from the current results,
                // and none of it is stored in the composer; empty results give an empty list.
                val events: Iterable<PublicCatalogEventDto> = (fourthState.value as PublicCatalogResponseDto).results
                val allOrganizers = ArrayList<Pair<String, String?>>()
                // Each event adds either its organizers that have usable slugs or, when there are
                // none, one pair for its organization, so every event contributes at least one
                // entry.
                for (event in events) {
                    val namedOrganizers = ArrayList<Pair<String, String?>>()
                    var eventOrganizers: List<Pair<String, String?>> = namedOrganizers
                    for (organizer: EventOrganizerDto in event.organizers) {
                        // Empty and whitespace-only slugs are dropped, so an organizer with slug "
                        // " counts as missing; its name, which may be null, is kept as the second
                        // half of the pair.
                        val slug = organizer.slug.takeUnless { it.isBlank() }
                        if (slug != null) {
                            namedOrganizers.add(Pair(slug, organizer.name))
                        }
                    }
                    // Events without an organizer slug fall back to their organization
                    if (namedOrganizers.isEmpty()) {
                        // The organization's slug is not tested for blankness, so this pair is
                        // added even when that slug is empty.
                        eventOrganizers = listOf(Pair(event.organization.slug, event.organization.name))
                    }
                    allOrganizers.addAll(eventOrganizers)
                }
                // Entries are deduplicated by slug only, and the first one seen wins; for example,
                // [("x","X"), ("org","Org"), ("x","X2")] becomes [("x","X"), ("org","Org")], in
                // the order the events came.
                val seenSlugs = HashSet<String>()
                val organizers = ArrayList<Pair<String, String?>>()
                for (entry in allOrganizers) {
                    // HashSet.add returns false for a slug already present, and that is what skips
                    // later duplicates while keeping the list in its original order.
                    if (seenSlugs.add(entry.first)) {
                        organizers.add(entry)
                    }
                }
                val search = fifthState.value as String
                composer.Z(-1224400529)
                // The reset action captures five states but is rebuilt only when h reports a
                // change for firstState or secondState, or when the slot is empty; the or form
                // calls h for both states.
                val resetChanged = composer.h(firstState) or composer.h(secondState)
                var resetAction = composer.N()
                if (resetChanged || resetAction === empty) {
                    // The action is stored first and then assigned, so the object kept in the
                    // composer and the one used on this pass are the same instance.
                    val action = MultiStateAction(6, thirdState, fifthState, firstState, sixthState, secondState)
                    composer.k0(action)
                    resetAction = action
                }
                val onReset = resetAction as () -> Unit
                composer.q(false)
                composer.Z(-1224400529)
                val applyChanged = composer.h(firstState)
                var applyAction = composer.N()
                if (applyChanged || applyAction === empty) {
                    // The apply callback is kept as a StateFunctionReference over four states and
                    // is rebuilt only when h reports a change for firstState.
                    val reference = StateFunctionReference(thirdState, fifthState, firstState, sixthState, 1)
                    composer.k0(reference)
                    applyAction = reference
                }
                val applyFunction = applyAction as KFunction<*>
                composer.q(false)
                // The reference stored above is passed as the zero-argument apply callback, next
                // to the reset action, the deduplicated organizers and the current search text.
                CatalogFilters.filterBar(filter, onFilterChange, organizers, search, onReset, applyFunction as () -> Unit, composer, 48)
            }
            return Unit
        }
    }
}
}
