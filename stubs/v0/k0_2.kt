// Stands for androidx.compose.runtime.ProvidedValue.
package v0

typealias k0_2 = androidx.compose.runtime.ProvidedValue<*>
