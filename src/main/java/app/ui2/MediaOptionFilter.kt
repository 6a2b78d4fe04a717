/*
 * When invoked, toggles one media option's ref in a ref list and passes the result to the
 * callback.
 */
package app.ui2

import cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto

internal class MediaOptionFilter(
    private val removeMatching: Boolean,
    private val items: List<String>,
    private val option: OrganizationSiteMediaOptionDto,
    private val limit: Int,
    private val callback: (List<String>) -> Unit
) : () -> Unit {
    override fun invoke() {
        val next = if (removeMatching) {
            items.filterNot { it == option.ref }
        } else {
            // Duplicates keep their first position; at limit 3 with three refs, the new ref is
            // dropped.
            items.plus(option.ref).distinct().take(limit)
        }
        callback(next)
    }
}
