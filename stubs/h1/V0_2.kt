// Stands for androidx.compose.ui.platform.SoftwareKeyboardController (ViewActionDispatcher hides the keyboard through it).
package h1

typealias V0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
