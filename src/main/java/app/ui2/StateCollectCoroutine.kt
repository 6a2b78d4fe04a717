/*
 * Has the store execute a LoadRegularFaresCoroutine built with false, the store itself and null.
 */
package app.ui2

internal class StateCollectCoroutine : suspend (RegularFareStore) -> Unit {
    override suspend fun invoke(holder: RegularFareStore) {
        holder.execute(LoadRegularFaresCoroutine(false, holder, null))
    }
}
