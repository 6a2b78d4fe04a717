/*
 * Renders the body of a fare workspace. It shows a note, a channel picker, one titled section per
 * fare selection line and a trial button. Once a trial result exists, it also shows the total, the
 * per-line prices, the errors and an availability warning. The CategoryState passed as showTotal
 * supplies the loading flag, the workspace and trialResult, and the loading flag disables both the
 * picker and the button. Each callback is cached and rebuilt only when a value it depends on
 * changes.
 */
package app.ui2

import androidx.compose.ui.platform.testTag
import actions.RequestAction
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicFareCategoryDto
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Every item in lines must be a FareSelection whose categoryId exists in state.categories.
 * selections is the String passed to the picker as its current value.
 */
class WorkspaceDetailsContent(
    @JvmField val lines: List<*>,
    @JvmField val showTotal: CategoryState,
    @JvmField val onSelect: M5.c_2,
    @JvmField val state: PublicFareCatalogDto,
    @JvmField val selections: String,
    @JvmField val channel: Boolean,
    @JvmField val enabled: Long,
    @JvmField val hasPassengers: Boolean
) : M5.f_2 {
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as androidx.compose.foundation.layout.ColumnScope
        val composer = p2 as v0.n_2
        val composerWithKeyTracking = (p3 as Number).toInt()
        // The body runs when bit 0 of the flag is set, when bit 4 is clear, or when the composer
        // check fails. For example, a flag of 16 with a passing check goes to the else branch.
        if ((composerWithKeyTracking and 0x11) != 16 || !composer.C()) {
            s0.H3_2.b(
                "Ověří cenu na serveru. Nevytvoří rezervaci ani jízdenku.", null,
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            val modifier = androidx.compose.ui.Modifier
            val channelModifier = modifier.testTag("fare-trial-channel")
            // box layout node holding the channel picker
            val measurePolicy = c0.p_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val keyHash = composer.P
            val locals = composer.n()
            val materialized = H0.a_2.c(channelModifier, composer)
            val constructor = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, locals, composer)
            val setKeyHash = g1.k_2.g
            if (composer.O || composer.N() != keyHash) {
                A.e.s(keyHash, composer, keyHash, setKeyHash)
            }
            v0.b_2.A(g1.k_2.d, materialized, composer)
            val channels = listOf(
                Pair("presale", "Předprodej"),
                Pair("onboard", "Prodej ve vlaku")
            )
            // The channel picker stays disabled while showTotal is loading.
            val channelEnabled = !showTotal.isLoading()
            composer.Z(-1224400529)
            // All five captured values are checked with non-short-circuit or, and the callback is
            // rebuilt if any of them changed.
            val channelChange = composer.j(lines) or
                composer.h(selections) or
                composer.i(channel) or
                composer.j(showTotal) or
                composer.g(enabled)
            var channelCallback = composer.N()
            val empty = v0.k_2.a
            if (channelChange || channelCallback === empty) {
                channelCallback = ChannelChangeCallback(showTotal, lines, selections, channel, enabled)
                composer.k0(channelCallback)
            }
            composer.q(false)
            FareWidgets.channelPicker(
                390,
                channelCallback as M5.c_2,
                "Kanál kontrolního nákupu",
                selections,
                channels,
                composer,
                channelEnabled
            )
            composer.q(true)
            composer.Z(-1789020205)
            // Each line gets its own section, and the section content also receives the full list
            // and the line's index. first throws NoSuchElementException when no category matches
            // the line's categoryId.
            lines.forEachIndexed { index, line ->
                val selected = line as FareSelection
                val found: PublicFareCategoryDto = state.categories.first { it.id == selected.categoryId }
                composer.X(2144245706, found.id)
                WorkspaceWidgets.titledSection(
                    found.name,
                    D0.o_2.d(
                        -1026372276,
                        CategorySectionContent(
                            selected, showTotal, found, lines as List<FareSelection>, selections, channel, enabled, state, hasPassengers, index
                        ),
                        composer
                    ),
                    composer,
                    48
                )
                composer.q(false)
            }
            composer.q(false)
            // the trial needs a loaded workspace and at least one category with a positive quantity
            val canRunTrial = !showTotal.isLoading() &&
                showTotal.workspace.value != null &&
                lines.any { (it as FareSelection).quantity > 0 }
            val trialModifier = modifier.fillMaxWidth(1.0f)
                .testTag("fare-workspace-trial")
            composer.Z(-1224400529)
            // The trial callback depends only on onSelect, state, lines and selections, and
            // RequestAction kind 12 receives exactly those four values.
            val trialChange = composer.h(onSelect) or composer.j(state) or composer.j(lines) or composer.h(selections)
            var trialCallback = composer.N()
            if (trialChange || trialCallback === empty) {
                val action = RequestAction(onSelect, state, lines, selections, 12)
                composer.k0(action)
                trialCallback = action
            }
            composer.q(false)
            // The button is enabled only when canRunTrial holds. For example, if every quantity is
            // 0 the button stays disabled, even with a loaded workspace.
            s0.Q1.b(
                trialCallback as M5.a_2, trialModifier, canRunTrial, null, null, null, null, null,
                WorkspaceLabels.trialButton, composer, 805306416, 504
            )
            // Nothing below the button is shown until trialResult holds a JsonObject.
            val result = showTotal.trialResult.value as JsonObject?
            if (result != null) {
                val totalText = "Celkem " + WorkspaceWidgets.czkText(result, "total_czk")
                val totalStyle = (composer.l(s0.P3_2.a) as s0.O3_2).g
                s0.H3_2.b(
                    totalText, modifier.testTag("fare-workspace-trial-total"),
                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, totalStyle, composer, 48, 0, 65532
                )
                composer.Z(-1788860878)
                // Each result line becomes one text, with the quantity, name, base price,
                // per-person price and line total passed in that order.
                for (resultLine in FareWidgets.jsonList(result, "lines") as List<JsonObject>) {
                    val quantity = FareWidgets.jsonString(resultLine, "quantity", "")
                    val name = FareWidgets.jsonString(resultLine, "name", "")
                    val basePrice = WorkspaceWidgets.czkText(resultLine, "base_price_czk")
                    val unitPrice = WorkspaceWidgets.czkText(resultLine, "unit_price_czk")
                    val lineTotal = WorkspaceWidgets.czkText(resultLine, "line_total_czk")
                    s0.H3_2.b(
                        A.e.n(
                            s3.c_2.o(quantity, "× ", name, " · jízdné ", basePrice),
                            " · za osobu ", unitPrice, " · položka ", lineTotal
                        ),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                }
                composer.q(false)
                composer.Z(-1788850892)
                // Only the values of the errors object are shown, one text each, in the same
                // colour as the availability warning; the keys are not displayed.
                for (error in FareWidgets.jsonObject(result, "errors").asMap().entries) {
                    val message = (error.value as JsonElement).asString
                    s0.H3_2.b(
                        message, null, (composer.l(s0.l0_2.a) as s0.j0_2).w, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131066
                    )
                }
                composer.q(false)
                composer.Z(-1788847958)
                // Gson's get returns null for a missing key, so the warning appears only when
                // available is present and false.
                val available = FareWidgets.jsonObject(result, "availability").get("available")
                if (available != null && !available.asBoolean) {
                    s0.H3_2.b(
                        "Vybraná kombinace nyní není dostupná.", null,
                        (composer.l(s0.l0_2.a) as s0.j0_2).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131066
                    )
                }
                composer.q(false)
            }
        } else {
            composer.T()
        }
        return y5.p_2.a
    }
}
