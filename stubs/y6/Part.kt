// Stand-in: y6.Part is retrofit2.http.Part under a invented name.
package y6

typealias Part = retrofit2.http.Part
