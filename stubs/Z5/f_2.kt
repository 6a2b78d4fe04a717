// Stand-in: Z5.f_2 is kotlinx.coroutines.flow.Flow under a minified name.
package Z5

typealias f_2<T> = kotlinx.coroutines.flow.Flow<T>
