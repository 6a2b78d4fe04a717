/*
 * Wraps one StudioLockDto under the single property named lock.
 */
package cz.valrator.kontrola.data

data class StudioLockResponseDto(val lock: StudioLockDto)
