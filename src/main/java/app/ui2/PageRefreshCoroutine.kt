/*
 * Runs a single suspending pricing request for a page id. invoke makes a fresh copy with the id
 * stored in pageId. invokeSuspend then looks up the form key and calls
 * FareComposables.requestWizardPricing with the stored texts, maps and states plus an empty
 * JsonObject. label tracks progress: 0 means not started and 1 means waiting on the request.
 */
package app.ui2

import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application

class PageRefreshCoroutine(
	completion: kotlin.coroutines.Continuation<*>?,
	@JvmField val application: M131Application,
	@JvmField val firstText: String,
	@JvmField val secondText: String,
	@JvmField val formKeys: Map<*, *>,
	@JvmField val extraValues: Map<*, *>,
	@JvmField val textPair: TextPair,
	@JvmField val firstState: v0.V_2<*>,
	@JvmField val secondState: v0.V_2<*>,
) : E5.j_2(2, completion), M5.e {
	@JvmField
	var label = 0

	// The page id this coroutine was created for.
	@JvmField
	var pageId: Any? = null

	override fun create(o: Any?, d_: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
		val coroutine = PageRefreshCoroutine(d_, application, firstText, secondText, formKeys, extraValues, textPair, firstState, secondState)
		coroutine.pageId = o
		return coroutine
	}

	override fun invoke(o: Any?, o1: Any?): Any? {
		// The first argument must be a Long or null and the second a Continuation; otherwise the
		// casts throw ClassCastException.
		return (create(o as Long?, o1 as kotlin.coroutines.Continuation<*>) as PageRefreshCoroutine).invokeSuspend(Result.success(Unit))
	}

	public override fun invokeSuspend(o: Result<Any?>): Any? {
		val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
		val state = label
		if (state != 0) {
			if (state != 1) {
				throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
			}
			// getOrThrow rethrows a failure from the suspended request instead of returning it as
			// a value.
			return o.getOrThrow()
		}
		o.getOrThrow()
		val id = pageId as Long?
		val formKey = FareComposables.requireFormKey(formKeys, id)
		// label is set to 1 before the call so that, if the call suspends, the later resume takes
		// the state 1 path and returns its result.
		label = 1
		val jObject = JsonObject()
		val result = FareComposables.requestWizardPricing(application, firstText, secondText, textPair, firstState, extraValues, secondState, formKeys, "refresh_source", formKey, jObject, this)
		if (result == suspended) {
			return suspended
		}
		return result
	}
}
