// Stand-in: y6.GET is retrofit2.http.GET under a invented name.
package y6

typealias GET = retrofit2.http.GET
