// Stand-in: y6.Query is retrofit2.http.Query under a invented name.
package y6

typealias Query = retrofit2.http.Query
