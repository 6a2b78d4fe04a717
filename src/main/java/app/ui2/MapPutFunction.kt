/*
 * Stores a value in the holder under a fixed key. Kind 0 records the top-left y of a layout in
 * root coordinates. Any other kind stores the string it is given.
 */
package app.ui2

import androidx.compose.ui.layout.findRootCoordinates

class MapPutFunction(
    private val map: ListHolder,
    private val key: String,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val coordinates = value as androidx.compose.ui.layout.LayoutCoordinates
                // With clipBounds true, the box is clipped and expressed in the root's coordinate
                // space.
                val bounds = coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true)
                // The low 32 bits of the packed offset hold its y coordinate
                val offsetY = bounds.topLeft.y
                map.put(key, offsetY)
                return
            }
            else -> {
                // A value that is not a String makes this cast throw, and nothing is stored.
                val text = value as String
                map.put(key, text)
                return
            }
        }
    }
}
