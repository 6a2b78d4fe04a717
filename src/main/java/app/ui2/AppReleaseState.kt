/*
 * Holds an optional release config and whether its prompt should show.
 */
package app.ui2

import cz.valrator.kontrola.data.AppReleaseConfigDto

data class AppReleaseState(
    val release: AppReleaseConfigDto?,
    val showPrompt: Boolean,
)
