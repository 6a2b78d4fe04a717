/*
 * Draws an organization media card: a row padded by 12 dp holding a 100 by 75 dp thumbnail and a
 * weighted column with the caption and an optional author line, followed by a button. The button's
 * handler is an OrganizationSaveAction3 that receives the scope, application, organization, media
 * and all thirty form states, none of which this code reads itself. The group and node calls nest
 * in a fixed order: row d0, column d0, Z then q(false), q(true), Z then q(false), q(true). Adding
 * or moving one of them shifts every pairing after it.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import kotlinx.coroutines.CoroutineScope
import layout.LayoutWeightElement
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationMediaDto
import app.util.StringHelpers
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

/**
 * Each constructor parameter is kept as a public field; formState1 to formState30 are forwarded in
 * numeric order to OrganizationSaveAction3.
 */
class OrganizationCardContent(
    @JvmField val scope: CoroutineScope,
    @JvmField val application: M131Application,
    @JvmField val organization: OrganizationEntity,
    @JvmField val media: OrganizationMediaDto,
    @JvmField val formState1: v0.V_2<Any?>,
    @JvmField val formState2: v0.V_2<Any?>,
    @JvmField val formState3: v0.V_2<Any?>,
    @JvmField val formState4: v0.V_2<Any?>,
    @JvmField val formState5: v0.V_2<Any?>,
    @JvmField val formState6: v0.V_2<Any?>,
    @JvmField val formState7: v0.V_2<Any?>,
    @JvmField val formState8: v0.V_2<Any?>,
    @JvmField val formState9: v0.V_2<Any?>,
    @JvmField val formState10: v0.V_2<Any?>,
    @JvmField val formState11: v0.V_2<Any?>,
    @JvmField val formState12: v0.V_2<Any?>,
    @JvmField val formState13: v0.V_2<Any?>,
    @JvmField val formState14: v0.V_2<Any?>,
    @JvmField val formState15: v0.V_2<Any?>,
    @JvmField val formState16: v0.V_2<Any?>,
    @JvmField val formState17: v0.V_2<Any?>,
    @JvmField val formState18: v0.V_2<Any?>,
    @JvmField val formState19: v0.V_2<Any?>,
    @JvmField val formState20: v0.V_2<Any?>,
    @JvmField val formState21: v0.V_2<Any?>,
    @JvmField val formState22: v0.V_2<Any?>,
    @JvmField val formState23: v0.V_2<Any?>,
    @JvmField val formState24: v0.V_2<Any?>,
    @JvmField val formState25: v0.V_2<Any?>,
    @JvmField val formState26: v0.V_2<Any?>,
    @JvmField val formState27: v0.V_2<Any?>,
    @JvmField val formState28: v0.V_2<Any?>,
    @JvmField val formState29: v0.V_2<Any?>,
    @JvmField val formState30: v0.V_2<Any?>,
) : M5.f_2 {

    override fun e(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as v0.n_2
        val changed = (o3 as Number).toInt()
        // Same skip test as the other composable bodies: with changed = 16 and C() true only T()
        // runs, and any other masked value draws the card.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val padded = modifier.padding(12.dp)
            // Row: thumbnail next to a column with caption and author
            val rowPolicy = c0.o0_2.a(Arrangement.spacedBy(10.dp), androidx.compose.ui.Alignment.CenterVertically, composer, 54)
            val rowKeyHash = composer.P
            val rowLocalMap = composer.n()
            val rowModifier = H0.a_2.c(padded, composer)
            val constructor = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            // The setters looked up here are reused unchanged for the column node below, as is
            // constructor.
            val setMeasurePolicy = g1.k_2.f
            v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
            val setLocalMap = g1.k_2.e
            v0.b_2.A(setLocalMap, rowLocalMap, composer)
            val setKeyHash = g1.k_2.g
            if (composer.O || composer.N() != rowKeyHash) {
                StringHelpers.configureWithIndex(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = g1.k_2.d
            v0.b_2.A(setModifier, rowModifier, composer)
            val media = media
            // The thumbnail gets a fixed 100 by 75 dp size, with altText as its second argument.
            a3.q_2.c(media.thumbnailUrl, media.altText,
                    modifier.width(100.dp).height(75.dp),
                    null, composer, 384, 4088)
            if (!(1.0f > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            // The column's only modifier input is this weight element, with weight 1.0 and fill
            // set to true.
            val element = LayoutWeightElement(1.0f, true)
            val columnPolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnKeyHash = composer.P
            val columnLocalMap = composer.n()
            val columnModifier = H0.a_2.c(element, composer)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
            v0.b_2.A(setLocalMap, columnLocalMap, composer)
            if (composer.O || composer.N() != columnKeyHash) {
                StringHelpers.configureWithIndex(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            v0.b_2.A(setModifier, columnModifier, composer)
            val caption = media.caption
            // A caption that isBlank flags is replaced by the alt text, so the card always shows
            // a line of text.
            s0.H3_2.b(if (caption.isBlank()) media.altText else caption, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 196608, 0, 131038)
            composer.Z(1568890527)
            // The author line is shown only when authorName is not flagged by isBlank.
            if (!media.authorName.isBlank()) {
                s0.H3_2.b(r.u_2.d("Autor: ", media.authorName), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070)
            }
            composer.q(false)
            composer.q(true)
            composer.Z(-1224400529)
            val scope = scope
            // Scope and application are tested with j, and organization and media with h. The
            // non-short-circuit or makes all four checks run on every pass, and any change builds
            // a new action.
            val scopeChanged = composer.j(scope)
            val application = application
            val applicationChanged = scopeChanged or composer.j(application)
            val organization = organization
            val invalid = applicationChanged or composer.h(organization) or composer.h(media)
            var click = composer.N()
            if (invalid || click === v0.k_2.a) {
                // All thirty states share the type V_2<Any?>, so swapping two of them here still
                // compiles but hands the action the wrong holder.
                val action = OrganizationSaveAction3(scope, application, organization, media, formState1, formState2,
                        formState3, formState4, formState5, formState6, formState7, formState8, formState9, formState10,
                        formState11, formState12, formState13, formState14, formState15, formState16, formState17,
                        formState18, formState19, formState20, formState21, formState22, formState23, formState24,
                        formState25, formState26, formState27, formState28, formState29, formState30)
                composer.k0(action)
                click = action
            }
            val onClick = click as M5.a_2
            composer.q(false)
            // The button is emitted after the row's q(true), with onClick and the fixed
            // OrganizationCardLambdas.buttonContent as its varying inputs.
            s0.Q1.g(onClick, null, false, null, OrganizationCardLambdas.buttonContent, composer, 196608, 30)
            composer.q(true)
        }
        // The same value is returned whether the card was drawn or skipped.
        return y5.p_2.a
    }
}
