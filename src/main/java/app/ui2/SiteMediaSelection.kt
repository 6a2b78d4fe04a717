/*
 * Optional image URIs chosen for site headers, backgrounds and the QR logo.
 */
package app.ui2

import android.net.Uri

data class SiteMediaSelection(
    val headerLogo: Uri?,
    val background: Uri?,
    val trainsHeaderLogo: Uri?,
    val trainsBackground: Uri?,
    val qrLogo: Uri?,
)
