/*
 * Renders one of two Compose panels from a single function object, picked by typeKey: a
 * private-asset panel (typeKey 0) and a route fare panel (typeKey 1). The asset panel has kind
 * filter chips, a font-rights switch, an upload button and up to 30 asset rows. The fare panel
 * edits boundary stops, segment capacities and per-category prices. Each constructor writes its
 * arguments into the same shared Any fields, and e casts them back to the types its branch
 * expects, so a field's meaning depends on which constructor ran. Every user action leaves the
 * panel through a callback object, mostly built around onChange, that is cached in the composer
 * and rebuilt only when its inputs change.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.testTag
import app.ui.actions.LambdaAction
import com.google.gson.JsonObject
import layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.layout.onGloballyPositioned
import pointer.SuspendPointerInputElement
import cz.valrator.kontrola.data.StudioAssetDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Implements M5.f_2, whose three-argument e receives a scope, the composer and a changed bitmask.
 * One class serves both panels, so the two constructors must agree on how each shared field slot
 * is used.
 */
class PanelLambda : M5.f_2 {
    /**
     * Set only by the constructors, to 0 for the asset panel and 1 for the fare panel. e branches
     * on it, and any other value would also fall into the fare branch.
     */
    @JvmField val typeKey: Int
    @JvmField val key: String
    @JvmField val primaryFlag: Boolean
    @JvmField val secondaryFlag: Boolean
    /**
     * Holds the upload action (M5.a_2) when typeKey is 0, or the current route's stop id list
     * (ArrayList) when typeKey is 1. e casts it accordingly, so mixing constructors and branches
     * would throw ClassCastException.
     */
    @JvmField val uploadActionOrStopIds: Any
    /**
     * Holds the asset list when typeKey is 0, or the boundary draft JsonObject that the setup
     * action submits when typeKey is 1.
     */
    @JvmField val assetsOrDraft: Any
    /**
     * The one callback shared by both panels. Kind selection, boundary toggles, capacity and price
     * edits, and boundary setup all report through it, wrapped in action objects.
     */
    @JvmField val onChange: M5.c_2
    /**
     * Holds the font-rights callback when typeKey is 0, or the dialog state whose value drives the
     * confirmation dialog when typeKey is 1.
     */
    @JvmField val fontRightsCallbackOrDialogState: Any
    /**
     * Holds the image-asset action when typeKey is 0, or the stop JsonObjects iterated in order,
     * parallel to the stop ids, when typeKey is 1.
     */
    @JvmField val imageActionOrStops: Any
    /**
     * Holds the font-asset action when typeKey is 0, or the FareWorkspace supplying category ids
     * when typeKey is 1.
     */
    @JvmField val fontActionOrCategories: Any
    /**
     * Holds the font preview text when typeKey is 0, or the saved route fare config JsonObject
     * when typeKey is 1.
     */
    @JvmField val previewTextOrConfig: Any

    /**
     * Asset panel constructor. key is the selected asset kind, primaryFlag enables the upload and
     * asset buttons, and secondaryFlag is the current font-rights confirmation.
     */
    constructor(
        key: String,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        onUpload: M5.a_2,
        assets: List<*>,
        onChange: M5.c_2,
        onFontRightsChange: M5.c_2,
        onImageAction: M5.c_2,
        onFontAction: M5.c_2,
        previewText: String,
    ) {
        typeKey = 0
        this.key = key
        this.primaryFlag = primaryFlag
        this.secondaryFlag = secondaryFlag
        uploadActionOrStopIds = onUpload
        assetsOrDraft = assets
        this.onChange = onChange
        fontRightsCallbackOrDialogState = onFontRightsChange
        imageActionOrStops = onImageAction
        fontActionOrCategories = onFontAction
        previewTextOrConfig = previewText
    }

    /**
     * Fare panel constructor. primaryFlag locks the boundary editor off, secondaryFlag enables the
     * editing controls, key is the route key, and stops must be parallel to stopIds.
     */
    constructor(
        primaryFlag: Boolean,
        config: JsonObject,
        stopIds: ArrayList<*>,
        onChange: M5.c_2,
        key: String,
        draft: JsonObject,
        dialogState: v0.V_2<Any?>,
        secondaryFlag: Boolean,
        stops: List<*>,
        categories: FareWorkspace,
    ) {
        typeKey = 1
        this.primaryFlag = primaryFlag
        previewTextOrConfig = config
        uploadActionOrStopIds = stopIds
        this.onChange = onChange
        this.key = key
        assetsOrDraft = draft
        fontRightsCallbackOrDialogState = dialogState
        this.secondaryFlag = secondaryFlag
        imageActionOrStops = stops
        fontActionOrCategories = categories
    }

    /**
     * Emits the panel for the current typeKey and returns y5.p_2.a on every path. Each branch
     * either renders everything or takes the composer.T() path when the changed bits and
     * composer.C() both allow skipping.
     */
    override fun e(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = y5.p_2.a
        val baseModifier = androidx.compose.ui.Modifier
        // Sentinel compared by identity against composer.N(). Matching it means no object has been
        // cached yet at that slot, so a fresh callback must be built and stored.
        val emptyMarker = v0.k_2.a
        when (typeKey) {
            0 -> {
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                // Renders unless the masked bits equal 16 and composer.C() is true. For example,
                // changed = 0x10 gives 0x10 and 0x11 = 16, which may reach the skip branch, while
                // changed = 0x11 gives 17, which always renders.
                if ((changed and 0x11) != 16 || !composer.C()) {
                    val paddedModifier = baseModifier.padding(14.dp)
                    val columnArrangement = Arrangement.spacedBy(8.dp)
                    val startAlignment = androidx.compose.ui.Alignment.Start
                    // Column measure policy: children spaced 8 dp apart and aligned to the start.
                    // It is computed before the node is opened so it can be applied right after.
                    val columnPolicy = c0.v_2.a(columnArrangement, startAlignment, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = H0.a_2.c(paddedModifier, composer)
                    val nodeFactory = g1.k_2.b
                    // Every layout node in this file follows the same order: d0, then create via m
                    // when composer.O is set or n0 otherwise, then apply the measure policy,
                    // locals, key hash and modifier, and finally close with q(true).
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, columnLocals, composer)
                    val setKeyHash = g1.k_2.g
                    // The key hash is written only when composer.O is set or the stored value
                    // differs, so an unchanged node skips the update.
                    if (composer.O || composer.N() != columnKeyHash) {
                        A.e.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, columnModifier, composer)
                    // Panel heading, styled with the h member of the value read from
                    // composer.l(s0.P3_2.a).
                    s0.H3_2.b("Soukrom\u00e9 podklady", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, (composer.l(s0.P3_2.a) as s0.O3_2).h, composer, 6, 0, 65534)

                    // Asset kind filter chips
                    val chipRowPolicy = c0.o0_2.a(Arrangement.spacedBy(6.dp), androidx.compose.ui.Alignment.Top, composer, 6)
                    // A row holding one chip per asset kind, spaced 6 dp apart and top aligned.
                    val chipRowKeyHash = composer.P
                    val chipRowLocals = composer.n()
                    val chipRowModifier = H0.a_2.c(baseModifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, chipRowPolicy, composer)
                    v0.b_2.A(setLocals, chipRowLocals, composer)
                    if (composer.O || composer.N() != chipRowKeyHash) {
                        A.e.s(chipRowKeyHash, composer, chipRowKeyHash, setKeyHash)
                    }
                    v0.b_2.A(setModifier, chipRowModifier, composer)
                    composer.Z(-760291985)
                    // The four fixed kinds, in display order. Each first value is compared to key
                    // and passed back through onChange; each second value is the chip label.
                    val kinds = listOf(Pair("image", "Obr\u00e1zek"), Pair("vector", "SVG"),
                        Pair("document", "PDF"), Pair("font", "P\u00edsmo"))
                    for (entry in kinds) {
                        val pair = entry as Pair<*, *>
                        val kindKey = pair.first as String
                        val kindLabel = pair.second as String
                        // Exactly one chip is selected when key matches one of the four kind keys,
                        // and none when it matches none of them.
                        val selected = key == kindKey
                        composer.Z(-1633490746)
                        val onChangeCallback = onChange
                        // The select callback is rebuilt whenever either onChange or this chip's
                        // kind key reports a change, so a chip never sends a stale kind.
                        val selectInvalid = composer.h(onChangeCallback) or composer.h(kindKey)
                        var selectRemembered = composer.N()
                        if (selectInvalid || selectRemembered === emptyMarker) {
                            // Binds the kind key to onChange under action code 9, so tapping
                            // "vector" hands "vector" to onChange.
                            selectRemembered = StringCallbackAction(onChangeCallback, kindKey, 9)
                            composer.k0(selectRemembered)
                        }
                        val onSelect = selectRemembered as M5.a_2
                        composer.q(false)
                        // Draws the chip with its selected state, the cached select callback and a
                        // FieldLabel holding the kind label.
                        s0.i0_2.c(selected, onSelect, D0.o_2.d(-1639114957, FieldLabel(kindLabel), composer), null,
                            false, null, null, null, null, null, composer, 384, 4088)
                    }
                    // Closes the chip loop group first, then the row node with q(true).
                    composer.q(false)
                    composer.q(true)

                    composer.Z(1728544659)
                    // The rights row appears only while the font kind is selected.
                    val isFont = key == "font"
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val fontRightsConfirmed = secondaryFlag
                    if (isFont) {
                        val rightsRowPolicy = c0.o0_2.a(Arrangement.Start, centerVertically, composer, 48)
                        val rightsRowKeyHash = composer.P
                        val rightsRowLocals = composer.n()
                        val rightsRowModifier = H0.a_2.c(baseModifier, composer)
                        val rightsRowFactory = g1.k_2.b
                        composer.d0()
                        if (composer.O) {
                            composer.m(rightsRowFactory)
                        } else {
                            composer.n0()
                        }
                        v0.b_2.A(g1.k_2.f, rightsRowPolicy, composer)
                        v0.b_2.A(g1.k_2.e, rightsRowLocals, composer)
                        val rightsRowSetKeyHash = g1.k_2.g
                        if (composer.O || composer.N() != rightsRowKeyHash) {
                            A.e.s(rightsRowKeyHash, composer, rightsRowKeyHash, rightsRowSetKeyHash)
                        }
                        v0.b_2.A(g1.k_2.d, rightsRowModifier, composer)
                        // s0.T_2.a receives the current rights flag and the rights callback from
                        // the shared slot, cast back to M5.c_2.
                        s0.T_2.a(fontRightsConfirmed, fontRightsCallbackOrDialogState as M5.c_2, null, false, null,
                            composer, 0, 60)
                        s0.H3_2.b("M\u00e1m pr\u00e1vo toto p\u00edsmo pou\u017e\u00edvat", null, 0L, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                        composer.q(true)
                    }
                    composer.q(false)

                    // primaryFlag gates both the upload button and the per-asset action buttons
                    // below.
                    val enabled = primaryFlag
                    // Fonts can be uploaded only after the usage rights are confirmed
                    val uploadEnabled = enabled && (key != "font" || fontRightsConfirmed)
                    val uploadContent = AssetPanelSingletons.uploadButtonContent
                    // Upload button wired to the upload action stored in the shared slot. With key
                    // "font" and secondaryFlag false it stays disabled even when primaryFlag is
                    // true.
                    s0.Q1.b(uploadActionOrStopIds as M5.a_2, null, uploadEnabled, null, null, null, null, null,
                        uploadContent, composer, 805306368, 506)

                    composer.Z(1728563653)
                    // Shows at most the first 30 assets. A list of 45 produces 30 rows, and an
                    // empty list produces none. Elements are cast to StudioAssetDto.
                    for (dto in (assetsOrDraft as List<*>).take(30) as List<StudioAssetDto>) {
                        // s0.Q1.f is called before each asset row, once per rendered asset.
                        s0.Q1.f(null, 0.0f, 0L, composer, 0, 7)
                        val assetRowPolicy = c0.o0_2.a(Arrangement.Start, centerVertically, composer, 48)
                        val assetRowKeyHash = composer.P
                        val assetRowLocals = composer.n()
                        val assetRowModifier = H0.a_2.c(baseModifier, composer)
                        val assetRowFactory = g1.k_2.b
                        composer.d0()
                        if (composer.O) {
                            composer.m(assetRowFactory)
                        } else {
                            composer.n0()
                        }
                        val assetSetMeasurePolicy = g1.k_2.f
                        v0.b_2.A(assetSetMeasurePolicy, assetRowPolicy, composer)
                        val assetSetLocals = g1.k_2.e
                        v0.b_2.A(assetSetLocals, assetRowLocals, composer)
                        val assetSetKeyHash = g1.k_2.g
                        if (composer.O || composer.N() != assetRowKeyHash) {
                            A.e.s(assetRowKeyHash, composer, assetRowKeyHash, assetSetKeyHash)
                        }
                        val assetSetModifier = g1.k_2.d
                        v0.b_2.A(assetSetModifier, assetRowModifier, composer)
                        if (!(1.0f > 0.0)) {
                            d0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Weight 1 with fill set makes the name/status column take the row width
                        // left over after the optional action button.
                        val weightElement = LayoutWeightElement(1.0f, true)
                        val infoPolicy = c0.v_2.a(Arrangement.Top, startAlignment, composer, 0)
                        val infoKeyHash = composer.P
                        val infoLocals = composer.n()
                        val infoModifier = H0.a_2.c(weightElement, composer)
                        composer.d0()
                        if (composer.O) {
                            composer.m(assetRowFactory)
                        } else {
                            composer.n0()
                        }
                        v0.b_2.A(assetSetMeasurePolicy, infoPolicy, composer)
                        v0.b_2.A(assetSetLocals, infoLocals, composer)
                        if (composer.O || composer.N() != infoKeyHash) {
                            A.e.s(infoKeyHash, composer, infoKeyHash, assetSetKeyHash)
                        }
                        v0.b_2.A(assetSetModifier, infoModifier, composer)
                        // Asset name in bold, followed by a second line built by A.e.j from
                        // dto.kind, a separator and dto.status.
                        s0.H3_2.b(dto.originalName, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 196608, 0, 131038)
                        s0.H3_2.b(A.e.j(dto.kind, " \u00b7 ", dto.status), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                        // Closes the info column so the action button is placed beside it in the
                        // same row.
                        composer.q(true)
                        // An image action is offered only for ready PNG assets with both
                        // normalized width and height present. Anything else falls through to the
                        // font test or to nothing.
                        if (dto.status == "ready" && dto.mediaType == "image/png"
                            && dto.normalized?.width != null && dto.normalized?.height != null
                        ) {
                            composer.Z(1117813508)
                            composer.Z(-1633490746)
                            val onImageAction = imageActionOrStops as M5.c_2
                            // Cached per asset: a new AssetClickAction is built only when the
                            // image action or this dto reports a change.
                            val imageInvalid = composer.h(onImageAction) or composer.h(dto)
                            var imageRemembered = composer.N()
                            if (imageInvalid || imageRemembered === emptyMarker) {
                                // Code 1 marks the image action; the font branch uses code 2 with
                                // its own callback.
                                imageRemembered = AssetClickAction(onImageAction, dto, 1)
                                composer.k0(imageRemembered)
                            }
                            val onImageClick = imageRemembered as M5.a_2
                            composer.q(false)
                            // Image action button, enabled by primaryFlag and drawn with the
                            // shared image action content.
                            s0.Q1.l(onImageClick, null, enabled, null, null, null,
                                AssetPanelSingletons.imageActionContent, composer, 805306368, 506)
                            composer.q(false)
                        } else if (dto.status == "ready" && dto.mediaType == "font/woff2"
                            && dto.normalized?.fontFamily?.let { !it.isBlank() } == true
                            && arrayOf(400, 500, 600, 700).asList().contains(dto.normalized?.fontWeight)
                            && arrayOf("normal", "italic").asList().contains(dto.normalized?.fontStyle)
                        ) {
                            // Font assets qualify only when they are ready WOFF2 files with a
                            // non-blank family, a weight of 400, 500, 600 or 700, and a normal or
                            // italic style. For example, weight 300 or style oblique gets no
                            // button.
                            composer.Z(1118302874)
                            composer.Z(-1633490746)
                            val onFontAction = fontActionOrCategories as M5.c_2
                            val fontInvalid = composer.h(onFontAction) or composer.h(dto)
                            var fontRemembered = composer.N()
                            if (fontInvalid || fontRemembered === emptyMarker) {
                                // Binds this dto to the font action under code 2.
                                fontRemembered = AssetClickAction(onFontAction, dto, 2)
                                composer.k0(fontRemembered)
                            }
                            val onFontClick = fontRemembered as M5.a_2
                            composer.q(false)
                            // The font button shows an AssetPreviewContent built from this dto and
                            // the preview text in the shared slot.
                            s0.Q1.l(onFontClick, null, enabled, null, null, null,
                                D0.o_2.d(86928382, AssetPreviewContent(4, dto, previewTextOrConfig as String), composer),
                                composer, 805306368, 506)
                            composer.q(false)
                        } else {
                            // Assets that qualify for neither action still open and close a group,
                            // so slot layout stays the same from row to row.
                            composer.Z(1118528709)
                            composer.q(false)
                        }
                        // Closes the asset row node.
                        composer.q(true)
                    }
                    // Closes the asset loop group, then the outer column node.
                    composer.q(false)
                    composer.q(true)
                } else {
                    // Reached when the changed-bit check allowed skipping, so nothing is emitted
                    // this pass.
                    composer.T()
                }
            }
            else -> {
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                // Same mask test as the asset branch, with the branches in opposite order: skip
                // when the masked bits equal 16 and composer.C() holds, otherwise render.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The saved fare configuration for this route. Its stop_ids, boundaries,
                    // capacities, default_prices and prices entries feed the whole editor.
                    val config = previewTextOrConfig as JsonObject
                    val routeKey = key
                    // When primaryFlag is true the editor is never shown, and only the setup
                    // message and button at the end appear.
                    val locked = primaryFlag
                    val onChangeCallback = onChange
                    if (!locked) {
                        // Stop ids recorded when the boundaries were last set, compared below by
                        // list equality against the current ordered stop ids.
                        val savedStopIds = JsonHelper.stringsAt(config, "stop_ids")
                        val stopIds = uploadActionOrStopIds as ArrayList<*>
                        // The boundary editor needs the saved stop order to match the current one
                        if (savedStopIds == stopIds) {
                            composer.Z(928587945)
                            // Boundary stop ids saved in the config. A stop counts as a boundary
                            // only if its id appears here.
                            val boundaries = JsonHelper.stringsAt(config, "boundaries")
                            // Drops the first and last stops, so for stops A, B, C, D the inner
                            // ids are B and C. Fewer than three stops leave nothing selectable.
                            val innerStopIds = stopIds.drop(1).dropLast(1)
                            composer.Z(-1224400529)
                            // Uses j for the list values and h for the callback and route key; any
                            // reported change rebuilds the BoundaryUpdate.
                            val updateInvalid = composer.j(boundaries) or composer.h(onChangeCallback) or
                                composer.h(routeKey) or composer.j(innerStopIds)
                            var updateRemembered = composer.N()
                            if (updateInvalid || updateRemembered === emptyMarker) {
                                // Captures the current boundaries, inner ids, callback and route
                                // key so a boundary drag can report a new boundary set.
                                updateRemembered = BoundaryUpdate(boundaries, innerStopIds, onChangeCallback, routeKey)
                                composer.k0(updateRemembered)
                            }
                            val boundaryUpdate = updateRemembered as M5.e
                            composer.q(false)
                            // The result of v0.b_2.z over the cached update is what the drag
                            // handler receives, rather than boundaryUpdate itself.
                            val latestUpdate = v0.b_2.z(boundaryUpdate, composer)
                            composer.Z(-1633490746)
                            // Stop layout positions are kept per route and stop list. A new route
                            // key or stop list yields a fresh empty map, so stale positions are
                            // dropped.
                            val positionsInvalid = composer.h(routeKey) or composer.h(stopIds)
                            var positionsRemembered = composer.N()
                            if (positionsInvalid || positionsRemembered === emptyMarker) {
                                // Snapshot-backed map filled by the chips' onGloballyPositioned
                                // callbacks and read by the drag handler.
                                positionsRemembered = SnapshotStateMap<Any?, Any?>()
                                composer.k0(positionsRemembered)
                            }
                            val positions = positionsRemembered as SnapshotStateMap<Any?, Any?>
                            composer.q(false)
                            s0.H3_2.b("Klepnut\u00edm p\u0159epnete hranici. Ozna\u010denou zast\u00e1vku m\u016f\u017eete podr\u017eet a p\u0159et\u00e1hnout.",
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                131070)
                            // Cached actions for the two bulk buttons share the same inputs and
                            // differ only in their first argument, 1 or 2.
                            composer.Z(-1746271574)
                            val allInvalid = composer.h(onChangeCallback) or composer.h(routeKey) or
                                composer.j(innerStopIds)
                            var allRemembered = composer.N()
                            if (allInvalid || allRemembered === emptyMarker) {
                                // Action 1 together with the inner ids, for the all-boundaries
                                // button.
                                allRemembered = DeferredAction3(1, onChangeCallback, routeKey, innerStopIds)
                                composer.k0(allRemembered)
                            }
                            val onAllBoundaries = allRemembered as M5.a_2
                            composer.q(false)
                            val allContent = FarePanelSingletons.allBoundariesContent
                            // Bulk buttons are enabled by secondaryFlag, the same flag that
                            // enables the chips and text fields.
                            s0.Q1.h(onAllBoundaries, null, secondaryFlag, null, null, null, null, allContent, composer,
                                805306368, 506)
                            composer.Z(-1746271574)
                            val noneInvalid = composer.h(onChangeCallback) or composer.h(routeKey) or
                                composer.j(innerStopIds)
                            var noneRemembered = composer.N()
                            if (noneInvalid || noneRemembered === emptyMarker) {
                                // Action 2 together with the inner ids, for the no-boundaries
                                // button.
                                noneRemembered = DeferredAction3(2, onChangeCallback, routeKey, innerStopIds)
                                composer.k0(noneRemembered)
                            }
                            val onNoBoundaries = noneRemembered as M5.a_2
                            composer.q(false)
                            val noneContent = FarePanelSingletons.noBoundariesContent
                            s0.Q1.h(onNoBoundaries, null, secondaryFlag, null, null, null, null, noneContent, composer,
                                805306368, 506)
                            // Vertical column listing every stop, end stops included, in route
                            // order.
                            val stopsPolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                            val stopsKeyHash = composer.P
                            val stopsLocals = composer.n()
                            val stopsModifier = H0.a_2.c(baseModifier, composer)
                            val nodeFactory = g1.k_2.b
                            composer.d0()
                            if (composer.O) {
                                composer.m(nodeFactory)
                            } else {
                                composer.n0()
                            }
                            v0.b_2.A(g1.k_2.f, stopsPolicy, composer)
                            v0.b_2.A(g1.k_2.e, stopsLocals, composer)
                            val setKeyHash = g1.k_2.g
                            if (composer.O || composer.N() != stopsKeyHash) {
                                A.e.s(stopsKeyHash, composer, stopsKeyHash, setKeyHash)
                            }
                            v0.b_2.A(g1.k_2.d, stopsModifier, composer)
                            composer.Z(2056381422)
                            // Zero-based index into stopIds, advanced to position at the end of
                            // each pass so that it tracks the stop being drawn.
                            var index = 0
                            // Stops are matched to stopIds by position, so stopIds needs at least
                            // as many entries as there are stop objects.
                            for (item in imageActionOrStops as Iterable<*>) {
                                val position = index + 1
                                val stop = item as JsonObject
                                val stopId = stopIds[index] as String
                                // Label joins the one-based position, ". " and the stop name, read
                                // with an empty default.
                                val label = s3.c_2.m(position, ". ", stringField(stop, "name", ""))
                                // End stops cannot be boundaries, they are shown as plain text
                                if (!innerStopIds.contains(stopId)) {
                                    composer.Z(-2033318863)
                                    s0.H3_2.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, composer, 0, 0, 131070)
                                    composer.q(false)
                                } else {
                                    composer.Z(1391682721)
                                    // Selection state comes from the saved boundaries, not from
                                    // local state; a toggle takes effect only once onChange leads
                                    // to new config.
                                    val isBoundary = boundaries.contains(stopId)
                                    // Each chip spans the full width and gets a test tag of the
                                    // route key and the zero-based index, so the tag follows the
                                    // stop's position, not its id.
                                    val taggedModifier = baseModifier.fillMaxWidth(1.0f)
                                        .testTag("fare-boundary-" + routeKey + "-" + index)
                                    composer.Z(-1633490746)
                                    // One recorder per position map and stop id, storing this
                                    // chip's layout coordinates under its stop id.
                                    val recorderInvalid = composer.h(positions) or composer.h(stopId)
                                    var recorderRemembered = composer.N()
                                    if (recorderInvalid || recorderRemembered === emptyMarker) {
                                        recorderRemembered = PositionRecorder(positions, stopId, 0)
                                        composer.k0(recorderRemembered)
                                    }
                                    val recordPosition = recorderRemembered as M5.c_2
                                    composer.q(false)
                                    // Every inner chip reports its position, even ones that cannot
                                    // be dragged, so a drag can be measured against all candidate
                                    // stops.
                                    var chipModifier = taggedModifier.onGloballyPositioned { recordPosition(it) }
                                    composer.Z(-2033307938)
                                    // secondaryFlag both enables the chip and allows dragging.
                                    val editable = secondaryFlag
                                    // Only a selected boundary can be dragged to another stop
                                    if (isBoundary && editable) {
                                        composer.Z(-1224400529)
                                        // The drag handler is rebuilt when the position map, the
                                        // stop, the inner ids or the latest update value reports a
                                        // change.
                                        val dragInvalid = composer.h(positions) or composer.h(stopId) or
                                            composer.j(innerStopIds) or composer.h(latestUpdate)
                                        var dragRemembered = composer.N()
                                        if (dragInvalid || dragRemembered === emptyMarker) {
                                            // k0.D0_2 receives the positions map, the dragged stop
                                            // id, the inner ids and the latest boundary update.
                                            dragRemembered = k0.D0_2(positions, stopId, innerStopIds, latestUpdate)
                                            composer.k0(dragRemembered)
                                        }
                                        val dragHandler = dragRemembered as PointerInputEventHandler
                                        composer.q(false)
                                        // The pointer element is keyed on the stop id and inner
                                        // ids, together with the cached handler.
                                        val dragElement = SuspendPointerInputElement(stopId, innerStopIds, null,
                                            dragHandler)
                                        chipModifier = chipModifier.then(dragElement)
                                    }
                                    composer.q(false)
                                    composer.Z(-1224400529)
                                    val toggleCallback = onChange
                                    // Toggle inputs include isBoundary and boundaries, so the
                                    // action always reflects the state the chip was drawn with.
                                    val toggleInvalid = composer.h(toggleCallback) or composer.h(routeKey) or
                                        composer.j(innerStopIds) or composer.i(isBoundary) or
                                        composer.j(boundaries) or composer.h(stopId)
                                    var toggleRemembered = composer.N()
                                    if (toggleInvalid || toggleRemembered === emptyMarker) {
                                        // RequestLaunchAction gets the chip's current boundary
                                        // state, the boundary list, the stop id, the inner ids,
                                        // the callback and the route key.
                                        toggleRemembered = RequestLaunchAction(isBoundary, boundaries, stopId, innerStopIds,
                                            toggleCallback, routeKey)
                                        composer.k0(toggleRemembered)
                                    }
                                    val onToggle = toggleRemembered as M5.a_2
                                    composer.q(false)
                                    // Chip shows isBoundary as selected, runs the toggle on tap
                                    // and carries the tagged, position-recording and optionally
                                    // draggable modifier.
                                    s0.i0_2.c(isBoundary, onToggle, D0.o_2.d(-1307274531, FieldLabel(label), composer),
                                        chipModifier, editable, null, null, null, null, null, composer, 384, 4064)
                                    composer.q(false)
                                }
                                // Advances to the next stop's zero-based index.
                                index = position
                            }
                            // Closes the stop loop group, then the stop column node.
                            composer.q(false)
                            composer.q(true)

                            // Segments run between consecutive boundary or end stops
                            val segmentStops = ArrayList<Any?>()
                            // Keeps, in route order, only stops that are saved boundaries or the
                            // first or last stop. first() and last() require stopIds to be
                            // non-empty.
                            for (item in imageActionOrStops as Iterable<*>) {
                                val stop = item as JsonObject
                                // Ids are read with an empty default, so a stop missing its id is
                                // kept only if an empty string happens to match a boundary or end
                                // id.
                                if (!boundaries.contains(stringField(stop, "id", ""))
                                    && !listOf(stopIds.first() as String, stopIds.last() as String)
                                        .contains(stringField(stop, "id", ""))
                                ) {
                                    continue
                                }
                                segmentStops.add(item)
                            }
                            // Pairs each kept stop with the next one. For A, B, C, D with boundary
                            // C this keeps A, C, D and yields segments A to C and C to D; with no
                            // boundaries there is the single segment A to D.
                            val segments = segmentStops.zipWithNext()
                            // Segment capacities keyed by the segment key built below, read with
                            // an empty default when a segment has no entry.
                            val capacities = objectField(config, "capacities")
                            s0.H3_2.b("Limit lid\u00ed sou\u010dasn\u011b v \u00faseku. Pr\u00e1zdn\u00e9 pole ponech\u00e1 kapacitu bez dal\u0161\u00edho omezen\u00ed.",
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                131070)
                            composer.Z(-801243482)
                            // One capacity field per segment, in route order, inside the group
                            // opened just above.
                            for (entry in segments) {
                                val segment = entry as Pair<*, *>
                                val from = segment.first as JsonObject
                                val to = segment.second as JsonObject
                                // Segment key is the string form of a JSON array of the from and
                                // to stop ids. It is independent of the route, unlike the price
                                // key below.
                                val segmentKey = AiSettingsScreens.toJsonArray(listOf(stringField(from, "id", ""),
                                    stringField(to, "id", ""))).toString()
                                val capacityLabel = A.e.k(stringField(from, "name", ""), " \u2192 ",
                                    stringField(to, "name", ""), " \u00b7 po\u010det cestuj\u00edc\u00edch")
                                // An empty string is shown when the segment has no stored
                                // capacity.
                                val capacity = stringField(capacities, segmentKey, "")
                                composer.Z(-1746271574)
                                val capacityInvalid = composer.h(onChangeCallback) or composer.h(routeKey) or
                                    composer.h(segmentKey)
                                var capacityRemembered = composer.N()
                                if (capacityInvalid || capacityRemembered === emptyMarker) {
                                    // Code 2 marks a capacity edit, bound to this segment key, the
                                    // callback and the route key.
                                    capacityRemembered = FieldUpdate(segmentKey, onChangeCallback, routeKey, 2)
                                    composer.k0(capacityRemembered)
                                }
                                val onCapacityChange = capacityRemembered as M5.c_2
                                composer.q(false)
                                // Capacity field, editable when secondaryFlag is set.
                                FormFields.textField(capacityLabel, capacity, secondaryFlag, true, null, null,
                                    onCapacityChange, composer, 3072, 48)
                            }
                            composer.q(false)

                            // A category present in default_prices uses one shared price for all
                            // segments; otherwise prices holds one entry per segment.
                            val defaultPrices = objectField(config, "default_prices")
                            val prices = objectField(config, "prices")
                            val categories = fontActionOrCategories as FareWorkspace
                            // Categories come from the workspace in the order categoryIds returns
                            // them, each with a label, a shared-price checkbox and price fields.
                            for (category in categories.categoryIds()) {
                                // Shared mode is decided by the key's presence alone, so a stored
                                // empty value still counts as shared.
                                val sharedPrice = defaultPrices.asMap().containsKey(category)
                                s0.H3_2.b(categoryLabel(category, categories), null, 0L, 0L, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                                composer.Z(-1746271574)
                                val sharedInvalid = composer.h(onChangeCallback) or composer.h(routeKey) or
                                    composer.h(category)
                                var sharedRemembered = composer.N()
                                if (sharedInvalid || sharedRemembered === emptyMarker) {
                                    // Code 3 marks the shared-price toggle for this category.
                                    sharedRemembered = FieldUpdate(category, onChangeCallback, routeKey, 3)
                                    composer.k0(sharedRemembered)
                                }
                                val onSharedToggle = sharedRemembered as M5.c_2
                                composer.q(false)
                                // The checkbox shows the current shared mode and is editable when
                                // secondaryFlag is set.
                                FormFields.checkboxRow("Stejn\u00e1 cena za ka\u017ed\u00fd \u00fasek", sharedPrice,
                                    secondaryFlag, null, onSharedToggle, composer, 6, 8)
                                // In shared mode a single price field replaces the per-segment
                                // fields for this category.
                                if (sharedPrice) {
                                    composer.Z(-801211879)
                                    val sharedValue = stringField(defaultPrices, category, "")
                                    composer.Z(-1746271574)
                                    val sharedValueInvalid = composer.h(onChangeCallback) or composer.h(routeKey) or
                                        composer.h(category)
                                    var sharedValueRemembered = composer.N()
                                    if (sharedValueInvalid || sharedValueRemembered === emptyMarker) {
                                        // Code 0 marks an edit of the shared default price for
                                        // this category.
                                        sharedValueRemembered = FieldUpdate(category, onChangeCallback, routeKey, 0)
                                        composer.k0(sharedValueRemembered)
                                    }
                                    val onSharedPriceChange = sharedValueRemembered as M5.c_2
                                    composer.q(false)
                                    FormFields.textField("Cena za \u00fasek (K\u010d)", sharedValue, secondaryFlag, true,
                                        null, null, onSharedPriceChange, composer, 3078, 48)
                                    composer.q(false)
                                    // The shared-mode group is already closed on the line above,
                                    // so skipping the rest of the pass leaves groups balanced.
                                    continue
                                }
                                composer.Z(924580359)
                                for (entry in segments) {
                                    val segment = entry as Pair<*, *>
                                    val from = segment.first as JsonObject
                                    val to = segment.second as JsonObject
                                    // Price key combines the route, both segment ends and the category
                                    val priceKey = AiSettingsScreens.toJsonArray(listOf(routeKey,
                                        stringField(from, "id", ""), stringField(to, "id", ""),
                                        category)).toString()
                                    val priceLabel = A.e.k(stringField(from, "name", ""), " \u2192 ",
                                        stringField(to, "name", ""), " (K\u010d)")
                                    // Stored per-segment price, or empty text when none exists.
                                    val price = stringField(prices, priceKey, "")
                                    composer.Z(-1746271574)
                                    val priceInvalid = composer.h(onChangeCallback) or composer.h(routeKey) or
                                        composer.h(priceKey)
                                    var priceRemembered = composer.N()
                                    if (priceInvalid || priceRemembered === emptyMarker) {
                                        // Code 1 marks a per-segment price edit under this price
                                        // key.
                                        priceRemembered = FieldUpdate(priceKey, onChangeCallback, routeKey, 1)
                                        composer.k0(priceRemembered)
                                    }
                                    val onPriceChange = priceRemembered as M5.c_2
                                    composer.q(false)
                                    FormFields.textField(priceLabel, price, secondaryFlag, true, null, null,
                                        onPriceChange, composer, 3072, 48)
                                }
                                composer.q(false)
                            }
                            composer.q(false)
                            // Returns early so the fallback message and setup button are never
                            // drawn under the editor.
                            return unit
                        }
                    }
                    // Fallback group, reached when the panel is locked or the saved stop_ids
                    // differ from the current stop ids.
                    composer.Z(927504247)
                    // An empty config means boundaries were never set; any other config means the
                    // saved stop order differs or the panel is locked, and both get the second
                    // message.
                    s0.H3_2.b(if (config.size() == 0) "Nejprve nastavte hranice t\u00e9to cesty."
                        else "Zast\u00e1vky se zm\u011bnily. Potvr\u010fte nov\u00e9 nastaven\u00ed hranic.", null,
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.Z(-1224400529)
                    // The setup action depends on the config, the callback, the route key, the
                    // draft and the dialog state, and any reported change rebuilds it.
                    val configInvalid = composer.j(config) or composer.h(onChangeCallback) or composer.h(routeKey)
                    val draft = assetsOrDraft as JsonObject
                    val draftInvalid = configInvalid or composer.j(draft)
                    val dialogState = fontRightsCallbackOrDialogState as v0.V_2<Any?>
                    val setupInvalid = draftInvalid or composer.h(dialogState)
                    // Cached setup action, reused between passes until one of its inputs changes.
                    var setupRemembered = composer.N()
                    if (setupInvalid || setupRemembered === emptyMarker) {
                        // With no boundaries set yet the draft applies at once; a changed stop list asks first.
                        setupRemembered = M5.a_2 {
                            // Submits the draft as LambdaAction 22 for the route when the config
                            // is empty; otherwise it only sets the dialog flag, leaving submission
                            // to the dialog's confirm content.
                            if (config.size() == 0) onChange.invoke(LambdaAction(22, routeKey, draft)) else dialogState.value = true
                            Unit
                        }
                        composer.k0(setupRemembered)
                    }
                    val onSetup = setupRemembered as M5.a_2
                    composer.q(false)
                    val setupContent = FarePanelSingletons.setBoundariesContent
                    // Setup button, enabled by secondaryFlag even when primaryFlag locks the
                    // editor.
                    s0.Q1.h(onSetup, null, secondaryFlag, null, null, null, null, setupContent, composer, 805306368, 506)
                    // The dialog is shown only while the dialog state holds true. Its value is
                    // cast to Boolean, so it must never hold null.
                    if (dialogState.value as Boolean) {
                        composer.Z(5004770)
                        val dismissInvalid = composer.h(dialogState)
                        var dismissRemembered = composer.N()
                        if (dismissInvalid || dismissRemembered === emptyMarker) {
                            // StateAction 11 is the cached dismiss callback, bound to the same
                            // dialog state.
                            dismissRemembered = StateAction(11, dialogState)
                            composer.k0(dismissRemembered)
                        }
                        val onDismiss = dismissRemembered as M5.a_2
                        composer.q(false)
                        // Dialog whose confirm content (DialogConfirmContent) carries the
                        // callback, route key and draft, and whose dismiss button
                        // (StateButtonLambda 29) gets the same dialog state; the title and text
                        // come from FarePanelSingletons.
                        s0.Q1.a(onDismiss,
                            D0.o_2.d(547817194, DialogConfirmContent(dialogState, onChangeCallback, routeKey, draft, 11),
                                composer),
                            null,
                            D0.o_2.d(-152249176, StateButtonLambda(29, dialogState), composer),
                            null, FarePanelSingletons.dialogTitle, FarePanelSingletons.dialogText, null, 0L, 0L, 0L,
                            0L, 0.0f, null, composer, 1772592, 0, 16276)
                    }
                    composer.q(false)
                }
            }
        }
        // Reached by the asset branch and by both fare skip and fallback paths; the editor path
        // returns the same value earlier.
        return unit
    }
}
