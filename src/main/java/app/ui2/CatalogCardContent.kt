/*
 * Renders one of four Compose card bodies from a single callable object, and its constructor picks
 * which one. Variant 0 is an event catalog card with an image, a status label, ride rows, a
 * summary and an action button. Variant 1 is a row with a payload slot beside a bold title and a
 * secondary line. Variant 2 is a route detail button row, and variant 3 is a pagination row for
 * system errors. Each constructor stores its arguments in the shared fields payload,
 * callbackOrList and onClick, whose meaning depends on variant, and invoke casts them back by that
 * same variant. The object is later called with a scope, the composer v0.n_2 and an Int, and it
 * returns Unit in every case.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import layout.LayoutWeightElement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ManagedRouteSharingDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.SystemErrorListDto
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

/**
 * Implements Function3 so it can be passed where a three-argument function is expected. The first
 * argument must be a ColumnScope for variants 0 and 1 and a LazyItemScope for variants 2 and 3, or
 * the cast at the top of each branch throws.
 */
class CatalogCardContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke and is set only by the constructors: 0 for the event card, 1
     * for the slot row, 2 for the route buttons and 3 for pagination. Any value other than 0, 1 or
     * 2 falls into the pagination branch.
     */
    val variant: Int
    val payload: Any?
    val showDetails: Boolean
    val isLoading: Boolean
    /**
     * Holds the ride list in variant 0, the title string in variant 1 and the second button
     * callback in variants 2 and 3. invoke casts it by variant, so storing a different type under
     * a given variant makes that cast throw ClassCastException.
     */
    val callbackOrList: Any?
    val onClick: Any?

    constructor(payload: D0.i, showDetails: Boolean, isLoading: Boolean, text: String, text1: String) {
        variant = 1
        this.payload = payload
        this.showDetails = showDetails
        this.isLoading = isLoading
        callbackOrList = text
        onClick = text1
    }

    /**
     * Builds variant 3: onClick drives the previous-page button and callback the next-page button,
     * and both are gated by the page flags in systemError.
     */
    constructor(onClick: () -> Unit, systemError: SystemErrorListDto, showDetails: Boolean, isLoading: Boolean, callback: () -> Unit) {
        variant = 3
        this.onClick = onClick
        payload = systemError
        this.showDetails = showDetails
        this.isLoading = isLoading
        callbackOrList = callback
    }

    /**
     * Builds variant 2: onClick drives the primary button and callback the secondary one, which is
     * emitted only while isLoading is true.
     */
    constructor(onClick: () -> Unit, showDetails: Boolean, routeDetail: ManagedRouteDetailDto, isLoading: Boolean, callback: () -> Unit) {
        variant = 2
        this.onClick = onClick
        this.showDetails = showDetails
        payload = routeDetail
        this.isLoading = isLoading
        callbackOrList = callback
    }

    /**
     * Builds variant 0: each entry of rides yields one ride row, and a null onClick leaves the
     * action button rendered but disabled.
     */
    constructor(event: PublicCatalogEventDto, rides: List<*>, showDetails: Boolean, isLoading: Boolean, onClick: (() -> Unit)?) {
        variant = 0
        payload = event
        callbackOrList = rides
        this.showDetails = showDetails
        this.isLoading = isLoading
        this.onClick = onClick
    }

    /**
     * Dispatches on variant and casts p2 to the composer and p3 to Int. Every branch builds each
     * layout node with the same sequence: d0, then m or n0, then the measure policy, locals, hash
     * and modifier setters. Nested nodes repeat that sequence before their children and are closed
     * afterwards with q(true).
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val weight = 1.0f
        val modifier = androidx.compose.ui.Modifier
        when (variant) {
            0 -> {
                p1 as androidx.compose.foundation.layout.ColumnScope
                val p22 = p2 as v0.n_2
                val p32 = (p3 as Number).toInt()
                // When the bits of p32 under mask 0x11 equal exactly 16 and p22.C() returns true,
                // only p22.T() runs and none of the content code below executes.
                if ((p32 and 0x11) == 16 && p22.C()) {
                    p22.T()
                } else {
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = androidx.compose.ui.Alignment.Start
                    // The outer column stacks the image and the padded content block from top to
                    // bottom, aligned to the start.
                    val columnPolicy = c0.v_2.a(verticalArrangement, horizontalAlignment, p22, 0)
                    val columnHash = p22.P
                    val columnLocals = p22.n()
                    val columnModifier = H0.a_2.c(modifier, p22)
                    val nodeConstructor = g1.k_2.b
                    p22.d0()
                    if (p22.O) {
                        p22.m(nodeConstructor)
                    } else {
                        p22.n0()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, columnPolicy, p22)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, columnLocals, p22)
                    val setCompositeHash = g1.k_2.g
                    // The hash setter runs only when p22.O is true or p22.N() differs from
                    // columnHash, and each nested node below repeats this check with its own hash.
                    if (p22.O || p22.N() != columnHash) {
                        A.e.s(columnHash, p22, columnHash, setCompositeHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, columnModifier, p22)
                    // This cast holds because only the variant 0 constructor sets variant to 0,
                    // and it stores a PublicCatalogEventDto in payload.
                    val event = payload as PublicCatalogEventDto
                    // First non-blank image of: poster thumbnail, poster, hero thumbnail, hero
                    val imageUrl = event.posterThumbnailUrl?.takeIf { !it.isBlank() }
                        ?: event.posterUrl.takeIf { !it.isBlank() }
                        ?: event.heroThumbnailUrl?.takeIf { !it.isBlank() }
                        ?: event.heroUrl
                    p22.Z(-2027065299)
                    // If heroUrl is also blank, no image is drawn at all. For example, a null
                    // posterThumbnailUrl, an empty posterUrl, a blank heroThumbnailUrl and an
                    // empty heroUrl skip the poster. When drawn, it fills the width at a 4:3 ratio
                    // (1.3333334) and is fitted without cropping on the poster background color.
                    if (!imageUrl.isBlank()) {
                        a3.q_2.c(imageUrl, "Plakát ${event.title}",
                            androidx.compose.foundation.a_2.b(modifier.fillMaxWidth(1.0f).aspectRatio(1.3333334f), CatalogUi.posterBackgroundColor, RectangleShape), ContentScale.Fit, p22, 1573248, 4024)
                    }
                    p22.q(false)
                    // Card text sits in an inner column padded 16 dp on every side, and the event
                    // badges come before the status line and the title.
                    val contentModifier = modifier.padding(16.dp)
                    val contentPolicy = s3.c_2.c(7, horizontalAlignment, p22, 6)
                    val contentHash = p22.P
                    val contentLocals = p22.n()
                    val contentNodeModifier = H0.a_2.c(contentModifier, p22)
                    p22.d0()
                    if (p22.O) {
                        p22.m(nodeConstructor)
                    } else {
                        p22.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, contentPolicy, p22)
                    v0.b_2.A(setLocals, contentLocals, p22)
                    if (p22.O || p22.N() != contentHash) {
                        A.e.s(contentHash, p22, contentHash, setCompositeHash)
                    }
                    v0.b_2.A(setModifier, contentNodeModifier, p22)
                    CatalogUi.EventBadges(event, null, p22, 0, 2)
                    // At most one status label is shown, by precedence: archive first, then
                    // catalogState "elapsed", then kind "regular_line". An archived event whose
                    // state is also "elapsed" shows only the archive label, and any other event
                    // gets no label.
                    if (event.isArchive) {
                        p22.Z(-2014713134)
                        s0.H3_2.b("Proběhlá akce · archiv", null, CatalogUi.accentColor, 0L, FontWeight.Bold, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, p22, 196998, 0, 131034)
                        p22.q(false)
                    } else if (event.catalogState == "elapsed") {
                        p22.Z(-2014551717)
                        s0.H3_2.b("Proběhlá akce", null, CatalogUi.accentColor, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, p22, 196998, 0, 131034)
                        p22.q(false)
                    } else if (event.kind == "regular_line") {
                        p22.Z(-2014401832)
                        s0.H3_2.b("Pravidelná linka", null, CatalogUi.accentColor, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, p22, 196998, 0, 131034)
                        p22.q(false)
                    } else {
                        p22.Z(-2014292278)
                        p22.q(false)
                    }
                    s0.H3_2.b(event.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (p22.l(s0.P3_2.a) as s0.O3_2).g, p22, 0, 0, 65534)
                    p22.Z(-1866088331)
                    // One group of rows per ride. An empty list yields no ride rows, and an
                    // element of another type fails when it is read as a ride.
                    for (ride in callbackOrList as List<PublicCatalogRideDto>) {
                        s0.Q1.f(null, 0.0f, 0L, p22, 0, 7)
                        val rowAlignment = androidx.compose.ui.Alignment.CenterVertically
                        // Each ride row centres the clock icon, an 8 dp spacer and the bold start
                        // time, formatted by DateFormatting.formatDateTime, on the vertical axis.
                        val rowPolicy = c0.o0_2.a(Arrangement.Start, rowAlignment, p22, 48)
                        val rowHash = p22.P
                        val rowLocals = p22.n()
                        val rowModifier = H0.a_2.c(modifier, p22)
                        val rowConstructor = g1.k_2.b
                        p22.d0()
                        if (p22.O) {
                            p22.m(rowConstructor)
                        } else {
                            p22.n0()
                        }
                        v0.b_2.A(g1.k_2.f, rowPolicy, p22)
                        v0.b_2.A(g1.k_2.e, rowLocals, p22)
                        val rowSetHash = g1.k_2.g
                        if (p22.O || p22.N() != rowHash) {
                            A.e.s(rowHash, p22, rowHash, rowSetHash)
                        }
                        v0.b_2.A(g1.k_2.d, rowModifier, p22)
                        s0.U0_2.a(Icons.Filled.Schedule, null, null, CatalogUi.accentColor, p22, 3120, 4)
                        c0.c_2.d(modifier.width(8.dp), p22)
                        val startsAt = DateFormatting.formatDateTime(ride.startsAt)
                        val fontWeight = FontWeight.Bold
                        s0.H3_2.b(startsAt, null, 0L, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, p22, 196608,
                            0, 131038)
                        p22.q(true)
                        // Route text falls back to departure when route is blank. If both are
                        // blank, an empty bold line is still emitted.
                        var route = ride.route
                        if (route.isBlank()) {
                            route = ride.departure
                        }
                        s0.H3_2.b(route, null, 0L, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, p22,
                            196608, 0, 131038)
                        // The availability label is colored by CatalogUi.availabilityColor for
                        // ride.availability.
                        s0.H3_2.b(ride.availabilityLabel, null, CatalogUi.availabilityColor(ride.availability), 0L, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, p22, 0, 0, 131066)
                        val minimumPriceCzk = ride.minimumPriceCzk
                        p22.Z(-1866068695)
                        // The price line appears only when minimumPriceCzk is not null, shown as
                        // "od " followed by CatalogUi.formatPrice of the value. A price of zero is
                        // still shown.
                        if (minimumPriceCzk != null) {
                            s0.H3_2.b("od ${CatalogUi.formatPrice(minimumPriceCzk)}", null, 0L, 0L, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, (p22.l(s0.P3_2.a) as s0.O3_2).h, p22, 0, 0, 65534)
                        }
                        p22.q(false)
                    }
                    p22.q(false)
                    p22.Z(-1866064905)
                    // The hint about further dates depends on the event's occurrences, not on the
                    // rides list. With showDetails true, 4 occurrences show it and 3 do not.
                    if (showDetails && event.occurrences.size > 3) {
                        s0.H3_2.b("Další termíny v detailu", null, 0L, 0L, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, (p22.l(s0.P3_2.a) as s0.O3_2).l, p22, 6, 0, 65534)
                    }
                    p22.q(false)
                    p22.Z(-1866059293)
                    // A blank summary is skipped entirely.
                    if (!event.summary.isBlank()) {
                        s0.H3_2.b(event.summary, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                            null, p22, 0, 3120, 120830)
                    }
                    p22.q(false)
                    // The button is enabled only when not loading and an action exists, so a null
                    // onClick still renders the button but disables it.
                    val action = onClick as (() -> Unit)?
                    val isEnabled = !isLoading && action != null
                    val buttonModifier = modifier.fillMaxWidth(1.0f)
                    p22.Z(5004770)
                    // A new click lambda is built and stored through p22.k0 only when
                    // p22.h(action) returns true or p22.N() returns v0.k_2.a. Otherwise the stored
                    // lambda is reused. It calls action with a safe call, so a null action does
                    // nothing.
                    val actionChanged = p22.h(action)
                    var remembered = p22.N()
                    if (actionChanged || remembered == v0.k_2.a) {
                        remembered = { action?.invoke(); Unit }
                        p22.k0(remembered)
                    }
                    val buttonClick = remembered as () -> Unit
                    p22.q(false)
                    // The button content receives isLoading, action and event through ComposeSlot.
                    s0.Q1.b(buttonClick, buttonModifier, isEnabled, null, null, null, null, null,
                        D0.o_2.d(1004754984, ComposeSlot(isLoading, action, event, 9), p22), p22, 805306416, 504)
                    p22.q(true)
                    p22.q(true)
                }
            }

            1 -> {
                p1 as androidx.compose.foundation.layout.ColumnScope
                val p23 = p2 as v0.n_2
                val p32 = (p3 as Number).toInt()
                if ((p32 and 0x11) == 16 && p23.C()) {
                    p23.T()
                } else {
                    // The row is padded 14 dp and top aligned. payload's content comes first, then
                    // a column with weight 1 and fill true that takes the remaining width, then
                    // s0.T_2.a, which receives showDetails and isLoading.
                    val rowModifier = modifier.padding(14.dp)
                    val rowAlignment = androidx.compose.ui.Alignment.Top
                    val startArrangement = Arrangement.Start
                    val rowPolicy = s3.c_2.d(10, rowAlignment, p23, 54)
                    val rowHash = p23.P
                    val rowLocals = p23.n()
                    val rowNodeModifier = H0.a_2.c(rowModifier, p23)
                    val nodeConstructor = g1.k_2.b
                    p23.d0()
                    if (p23.O) {
                        p23.m(nodeConstructor)
                    } else {
                        p23.n0()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, rowPolicy, p23)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, rowLocals, p23)
                    val setCompositeHash = g1.k_2.g
                    if (p23.O || p23.N() != rowHash) {
                        A.e.s(rowHash, p23, rowHash, setCompositeHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, rowNodeModifier, p23)
                    (payload as D0.i).invoke(p23, 0)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, p23, 0)
                    val columnHash = p23.P
                    val columnLocals = p23.n()
                    val columnModifier = H0.a_2.c(element, p23)
                    p23.d0()
                    if (p23.O) {
                        p23.m(nodeConstructor)
                    } else {
                        p23.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, columnPolicy, p23)
                    v0.b_2.A(setLocals, columnLocals, p23)
                    if (p23.O || p23.N() != columnHash) {
                        A.e.s(columnHash, p23, columnHash, setCompositeHash)
                    }
                    v0.b_2.A(setModifier, columnModifier, p23)
                    val fontWeight = FontWeight.Bold
                    s0.H3_2.b(callbackOrList as String, null, 0L, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, p23,
                        196608, 0, 131038)
                    // The secondary line uses AppColors.secondaryText, converted to Long, as its
                    // color.
                    val secondaryColor = AppColors.secondaryText.value.toLong()
                    s0.H3_2.b(onClick as String, null, secondaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p23,
                        384, 0, 131066)
                    p23.q(true)
                    s0.T_2.a(showDetails, null, null, isLoading, null, p23, 48, 52)
                    p23.q(true)
                }
            }

            2 -> {
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer35 = p2 as v0.n_2
                val p32 = (p3 as Number).toInt()
                if ((p32 and 0x11) == 16 && composer35.C()) {
                    composer35.T()
                } else {
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    val startArrangement = Arrangement.Start
                    // The buttons sit in a full-width row, spaced 10 dp apart and top aligned.
                    val rowPolicy = c0.o0_2.a(Arrangement.spacedBy(10.dp), androidx.compose.ui.Alignment.Top, composer35, 6)
                    val rowHash = composer35.P
                    val rowLocals = composer35.n()
                    val rowNodeModifier = H0.a_2.c(rowModifier, composer35)
                    val nodeConstructor = g1.k_2.b
                    composer35.d0()
                    if (composer35.O) {
                        composer35.m(nodeConstructor)
                    } else {
                        composer35.n0()
                    }
                    v0.b_2.A(g1.k_2.f, rowPolicy, composer35)
                    v0.b_2.A(g1.k_2.e, rowLocals, composer35)
                    val setCompositeHash = g1.k_2.g
                    if (composer35.O || composer35.N() != rowHash) {
                        A.e.s(rowHash, composer35, rowHash, setCompositeHash)
                    }
                    v0.b_2.A(g1.k_2.d, rowNodeModifier, composer35)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    // The primary button is enabled only when showDetails is false and the route
                    // has either no sharing or sharing that is not readOnly. For example,
                    // showDetails false with sharing.readOnly true disables it.
                    val isEditable: Boolean
                    if (!showDetails) {
                        val sharing: ManagedRouteSharingDto? = (payload as ManagedRouteDetailDto).sharing
                        if (sharing == null || !sharing.readOnly) {
                            isEditable = true
                        } else {
                            isEditable = false
                        }
                    } else {
                        isEditable = false
                    }
                    val primaryLabel = RouteDetailContent.primaryButtonLabel
                    s0.Q1.b(onClick as () -> Unit, element, isEditable, null, null, null, null, null, primaryLabel, composer35, 805306368, 504)
                    composer35.Z(333963649)
                    // The secondary button exists only while isLoading is true and is enabled when
                    // showDetails is false. It has the same weight 1 as the primary button, so
                    // when both are shown they split the row width equally.
                    if (isLoading) {
                        if (!(1.0f > 0.0)) {
                            d0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val element1 = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                        val secondaryLabel = RouteDetailContent.secondaryButtonLabel
                        s0.Q1.h(callbackOrList as () -> Unit, element1, !showDetails, null, null, null, null, secondaryLabel, composer35, 805306368, 504)
                    }
                    composer35.q(false)
                    composer35.q(true)
                }
            }

            else -> {
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer35 = p2 as v0.n_2
                val p32 = (p3 as Number).toInt()
                if ((p32 and 0x11) == 16 && composer35.C()) {
                    composer35.T()
                } else {
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    // This space-between row puts the previous button at the start, the page text
                    // in the middle and the next button at the end.
                    val rowPolicy = c0.o0_2.a(Arrangement.SpaceBetween, androidx.compose.ui.Alignment.CenterVertically, composer35, 54)
                    val rowHash = composer35.P
                    val rowLocals = composer35.n()
                    val rowNodeModifier = H0.a_2.c(rowModifier, composer35)
                    val nodeConstructor = g1.k_2.b
                    composer35.d0()
                    if (composer35.O) {
                        composer35.m(nodeConstructor)
                    } else {
                        composer35.n0()
                    }
                    v0.b_2.A(g1.k_2.f, rowPolicy, composer35)
                    v0.b_2.A(g1.k_2.e, rowLocals, composer35)
                    val setCompositeHash = g1.k_2.g
                    if (composer35.O || composer35.N() != rowHash) {
                        A.e.s(rowHash, composer35, rowHash, setCompositeHash)
                    }
                    v0.b_2.A(g1.k_2.d, rowNodeModifier, composer35)
                    val systemError = payload as SystemErrorListDto
                    // The previous button is enabled only when hasPrevious is true and neither
                    // showDetails nor isLoading is set. The same rule with hasNext gates the next
                    // button through canGoForward.
                    val canGoBack = systemError.hasPrevious && !showDetails && !isLoading
                    val previousLabel = SystemErrorContent.previousPageLabel
                    s0.Q1.h(onClick as () -> Unit, null, canGoBack, null, null, null, null, previousLabel, composer35, 805306368, 506)
                    // Shows page and pages as received, with no bounds check. For example, page 2
                    // and pages 5 give "Strana 2 z 5".
                    s0.H3_2.b("Strana ${systemError.page} z ${systemError.pages}", null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer35, 0, 0, 131070)
                    val canGoForward = systemError.hasNext && !showDetails && !isLoading
                    val nextLabel = SystemErrorContent.nextPageLabel
                    s0.Q1.h(callbackOrList as () -> Unit, null, canGoForward, null, null, null, null, nextLabel, composer35, 805306368, 506)
                    composer35.q(true)
                }
            }
        }
        return Unit
    }
}
