package app.ui2

// Runs a guarded block on the given view model.
class SuspendActionLambda : suspend (CreationViewModel) -> Unit {
    override suspend fun invoke(vm: CreationViewModel) {
        // A new GuardedBlock is built on each call, targeting the same view model.
        vm.runGuarded(GuardedBlock(null, vm, true))
    }
}
