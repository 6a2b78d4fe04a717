// Stand-in: y2.Migration is androidx.room.migration.Migration.
package y2

typealias Migration = androidx.room.migration.Migration
