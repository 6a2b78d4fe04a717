// Stands for the type of androidx.compose.runtime.Composer.Empty.
package v0

typealias Q_2 = Any
