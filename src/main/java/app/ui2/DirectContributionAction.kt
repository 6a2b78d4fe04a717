/*
 * Carries a DirectContributionRequest as a DataMarker, printed as Direct(request=...).
 */
package app.ui2

import cz.valrator.kontrola.data.DirectContributionRequest

data class DirectContributionAction(val request: DirectContributionRequest) : DataMarker {
    override fun toString(): String = "Direct(request=$request)"
}
