// Stands for androidx.lifecycle.Lifecycle under an invented name (addListener = addObserver, see app.ui2.addListener).
package hosts

typealias EffectHost = androidx.lifecycle.Lifecycle
