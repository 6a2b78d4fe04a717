package studio.design

/** One row of a design's layer list: the layer's id, its title and subtitle, nesting depth and flags. */
data class AssetItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val depth: Int,
    val visible: Boolean,
    val locked: Boolean,
)
