/*
 * A suspend function object that refreshes the given fundraising view model.
 */
package app.ui2

class ActionSuspendLambda : suspend (CreationFundraisingViewModel) -> Unit {

	override suspend fun invoke(
			vm: CreationFundraisingViewModel,
	) {
		vm.refresh()
	}
}
