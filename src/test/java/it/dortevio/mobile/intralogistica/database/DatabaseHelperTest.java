/*
 * Checks DatabaseHelper's clearTable, isEmpty, delete and deleteById against the Marchi table.
 * Rows are inserted through the ContentResolver and then counted or removed through the helper.
 * @Before empties the table first, so each count starts from zero.
 */
package it.dortevio.mobile.intralogistica.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.ContentValues;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Works on rows that a caller inserts through the provider, so both must share one database. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	private static final String TABLE = DBBaseColumns.PATH_MARCHI;

	private final DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());

	@Before
	public void clearMarchi() {
		helper.clearTable(TABLE);
	}

	private long insert(String descrizione) {
		ContentValues values = new ContentValues();
		values.put(DBBaseColumns.Marchi.DESCRIZIONE, descrizione);
		// The id is parsed from the returned row URI. If the insert returned null, this line
		// throws instead.
		return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver()
				.insert(DBBaseColumns.Marchi.CONTENT_URI, values));
	}

	@Test
	public void clearTableRemovesEveryRowAndCountsThem() {
		insert("a");
		insert("b");
		// clearTable returns how many rows it removed; here that is the two rows just inserted.
		assertEquals(2, helper.clearTable(TABLE));
		assertTrue(helper.isEmpty(TABLE));
	}

	@Test
	public void isEmptyOnlyWithoutRows() {
		assertTrue(helper.isEmpty(TABLE));
		insert("a");
		assertFalse(helper.isEmpty(TABLE));
	}

	@Test
	public void deleteRemovesMatchingRowsOnly() {
		insert("a");
		insert("a");
		insert("b");
		assertEquals(2, helper.delete(TABLE, DBBaseColumns.Marchi.DESCRIZIONE + "=?", new String[] { "a" }));
		// Only the "b" row should be left, so clearing the table reports 1.
		assertEquals(1, helper.clearTable(TABLE));
	}

	@Test
	public void deleteByIdRemovesThatRowOnly() {
		long id = insert("a");
		insert("b");
		assertEquals(1, helper.deleteById(TABLE, id));
		// The row is already gone, so deleting the same id again removes nothing and returns 0.
		assertEquals(0, helper.deleteById(TABLE, id));
		assertEquals(1, helper.clearTable(TABLE));
	}
}
