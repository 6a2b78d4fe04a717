// Stand-in: y6.Body is retrofit2.http.Body under a invented name.
package y6

typealias Body = retrofit2.http.Body
