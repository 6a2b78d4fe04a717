/*
 * Runs one KAPO fee calculation as a coroutine body. The inputs are read from the given state
 * holders and sent, with the route id and segments, to RoutePlanningRepository.calculateKapo. The
 * answer or the failure is then written back into kapoResult or errorMessage. create copies every
 * captured holder into a new instance, invoke casts its arguments and starts that instance at
 * label 0, and invokeSuspend comes back in at label 1 once a suspended repository call completes.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedRouteKapoCalculationDto
import cz.valrator.kontrola.data.RoutePlanningRepository
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

internal class KapoFeeCalculation(
    private val repository: RoutePlanningRepository,
    private val routeId: String,
    private val segments: ArrayList<Any?>,
    private val kapoType: v0.V_2<String>,
    private val ageText: v0.V_2<String>,
    private val returnTrip: v0.V_2<Boolean>,
    private val extraNumberText: v0.V_2<String>,
    private val extras: v0.V_2<List<Any?>>,
    private val kapoResult: v0.V_2<ManagedRouteKapoCalculationDto?>,
    private val errorMessage: v0.V_2<String?>,
    private val loading: v0.V_2<Boolean>,
    completion: kotlin.coroutines.Continuation<*>,
) : E5.j_2(2, completion),
    M5.e {

    private var label = 0
    /**
     * Holds the value passed to create; the calculation itself never reads it.
     */
    private var scope: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val calculation = KapoFeeCalculation(repository, routeId, segments, kapoType, ageText, returnTrip, extraNumberText, extras, kapoResult, errorMessage, loading, completion)
        calculation.scope = value
        return calculation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as kotlin.coroutines.Continuation<*>) as KapoFeeCalculation).invokeSuspend(Result.success(Unit))
    }

    // Calculates the KAPO fee, then stores either the result or an error message and clears the loading flag.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val outcome: Any? = when (label) {
            0 -> {
                result.getOrThrow()
                try {
                    val type = kapoType.value
                    // A non-numeric ageText makes toInt throw inside the try, so it ends on the
                    // error path: "abc" yields an error message and the repository is never
                    // called.
                    val age = ageText.value.toInt()
                    val isReturnTrip = returnTrip.value
                    var extraNumber = extraNumberText.value.toIntOrNull()
                    // The extra number survives only for type "P1" with parseable text: "P1" with
                    // "3" sends 3, while "P2" with "3" or "P1" with "x" sends null.
                    if (extraNumber == null || kapoType.value != "P1") {
                        extraNumber = null
                    }
                    var selectedExtras: List<Any?>? = extras.value
                    if (kapoType.value != "P1") {
                        selectedExtras = null
                    }
                    // Any type other than "P1" therefore sends an empty extras list, not null.
                    val extraList = selectedExtras ?: emptyList()
                    // label is set before the call so that a call which suspends resumes into
                    // branch 1; this instance is passed as the continuation.
                    label = 1
                    @Suppress("UNCHECKED_CAST")
                    val calculation = (RoutePlanningRepository::calculateKapo as (RoutePlanningRepository, String, List<Any?>, String, Int, Boolean, Int?, List<Any?>, kotlin.coroutines.Continuation<Any?>) -> Any?)(repository, routeId, segments, type, age, isReturnTrip, extraNumber, extraList, this)
                    if (calculation === suspended) {
                        return suspended
                    }
                    calculation as ManagedRouteKapoCalculationDto
                } catch (e: Throwable) {
                    Y3.C0_2.a(e)
                }
            }
            1 -> try {
                result.getOrThrow() as ManagedRouteKapoCalculationDto
            } catch (e: Throwable) {
                Y3.C0_2.a(e)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // outcome is either the DTO or what Y3.C0_2.a returned for a caught throwable. A null from
        // y5.l_2.a stores outcome as the result; a non-null value is cast to Exception and turned
        // into errorMessage.
        if (y5.l_2.a(outcome) == null) {
            kapoResult.value = outcome as ManagedRouteKapoCalculationDto
        }
        val failure = y5.l_2.a(outcome)
        if (failure != null) {
            errorMessage.value = BookingScreenUtils.errorText(failure as Exception, "Poplatek KAPO se nepodařilo vypočítat.", null)
        }
        PreviewMapper.setFlag(loading, false)
        return Unit
    }
}
