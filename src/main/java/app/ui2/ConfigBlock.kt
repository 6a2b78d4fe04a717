/*
 * Applies one of several edits, picked by mode, to the object passed to invoke, casting it to the
 * type that branch expects. Mode 0 returns a changed copy of a CreationState, mode 4 draws a turn
 * marker on a DrawScope, and every other mode mutates a Gson JsonObject in place, with pageKey as
 * the key and filterValue as the value.
 */
package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class ConfigBlock(
    private val pageKey: String,
    private val filterValue: String,
    val mode: Int
)  : Function1<Any?, Any?> {
	/**
	 * An input of the wrong type for the mode, such as a JsonObject with mode 0, fails the as cast
	 * with ClassCastException; only mode 0 returns something other than Unit.
	 */
	override fun invoke(input: Any?): Any? {
	return when (mode) {
	   0->{
		val state = input as CreationState
		// Passes CreationStep.ROUTE as the first copy parameter, advances routeEntry by one and
		// records pageKey and filterValue as the route node.
		state.copy(
			CreationStep.ROUTE,
			routeEntry = state.routeEntry + 1,
			routeNodeId = pageKey,
			routeNodeKind = filterValue,
			)
	    }
	   1->{
			val json = input as JsonObject
			val path = listOf("prices",pageKey)
			// A blank filterValue becomes null instead of a JsonPrimitive, as in mode 3, while
			// mode 2 always writes the string.
			val value = filterValue.let{ if (it.isBlank()) null else it }?.let{JsonPrimitive(it)}
			putAtPath(json,path,value)
			Unit
	    }
	   2->{
			val json = input as JsonObject
			val path = listOf("default_prices",pageKey)
			putAtPath(json,path,JsonPrimitive(filterValue))
			Unit
	    }
	   3->{
			val json = input as JsonObject
			val path = listOf("capacities",pageKey)
			val value = filterValue.let{ if (it.isBlank()) null else it }?.let{JsonPrimitive(it)}
			putAtPath(json,path,value)
			Unit
	    }
	   4->{
		// A line split around the turn, a perpendicular stem and a curve joining the two.
		val canvas = input as DrawScope
		val color = Color(0xFF6A3B20)
		// Both tests are case-sensitive; the "in_" prefix moves the main line toward the side
		// named by filterValue, and the "left" suffix puts the stem near the left or top edge.
		val in_ = pageKey.startsWith("in_", false)
		val left = pageKey.endsWith("left", false)
		if (listOf("top","bottom").contains(filterValue)) {
			// For a 100 by 100 canvas with "in_left" and "top": by is 16, length is min(68, 62) =
			// 62, x is 18, xEnd is 80 and yEnd is 78, so the line runs from 0 to 18 and from 80 to
			// 100 at y 16, the stem goes down to y 78 and the curve bends back up to (80, 16).
			val by = if (filterValue=="top") if (in_) canvas.size.height * 0.16f else canvas.size.height * 0.82f else if (in_) canvas.size.height * 0.84f else canvas.size.height * 0.18f
			val direction = (filterValue=="top").let{ if (in_) it else !it }
			val length = kotlin.math.min(canvas.size.height * 0.68f, canvas.size.width * 0.62f)
			val x = if (left) canvas.size.width * 0.18f else canvas.size.width * 0.82f
			val xEnd = x + (if (left) length else -length)
			val yEnd = (by + (if (direction) length else -length)).coerceIn(canvas.size.height * 0.06f, canvas.size.height * 0.94f)
				canvas.drawLine(
				color = color,
				start = Offset(0f, by),
					end = Offset(kotlin.math.min(x, xEnd), by),
					strokeWidth = 6f
				)
			canvas.drawLine(
				color = color,
				start = Offset(kotlin.math.max(x, xEnd), by),
					end = Offset(canvas.size.width, by),
					strokeWidth = 6f
				)
			canvas.drawLine(
				color = color,
				start = Offset(x, by),
					end = Offset(x, yEnd),
					strokeWidth = 6f
				)
			val path2 = Path()
			path2.moveTo(x, yEnd)
			path2.quadraticTo(xEnd, yEnd, xEnd, by)
			canvas.drawPath(path2, color, style = Stroke(3f))
		} else {
			val bx = if (filterValue=="left") if (in_) canvas.size.width * 0.16f else canvas.size.width * 0.82f else if (in_) canvas.size.width * 0.84f else canvas.size.width * 0.18f
			val direction = (filterValue=="left").let{ if (in_) it else !it }
			val length = kotlin.math.min(canvas.size.width * 0.68f, canvas.size.height * 0.62f)
			val y = if (left) canvas.size.height * 0.18f else canvas.size.height * 0.82f
			val yEnd = y + (if (left) length else -length)
			val xEnd = (bx + (if (direction) length else -length)).coerceIn(canvas.size.width * 0.06f, canvas.size.width * 0.94f)
				canvas.drawLine(
				color = color,
				start = Offset(bx, 0f),
					end = Offset(bx, kotlin.math.min(y, yEnd)),
					strokeWidth = 6f
				)
			canvas.drawLine(
				color = color,
				start = Offset(bx, kotlin.math.max(y, yEnd)),
					end = Offset(bx, canvas.size.height),
					strokeWidth = 6f
				)
			canvas.drawLine(
				color = color,
				start = Offset(bx, y),
					end = Offset(xEnd, y),
					strokeWidth = 6f
				)
			val path2 = Path()
			path2.moveTo(xEnd, y)
			path2.quadraticTo(xEnd, yEnd, bx, yEnd)
			canvas.drawPath(path2, color, style = Stroke(3f))
		}
		Unit
	    }
	   5->{
		val json = input as JsonObject
		val entry=PricingStateContinuation0.childObject(json,pageKey!!)
		entry.addProperty("variable",filterValue)
		entry.remove("legacy_key")
		Unit
	    }
	else->{
		val json = input as JsonObject
		val guides=json.get("guides").asJsonObject
		val values=JsonArray()
		// Each comma-separated piece is trimmed and added as a number when it parses as a double,
		// otherwise as a string, so "1, a" gives [1.0, "a"]; blank input stores an empty array.
		if (!filterValue.isBlank()) filterValue.let{ v ->
			v.split(',')
				.forEach{ values.add(it.trim().toString().toDoubleOrNull()?:run{values.add(it.trim().toString()); null}?:return@forEach)}
		}
		guides.add(pageKey,values)
		Unit
	    }
	}
    }}
