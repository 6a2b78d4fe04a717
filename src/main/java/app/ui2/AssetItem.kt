package app.ui2

/** A layer row of the design editor, as the list code of this package names it. */
typealias AssetItem = studio.design.AssetItem
