// Stand-in: C5.d_2 is kotlin.coroutines.Continuation under a minified name.
package C5

typealias d_2<T> = kotlin.coroutines.Continuation<T>
