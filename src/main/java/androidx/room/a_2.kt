// androidx.room.a_2 is a minified one-argument lambda class of the app (its int picks the body, the
// value is what it captured). The kind the built code makes, 21 (ThemedBlockRenderer's site gallery), is the
// gallery row's content: each media item of the preview block as its image with its label as description.
package androidx.room

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.OrganizationSitePreviewBlockDto

class a_2(@JvmField val kind: Int, @JvmField val value: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        // Kind 15 (ScreenContentLambda4's price component edit): the component gets the captured payload's keys.
        if (kind == 15) return (scope as com.google.gson.JsonObject).also { c -> (value as com.google.gson.JsonObject).entrySet().forEach { c.add(it.key, it.value) } }
        val items = (value as OrganizationSitePreviewBlockDto).mediaItems
        (scope as LazyListScope).items(items.size) { index ->
            a3.q_2.c(items[index].thumbnailUrl, items[index].label, Modifier.height(145.dp))
        }
        return Unit
    }
}
