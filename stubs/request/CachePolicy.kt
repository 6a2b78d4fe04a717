// Stands for coil.request.CachePolicy.
package request

typealias CachePolicy = coil.request.CachePolicy
