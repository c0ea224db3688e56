/*
 * Runs direct deletes and an emptiness check on tables of the package's SQLite database without
 * going through DBContentProvider. None of these methods calls notifyChange, so cursors registered
 * through the provider are not told about these changes.
 */
package it.dortevio.mobile.intralogistica.database;

import android.content.Context;
import android.database.Cursor;

public class DatabaseHelper {

  /**
   * Because this field is static, each constructor call replaces the handle for every
   * DatabaseHelper instance.
   */
  private static SQLiteDatabase sqliteDb;

  public DatabaseHelper(Context ctx) {
    sqliteDb = SQLiteDatabase.getInstance(ctx.getApplicationContext());
  }

  // + +++++ Query methods. ++++++++++
  /**
   * Deletes every row of the given table.
   *
   * @param tableName table to clear
   * @return number of deleted rows
   */
  public int clearTable(String tableName) {
    android.database.sqlite.SQLiteDatabase db = sqliteDb.getWritableDatabase();
    // Passing "1" as the where clause matches every row and makes delete report how many rows it
    // removed.
    return db.delete(tableName, "1", null);
  }

  public boolean isEmpty(String tableName) {
    android.database.sqlite.SQLiteDatabase db = sqliteDb.getReadableDatabase();

    boolean retVal = false;
    // The table name is concatenated directly into the SQL, so it must be a bare table name with
    // no quoting or parameters.
    Cursor cur = db.rawQuery("SELECT COUNT(*) FROM " + tableName, null);

    if (cur != null) {
      cur.moveToFirst(); // always one row returned.
      // A count of 0 makes the method return true. A null cursor leaves retVal false, so the table
      // is then reported as non-empty.
      if (cur.getInt(0) == 0) {
        retVal = true;
      }
    }
    if (cur != null && !cur.isClosed()) {
      cur.close();
    }
    return retVal;
  }

  public int delete(String tableName, String whereClause, String[] whereArgs) {
    android.database.sqlite.SQLiteDatabase db = sqliteDb.getWritableDatabase();
    return db.delete(tableName, whereClause, whereArgs);
  }

  public int deleteById(String tableName, long rowId) {
    android.database.sqlite.SQLiteDatabase db = sqliteDb.getWritableDatabase();
    // This filters on the BaseColumns "_id" column, not on the tables' "id" column. For example,
    // rowId 5 deletes the row whose _id is 5.
    String whereClause = "_id=?";
    String[] whereArgs = { String.valueOf(rowId) };
    return db.delete(tableName, whereClause, whereArgs);
  }

}
