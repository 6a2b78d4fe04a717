/*
 * Fills a lazy list scope, passed as p1 and cast to e0.f_2, in one of two layouts chosen by which
 * constructor built the instance. Kind 0 lays out gallery moderation content from a
 * GalleryModerationDto, and kind 1 lays out organization content from a VolunteerOrganizationDto
 * with member and request lists. Both constructors write into the same loosely typed fields, and
 * invoke casts them back by kind, so the field a value lands in often does not match its parameter
 * name. Single entries go to e0.f_2.n one at a time. Row lists go to lazyListScope.o with a count,
 * a key lambda, a content-type lambda and a row content object.
 */
package app.ui2

import app.volunteer.ListItemContentTypeLambda
import app.volunteer.ListItemKeyLambda
import app.volunteer.OrganizationSingletons
import cz.valrator.kontrola.data.GalleryModerationDto
import cz.valrator.kontrola.data.GalleryModerationPhotoDto
import cz.valrator.kontrola.data.GalleryModerationVideoDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto

class ModerationListContent : Function1<Any?, Any?> {
    /**
     * kind is 0 or 1, depending only on which constructor was used.
     */
    @JvmField val kind: Int
    /**
     * These fields are shared slots. For example, headline holds an optional String for kind 0 but
     * the member list for kind 1, so invoke must cast each slot according to kind.
     */
    @JvmField val headline: Any?
    @JvmField val subtitle: Any?
    @JvmField val loading: Boolean
    @JvmField val payload: Any?
    @JvmField val detail: Any?
    @JvmField val onAction: Function1<Any?, Any?>?
    @JvmField val label: Any?
    @JvmField val onSelect: Function1<Any?, Any?>?
    @JvmField val state: Any?
    @JvmField val onItemClick: Function1<Any?, Any?>?
    @JvmField val onRemove: Function1<Any?, Any?>?
    @JvmField val onExtra: Function1<Any?, Any?>?

    constructor(
        contentId: String?,
        errorMessage: String?,
        successMessage: Boolean,
        state: GalleryModerationDto?,
        contentType: String?,
        galleryContentType: Function1<Any?, Any?>?,
        loading: String?,
        payload: Function1<Any?, Any?>?,
        last: String?,
        confirmCallback: Function1<Any?, Any?>?,
        listener: Function1<Any?, Any?>?,
        listener2: Function1<Any?, Any?>?,
    ) {
        // In kind 0, invoke uses the fields as follows: headline and subtitle are optional message
        // texts, loading is the Boolean flag and payload is the DTO. detail is the text for the
        // header and detail items, label is the detail item's label (from the parameter named
        // loading), and state is the per-row text.
        kind = 0
        headline = contentId
        subtitle = errorMessage
        this.loading = successMessage
        this.payload = state
        detail = contentType
        onAction = galleryContentType
        label = loading
        onSelect = payload
        this.state = last
        onItemClick = confirmCallback
        onRemove = listener
        onExtra = listener2
    }

    constructor(
        bannerVariant: List<*>?,
        icon: List<*>?,
        tab: VolunteerOrganizationDto?,
        errorMessage: Boolean,
        bannerMessage: Function0<*>?,
        contentType: v0.V_2<Any?>?,
        value: List<*>?,
        searchValue: Function1<Any?, Any?>?,
        onQueryChange: Function1<Any?, Any?>?,
        confirmCallback: Function1<Any?, Any?>?,
        listener: Function1<Any?, Any?>?,
        listener2: Function1<Any?, Any?>?,
    ) {
        // In kind 1, headline holds the member list and subtitle the request list, and both are
        // cast as non-null lists, so passing null throws. payload holds the pending list, and
        // label holds the refresh Function0.
        kind = 1
        headline = bannerVariant
        subtitle = icon
        detail = tab
        loading = errorMessage
        label = bannerMessage
        state = contentType
        payload = value
        onAction = searchValue
        onSelect = onQueryChange
        onItemClick = confirmCallback
        onRemove = listener
        onExtra = listener2
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 adds the header and detail entries first, then the optional message
                // entries, then either a placeholder or the photo and video rows.
                val lazyListScope = p1 as e0.f_2
                val onAction = onAction
                val text = detail as String?
                val headerItem = ModerationHeaderItem(text, onAction, 1)
                val headerLambda = D0.i(headerItem, true, -1174929060)
                // videos stays null until it is read from the DTO, after the photo rows have been
                // added.
                var videos: List<GalleryModerationVideoDto>? = null
                e0.f_2.n(lazyListScope, null, headerLambda, 3)
                val labelText = label as String?
                val onSelect = onSelect
                val dto = payload as GalleryModerationDto?
                val detailItem = ModerationDetailItem(text, dto, labelText, onSelect, 1)
                e0.f_2.n(lazyListScope, null, D0.i(detailItem, true, -1749708475), 3)
                val errorText = headline as String?
                if (errorText != null) {
                    // A non-null headline adds a MessageItem with variant 3, and a non-null
                    // subtitle adds one with variant 4. Each gets its own D0.i integer.
                    val messageItem = MessageItem(errorText, 3)
                    e0.f_2.n(lazyListScope, null, D0.i(messageItem, true, 1123197564), 3)
                }
                val successText = subtitle as String?
                if (successText != null) {
                    val messageItem = MessageItem(successText, 4)
                    e0.f_2.n(lazyListScope, null, D0.i(messageItem, true, -863212955), 3)
                }
                // The loading placeholder appears only when no DTO is held. With loading true and
                // a DTO present, the content branch runs instead.
                if (loading && dto == null) {
                    e0.f_2.n(lazyListScope, null, ModerationSingletons.loadingContent, 3)
                } else {
                    val photos: List<GalleryModerationPhotoDto>? = dto?.photos
                    // empty is reused: it first serves as the fallback for null lists and is later
                    // replaced by the DTO's videos.
                    var empty: List<*> = emptyList<Any?>()
                    // The method returns early only when photos and videos are both null or empty.
                    // For example, zero photos and one video skip this return and add a photo
                    // section with count 0 and a video section with count 1.
                    if ((photos ?: empty).isEmpty()) {
                        val dtoVideos: List<GalleryModerationVideoDto>? = dto?.videos
                        if ((dtoVideos ?: empty).isEmpty()) {
                            e0.f_2.n(lazyListScope, null, ModerationSingletons.emptyContent, 3)
                            return Unit
                        }
                    }
                    var photoList: List<*>? = dto?.photos
                    if (photoList == null) {
                        photoList = empty
                    }
                    // Photo and video rows use separate key lambdas (23 and 24) and content-type
                    // lambdas (11 and 12).
                    val photoKey = ModerationKeyLambda(23)
                    val photoCount = photoList.size
                    val photoKeyLambda = IndexedKeyLambda(5, photoKey, photoList)
                    val photoContentType = IndexedContentTypeLambda(11, photoList)
                    val itemText = state as String?
                    val onItemClick = onItemClick
                    val onRemove = onRemove
                    val photoItem = PhotoItemContent(photoList, itemText, onItemClick, dto, onRemove, 1)
                    lazyListScope.o(photoCount, photoKeyLambda, photoContentType, D0.i(photoItem, true, -632812321))
                    if (dto != null) {
                        videos = dto.videos
                    }
                    // When the DTO has no videos, empty stays the empty list and the video section
                    // is still added with count 0.
                    if (videos != null) {
                        empty = videos
                    }
                    val videoKey = ModerationKeyLambda(24)
                    val videoCount = empty.size
                    val videoKeyLambda = IndexedKeyLambda(6, videoKey, empty)
                    val videoContentType = IndexedContentTypeLambda(12, empty)
                    val onExtra = onExtra
                    // The video row object also receives onExtra, which the photo row object does
                    // not.
                    val videoItem = VideoItemContent(empty, itemText, onItemClick, dto, onRemove, onExtra)
                    lazyListScope.o(videoCount, videoKeyLambda, videoContentType, D0.i(videoItem, true, -632812321))
                }
                return Unit
            }
            else -> {
                val lazyListScope = p1 as e0.f_2
                val pendingList = payload as List<*>?
                val onAction = onAction
                val organization = detail as VolunteerOrganizationDto?
                val loading = loading
                val onRefresh = label as Function0<*>?
                val organizationState = state as v0.V_2<Any?>?
                val headerItem = OrganizationHeaderItem(organization, loading, onRefresh, organizationState, pendingList, onAction)
                // The header receives the organization, the loading flag, the refresh callback,
                // the organization state, the pending list and onAction.
                e0.f_2.n(lazyListScope, null, D0.i(headerItem, true, -848890332), 3)
                val members = headline as List<*>
                // Unlike kind 0, an empty member list does not return early. The placeholder is
                // added and the member section still follows with count 0.
                if (members.isEmpty()) {
                    e0.f_2.n(lazyListScope, null, OrganizationSingletons.emptyContent, 3)
                }
                val memberKey = VolunteerKeyLambda(15)
                val memberCount = members.size
                val memberKeyLambda = ListItemKeyLambda(5, memberKey, members)
                val memberContentType = ListItemContentTypeLambda(3, members)
                val onItemClick = onItemClick
                val onRemove = onRemove
                val onSelect = onSelect
                // The loading flag is passed to the member rows and the request rows as well as to
                // the header.
                val memberItem = MemberItemContent(members, onSelect, onItemClick, onRemove, loading)
                lazyListScope.o(memberCount, memberKeyLambda, memberContentType, D0.i(memberItem, true, -632812321))
                val requests = subtitle as List<*>
                // The requests header and its rows are added only when at least one request
                // exists.
                if (!requests.isEmpty()) {
                    e0.f_2.n(lazyListScope, null, OrganizationSingletons.requestsHeaderContent, 3)
                    val requestKey = VolunteerKeyLambda(16)
                    val requestCount = requests.size
                    val requestKeyLambda = ListItemKeyLambda(6, requestKey, requests)
                    val requestContentType = ListItemContentTypeLambda(4, requests)
                    val onExtra = onExtra
                    val requestItem = RequestItemContent(requests, loading, onExtra, 5)
                    lazyListScope.o(requestCount, requestKeyLambda, requestContentType, D0.i(requestItem, true, -632812321))
                }
                // The footer is added on every kind 1 invocation, after all other entries.
                e0.f_2.n(lazyListScope, null, OrganizationSingletons.footerContent, 3)
                return Unit
            }
        }
    }
}
