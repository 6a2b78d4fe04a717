package app.ui2

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import app.ui.actions.LambdaAction
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.StudioAssetDto

// The names PanelLambda calls that exist nowhere, written from its calls. The fare panel edits one
// route's section group: each change reaches onChange as the FormActionHandler edit of
// section_groups/<route>, as RequestLaunchAction and DeferredAction3 hand it on. Guess: the buttons' words.

/** The fare panel's buttons, and its dialog's title and text (the PricingAction 12 and 13). */
object FarePanelSingletons {
    @JvmField val allBoundariesContent: Any = ButtonLabel("Hranice na všech zastávkách")
    @JvmField val noBoundariesContent: Any = ButtonLabel("Bez hranic")
    @JvmField val setBoundariesContent: Any = ButtonLabel("Nastavit hranice")
    @JvmField val dialogTitle = D0.i(PricingAction.SET_NEW_LIMITS, false, 0)
    @JvmField val dialogText = D0.i(PricingAction.REPLACE_LIMITS, false, 0)
}

/** The asset panel's buttons: the upload and a ready image's use. */
object AssetPanelSingletons {
    @JvmField val uploadButtonContent: Any = ButtonLabel("Nahrát podklad")
    @JvmField val imageActionContent: Any = ButtonLabel("Použít obrázek")
}

/** A ready font's button: its family and the preview text (kind 4). */
class AssetPreviewContent(private val kind: Int, private val asset: StudioAssetDto, private val previewText: String) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        composeIn(composer as Composer) { Text((asset.normalized?.fontFamily ?: asset.originalName) + ": " + previewText) }
}

/**
 * A section field's edit: kind 0 the category's shared price, 1 a segment's price, 2 a segment's
 * capacity (ConfigBlock 2, 1 and 3 of [key]), 3 the shared price switched on or off (VisibilityLambda 0).
 */
class FieldUpdate(private val key: String, private val onChange: M5.c_2, private val routeKey: String, private val kind: Int) : M5.c_2 {
    override fun invoke(value: Any?): Any? = onChange.invoke(
        FormActionHandler(routeKey, if (kind == 3) VisibilityLambda(0, key, value as Boolean) else ConfigBlock(key, value as String, intArrayOf(2, 1, 3)[kind]), 0),
    )
}

/** A boundary dragged from one stop to another: the boundaries keep their stop order (LambdaAction 23). */
class BoundaryUpdate(private val boundaries: List<String>, private val innerStopIds: List<*>, private val onChange: M5.c_2, private val routeKey: String) : M5.e {
    override fun invoke(from: Any?, to: Any?): Any? {
        // Only a boundary onto a stop that is none yet moves, so no boundary is doubled.
        if (to !in boundaries && from in boundaries) {
            onChange.invoke(FormActionHandler(routeKey, LambdaAction(23, innerStopIds, boundaries.filter { it != from } + (to as String)), 0))
        }
        return Unit
    }
}

/** Keeps where a stop's chip lies on the screen, for the drag (k0.D0_2) to find the stop it is dropped on. */
class PositionRecorder(private val positions: SnapshotStateMap<Any?, Any?>, private val stopId: String, private val kind: Int) : M5.c_2 {
    override fun invoke(coordinates: Any?): Any? {
        positions[stopId] = (coordinates as LayoutCoordinates).boundsInRoot()
        return Unit
    }
}

/** The setup dialog's confirmation: the route's section group becomes [draft] (LambdaAction 22) and the dialog closes. */
class DialogConfirmContent(
    private val dialogState: MutableState<Any?>, private val onChange: M5.c_2, private val routeKey: String, private val draft: JsonObject, private val kind: Int,
) : M5.e {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            TextButton(onClick = {
                onChange.invoke(LambdaAction(22, routeKey, draft))
                dialogState.value = false
            }) { Text("Nastavit") }
        }
        return Unit
    }
}

/** The stop whose chip holds [point], among the recorded [positions]. */
internal fun stopAt(positions: Map<Any?, Any?>, point: androidx.compose.ui.geometry.Offset): Any? =
    positions.entries.firstOrNull { (it.value as Rect).contains(point) }?.key
