// Stand-in: y6.Header is retrofit2.http.Header under a invented name.
package y6

typealias Header = retrofit2.http.Header
