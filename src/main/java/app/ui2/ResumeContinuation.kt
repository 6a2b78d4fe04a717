package app.ui2

private suspend fun CreationViewModel2.resumeContinuation() {
    // The asset change runs with keepExisting set, inside runGuarded.
    runGuarded {
        ChangeAssetCoroutine(this, true, keepExisting = true).run()
    }
}
