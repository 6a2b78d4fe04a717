/*
 * Runs save on the FundraisingReviewModel that is supplied as the extension receiver.
 */
package app.ui2

class SuspendCallCoroutine {
    suspend operator fun FundraisingReviewModel.invoke() {
        save()
    }
}
