/*
 * Adapts Compose content lambdas and edit callbacks to one Function2 type. Each instance keeps
 * four untyped argument slots plus a selector, and invoke casts the slots back to the types the
 * chosen branch needs before calling it. The secondary constructors fix the selector and also
 * decide which slot each argument lands in, so a branch must read the slots in the same order its
 * constructor filled them. Rendering branches take the Composer as the first invoke argument,
 * while branches 1 and 3 take two strings instead.
 */
package app.ui2

import app.ui.actions.LambdaAction
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationSiteBlockFieldDto
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.SegmentAllocationRemote
import cz.valrator.kontrola.data.SystemIntegrationClientDto
import cz.valrator.kontrola.data.SystemIntegrationListDto
import cz.valrator.kontrola.data.SystemOrganizationListDto
import cz.valrator.kontrola.data.VehicleDto
import java.time.LocalDate

// Several two-argument callbacks share this class; [selector] decides which body runs.
class ActionDispatcher7(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    changedFlags: Int,
    @JvmField val selector: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Selector 6: title goes to firstArg, the application to secondArg, onBack to thirdArg and
     * content to fourthArg. Branch 6 reads them back in the order AppScreenFrame takes them, with
     * the application first.
     */
    constructor(
        application: M131Application,
        onBack: () -> Unit,
        title: String,
        content: (Any?, Any?) -> Unit,
        changedFlags: Int
    ) : this(title, application, onBack, content, changedFlags, 6)

    /**
     * Selector 15: the two texts occupy the first two slots and the application and onBack the
     * last two, the reverse of this parameter order. Branch 15 undoes the swap when it calls
     * AccountHeader.
     */
    constructor(
        application: M131Application,
        onBack: () -> Unit,
        primaryText: String,
        secondaryText: String,
        changedFlags: Int
    ) : this(primaryText, secondaryText, application, onBack, changedFlags, 15)

    /**
     * Selector 5 stores the texts first, then the application, then the vehicle. Branch 5
     * therefore reads thirdArg before firstArg so that the application is passed first.
     */
    constructor(
        application: M131Application,
        primaryText: String,
        secondaryText: String,
        vehicle: VehicleDto,
        changedFlags: Int
    ) : this(primaryText, secondaryText, application, vehicle, changedFlags, 5)

    /**
     * Selector 20: secondaryText moves ahead of items into secondArg. Branch 20 relies on this
     * when it passes firstArg, secondArg and thirdArg to SegmentChoiceList.
     */
    constructor(
        primaryText: String,
        items: List<*>,
        secondaryText: String,
        onChange: (Any?) -> Unit,
        changedFlags: Int
    ) : this(primaryText, secondaryText, items, onChange, changedFlags, 20)

    /**
     * Selector 16 stores label before date, and branch 16 swaps them back so DatePickerField
     * receives the date first.
     */
    constructor(
        date: LocalDate,
        label: String,
        options: androidx.compose.ui.Modifier,
        onChange: (Any?) -> Unit,
        changedFlags: Int
    ) : this(label, date, options, onChange, changedFlags, 16)

    /**
     * Selector 3, with changedFlags fixed at 0: key lands in firstArg, the current order list in
     * secondArg, items in thirdArg and the change callback in fourthArg, which matches what branch
     * 3 reads.
     */
    constructor(
        order: List<String>,
        items: List<*>,
        onChange: (FieldChange) -> Unit,
        key: String
    ) : this(key, order, items, onChange, 0, 3)

    /**
     * Selector 1 keeps the four text states in this order: summary and description sit in the
     * first two slots, experienceProgram in thirdArg and practicalInfo in fourthArg.
     */
    constructor(
        summary: MutableState<String>,
        description: MutableState<String>,
        experienceProgram: MutableState<String>,
        practicalInfo: MutableState<String>
    ) : this(summary, description, experienceProgram, practicalInfo, 0, 1)

    /**
     * Every branch returns Unit, and value2 is read only by branches 1 and 3. Any selector outside
     * 0 to 19 runs the else branch written for 20. A slot holding an object of an unexpected class
     * makes its cast throw ClassCastException.
     */
    override fun invoke(value: Any?, value2: Any?): Any {
        return when (selector) {
            0 -> {
                val composer = value as Composer
                StudioInfoSection(
                    firstArg as String,
                    secondArg as String,
                    thirdArg as StudioSectionState,
                    fourthArg as StudioSectionActions,
                    composer,
                    v0.b_2.D(55)
                )
                Unit
            }
            1 -> {
                // In this branch value is the field name and value2 the new text, not a Composer.
                val field = value as String
                val text = value2 as String
                // Field names map to the slots filled by the constructor that takes four
                // MutableState values, so practical_info writes fourthArg and experience_program
                // writes thirdArg. An unrecognised name matches no case and changes nothing.
                when (field) {
                    "summary" -> (firstArg as MutableState<String>).value = text
                    "description" -> (secondArg as MutableState<String>).value = text
                    "practical_info" -> (fourthArg as MutableState<String>).value = text
                    "experience_program" -> (thirdArg as MutableState<String>).value = text
                }
                Unit
            }
            2 -> {
                val composer = value as Composer
                DetailActionRow(
                    firstArg as String,
                    secondArg as String,
                    thirdArg as String,
                    fourthArg as () -> Unit,
                    composer,
                    v0.b_2.D(3511)
                )
                Unit
            }
            3 -> {
                // Both invoke arguments are names here: value is the existing name and value2 the
                // replacement.
                val from = value as String
                val to = value2 as String
                val order = secondArg as List<String>
                // The rename is skipped when the new name already exists or the old one is absent,
                // so renaming a name to itself does nothing. Example: with order [a, b, c],
                // renaming b to d gives [a, c, d], which means the renamed entry changes position.
                if (!order.contains(to) && order.contains(from)) {
                    // Drops the old entry and appends the new one at the end.
                    val updatedOrder = order.filter { it != from } + to
                    (fourthArg as (FieldChange) -> Unit).invoke(
                        FieldChange(firstArg as String, LambdaAction(23, thirdArg as List<*>, updatedOrder), 0)
                    )
                }
                Unit
            }
            4 -> {
                val composer = value as Composer
                VehicleListScreen(
                    firstArg as M131Application,
                    secondArg as VehicleFormState,
                    thirdArg as () -> Unit,
                    fourthArg as () -> Unit,
                    composer,
                    v0.b_2.D(1)
                )
                Unit
            }
            5 -> {
                val composer = value as Composer
                VehicleEditor(
                    thirdArg as M131Application,
                    firstArg as String,
                    secondArg as String,
                    fourthArg as VehicleDto,
                    composer,
                    v0.b_2.D(1)
                )
                Unit
            }
            6 -> {
                val composer = value as Composer
                AppScreenFrame(
                    secondArg as M131Application,
                    thirdArg as () -> Unit,
                    firstArg as String,
                    fourthArg as (Any?, Any?) -> Unit,
                    composer,
                    v0.b_2.D(1)
                )
                Unit
            }
            7 -> {
                val composer = value as Composer
                // firstArg is only checked as a Set, so the type of its elements is not verified
                // here.
                OptionSelectionDialog(
                    firstArg as Set<*>,
                    secondArg as (Any?) -> Unit,
                    thirdArg as () -> Unit,
                    fourthArg as () -> Unit,
                    composer,
                    v0.b_2.D(433)
                )
                Unit
            }
            8 -> {
                val composer = value as Composer
                ScanModeScreen(
                    firstArg as M131Application,
                    secondArg as RideEntity,
                    thirdArg as (Any?) -> Unit,
                    fourthArg as () -> Unit,
                    composer,
                    v0.b_2.D(3457)
                )
                Unit
            }
            9 -> {
                val composer = value as Composer
                // secondArg is passed on without a cast, so any value, including null, reaches
                // SiteBlockFieldEditor.
                SiteBlockFieldEditor(
                    firstArg as OrganizationSiteBlockFieldDto,
                    secondArg,
                    thirdArg as List<*>,
                    fourthArg as (Any?) -> Unit,
                    composer,
                    v0.b_2.D(1)
                )
                Unit
            }
            10 -> {
                val composer = value as Composer
                IntegrationClientCard(
                    firstArg as SystemIntegrationClientDto,
                    secondArg as List<*>,
                    thirdArg as () -> Unit,
                    fourthArg as (Any?, Any?) -> Unit,
                    composer,
                    v0.b_2.D(385)
                )
                Unit
            }
            11 -> {
                val composer = value as Composer
                EntryEditorDialog(
                    firstArg as JsonObject,
                    secondArg as () -> Unit,
                    thirdArg as M5.g_2,
                    fourthArg as (Any?) -> Unit,
                    composer,
                    v0.b_2.D(49)
                )
                Unit
            }
            12 -> {
                val composer = value as Composer
                IntegrationListCard(
                    firstArg as SystemIntegrationListDto,
                    secondArg as () -> Unit,
                    thirdArg as () -> Unit,
                    fourthArg as (Any?) -> Unit,
                    composer,
                    v0.b_2.D(433)
                )
                Unit
            }
            13 -> {
                val composer = value as Composer
                OrganizationListCard(
                    firstArg as SystemOrganizationListDto,
                    secondArg as () -> Unit,
                    thirdArg as (Any?) -> Unit,
                    fourthArg as (Any?) -> Unit,
                    composer,
                    v0.b_2.D(3505)
                )
                Unit
            }
            14 -> {
                val composer = value as Composer
                ImageUploadField(
                    firstArg as String,
                    secondArg as String,
                    thirdArg as Uri?,
                    fourthArg as (Any?) -> Unit,
                    composer,
                    v0.b_2.D(3079)
                )
                Unit
            }
            15 -> {
                val composer = value as Composer
                // The changed value is computed up front because AccountHeader takes it as its
                // first parameter, ahead of the callback, the application and the texts.
                val changed = v0.b_2.D(1)
                AccountHeader(
                    changed,
                    fourthArg as () -> Unit,
                    thirdArg as M131Application,
                    firstArg as String,
                    secondArg as String,
                    composer
                )
                Unit
            }
            16 -> {
                val composer = value as Composer
                DatePickerField(
                    secondArg as LocalDate,
                    firstArg as String,
                    thirdArg as androidx.compose.ui.Modifier,
                    fourthArg as (Any?) -> Unit,
                    composer,
                    v0.b_2.D(385)
                )
                Unit
            }
            17 -> {
                val composer = value as Composer
                AccountSettingsScreen(
                    firstArg as M131Application,
                    secondArg as (Any?) -> Unit,
                    thirdArg as () -> Unit,
                    fourthArg as () -> Unit,
                    composer,
                    v0.b_2.D(49)
                )
                Unit
            }
            18 -> {
                val composer = value as Composer
                TicketScanScreen(
                    firstArg as M131Application,
                    secondArg as RideEntity,
                    thirdArg as ScanMode,
                    fourthArg as () -> Unit,
                    composer,
                    v0.b_2.D(3073)
                )
                Unit
            }
            19 -> {
                val composer = value as Composer
                SegmentAllocationRow(
                    firstArg as String,
                    secondArg as SegmentAllocationRemote,
                    thirdArg as () -> Unit,
                    fourthArg as (Any?) -> Unit,
                    composer,
                    v0.b_2.D(1)
                )
                Unit
            }
            else -> { // 20
                val composer = value as Composer
                val changed = v0.b_2.D(7)
                SegmentChoiceList(
                    changed,
                    fourthArg as (Any?) -> Unit,
                    firstArg as String,
                    secondArg as String,
                    thirdArg as List<*>,
                    composer
                )
                Unit
            }
        }
    }
}
