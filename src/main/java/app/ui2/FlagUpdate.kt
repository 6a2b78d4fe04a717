package app.ui2

/** A state edit that sets one flag, chosen by its case index: the same edits as DraftTransform. */
typealias FlagUpdate = DraftTransform
