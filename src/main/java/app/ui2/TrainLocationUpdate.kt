/*
 * Holds a train id, a target and a service, and on run passes them to
 * TrainLocationService.restartIfActive.
 */
package app.ui2

import cz.valrator.kontrola.TrainLocationService

class TrainLocationUpdate(
    private val `$this_start`: Int,
    private val `$train`: Long,
    private val `$service`: TrainLocationService,
    private val `$target`: String
) {
    suspend fun run(): Unit {
        TrainLocationService.restartIfActive(this.`$this_start`, this.`$train`, this.`$service`, this.`$target`)
    }
}
