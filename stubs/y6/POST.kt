// Stand-in: y6.POST is retrofit2.http.POST under a invented name.
package y6

typealias POST = retrofit2.http.POST
