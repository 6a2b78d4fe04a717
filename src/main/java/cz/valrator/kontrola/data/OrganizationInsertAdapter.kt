/*
 * Saves an OrganizationEntity into organizations via INSERT OR REPLACE. id, name and slug bind as
 * text, and the eight role and permission flags bind as integers. On a key conflict the existing
 * row is replaced, so a later write of the same organization refreshes all its flags together.
 */
package cz.valrator.kontrola.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class OrganizationInsertAdapter() : EntityInsertAdapter<OrganizationEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `organizations` (`id`,`name`,`slug`,`isManager`,`isDispatcher`,`isInspector`,`isDriver`,`isTreasurer`,`canManageVolunteers`,`canEditProfile`,`hasActiveMembership`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: OrganizationEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.slug)
    // Each flag becomes 1 for true and 0 for false. For example, a dispatcher who is not a manager
    // binds 0 here and 1 at position 5.
    statement.bindLong(4, if (entity.isManager) 1L else 0L)
    statement.bindLong(5, if (entity.isDispatcher) 1L else 0L)
    statement.bindLong(6, if (entity.isInspector) 1L else 0L)
    statement.bindLong(7, if (entity.isDriver) 1L else 0L)
    statement.bindLong(8, if (entity.isTreasurer) 1L else 0L)
    statement.bindLong(9, if (entity.canManageVolunteers) 1L else 0L)
    statement.bindLong(10, if (entity.canEditProfile) 1L else 0L)
    statement.bindLong(11, if (entity.hasActiveMembership) 1L else 0L)
  }
}
