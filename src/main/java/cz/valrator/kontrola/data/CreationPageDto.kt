/*
 * One page of results with a total count and a nullable next-page link.
 */
package cz.valrator.kontrola.data

data class CreationPageDto<T>(val count: Int, val next: String?, val results: List<T>)
