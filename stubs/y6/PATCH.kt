// Stand-in: y6.PATCH is retrofit2.http.PATCH under a invented name.
package y6

typealias PATCH = retrofit2.http.PATCH
