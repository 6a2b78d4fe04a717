/*
 * Renders one row of one of eleven lazy lists (one of them a grid) per call, with the integer kind
 * fixed at construction choosing the list, and three captured objects whose meaning depends on
 * that kind. Every branch of invoke takes the same path: it casts the four raw arguments, folds
 * the incoming change bits into flags and passes them to the composer's Q check. If Q allows it,
 * the branch reads the row's item at the index and hands it, with captured state, to a screen or
 * view function; otherwise it calls T. Click and change callbacks are cached through the
 * composer's N/k0 pair and rebuilt only when their inputs are reported changed.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.foundation.lazy.LazyItemScope
import callbacks.ValueChangeAction
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FareRouteStopDto
import cz.valrator.kontrola.data.FareWorkshopDto
import cz.valrator.kontrola.data.GalleryModeratorUserDto
import cz.valrator.kontrola.data.OrganizationSiteBlockFieldDto
import cz.valrator.kontrola.data.OrganizationSiteEditorChoiceDto
import cz.valrator.kontrola.data.PublicGalleryPhotoDto
import cz.valrator.kontrola.data.PublicGalleryVideoDto
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.SavedEventDraftDto
import cz.valrator.kontrola.data.SystemMailboxMessageDto
import cz.valrator.kontrola.data.SystemOrganizationDto
import cz.valrator.kontrola.data.VehicleDto
import handlers.ClickHandler
import kotlin.jvm.internal.Lambda
import util.ListHelpers
import androidx.compose.foundation.layout.fillMaxWidth

// Item content of a lazy list or grid; [kind] selects which list this instance renders.
class ListItemContent6 : Lambda<Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Read only in invoke's when. Values 0 through 9 each have a branch, and every other value,
     * negative ones included, falls to the mailbox branch.
     */
    val kind: Int
    /**
     * Holds the list argument under the ArrayList constructor but the second context argument
     * under the List constructor, so the constructor that built an instance decides what each
     * branch may cast this to.
     */
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?

    constructor(list: ArrayList<*>, first: Any?, second: Any?, kind: Int) : super(4) {
        this.kind = kind
        firstCapture = list
        secondCapture = first
        thirdCapture = second
    }

    /**
     * Rotates the arguments: list goes to secondCapture, first to thirdCapture and second to
     * firstCapture. Kinds 0 and 4 through 9 and the else branch index secondCapture, so they need
     * this constructor. For kind 0 the list argument must be typed List at the call site to get
     * here.
     */
    constructor(list: List<*>, first: Any?, second: Any?, kind: Int) : super(4) {
        this.kind = kind
        secondCapture = list
        thirdCapture = first
        firstCapture = second
    }

    /**
     * Every branch casts its arguments without checks. A wrong argument type, or captures built by
     * the other constructor, throws ClassCastException, and an index outside the captured list
     * throws IndexOutOfBoundsException. The result is always Unit.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                // Compose change-tracking bits for the scope and index parameters
                var flags = if ((changed and 6) == 0) (if (composer.h(scope)) 4 else 2) or changed else changed
                // The index bits come from f(index) only when changed holds neither 16 nor 32;
                // otherwise changed's own bits stand. Example: changed 0 with h true and f false
                // gives flags 4 or 16 = 20.
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                // The second argument is false only when flags masked with 0x93 equals 146 (0x92),
                // meaning bits 2, 16 and 128 are set and bit 1 is clear. Example: changed 146
                // skips both probes, keeps flags at 146 and goes to T. The flags value 20 from
                // above masks to 16 and renders.
                if (composer.Q(flags and 1, (flags and 0x93) != 146)) {
                    // The row item comes from secondCapture, while the names come from
                    // firstCapture and the labels from thirdCapture.
                    val dto = (secondCapture as List<*>)[index] as FareRouteStopDto
                    composer.Z(-1104923802)
                    val name = dto.name
                    // Labels are keyed by the string form of the id, so a map keyed by the numeric
                    // id would yield null for every row.
                    val key = dto.id.toString()
                    val labels = thirdCapture as SnapshotStateMap<Any?, Any?>
                    // Null when no label exists for the key, and passed on as is.
                    val lineLabel = labels.get(key) as String?
                    val names = firstCapture as ArrayList<*>
                    val collectionSizeOrDefault = z5.n_2.p(names, 10)
                    val listOfNames = ArrayList<String>(collectionSizeOrDefault)
                    // Casting the erased list to ArrayList<String> makes each element cast as it
                    // is read, so a non-String entry throws ClassCastException partway through the
                    // copy.
                    for (item in names as ArrayList<String>) {
                        ListHelpers.addEntry(item, item, listOfNames)
                    }
                    // In every branch, each Z call is closed by a q(false) on the same path. Here
                    // one pair surrounds the row and one surrounds the cached action, so adding or
                    // removing only one side breaks the pairing.
                    composer.Z(-1633490746)
                    val invalid = composer.h(labels) or composer.h(dto)
                    var remembered = composer.N()
                    // A new ValueChangeAction over labels and this row's dto is built and passed
                    // to k0 only when h reports a change for either input or N returns v0.k_2.a.
                    // Otherwise whatever N returned is reused.
                    if (invalid || remembered === v0.k_2.a) {
                        remembered = ValueChangeAction(1, labels, dto)
                        composer.k0(remembered)
                    }
                    val onDelete = remembered as M5.c_2
                    composer.q(false)
                    Screens.FareSectionHeader(0, onDelete, name, lineLabel, listOfNames, composer)
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            1 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                var flags = if ((changed and 6) == 0) (if (composer.h(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                if (composer.Q(flags and 1, (flags and 0x93) != 146)) {
                    // Kinds 1, 2 and 3 index firstCapture, so they rely on the ArrayList
                    // constructor.
                    val pair = (firstCapture as ArrayList<*>)[index] as FarePair
                    composer.Z(-25913473)
                    val workshop = secondCapture as FareWorkshopDto
                    val zones = thirdCapture as SnapshotStateMap<Any?, Any?>
                    // The pair, workshop and zones map are bundled into ZonesHeader and wrapped
                    // through D0.o_2.d under its own key before FormContainer receives them.
                    Screens.FormContainer(D0.o_2.d(-82632578, ZonesHeader(pair, workshop, zones, 21), composer), composer, 6)
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            2 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                var flags = if ((changed and 6) == 0) (if (composer.h(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                if (composer.Q(flags and 1, (flags and 0x93) != 146)) {
                    val moderator = (firstCapture as ArrayList<*>)[index] as GalleryModeratorUserDto
                    composer.Z(-749984999)
                    // Only the id is read here. The selection state itself goes into the click
                    // action, which is built from thirdCapture, and both captures must be v0.V_2
                    // instances.
                    val assignedId = (secondCapture as v0.V_2<Any?>).value as Long?
                    val id = moderator.id
                    // Example: with assignedId 7, only the row whose id is 7 shows as selected;
                    // with null, no row does.
                    val selected = assignedId != null && assignedId == id
                    composer.Z(-1633490746)
                    // Only the moderator is checked, so a different selection state in
                    // thirdCapture does not rebuild an action already cached.
                    val invalid = composer.h(moderator)
                    var remembered = composer.N()
                    if (invalid || remembered === v0.k_2.a) {
                        val selection = thirdCapture as v0.V_2<Any?>
                        remembered = ModeratorClickAction(moderator, selection, 1)
                        composer.k0(remembered)
                    }
                    val onClick = remembered as M5.a_2
                    composer.q(false)
                    ModeratorViews.showModeratorUser(moderator, "Pověřit", selected, onClick, composer, 48)
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            3 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                var flags = if ((changed and 6) == 0) (if (composer.h(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                if (composer.Q(flags and 1, (flags and 0x93) != 146)) {
                    val video = (firstCapture as ArrayList<*>)[index] as PublicGalleryVideoDto
                    composer.Z(2140041496)
                    val videoUrl = video.videoUrl
                    composer.Z(-1593529097)
                    // Read once and reused as the sentinel for both cached handlers below.
                    val empty = v0.k_2.a
                    val clickAction: M5.a_2?
                    if (videoUrl == null) {
                        clickAction = null
                    } else {
                        composer.Z(-1633490746)
                        val context = secondCapture as Context
                        // Here j is used for the context, where other branches use h. The handler
                        // is rebuilt when either the context check or the URL check reports a
                        // change.
                        val invalid = composer.j(context) or composer.h(videoUrl)
                        var remembered = composer.N()
                        if (invalid || remembered === empty) {
                            remembered = ClickHandler(18, context, videoUrl)
                            composer.k0(remembered)
                        }
                        clickAction = remembered as M5.a_2
                        composer.q(false)
                    }
                    composer.q(false)
                    GalleryViews.showVideoTile(
                        video, true, clickAction, false, false, null, null, null, false, false, null, null,
                        composer, 48, 4088,
                    )
                    // This group is closed by the first of the two q(false) calls after the edit
                    // block, and the outer group by the second. Both calls run whether or not
                    // canEdit holds.
                    composer.Z(-1593512937)
                    // Only editable videos get the full-width edit button; otherwise the group
                    // stays empty.
                    if (video.canEdit) {
                        composer.Z(-1633490746)
                        val invalid = composer.j(video)
                        var remembered = composer.N()
                        if (invalid || remembered === empty) {
                            val editing = thirdCapture as v0.V_2<Any?>
                            remembered = ClickHandler(19, video, editing)
                            composer.k0(remembered)
                        }
                        val onEdit = remembered as M5.a_2
                        composer.q(false)
                        s0.Q1.h(
                            onEdit, androidx.compose.ui.Modifier.fillMaxWidth(1.0f), false, null, null,
                            null, null, SettingKeysExtended.buttonContent, composer, 805306416, 508,
                        )
                    }
                    composer.q(false)
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            4 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                var flags = if ((changed and 6) == 0) (if (composer.h(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                if (composer.Q(flags and 1, (flags and 0x93) != 146)) {
                    val vehicle = (secondCapture as List<*>)[index] as VehicleDto
                    composer.Z(-1668985584)
                    // Here firstCapture holds the ride, so this kind uses the List constructor
                    // with the ride as its second argument and the application as its first.
                    val ride = firstCapture as RideEntity
                    val organizationId = ride.organizationId
                    val organizationName = ride.organizationName
                    Screens.OrganizationVehicleScreen(
                        thirdCapture as M131Application, organizationId, organizationName, vehicle, composer, 0,
                    )
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            5 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                var flags = if ((changed and 6) == 0) (if (composer.h(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                if (composer.Q(flags and 1, (flags and 0x93) != 146)) {
                    val field = (secondCapture as List<*>)[index] as OrganizationSiteBlockFieldDto
                    composer.Z(400307113)
                    val values: v0.O0_2<Any?> = firstCapture as v0.V_2<Any?>
                    // Null when the map has no entry for field.key. The cast throws if the state
                    // holds anything other than a Map.
                    val current = (values.value as Map<*, *>)[field.key]
                    composer.Z(-1633490746)
                    val invalid = composer.h(values) or composer.j(field)
                    var remembered = composer.N()
                    if (invalid || remembered === v0.k_2.a) {
                        // Rebuilt when values changes according to h or when field changes
                        // according to j.
                        remembered = ValueChangeAction(4, field, values)
                        composer.k0(remembered)
                    }
                    val onChange = remembered as M5.c_2
                    composer.q(false)
                    // thirdCapture, the List constructor's first argument, is passed through as a
                    // list shared by every row.
                    SiteFieldViews.renderField(field, current, thirdCapture as List<*>, onChange, composer, 0)
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            6 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                var flags = if ((changed and 6) == 0) (if (composer.h(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                if (composer.Q(flags and 1, (flags and 0x93) != 146)) {
                    val choice = (secondCapture as List<*>)[index] as OrganizationSiteEditorChoiceDto
                    composer.Z(168565915)
                    // thirdCapture is the List constructor's first argument: a single value
                    // compared against every row, not an indexed item.
                    val rawValue = thirdCapture
                    val rawText = rawValue?.toString()
                    // Strips one trailing ".0" so that a number held as a Double matches a string
                    // choice. Example: 3.0 becomes "3.0", then "3", which equals a choice value of
                    // "3"; "2.5" stays as is.
                    val normalized = if (rawText != null) rawText.removeSuffix(".0") else null
                    // With a null raw value, normalized is null, so a row counts as selected only
                    // if its choice.value is also null.
                    val selected = normalized == choice.value
                    composer.Z(-1633490746)
                    val onSelect = firstCapture as M5.c_2
                    val invalid = composer.h(onSelect) or composer.h(choice)
                    var remembered = composer.N()
                    if (invalid || remembered === v0.k_2.a) {
                        // Caches a ClickAction over onSelect and this choice, rebuilt when either
                        // is reported changed.
                        remembered = ClickAction(2, onSelect, choice)
                        composer.k0(remembered)
                    }
                    val onClick = remembered as M5.a_2
                    composer.q(false)
                    s0.i0_2.c(
                        selected, onClick, D0.o_2.d(458949005, LabelContent(24, choice), composer), null, false,
                        null, null, null, null, null, composer, 384, 4088,
                    )
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            7 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                var flags = if ((changed and 6) == 0) (if (composer.h(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                if (composer.Q(flags and 1, (flags and 0x93) != 146)) {
                    val organization = (secondCapture as List<*>)[index] as SystemOrganizationDto
                    composer.Z(605097378)
                    val modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                    // thirdCapture and firstCapture go into VolunteerBody after the organization
                    // in that order, meaning the List constructor's first argument comes before
                    // its second.
                    val callback = thirdCapture as M5.c_2
                    val otherCallback = firstCapture as M5.c_2
                    s0.Q1.c(
                        modifier, null, null, null, null,
                        D0.o_2.d(-1618823147, VolunteerBody(organization, callback, otherCallback, 9), composer),
                        composer, 196614, 30,
                    )
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            8 -> {
                // Only this kind is cast to a grid item scope, so it must be used as grid item
                // content or the cast throws.
                val scope = scopeArg as androidx.compose.foundation.lazy.grid.LazyGridItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                var flags = if ((changed and 6) == 0) (if (composer.h(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                if (composer.Q(flags and 1, (flags and 0x93) != 146)) {
                    val photo = (secondCapture as List<*>)[index] as PublicGalleryPhotoDto
                    composer.Z(1207051165)
                    val organizationId = photo.organization.id
                    // The caption is looked up by the photo's organization id, so photos of one
                    // organization share a caption. Null is passed when the map lacks that id.
                    val caption = (thirdCapture as Map<*, *>)[organizationId] as String?
                    composer.Z(-1633490746)
                    // Rebuilt only when the photo changes. The viewer state is read from
                    // firstCapture only while building.
                    val invalid = composer.j(photo)
                    var remembered = composer.N()
                    if (invalid || remembered === v0.k_2.a) {
                        val viewer = firstCapture as v0.V_2<Any?>
                        remembered = ClickAction(14, photo, viewer)
                        composer.k0(remembered)
                    }
                    val onView = remembered as M5.a_2
                    composer.q(false)
                    GalleryViews.showPhotoCaption(photo, caption, onView, composer, 0)
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            9 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                var flags = if ((changed and 6) == 0) (if (composer.h(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                if (composer.Q(flags and 1, (flags and 0x93) != 146)) {
                    val draft = (secondCapture as List<*>)[index] as SavedEventDraftDto
                    composer.Z(-1177594358)
                    val modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                    val draftState = firstCapture as v0.V_2<Any?>
                    // thirdCapture, the List constructor's first argument, must be a v0.a0_2 here,
                    // while firstCapture holds the draft state.
                    val actionState = thirdCapture as v0.a0_2
                    s0.Q1.i(
                        modifier, null, null, null, null,
                        D0.o_2.d(985999829, VolunteerBody(draft, actionState, false, draftState, 22), composer),
                        composer, 196614, 30,
                    )
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
            else -> {
                // Reached for any kind outside 0 through 9.
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                var flags = if ((changed and 6) == 0) (if (composer.h(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.f(index)) 32 else 16)
                }
                if (composer.Q(flags and 1, (flags and 0x93) != 146)) {
                    val message = (secondCapture as List<*>)[index] as SystemMailboxMessageDto
                    composer.Z(-2062481511)
                    // The List constructor's first argument is cast to M5.f_2 and its second to
                    // M5.e, in that order.
                    MailboxViews.showMessage(message, thirdCapture as M5.f_2, firstCapture as M5.e, composer, 0)
                    composer.q(false)
                } else {
                    composer.T()
                }
            }
        }
        return Unit
    }
}
