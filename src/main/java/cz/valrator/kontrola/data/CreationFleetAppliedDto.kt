/*
 * Pairs an unchanged flag with an editor target that may be null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationFleetAppliedDto(val unchanged: Boolean, @b_2("editor_target") val editorTarget: FleetEditorTargetDto?)
