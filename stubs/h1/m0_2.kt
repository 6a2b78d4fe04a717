// Stands for androidx.compose.ui.platform.ClipboardManager (the value of LocalClipboardManager, read through h1.p0.e).
package h1

typealias m0_2 = androidx.compose.ui.platform.ClipboardManager
