// Stand-in: y6.Path is retrofit2.http.Path under a invented name.
package y6

typealias Path = retrofit2.http.Path
