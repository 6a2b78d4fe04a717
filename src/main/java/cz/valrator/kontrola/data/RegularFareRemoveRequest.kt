/*
 * Body of a remove call, carrying only the revision the caller last read.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class RegularFareRemoveRequest(@b_2("expected_revision") val revision: Long)
