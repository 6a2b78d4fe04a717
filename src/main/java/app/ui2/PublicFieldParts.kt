package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Names that left-out files of the public and field groups call and that stood nowhere, written
 * from those calls.
 */

/**
 * Rebuilds the fare preview after a line's note changed (fareNoteInput): a new load version makes
 * the screen's preview load run again over the current fare, move draft and lines. Guess from the
 * one caller: the load version is the only state it may write.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun preview(fare: MutableState<*>, moveDraft: MutableState<*>, lines: MutableState<*>, loadVersion: MutableState<*>) {
    val version = loadVersion as MutableState<Int>
    version.value = version.value + 1
}
