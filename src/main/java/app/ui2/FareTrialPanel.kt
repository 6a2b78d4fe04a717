/*
 * Renders the body of one passenger category's fare trial card: a head-count field, a trip type
 * dropdown, a section for each route the trip has a choice for, an optional return dropdown, then
 * ticket charges and services. Every editable control is disabled while the workspace is loading.
 * Change handlers are ParsedInputLambda instances, told apart by their last argument, plus
 * FareTrialServiceToggle for optional services. Each handler is kept in the composer's remembered
 * slot and rebuilt only when a value it captures changes, so recompositions with unchanged inputs
 * reuse the same handler.
 */
package app.ui2

import D0.o_2
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicFareCategoryDto
import s0.H3_2

class FareTrialPanel(
    val trip: NativeFareLine,
    val selection: FareWorkspace,
    val category: PublicFareCategoryDto,
    val selectedIds: List<NativeFareLine>,
    val fareId: String,
    val requiresConfirm: Boolean,
    val timestamp: Long,
    val catalog: PublicFareCatalogDto,
    val isRoundTrip: Boolean,
    val count: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the change mask shows nothing relevant changed and the composer permits skipping,
        // all content is skipped, but the group end must still be reached.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val trip = this.trip
        val selection = this.selection
        val category = this.category
        val selectedIds = this.selectedIds
        val fareId = this.fareId
        val requiresConfirm = this.requiresConfirm
        val timestamp = this.timestamp
        val catalog = this.catalog
        val isRoundTrip = this.isRoundTrip
        val count = this.count

        val quantity = trip.quantity.toString()
        val quantityEnabled = !selection.isLoading
        val quantityTag = "fare-trial-quantity-" + category.id
        composer.startReplaceGroup(-1224400529)
        // Any differing captured value forces a new handler; otherwise a handler holding stale
        // trip or catalog values would keep being used.
        val quantityInvalid = composer.changedInstance(selectedIds) or composer.changed(fareId) or
            composer.changed(requiresConfirm) or composer.changedInstance(selection) or
            composer.changed(timestamp) or composer.changedInstance(catalog) or
            composer.changed(isRoundTrip) or composer.changed(count) or composer.changedInstance(trip)
        var quantityChange = composer.rememberedValue()
        // Composer.Empty means this slot was never filled, as on the first composition.
        if (quantityInvalid || quantityChange === Composer.Empty) {
            // The trailing 0 marks this as the head-count handler; the product and return handlers
            // below pass 1 and 2 to the same class.
            quantityChange = ParsedInputLambda(count, trip, selectedIds, selection, catalog, isRoundTrip, fareId, requiresConfirm, timestamp, 0)
            composer.updateRememberedValue(quantityChange)
        }
        composer.endReplaceGroup()
        FareComposables.LabeledTextField(
            "Počet osob", quantity, quantityEnabled, true, null, quantityTag,
            quantityChange as (String) -> Unit, composer, 3078, 16
        )
        // The note text depends only on whether the category needs its own seat.
        H3_2.b(
            if (category.requiresSeat) "Vyžaduje vlastní místo." else "Bez vlastního sedadla; doplňky se počítají za osobu.",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
        )

        // The single option is always offered; return appears only when the catalog has return
        // products, so an empty list leaves one choice.
        val items = listOf("single" to "Jednosměrná cesta") +
            if (catalog.returnProducts.isNotEmpty()) listOf("return" to "Zpáteční cesta") else emptyList()
        val productEnabled = !selection.isLoading
        composer.startReplaceGroup(-1224400529)
        val productInvalid = composer.changedInstance(selectedIds) or composer.changed(fareId) or
            composer.changed(requiresConfirm) or composer.changedInstance(selection) or
            composer.changed(timestamp) or composer.changedInstance(catalog) or
            composer.changed(isRoundTrip) or composer.changed(count) or composer.changedInstance(trip)
        var productChange = composer.rememberedValue()
        if (productInvalid || productChange === Composer.Empty) {
            productChange = ParsedInputLambda(count, trip, selectedIds, selection, catalog, isRoundTrip, fareId, requiresConfirm, timestamp, 1)
            composer.updateRememberedValue(productChange)
        }
        composer.endReplaceGroup()
        val product = trip.product
        AiSettingsScreens.OptionDropdown(6, productChange as (String) -> Unit, "Typ cesty", product, items, composer, productEnabled)

        composer.startReplaceGroup(1498743547)
        for (route in catalog.routes) {
            // Catalog routes with no entry in the trip's route map are skipped, so only routes the
            // trip has a choice for get a section.
            val occurrenceRoute = trip.routes[route.occurrenceRouteId] as NativeFareRouteChoice?
            if (occurrenceRoute != null) {
                val name = route.name
                val routeTag = "fare-trial-route-" + category.id + "-" + route.occurrenceRouteId
                val content = o_2.d(
                    -2057874193,
                    FareWorkspaceContent(occurrenceRoute, selection, isRoundTrip, route, selectedIds, fareId, requiresConfirm, timestamp, catalog, count, trip, category),
                    composer
                )
                // The section's enabled state comes from the trip's route choice, not from the
                // loading flag.
                FareComposables.ExpandableSection(name, occurrenceRoute.enabled, routeTag, null, null, content, composer, 196608, 24)
            }
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(1498809921)
        // The return dropdown exists only while the trip type is "return"; the surrounding group
        // keeps slot positions consistent when it disappears.
        if (product == "return") {
            val returnProducts = NativeFareEditor.findReturnProducts(catalog, trip)
            // Fixed products give one option per return ride, "key|rideId"; other modes give a
            // single open option "key|" that counts the rides. For example, fixed R1 with rides 5
            // and 7 yields R1|5 and R1|7.
            val returnOptions = returnProducts.flatMap { returnProduct ->
                if (returnProduct.mode == "fixed") {
                    returnProduct.returnOptions.map { "${returnProduct.key}|${it.rideId}" to "Konkrétní návrat: ${it.rideLabel}" }
                } else {
                    listOf("${returnProduct.key}|" to "Volný návrat · ${returnProduct.returnOptions.size} spojů")
                }
            }
            // Built in the same key|ride format so it can match an option: offer R1 with no ride
            // gives "R1|", and with neither set it is just "|".
            val selectedReturn = "${trip.returnOfferKey ?: ""}|${trip.returnRideId ?: ""}"
            val returnEnabled = !selection.isLoading
            composer.startReplaceGroup(-1224400529)
            val returnInvalid = composer.changedInstance(selectedIds) or composer.changed(fareId) or
                composer.changed(requiresConfirm) or composer.changedInstance(selection) or
                composer.changed(timestamp) or composer.changedInstance(catalog) or
                composer.changed(isRoundTrip) or composer.changed(count) or composer.changedInstance(trip)
            var returnChange = composer.rememberedValue()
            if (returnInvalid || returnChange === Composer.Empty) {
                returnChange = ParsedInputLambda(count, trip, selectedIds, selection, catalog, isRoundTrip, fareId, requiresConfirm, timestamp, 2)
                composer.updateRememberedValue(returnChange)
            }
            composer.endReplaceGroup()
            AiSettingsScreens.OptionDropdown(6, returnChange as (String) -> Unit, "Návrat", selectedReturn, returnOptions, composer, returnEnabled)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(1498835316)
        // A null charge list is treated as empty.
        for (charge in catalog.ticketCharges ?: emptyList()) {
            val price = charge.prices[category.id]
            // Each iteration gets its own group because whether a line is emitted varies with the
            // category's price.
            composer.startReplaceGroup(1498837526)
            // Charges without a price for this category are not shown.
            if (price != null) {
                H3_2.b(
                    "${charge.name} · ${AiSettingsScreens.formatPrice(price)} Kč jednou za jízdenku",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                )
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()

        val applicableServices = catalog.services.filter { it.appliesTo(category.id) }
        for (service in applicableServices) {
            // Required services are listed as fixed text and optional ones get a toggle; the
            // different group keys keep the two layouts in separate slots.
            if (service.required) {
                composer.startReplaceGroup(1124317167)
                H3_2.b(
                    "${service.name} · povinné, přičtené jednou za osobu",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1124320224)
                val label = "${service.name} · volitelný doplněk"
                // The toggle is on when the service's id is already in the trip's serviceIds.
                val selected = service.id in trip.serviceIds
                val serviceEnabled = !selection.isLoading
                val serviceTag = "fare-trial-service-${category.id}-${service.id}"
                composer.startReplaceGroup(-1224400529)
                val serviceInvalid = composer.changedInstance(selectedIds) or composer.changed(fareId) or
                    composer.changed(requiresConfirm) or composer.changedInstance(selection) or
                    composer.changed(timestamp) or composer.changedInstance(catalog) or
                    composer.changed(isRoundTrip) or composer.changed(count) or composer.changedInstance(trip) or
                    // The service is compared too, because this toggle captures it, unlike the
                    // handlers above.
                    composer.changedInstance(service)
                var serviceToggle = composer.rememberedValue()
                if (serviceInvalid || serviceToggle === Composer.Empty) {
                    serviceToggle = FareTrialServiceToggle(count, trip, service, selectedIds, selection, catalog, isRoundTrip, fareId, requiresConfirm, timestamp)
                    composer.updateRememberedValue(serviceToggle)
                }
                composer.endReplaceGroup()
                FareComposables.LabeledToggleRow(label, selected, serviceEnabled, serviceTag, serviceToggle as (Boolean) -> Unit, composer, 0, 0)
                composer.endReplaceGroup()
            }
        }
    }
}
