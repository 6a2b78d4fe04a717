/*
 * Bundles the many states and helpers of a form callback into one String-to-Unit function object
 * with two behaviours, chosen by type. The internal constructor sets type 1: each value then
 * starts loadSegmentExchange in scope with the stored remote, texts and states. The public
 * constructor sets type 0: it writes the value into the form map under "theme" and key, then hands
 * the new map to autoSaveChanges. Both kinds share the same untyped fields, so what a field holds
 * depends on type and is recovered by casts in invoke.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SegmentExchangeRemote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * source, the four extras and the ten states hold different objects for each type. Any new
 * constructor must fill them in exactly the layout that invoke casts back from.
 */
class RequestFormLambda private constructor(
    private val type: Int,
    private val scope: CoroutineScope,
    private val formState: MutableState<*>,
    private val source: Any?,
    private val key: String,
    private val firstExtra: Any?,
    private val secondExtra: Any?,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val thirdState: MutableState<*>,
    private val fourthState: MutableState<*>,
    private val fifthState: MutableState<*>,
    private val sixthState: MutableState<*>,
    private val seventhState: MutableState<*>,
    private val eighthState: MutableState<*>,
    private val ninthState: MutableState<*>,
    private val tenthState: MutableState<*>,
    private val thirdExtra: Any?,
    private val fourthExtra: Any?
) : Function1<String, Unit> {
    /**
     * For type 1, the remote goes to source, the two texts to firstExtra and secondExtra,
     * resultState to thirdExtra and onResult to fourthExtra. invoke later treats onResult as a
     * callback taking two strings and an Exception.
     */
    internal constructor(
        scope: CoroutineScope,
        formState: MutableState<*>,
        remote: SegmentExchangeRemote,
        key: String,
        firstText: String,
        secondText: String,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>,
        eighthState: MutableState<*>,
        ninthState: MutableState<*>,
        tenthState: MutableState<*>,
        resultState: MutableState<*>,
        onResult: Function3<*, *, *, *>
    ) : this(
        type = 1,
        scope = scope,
        formState = formState,
        source = remote,
        key = key,
        firstExtra = firstText,
        secondExtra = secondText,
        firstState = firstState,
        secondState = secondState,
        thirdState = thirdState,
        fourthState = fourthState,
        fifthState = fifthState,
        sixthState = sixthState,
        seventhState = seventhState,
        eighthState = eighthState,
        ninthState = ninthState,
        tenthState = tenthState,
        thirdExtra = resultState,
        fourthExtra = onResult
    ) {
    }

    /**
     * For type 0, items goes to source, otherItems to firstExtra, onChange to secondExtra,
     * application to thirdExtra and organization to fourthExtra. The parameter order differs from
     * the field order, so the named arguments below decide where each value lands.
     */
    constructor(
        key: String,
        formState: MutableState<*>,
        scope: CoroutineScope,
        items: v0.a0_2,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        onChange: Function1<*, *>,
        fifthState: MutableState<*>,
        application: M131Application,
        organization: OrganizationEntity?,
        sixthState: MutableState<*>,
        otherItems: v0.a0_2,
        seventhState: MutableState<*>,
        eighthState: MutableState<*>,
        ninthState: MutableState<*>,
        tenthState: MutableState<*>
    ) : this(
        type = 0,
        scope = scope,
        formState = formState,
        source = items,
        key = key,
        firstExtra = otherItems,
        secondExtra = onChange,
        firstState = firstState,
        secondState = secondState,
        thirdState = thirdState,
        fourthState = fourthState,
        fifthState = fifthState,
        sixthState = sixthState,
        seventhState = seventhState,
        eighthState = eighthState,
        ninthState = ninthState,
        tenthState = tenthState,
        thirdExtra = application,
        fourthExtra = organization
    ) {
    }

    // Type 0 stores the value under "theme" and passes the new form data on; type 1 launches the exchange loader.
    override fun invoke(value: String) {
        // Any type other than 0 takes the else branch; the constructors set only 0 or 1.
        when (type) {
            0 -> {
                // formState must hold a Map<String, Any?> for this cast. The typed string ends up
                // nested under "theme" and then key in newData.
                val newData = (formState.value as Map<String, Any?>).withNestedValue("theme", key, value)
                // The stored objects are passed back in the order the type 0 constructor received
                // them, with newData added as the last argument.
                autoSaveChanges(
                    scope,
                    formState,
                    source as v0.a0_2,
                    firstState,
                    secondState,
                    thirdState,
                    fourthState,
                    secondExtra as Function1<*, *>,
                    fifthState,
                    thirdExtra as M131Application,
                    fourthExtra as OrganizationEntity?,
                    sixthState,
                    firstExtra as v0.a0_2,
                    seventhState,
                    eighthState,
                    ninthState,
                    tenthState,
                    newData
                )
            }
            else -> {
                // Every call starts a separate coroutine in scope, so invoke returns at once, and
                // cancelling scope also cancels any load still running.
                scope.launch {
                    // Here formState is read as a Boolean state. The first, second, third,
                    // seventh, eighth and ninth states hold non-null strings, while the fourth,
                    // fifth, sixth and tenth, plus thirdExtra, may hold null.
                    loadSegmentExchange(
                        value,
                        formState as MutableState<Boolean>,
                        source as SegmentExchangeRemote,
                        key,
                        firstExtra as String,
                        secondExtra as String,
                        firstState as MutableState<String>,
                        secondState as MutableState<String>,
                        thirdState as MutableState<String>,
                        fourthState as MutableState<String?>,
                        fifthState as MutableState<String?>,
                        sixthState as MutableState<String?>,
                        seventhState as MutableState<String>,
                        eighthState as MutableState<String>,
                        ninthState as MutableState<String>,
                        tenthState as MutableState<String?>,
                        thirdExtra as MutableState<String?>,
                        fourthExtra as (String, String, Exception) -> Unit
                    )
                }
            }
        }
    }
}
