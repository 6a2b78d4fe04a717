/*
 * Wraps a single fingerprint string as the whole body of an export request.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationExportRequest(@b_2("confirmed_fingerprint") val fingerprint: String)
