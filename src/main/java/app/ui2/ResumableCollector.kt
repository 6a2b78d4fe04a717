/*
 * Runs a LoadRegularFaresCoroutine on this store through its execute.
 */
package app.ui2

        private suspend fun RegularFareStore.collectResumable() {
    execute(LoadRegularFaresCoroutine(true, this, null))
}
