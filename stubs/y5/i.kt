// Stand-in: y5.i is kotlin.Pair under a minified name.
package y5

typealias i<A, B> = kotlin.Pair<A, B>
