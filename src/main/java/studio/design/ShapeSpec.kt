package studio.design

/**
 * The edited properties of one layer of a creative design: position and size, rotation, opacity,
 * visibility and lock, and for text layers the text, font and fill colour (#RRGGBB).
 */
data class ShapeSpec(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val rotation: Double,
    val opacity: Double,
    val visible: Boolean,
    val locked: Boolean,
    val text: String,
    val fontFamily: String,
    val fontSize: Double,
    val fontStyle: String,
    val fill: String,
    val fontWeight: Int,
    val fontAssetId: String?,
) {
    /** True when the layer is not shown. */
    val hidden: Boolean get() = !visible
}
