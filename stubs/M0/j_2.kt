// Stand-in: M0.j_2 is androidx.compose.ui.focus.FocusManager (the code's static a(manager) is clearFocus$default,
// called as clearFocus()).
package M0

typealias j_2 = androidx.compose.ui.focus.FocusManager
