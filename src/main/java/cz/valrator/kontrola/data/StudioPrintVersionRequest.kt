/*
 * Holds one expected version, which has no default and so must always be passed to the
 * constructor.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StudioPrintVersionRequest(
    @b_2("expected_version") val expectedVersion: Int
)
