// Stand-in: w6.HttpException is retrofit2.HttpException under a invented name.
package w6

typealias HttpException = retrofit2.HttpException
