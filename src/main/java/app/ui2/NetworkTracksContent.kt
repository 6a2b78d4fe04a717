/*
 * Handles two callbacks for network track editing, picked by kind. Kind 0 emits one lazy-list row
 * per element of a list. Kind 1 takes a Boolean, sets one track's selected flag and submits the
 * changed configuration. The fields are shared untyped slots whose meaning depends on kind: for
 * kind 0, track holds a Set and state holds a List; for kind 1, state holds the Gson that
 * submitConfig uses.
 */
package app.ui2

import app.ui.ComposableLambda
import com.google.gson.Gson
import cz.valrator.kontrola.data.OsmConfigurationTrackDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import androidx.compose.foundation.lazy.LazyListScope
import java.util.ArrayList

class NetworkTracksContent private constructor(
    private val kind: Int,
    private val dto: Any?,
    private val index: Int,
    private val track: Any?,
    private val onChange: Function1<Any?, Any>,
    private val state: Any?,
) : Function1<Any?, Any> {
    /**
     * Kind 0. set is stored in track and list1 in state, which is where the SiteMediaOptionItem
     * casts read them back from.
     */
    constructor(
        list: ArrayList<Any?>,
        set: Set<Any?>,
        list1: List<Any?>,
        index: Int,
        onChange: Function1<Any?, Any>,
    ) : this(0, list, index, set, onChange, list1)

    /**
     * Kind 1. serializer is stored in state and must be a Gson, because invoke casts it back for
     * submitConfig.
     */
    constructor(
        dto: OsmNetworkConfigurationDto,
        index: Int,
        track: OsmConfigurationTrackDto,
        onChange: Function1<Any?, Any>,
        serializer: Gson,
    ) : this(1, dto, index, track, onChange, serializer)
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val lazyDispatch: LazyListScope = p1 as LazyListScope
                val itemsItemSource: ItemKeySelector = ItemKeySelector(14)
                val items: ArrayList<Any?> = dto as ArrayList<Any?>
                val itemsItemKey: ItemKeyLambda = ItemKeyLambda(13, itemsItemSource, items)
                val itemsItemContent: IndexedContentType = IndexedContentType(14, items)
                @Suppress("UNCHECKED_CAST")
                val itemsItemType: SiteMediaOptionItem = SiteMediaOptionItem(
                    items as ArrayList<cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto>,
                    track as Set<String>,
                    state as List<Any?>,
                    index,
                    onChange as kotlin.jvm.functions.Function1<Any?, Any?>
                )
                // The row count equals the list size, so an empty list adds no rows.
                lazyDispatch.items(
                    items.size,
                    itemsItemKey,
                    itemsItemContent,
                    ComposableLambda(itemsItemType, true, -632812321)
                )
            }

            else -> {
                // p1 must be the new Boolean. index must lie in 0 until tracks.size, or set throws
                // IndexOutOfBoundsException. For example, index 2 with true on three tracks
                // replaces the third track with a copy whose selected is true.
                val booleanValue: Boolean = (p1 as Boolean)
                val osmNetworkConfigurationDto: OsmNetworkConfigurationDto =
                    dto as OsmNetworkConfigurationDto
                val tracks = osmNetworkConfigurationDto.tracks
                val mutableList: ArrayList<OsmConfigurationTrackDto> =
                    ListUtils.toArrayList(tracks)
                // Replace the toggled track with a copy carrying the new flag.
                mutableList.set(
                    index,
                    (track as OsmConfigurationTrackDto).copy(
                        selected = booleanValue
                    )
                )
                // The submitted copy differs only in tracks. submitConfig receives onChange
                // wrapped in a lambda, together with the Gson held in state.
                val copy: OsmNetworkConfigurationDto = osmNetworkConfigurationDto.copy(
                    tracks = mutableList
                )
                submitConfig({ onChange(it) }, state as Gson, copy)
            }

        }
        return Unit
    }

}
