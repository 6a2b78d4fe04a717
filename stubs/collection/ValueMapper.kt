// Stands for androidx.collection.LongList (indexOf of a Long) under an invented name.
package collection

typealias ValueMapper = androidx.collection.LongList
