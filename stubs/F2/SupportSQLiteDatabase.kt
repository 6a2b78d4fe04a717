// Stand-in: F2.SupportSQLiteDatabase is androidx.sqlite.db.SupportSQLiteDatabase.
package F2

typealias SupportSQLiteDatabase = androidx.sqlite.db.SupportSQLiteDatabase
