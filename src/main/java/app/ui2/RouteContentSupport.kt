package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** A state typed as the callee declares it (the states are made untyped or under other types). */
@Suppress("UNCHECKED_CAST")
internal fun <T> MutableState<*>.typed(): MutableState<T> = this as MutableState<T>

/** A state under the MutableState names the Java screens take it by. */
@Suppress("UNCHECKED_CAST")
internal fun MutableState<*>.asV2(): v0.V_2.Held<Any?> = v0.V_2.of(this as MutableState<Any?>)

/** The current section. */
internal fun routeValue(route: MutableState<String?>): String? = route.value

internal fun loginEmailValue(state: MutableState<String>): String = state.value

internal fun loginRememberValue(state: MutableState<Boolean>): Boolean = state.value

internal fun loginPasswordValue(state: MutableState<String>): String? = state.value

internal fun loginNameValue(state: MutableState<String>): String? = state.value

internal fun loginPhoneValue(state: MutableState<String>): String? = state.value

/**
 * The public screens' frame as RouteContent calls it, with the composer passed in: the content in
 * the light theme of the public sections.
 */
fun ScreenContainer(content: ComposableLambda, composer: Composer, changed: Int) {
    val themed: @Composable () -> Unit = { LightTheme { content.invoke(currentComposer, 0) } }
    // A composable lambda is a (Composer, Int) -> Unit at run time.
    @Suppress("UNCHECKED_CAST")
    (themed as (Composer, Int) -> Unit).invoke(composer, 1)
}

internal fun entryRouteValue(state: MutableState<String?>): String? = state.value

internal fun messagingValue(state: MutableState<*>): cz.valrator.kontrola.data.InternalMessagingSessionState =
    state.value as cz.valrator.kontrola.data.InternalMessagingSessionState

internal fun selectedOrganizationIdValue(state: MutableState<String?>): String? = state.value

internal fun creationIdValue(state: MutableState<String?>): String? = state.value

internal fun studioTemplateIdValue(state: MutableState<String?>): String? = state.value

internal fun studioDesignIdValue(state: MutableState<String?>): String? = state.value

internal fun studioFormatValue(state: MutableState<String?>): String? = state.value

internal fun studioProductIdValue(state: MutableState<Long?>): Long? = state.value

internal fun targetEntityIdValue(state: MutableState<String?>): String? = state.value

internal fun targetEntityTypeValue(state: MutableState<String?>): String? = state.value

internal fun eventIdValue(state: MutableState<String?>): String? = state.value

internal fun eventIndexValue(state: MutableState<Int?>): Int? = state.value

internal fun targetFilterValue(state: MutableState<String?>): String? = state.value

internal fun targetQueryValue(state: MutableState<String?>): String? = state.value

internal fun transitRouteIdValue(state: MutableState<String?>): String? = state.value

internal fun ticketProductIdValue(state: MutableState<Long?>): Long? = state.value
