/*
 * Passes the store's execute a RegularFareRefreshCoroutine built around that same store.
 */
package app.ui2

internal suspend fun runRegularFareStore(adapter: RegularFareStore) {
    adapter.execute(RegularFareRefreshCoroutine(adapter)::invoke)
}
