// Stands for kotlin.coroutines.Continuation under an invented name.
package app.continuation

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
