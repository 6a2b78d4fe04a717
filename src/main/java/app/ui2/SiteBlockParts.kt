package app.ui2

/**
 * A page's block list (the transform updatePage hands it) with the block [blockId] copied and
 * changed by [update], which edits the copy in place as DraftTransform 3 (visibility),
 * GridSpanUpdater (a breakpoint's column and span) and OccurrenceMapper 1 (the content) do; the
 * other blocks stay as they are. [kind] names the call site.
 */
class BlockTransform(private val blockId: String, private val update: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(blocks: Any?): Any? = (blocks as List<*>).map { block ->
        if ((block as Map<*, *>)["id"] != blockId) block else LinkedHashMap(block).also { update(it) }
    }
}

/** ConfigurationUpdater's content change of a block: the same block transform. */
typealias BlockContentUpdater = BlockTransform

/**
 * The block [blockId] of a page list with [value] as its place at [breakpoint] (the site editor's
 * per-breakpoint number; guess: its order, the one of column, span and order that GridSpanUpdater
 * does not set).
 */
class BreakpointValueUpdate(private val value: Int, private val breakpoint: String, private val blockId: String) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(blocks: Any?): Any? = BlockTransform(blockId, { block ->
        val map = block as MutableMap<String, Any?>
        val layout = LinkedHashMap((map["layout"] as? Map<String, Any?>).orEmpty())
        layout[breakpoint] = LinkedHashMap((layout[breakpoint] as? Map<String, Any?>).orEmpty()).also { it["order"] = value }
        map["layout"] = layout
    }, 1)(blocks)
}

/**
 * The site configuration with the block [blockId] of [page] placed at [breakpoint] in [column]
 * with [span] (GridSpanUpdater's fit to the 12-column grid). A null configuration, page or
 * breakpoint reads as empty, as ConfigurationUpdateLambda hands them on unchecked.
 */
fun buildPageConfig(configuration: Map<*, *>?, page: String?, blockId: String, breakpoint: String?, column: Int, span: Int): Map<String, Any?> =
    updatePage(configuration.orEmpty(), page.orEmpty(), BlockTransform(blockId, GridSpanUpdater(breakpoint.orEmpty(), column, span), 2))

/** The width steps of a site block's card (ColumnBlockCard): kind 0 hands [onSpan] the block's span less one, 1 more one. */
internal class WidthChangeAction(private val onSpan: (Int) -> Unit, private val block: SiteEditorBlock, private val kind: Int) : () -> Unit {
    override fun invoke() = onSpan(if (kind == 0) block.span - 1 else block.span + 1)
}
