/*
 * Builds one of three Compose row bodies for a paged conversation list: a refresh control (kind
 * 0), a label with a button (kind 1), or a pager with previous, page counter and next (kind 2).
 * All three bodies read busyState and pageDataState to decide whether their buttons are enabled,
 * and they hand pagerState to the click objects they create. A click object is built and passed to
 * p2.k0 only when p2.N() yields v0.k_2.a. Otherwise the object p2.N() returned is used as the
 * handler. Every branch returns y5.p_2.a.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import layout.LayoutWeightElement
import cz.valrator.kontrola.data.SystemMailboxConversationListDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

// Several composable lambda bodies share this class; kind selects the body.
class ConversationListLambda(
	@JvmField val kind: Int,
	@JvmField val busyState: v0.V_2<*>,
	@JvmField val pageDataState: v0.V_2<*>,
	@JvmField val pagerState: v0.a0_2,
) : M5.f_2 {
	override fun e(p1: Any?, p2: Any?, p3: Any?): Any? {
		when (kind) {
			0 -> {
				p1 as androidx.compose.foundation.layout.RowScope
				p2 as v0.n_2
				val changed = (p3 as Number).toInt()
				// The mask 0x11 on changed picks the path. For changed = 16 the mask gives 16, and
				// if p2.C() is also true, only p2.T() runs. For changed = 17 the mask gives 17,
				// and the content is built.
				if (changed and 0x11 == 16 && p2.C()) {
					p2.T()
				} else {
					p2.Z(5004770)
					var refresh = p2.N()
					if (refresh == v0.k_2.a) {
						refresh = RefreshReference(0, pagerState)
						p2.k0(refresh)
					}
					val onRefresh = refresh as M5.a_2
					p2.q(false)
					// The refresh control is enabled only while both busyState and pageDataState
					// hold false; either one being true disables it.
					s0.Q1.g(onRefresh, null, !(busyState.value as Boolean) && !(pageDataState.value as Boolean), null, FundraisingBarContent.actionIcon, p2, 196614, 26)
				}
				return y5.p_2.a
			}

			1 -> {
				p1 as androidx.compose.foundation.lazy.LazyItemScope
				p2 as v0.n_2
				val changed = (p3 as Number).toInt()
				if (changed and 0x11 == 16 && p2.C()) {
					p2.T()
				} else {
					val modifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
					val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
					val rowMeasurePolicy = c0.o0_2.a(Arrangement.Start, verticalAlignment, p2, 48)
					val compositeKeyHash = p2.P
					val localMap = p2.n()
					val materialized = H0.a_2.c(modifier, p2)
					val nodeFactory = g1.k_2.b
					p2.d0()
					// p2.O selects the path: when it is true, p2.m receives the node factory;
					// otherwise p2.n0 is called.
					if (p2.O) {
						p2.m(nodeFactory)
					} else {
						p2.n0()
					}
					v0.b_2.A(g1.k_2.f, rowMeasurePolicy, p2)
					v0.b_2.A(g1.k_2.e, localMap, p2)
					val setCompositeKeyHash = g1.k_2.g
					// The key hash is written when p2.O is true or when p2.N() differs from p2.P,
					// so an unchanged hash is not written again.
					if (p2.O || p2.N() != compositeKeyHash) {
						A.e.s(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
					}
					v0.b_2.A(g1.k_2.d, materialized, p2)
					val textStyle = (p2.l(s0.P3_2.a) as s0.O3_2).g
					if (!(1.0f > 0.0)) {
						d0.a_2.a("invalid weight; must be greater than zero")
					}
					// The label gets weight 1 with fill set to true, so it takes the row width
					// left over beside the button.
					s0.H3_2.b("Meta reklamy na novinky", LayoutWeightElement(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, p2, 6, 0, 65532)
					p2.Z(5004770)
					var action = p2.N()
					if (action == v0.k_2.a) {
						action = IntStateAction(pagerState, 11)
						p2.k0(action)
					}
					val onClick = action as M5.a_2
					p2.q(false)
					// The button is enabled only when RecoveryComposables reports neither loading
					// on busyState nor refreshing on pageDataState.
					s0.Q1.h(onClick, null, !RecoveryComposables.isLoading(busyState) && !RecoveryComposables.isRefreshing(pageDataState), null, null, null, null, NewsAdsContent.buttonContent, p2, 805306374, 506)
					p2.q(true)
				}
				return y5.p_2.a
			}

			else -> {
				p1 as androidx.compose.foundation.lazy.LazyItemScope
				p2 as v0.n_2
				val changed = (p3 as Number).toInt()
				if (changed and 0x11 == 16 && p2.C()) {
					p2.T()
				} else {
					val companion = androidx.compose.ui.Modifier
					val modifier = companion.fillMaxWidth(1.0f)
					val rowMeasurePolicy = c0.o0_2.a(Arrangement.SpaceBetween, androidx.compose.ui.Alignment.Top, p2, 6)
					val compositeKeyHash = p2.P
					val localMap = p2.n()
					val materialized = H0.a_2.c(modifier, p2)
					val nodeFactory = g1.k_2.b
					p2.d0()
					if (p2.O) {
						p2.m(nodeFactory)
					} else {
						p2.n0()
					}
					v0.b_2.A(g1.k_2.f, rowMeasurePolicy, p2)
					v0.b_2.A(g1.k_2.e, localMap, p2)
					val setCompositeKeyHash = g1.k_2.g
					if (p2.O || p2.N() != compositeKeyHash) {
						A.e.s(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
					}
					// Applies the modifier, opens the next replace group and returns the remembered value.
					var previousAction = s3.c_2.k(p2, materialized, g1.k_2.d, p2, 5004770)
					val empty = v0.k_2.a
					if (previousAction == empty) {
						// The previous and next buttons each get their own IntStateAction on the
						// same pagerState, built with codes 20 and 21.
						previousAction = IntStateAction(pagerState, 20)
						p2.k0(previousAction)
					}
					val onPrevious = previousAction as M5.a_2
					p2.q(false)
					val page = pagerState.e()
					// Previous is enabled from page 2 on while not busy. On page 1 it stays
					// disabled; on page 3 it is enabled unless busyState is true.
					s0.Q1.h(onPrevious, null, page > 1 && !(busyState.value as Boolean), null, null, null, null, PagingLayoutConstants.previousPageContent, p2, 805306374, 506)
					val currentPage = pagerState.e()
					// With no page data, the page count falls back to 1, so page 1 shows "1 / 1";
					// page 3 of 5 shows "3 / 5".
					val pageData = pageDataState.value as SystemMailboxConversationListDto?
					s0.H3_2.b("$currentPage / ${pageData?.pages ?: 1}", companion.padding(12.dp), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 48, 0, 131068)
					p2.Z(5004770)
					var nextAction = p2.N()
					if (nextAction == empty) {
						nextAction = IntStateAction(pagerState, 21)
						p2.k0(nextAction)
					}
					val onNext = nextAction as M5.a_2
					p2.q(false)
					// The page is read again here rather than reusing currentPage. Next is enabled
					// only while the page is below the page count: page 4 of 5 is enabled, page 5
					// of 5 is disabled, and with no data, page 1 of the fallback 1 is disabled.
					val nextPage = pagerState.e()
					val nextPageData = pageDataState.value as SystemMailboxConversationListDto?
					s0.Q1.h(onNext, null, nextPage < (nextPageData?.pages ?: 1) && !(busyState.value as Boolean), null, null, null, null, PagingLayoutConstants.nextPageContent, p2, 805306374, 506)
					p2.q(true)
				}
				return y5.p_2.a
			}
		}
	}
}
