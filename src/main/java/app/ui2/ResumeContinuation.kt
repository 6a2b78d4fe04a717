package app.ui2

private suspend fun CreationViewModel.resumeContinuation() {
    // The coordinator runs with escrowBusy set, inside runGuarded.
    runGuarded {
        AccountSessionActionCoordinator(this, true, escrowBusy = true).run()
    }
}
