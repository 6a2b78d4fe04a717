/*
 * Builds a campaign editor form in a composable UI tree, calling Composer directly rather than
 * through composable functions. CampaignEditorContent is itself the composable lambda, and
 * caseIndex picks what it draws. Any value other than 0 draws a card and passes a copy of the same
 * object with caseIndex 0 as the card's content. Case 0 builds a scrolling column: a title, one
 * chip per campaign type and one per bank profile, the text fields, sections that depend on the
 * chosen type, and a row with cancel and save. Every callback is cached in the composer's slot
 * table and keyed on the states it captures, so a recomposition reuses it unless one of those
 * states is a different object.
 */
package app.ui2

import androidx.activity.result.ActivityResultLauncher
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import ui.ModifierFactory
import cz.valrator.kontrola.data.FundraisingCampaignDto

import app.ui.RememberHelpers
import app.util.StringHelpers
import androidx.compose.ui.text.font.FontWeight
import common.ScrollSupport as ScrollHelpers
import app.ui.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnPolicies as ColumnHelpers
import layout.RowMeasure as RowHelpers
import androidx.compose.ui.unit.dp
import material.ActionButton
import material.Cards
import material.CheckboxItems
import material.ColorScheme2
import material.ColorSchemeLocal
import material.LocalTypography
import material.MaterialText
import material.OutlinedFields
import material.TextStyleHolder2
import node.ComposeUiNode
import runtime.Composer
import runtime.MutableState
import androidx.compose.runtime.MutableState as AnyState
import runtime.Updater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * Holds everything the form needs as constructor values: one MutableState per editable field, the
 * bank profiles to offer, two activity launchers for adding attachments, and the back and save
 * callbacks with the isSaving and canSave flags. Every field reads and writes shared state objects
 * owned by the caller, so the card case can rebuild this class with caseIndex 0 and pass the same
 * states along. The editor then shows and edits the same values as the caller.
 */
@Suppress("UNCHECKED_CAST")
class CampaignEditorContent(val campaign: FundraisingCampaignDto?, val nameState: MutableState<String>, val descriptionState: MutableState<String>, val goalState: MutableState<String>, val deadlineState: MutableState<String>, val durationState: MutableState<String>, val minAmountState: MutableState<String>, val startDateState: MutableState<String>, val endDateState: MutableState<String>, val accountNumberState: MutableState<String>, val bankProfiles: List<FundraisingBankProfileDto>, val onAddBankProfile: ActivityResultLauncher<Any?>, val rewardState: MutableState<String>, val collectionPlaceState: MutableState<String>, val collectionDateState: MutableState<String>, val collectionNoteState: MutableState<String>, val collectionContactState: MutableState<String>, val onAddCollectionPlace: ActivityResultLauncher<Any?>, val typeState: MutableState<String>, val selectedBankProfileState: MutableState<String?>, val bankProfileErrorState: MutableState<String?>, val collectionStatusState: MutableState<String?>, val onBack: () -> Unit, val isSaving: Boolean, val onSave: Function<Unit>, val canSave: Boolean, val caseIndex: Int) : (Composer, Int) -> Unit {
    /**
     * Each call emits the composer groups for one branch and must open and close them in matching
     * pairs. An unbalanced start or end call would corrupt the composer's group structure for
     * every later sibling.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The Modifier companion is the empty starting point for each chained modifier below, so
        // every field starts with no inherited size or padding.
        val modifierCompanion = Modifier
        // Case 0 is the form body, used as the card's content; every other index takes the else
        // branch and draws the card that hosts case 0.
        when (caseIndex) {
            0 -> {
                // The body runs unless the two low bits of changed equal 2 while the composer is
                // skipping; in that case skipToGroupEnd at the end of this branch keeps the
                // previous output.
                if ((changed and 3) != 2 || !composer.skipping) {
                    // The scroll state is remembered through the composer, so the scroll position
                    // survives recomposition, and the 20.dp padding sits inside the scrolling
                    // area.
                    val modifierC = ScrollHelpers.scroll(modifierCompanion, ScrollHelpers.rememberState(composer), true).padding(20.dp)
                    // Children of the column are laid out top to bottom with a 9.dp gap between
                    // each pair and are aligned to the start edge.
                    val measurePolicyA = ColumnHelpers.columnMeasurePolicy(Arrangement.spacedBy(9.dp), Alignment.Start, composer, 6)
                    // The composite key hash is read before startNode, so it identifies this
                    // column's position and can be compared with the value stored on the node
                    // below.
                    val groupId = composer.currentCompositeKeyHash
                    val compositionContext = composer.compositionContext()
                    // Materializing resolves the modifier against the current composer before it
                    // is written to the node.
                    val modifierC2 = ModifierFactory.materialize(modifierC, composer)
                    val rememberedValue = ComposeUiNode.nodeFactory
                    // Opens the column's node group; it is closed only by the end(true) just
                    // before return, after the action row closes.
                    composer.startNode()
                    // On first composition a fresh layout node is created from the node factory;
                    // on later passes composer.onStart runs instead of creating a new node.
                    if (composer.inserting) {
                        composer.createNode(rememberedValue)
                    } else {
                        composer.onStart()
                    }
                    val setMeasurePolicy = ComposeUiNode.setMeasurePolicy
                    Updater.set(setMeasurePolicy, measurePolicyA, composer)
                    val setLocalMap = ComposeUiNode.setLocalMap
                    Updater.set(setLocalMap, compositionContext, composer)
                    val function2 = ComposeUiNode.setKeyHash
                    // The key hash is written only when the node is new or the stored value no
                    // longer matches groupId, which avoids a redundant write on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != groupId) {
                        StringHelpers.applyCompositeKeyHash(groupId, composer, groupId, function2)
                    }
                    val setModifier = ComposeUiNode.setModifier
                    Updater.set(setModifier, modifierC2, composer)
                    // The title depends only on whether campaign is null: a null campaign gets the
                    // "Nová sbírka" heading, any other the "Upravit sbírku" one, both in the
                    // titleStyle taken from LocalTypography.
                    MaterialText.text(if (campaign == null) "Nová sbírka" else "Upravit sbírku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography.LOCAL) as TextStyleHolder2).titleStyle, composer, 0, 0, 65534)
                    val rowArrangement = Arrangement.spacedBy(6.dp)
                    val verticalAlignment = Alignment.CenterVertically
                    // The chip row uses the same node steps as the column, with 6.dp gaps and
                    // children centred vertically.
                    val measurePolicyA2 = RowHelpers.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 6)
                    val groupId2 = composer.currentCompositeKeyHash
                    val compositionContext2 = composer.compositionContext()
                    // The row gets a bare modifier, so it takes only the width its chips need and
                    // gets no padding of its own.
                    val modifierC3 = ModifierFactory.materialize(modifierCompanion, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(rememberedValue)
                    } else {
                        composer.onStart()
                    }
                    Updater.set(setMeasurePolicy, measurePolicyA2, composer)
                    Updater.set(setLocalMap, compositionContext2, composer)
                    if (composer.inserting || composer.rememberedValue() != groupId2) {
                        StringHelpers.applyCompositeKeyHash(groupId2, composer, groupId2, function2)
                    }
                    Updater.set(setModifier, modifierC3, composer)
                    // One selectable chip per campaign type
                    composer.startReplaceableGroup(-953366534)
                    // Empty is the composer's marker for a slot that has never been filled; each
                    // cached callback below is built the first time its slot holds this marker.
                    val empty = androidx.compose.runtime.Composer.Empty
                    // The order of the three pairs sets the chip order. The first element of each
                    // pair is the key compared with typeState.value, and the second is the visible
                    // label.
                    for (pair in listOf(Pair("donation", "Přímá"), Pair("reward", "Odměnová"), Pair("public_collection", "Úřední"))) {
                        val str = pair.first
                        val label = pair.second
                        // Exactly one chip is selected when typeState holds one of the three keys;
                        // with any other value, including an empty string, none is.
                        val selected = typeState.value == str
                        composer.startReplaceableGroup(-1633490746)
                        // Each chip keeps its own cached callback because every loop pass opens
                        // its own group. It is rebuilt when typeState or the chip's key changes.
                        val typeChanged = composer.changed(typeState) or composer.changed(str)
                        var onSelect = composer.rememberedValue()
                        if (typeChanged || onSelect === empty) {
                            // The chip's action is built from the option key and typeState, so the
                            // choice is stored in the shared state that the later type checks
                            // read.
                            onSelect = SelectOptionAction(str, typeState, 3)
                            composer.updateRememberedValue(onSelect)
                        }
                        // Closing the remember group before the chip call keeps the cached slot
                        // apart from the slots CheckboxItems.item uses.
                        composer.end(false)
                        CheckboxItems.item(selected, onSelect as () -> Unit, ComposableLambdas.composableLambda(-12502031, OptionLabel(label, 12), composer), null, false, null, null, null, null, null, composer, 384, 4088)
                    }
                    // Closes the group that wraps the type loop, then end(true) closes the row
                    // node opened at the chip row's startNode.
                    composer.end(false)
                    composer.end(true)
                    // Each text field is driven from its state: the current value is read here and
                    // passed in, and edits go back only through the cached callback.
                    val value = nameState.value
                    val nameModifier = modifierCompanion.fillMaxWidth(1.0f)
                    composer.startReplaceableGroup(-1633490746)
                    // The name callback captures descriptionState as well as nameState, so it is
                    // rebuilt when either state object changes.
                    val nameChanged = composer.changed(nameState) or composer.changed(descriptionState)
                    var onNameChange = composer.rememberedValue()
                    if (nameChanged || onNameChange === empty) {
                        // ValueCallback2 receives both states, so a name edit can reach
                        // descriptionState as well as nameState.
                        onNameChange = ValueCallback2(nameState, descriptionState, 15)
                        composer.updateRememberedValue(onNameChange)
                    }
                    composer.end(false)
                    OutlinedFields.textField(value, onNameChange as (String) -> Unit, nameModifier, false, false, null, ListKeys.nameLabel, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                    val value1 = descriptionState.value
                    val descriptionModifier = modifierCompanion.fillMaxWidth(1.0f)
                    composer.startReplaceableGroup(5004770)
                    val descriptionChanged = composer.changed(descriptionState)
                    var onDescriptionChange = composer.rememberedValue()
                    if (descriptionChanged || onDescriptionChange === empty) {
                        // Each single-state field gets its own StateSetterLambda2, built from its
                        // own state with a distinct first argument, and it is rebuilt only when
                        // that state object changes.
                        onDescriptionChange = StateSetterLambda2(25, descriptionState)
                        composer.updateRememberedValue(onDescriptionChange)
                    }
                    composer.end(false)
                    OutlinedFields.textField(value1, onDescriptionChange as (String) -> Unit, descriptionModifier, false, false, null, ListKeys.descriptionLabel, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                    val value2 = goalState.value
                    val goalModifier = modifierCompanion.fillMaxWidth(1.0f)
                    composer.startReplaceableGroup(5004770)
                    val goalChanged = composer.changed(goalState)
                    var onGoalChange = composer.rememberedValue()
                    if (goalChanged || onGoalChange === empty) {
                        onGoalChange = StateSetterLambda2(26, goalState)
                        composer.updateRememberedValue(onGoalChange)
                    }
                    composer.end(false)
                    // The goal, deadline, duration and reward fields pass a different trailing
                    // integer and argument masks from the plain fields. This changes how
                    // OutlinedFields.textField is configured for them.
                    OutlinedFields.textField(value2, onGoalChange as (String) -> Unit, goalModifier, false, false, null, ListKeys.goalLabel, null, null, null, false, null, null, null, false, 0, 2, null, null, composer, 1573248, 805306368, 7864248)
                    val value3 = deadlineState.value
                    val deadlineModifier = modifierCompanion.fillMaxWidth(1.0f)
                    composer.startReplaceableGroup(5004770)
                    val deadlineChanged = composer.changed(deadlineState)
                    var onDeadlineChange = composer.rememberedValue()
                    if (deadlineChanged || onDeadlineChange === empty) {
                        onDeadlineChange = StateSetterLambda2(27, deadlineState)
                        composer.updateRememberedValue(onDeadlineChange)
                    }
                    composer.end(false)
                    OutlinedFields.textField(value3, onDeadlineChange as (String) -> Unit, deadlineModifier, false, false, null, ListKeys.deadlineLabel, null, null, null, false, null, null, null, false, 0, 5, null, null, composer, 1573248, 805306368, 7864248)
                    val value4 = durationState.value
                    val durationModifier = modifierCompanion.fillMaxWidth(1.0f)
                    composer.startReplaceableGroup(5004770)
                    val durationChanged = composer.changed(durationState)
                    var onDurationChange = composer.rememberedValue()
                    if (durationChanged || onDurationChange === empty) {
                        onDurationChange = StateSetterLambda2(28, durationState)
                        composer.updateRememberedValue(onDurationChange)
                    }
                    composer.end(false)
                    OutlinedFields.textField(value4, onDurationChange as (String) -> Unit, durationModifier, false, false, null, ListKeys.durationLabel, null, null, null, false, null, null, null, false, 0, 3, null, null, composer, 1573248, 805306368, 7864248)
                    val value5 = minAmountState.value
                    // A decimal keyboard type asks the soft keyboard for numeric entry. It does
                    // not stop other text from being typed or pasted, so minAmountState still
                    // holds any string.
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                    val minAmountModifier = modifierCompanion.fillMaxWidth(1.0f)
                    composer.startReplaceableGroup(5004770)
                    val minAmountChanged = composer.changed(minAmountState)
                    var onMinAmountChange = composer.rememberedValue()
                    if (minAmountChanged || onMinAmountChange === empty) {
                        onMinAmountChange = StateSetterLambda2(29, minAmountState)
                        composer.updateRememberedValue(onMinAmountChange)
                    }
                    composer.end(false)
                    // The keyboard options are passed only here, and the second mask differs from
                    // the plain fields so that textField uses them.
                    OutlinedFields.textField(value5, onMinAmountChange as (String) -> Unit, minAmountModifier, false, false, null, ListKeys.minAmountLabel, null, null, null, false, null, keyboardOptions, null, false, 0, 0, null, null, composer, 1573248, 196608, 8355768)
                    val value6 = startDateState.value
                    val startDateModifier = modifierCompanion.fillMaxWidth(1.0f)
                    composer.startReplaceableGroup(5004770)
                    val startDateChanged = composer.changed(startDateState)
                    var onStartDateChange = composer.rememberedValue()
                    if (startDateChanged || onStartDateChange === empty) {
                        onStartDateChange = StateSetterLambda2(0, startDateState)
                        composer.updateRememberedValue(onStartDateChange)
                    }
                    composer.end(false)
                    OutlinedFields.textField(value6, onStartDateChange as (String) -> Unit, startDateModifier, false, false, null, ListKeys.startDateLabel, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                    val value7 = endDateState.value
                    val endDateModifier = modifierCompanion.fillMaxWidth(1.0f)
                    composer.startReplaceableGroup(5004770)
                    val endDateChanged = composer.changed(endDateState)
                    var onEndDateChange = composer.rememberedValue()
                    if (endDateChanged || onEndDateChange === empty) {
                        onEndDateChange = StateSetterLambda2(1, endDateState)
                        composer.updateRememberedValue(onEndDateChange)
                    }
                    composer.end(false)
                    OutlinedFields.textField(value7, onEndDateChange as (String) -> Unit, endDateModifier, false, false, null, ListKeys.endDateLabel, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                    val value8 = accountNumberState.value
                    val accountModifier = modifierCompanion.fillMaxWidth(1.0f)
                    composer.startReplaceableGroup(5004770)
                    val accountChanged = composer.changed(accountNumberState)
                    var onAccountChange = composer.rememberedValue()
                    if (accountChanged || onAccountChange === empty) {
                        onAccountChange = StateSetterLambda2(2, accountNumberState)
                        composer.updateRememberedValue(onAccountChange)
                    }
                    composer.end(false)
                    OutlinedFields.textField(value8, onAccountChange as (String) -> Unit, accountModifier, false, false, null, ListKeys.accountNumberLabel, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                    // A bold heading above the bank profile chips.
                    MaterialText.text("Bankovní účet", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
                    // One selectable chip per saved bank profile
                    composer.startReplaceableGroup(1535514627)
                    // One chip per bank profile in list order; an empty bankProfiles list draws no
                    // chips, leaving only the add button and the warning below.
                    for (fundraisingBankProfileDto in bankProfiles) {
                        // A chip is selected when its profile id equals the stored selection. If
                        // the selection is null or matches no listed id, no chip is selected.
                        val zA = selectedBankProfileState.value == fundraisingBankProfileDto.id
                        composer.startReplaceableGroup(-1633490746)
                        // The profile is compared by instance, so a new profile object rebuilds
                        // the callback even when its fields are equal to the old one.
                        val zChanged = composer.changed(selectedBankProfileState) or composer.changedInstance(fundraisingBankProfileDto)
                        var rememberedValue4 = composer.rememberedValue()
                        if (zChanged || rememberedValue4 === empty) {
                            // The action captures the specific profile and the selection state, so
                            // each chip can write its own choice into selectedBankProfileState.
                            rememberedValue4 = ProfileActionLambda(0, fundraisingBankProfileDto, selectedBankProfileState)
                            composer.updateRememberedValue(rememberedValue4)
                        }
                        composer.end(false)
                        // The chip's label is a composable lambda built from the profile itself.
                        CheckboxItems.item(zA, rememberedValue4 as () -> Unit, ComposableLambdas.composableLambda(-335725111, FundraisingBankProfileLabel(fundraisingBankProfileDto, 1), composer), null, false, null, null, null, null, null, composer, 384, 4088)
                    }
                    composer.end(false)
                    composer.startReplaceableGroup(5004770)
                    // The click handler is rebuilt only when a different launcher instance is
                    // passed in.
                    val bankLauncherChanged = composer.changedInstance(onAddBankProfile)
                    var onAddProfileClick = composer.rememberedValue()
                    if (bankLauncherChanged || onAddProfileClick === empty) {
                        // Launching passes an array of MIME types: PDF and any image type. The
                        // result goes to whatever callback the launcher was registered with.
                        onAddProfileClick = { onAddBankProfile.launch(arrayOf("application/pdf", "image/*")) }
                        composer.updateRememberedValue(onAddProfileClick)
                    }
                    composer.end(false)
                    // The button fills the row width, and its content lambda is built from
                    // bankProfileErrorState, so the error state can be shown on the button.
                    ActionButton.outlined(onAddProfileClick as () -> Unit, modifierCompanion.fillMaxWidth(1.0f), false, null, null, null, null, ComposableLambdas.composableLambda(1051679017, LogoLambda(1, bankProfileErrorState), composer), composer, 805306416, 508)
                    // This group wraps the reward and public collection sections and the missing
                    // profile warning, so the composer tracks them as one conditional unit.
                    composer.startReplaceableGroup(1535537155)
                    // The reward field appears only while typeState is exactly "reward"; switching
                    // to another type drops it from the tree, but rewardState keeps its text.
                    if (typeState.value == "reward") {
                        val value9 = rewardState.value
                        val rewardModifier = modifierCompanion.fillMaxWidth(1.0f)
                        composer.startReplaceableGroup(5004770)
                        val rewardChanged = composer.changed(rewardState)
                        var onRewardChange = composer.rememberedValue()
                        if (rewardChanged || onRewardChange === empty) {
                            onRewardChange = StateSetterLambda2(3, rewardState)
                            composer.updateRememberedValue(onRewardChange)
                        }
                        composer.end(false)
                        OutlinedFields.textField(value9, onRewardChange as (String) -> Unit, rewardModifier, false, false, null, ListKeys.rewardLabel, null, null, null, false, null, null, null, false, 0, 3, null, null, composer, 1573248, 805306368, 7864248)
                    }
                    // The public collection section is decided from the result of
                    // RememberHelpers.switchGroup for typeState, cast to String and compared with
                    // "public_collection".
                    if ((RememberHelpers.switchGroup(composer, false, 1535544810, typeState) as String?) == "public_collection") {
                        val value9 = collectionPlaceState.value
                        val placeModifier = modifierCompanion.fillMaxWidth(1.0f)
                        composer.startReplaceableGroup(5004770)
                        val placeChanged = composer.changed(collectionPlaceState)
                        var onPlaceChange = composer.rememberedValue()
                        if (placeChanged || onPlaceChange === empty) {
                            // Each collection field is wired like the other single-state fields:
                            // its own StateSetterLambda2 keyed on its own state.
                            onPlaceChange = StateSetterLambda2(4, collectionPlaceState)
                            composer.updateRememberedValue(onPlaceChange)
                        }
                        composer.end(false)
                        OutlinedFields.textField(value9, onPlaceChange as (String) -> Unit, placeModifier, false, false, null, ListKeys.collectionPlaceLabel, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                        val value10 = collectionDateState.value
                        val collectionDateModifier = modifierCompanion.fillMaxWidth(1.0f)
                        composer.startReplaceableGroup(5004770)
                        val collectionDateChanged = composer.changed(collectionDateState)
                        var onCollectionDateChange = composer.rememberedValue()
                        if (collectionDateChanged || onCollectionDateChange === empty) {
                            onCollectionDateChange = StateSetterLambda2(5, collectionDateState)
                            composer.updateRememberedValue(onCollectionDateChange)
                        }
                        composer.end(false)
                        OutlinedFields.textField(value10, onCollectionDateChange as (String) -> Unit, collectionDateModifier, false, false, null, ListKeys.collectionDateLabel, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                        val value11 = collectionNoteState.value
                        val noteModifier = modifierCompanion.fillMaxWidth(1.0f)
                        composer.startReplaceableGroup(5004770)
                        val noteChanged = composer.changed(collectionNoteState)
                        var onNoteChange = composer.rememberedValue()
                        if (noteChanged || onNoteChange === empty) {
                            onNoteChange = StateSetterLambda2(6, collectionNoteState)
                            composer.updateRememberedValue(onNoteChange)
                        }
                        composer.end(false)
                        OutlinedFields.textField(value11, onNoteChange as (String) -> Unit, noteModifier, false, false, null, ListKeys.collectionNoteLabel, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                        val value12 = collectionContactState.value
                        val contactModifier = modifierCompanion.fillMaxWidth(1.0f)
                        composer.startReplaceableGroup(5004770)
                        val contactChanged = composer.changed(collectionContactState)
                        var onContactChange = composer.rememberedValue()
                        if (contactChanged || onContactChange === empty) {
                            onContactChange = StateSetterLambda2(7, collectionContactState)
                            composer.updateRememberedValue(onContactChange)
                        }
                        composer.end(false)
                        OutlinedFields.textField(value12, onContactChange as (String) -> Unit, contactModifier, false, false, null, ListKeys.collectionContactLabel, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536)
                        composer.startReplaceableGroup(5004770)
                        val placeLauncherChanged = composer.changedInstance(onAddCollectionPlace)
                        var onAddPlaceClick = composer.rememberedValue()
                        if (placeLauncherChanged || onAddPlaceClick === empty) {
                            // The launcher is called with the same PDF and image MIME types as the
                            // bank profile button, but through onAddCollectionPlace.
                            onAddPlaceClick = { onAddCollectionPlace.launch(arrayOf("application/pdf", "image/*")) }
                            composer.updateRememberedValue(onAddPlaceClick)
                        }
                        composer.end(false)
                        // The content of this button is built from collectionStatusState, in the
                        // same way as the bank profile button uses bankProfileErrorState.
                        ActionButton.outlined(onAddPlaceClick as () -> Unit, modifierCompanion.fillMaxWidth(1.0f), false, null, null, null, null, ComposableLambdas.composableLambda(666576535, LogoLambda(2, collectionStatusState), composer), composer, 805306416, 508)
                    }
                    // The warning shows when the selected profile value is null or blank, meaning
                    // no bank profile is chosen.
                    if ((RememberHelpers.switchGroup(composer, false, 1535573685, selectedBankProfileState) as String?).isNullOrBlank()) {
                        // The warning text uses AttachmentUtils.warningColor for its colour.
                        MaterialText.text("Spolek nemá uložený bankovní profil.", null, AttachmentUtils.warningColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
                    }
                    // Closes the conditional group opened before the reward section.
                    composer.end(false)
                    val modifierE = modifierCompanion.fillMaxWidth(1.0f)
                    // The action row fills the width and uses End arrangement, so cancel and save
                    // sit together at the trailing edge.
                    val measurePolicyA3 = RowHelpers.rowMeasurePolicy(Arrangement.End, verticalAlignment, composer, 6)
                    val groupId3 = composer.currentCompositeKeyHash
                    val compositionContext3 = composer.compositionContext()
                    val modifierC4 = ModifierFactory.materialize(modifierE, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(rememberedValue)
                    } else {
                        composer.onStart()
                    }
                    Updater.set(setMeasurePolicy, measurePolicyA3, composer)
                    Updater.set(setLocalMap, compositionContext3, composer)
                    if (composer.inserting || composer.rememberedValue() != groupId3) {
                        StringHelpers.applyCompositeKeyHash(groupId3, composer, groupId3, function2)
                    }
                    Updater.set(setModifier, modifierC4, composer)
                    // Cancel calls onBack directly without caching, and it is disabled while a
                    // save is running.
                    ActionButton.plain(onBack, null, !isSaving, null, null, null, ListKeys.cancelLabel, composer, 805306368, 506)
                    composer.startReplaceableGroup(-1224400529)
                    // The save callback is rebuilt when onSave or any field state it reads is a
                    // different object, so it never keeps stale state references.
                    val saveChanged = composer.changed(onSave) or composer.changed(descriptionState) or composer.changed(nameState) or composer.changed(goalState) or composer.changed(deadlineState) or composer.changed(durationState) or composer.changed(typeState) or composer.changed(minAmountState) or composer.changed(startDateState) or composer.changed(endDateState) or composer.changed(accountNumberState) or composer.changed(selectedBankProfileState) or composer.changed(rewardState) or composer.changed(collectionPlaceState) or composer.changed(collectionDateState) or composer.changed(collectionNoteState) or composer.changed(collectionContactState)
                    var screenActionLambda3 = composer.rememberedValue()
                    if (saveChanged || screenActionLambda3 === empty) {
                        // The save action receives onSave together with every field state, plus
                        // the bank profile error and collection status states. It can therefore
                        // read the entered values and report results when pressed.
                        screenActionLambda3 = ScreenActionLambda3(onSave as Function3<*, *, *, *>, descriptionState as AnyState<Any?>, nameState as AnyState<Any?>, goalState as AnyState<Any?>, deadlineState as AnyState<Any?>, durationState as AnyState<Any?>, typeState as AnyState<Any?>, minAmountState as AnyState<Any?>, startDateState as AnyState<Any?>, endDateState as AnyState<Any?>, accountNumberState as AnyState<Any?>, selectedBankProfileState as AnyState<Any?>, rewardState as AnyState<Any?>, collectionPlaceState as AnyState<Any?>, collectionDateState as AnyState<Any?>, collectionNoteState as AnyState<Any?>, collectionContactState as AnyState<Any?>, bankProfileErrorState as AnyState<Any?>, collectionStatusState as AnyState<Any?>)
                        composer.updateRememberedValue(screenActionLambda3)
                    }
                    composer.end(false)
                    // Save is enabled only when canSave is true and no save is in progress. With
                    // canSave true and isSaving true it stays disabled.
                    ActionButton.filled(screenActionLambda3 as () -> Unit, null, canSave && !isSaving, null, null, null, null, null, ListKeys.saveLabel, composer, 805306368, 506)
                    // The first end(true) closes the action row node and the second closes the
                    // column node, in reverse order of their startNode calls.
                    composer.end(true)
                    composer.end(true)
                    return
                }
                // Reached only when the skip check fails, so the previously composed form is kept
                // as it is.
                composer.skipToGroupEnd()
            }
            else -> {
                // Same skip rule as case 0 but with the test inverted: skip when the low bits
                // equal 2 and the composer is skipping, otherwise draw the card.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Dialog card wrapping the editor content
                    val cardShape = (composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme2).cardShape
                    // The card fills the width and grows with its content up to 790.dp tall;
                    // longer content scrolls inside case 0's column.
                    val cardModifier = modifierCompanion.fillMaxWidth(1.0f).heightIn(max = 790.dp)
                    // The card's content is a new CampaignEditorContent with the same arguments
                    // and caseIndex 0, so the form branch draws inside the card. It shares every
                    // state object, so edits inside the card update the caller's states.
                    Cards.card(cardModifier, cardShape, 0L, 0L, 0.0f, 0.0f, null, ComposableLambdas.composableLambda(-949090287, CampaignEditorContent(campaign, nameState, descriptionState, goalState, deadlineState, durationState, minAmountState, startDateState, endDateState, accountNumberState, bankProfiles, onAddBankProfile, rewardState, collectionPlaceState, collectionDateState, collectionNoteState, collectionContactState, onAddCollectionPlace, typeState, selectedBankProfileState, bankProfileErrorState, collectionStatusState, onBack, isSaving, onSave, canSave, 0), composer), composer, 12582918, 124)
                }
            }
        }
    }
}
