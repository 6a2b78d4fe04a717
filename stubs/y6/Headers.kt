// Stand-in: y6.Headers is retrofit2.http.Headers under a invented name.
package y6

typealias Headers = retrofit2.http.Headers
