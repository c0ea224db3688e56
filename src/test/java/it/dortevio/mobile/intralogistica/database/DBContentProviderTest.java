/*
 * Runs DBContentProvider under Robolectric and checks how it handles insert, query, update,
 * getType and change notifications for each table in SERVED. Before each test, those tables are
 * emptied through DatabaseHelper, so row counts and ids come only from the test itself. Reflection
 * reads CONTENT_URI, CONTENT_TYPE and the column-name strings from each contract class. Because of
 * that, a column added to a served class is written and read back without changing these tests.
 */
package it.dortevio.mobile.intralogistica.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drives the provider that the manifest registers, through the app's own ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class DBContentProviderTest {

	/**
	 * Each class listed here must have public static CONTENT_URI and CONTENT_TYPE fields;
	 * otherwise uri() or the getType test throws. Tables not listed here are not exercised by
	 * these tests.
	 */
	private static final Class<?>[] SERVED = { DBBaseColumns.EventResponse.class, DBBaseColumns.Event.class,
			DBBaseColumns.Exibitor.class, DBBaseColumns.Eventi.class, DBBaseColumns.Categorie.class,
			DBBaseColumns.Document.class, DBBaseColumns.Marchi.class };

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	@Before
	public void clearServedTables() throws Exception {
		DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
		for (Class<?> table : SERVED) {
			// The URI's last path segment is used as the table name, so for each served class it
			// must match the table's real name.
			helper.clearTable(uri(table).getLastPathSegment());
		}
	}

	private static Uri uri(Class<?> table) throws Exception {
		// getField finds only public fields, including inherited ones. The null receiver works
		// because the field is static, and a missing field throws NoSuchFieldException.
		return (Uri) table.getField("CONTENT_URI").get(null);
	}

	/** The column strings that the contract class itself declares, without its MIME types. */
	private static List<String> columns(Class<?> table) throws Exception {
		List<String> columns = new ArrayList<>();
		// getDeclaredFields leaves out constants the class only inherits, such as those of an
		// implemented interface.
		for (Field field : table.getDeclaredFields()) {
			// Fields that are not Strings are skipped, and so are the String MIME types, which all
			// start with CONTENT_.
			if (field.getType() == String.class && !field.getName().startsWith("CONTENT_")) {
				columns.add((String) field.get(null));
			}
		}
		return columns;
	}

	private DBContentProvider provider() {
		// The client is released when the try block closes it. The provider object it returns
		// stays usable because it lives in the same process.
		try (ContentProviderClient client = resolver.acquireContentProviderClient(DBBaseColumns.CONTENT_AUTHORITY)) {
			return (DBContentProvider) client.getLocalContentProvider();
		}
	}

	/**
	 * The varargs are read as column/value pairs: insert(u, "a", "1", "b", "2") puts a=1 and b=2.
	 * An odd count throws ArrayIndexOutOfBoundsException.
	 */
	private void insert(Uri uri, String column, String value, String... more) {
		ContentValues values = new ContentValues();
		values.put(column, value);
		for (int i = 0; i < more.length; i += 2) {
			values.put(more[i], more[i + 1]);
		}
		assertNotNull(resolver.insert(uri, values));
	}

	@Test
	public void startRegistersProviderUnderAuthority() {
		assertNotNull(provider());
	}

	@Test
	public void insertWritesEveryDeclaredColumnAndReturnsRowUri() throws Exception {
		for (Class<?> table : SERVED) {
			List<String> columns = columns(table);
			ContentValues values = new ContentValues();
			for (String column : columns) {
				// Each value is the class name, a dot and the column name. So a value stored under
				// the wrong column or in the wrong table fails the comparison below.
				values.put(column, table.getSimpleName() + "." + column);
			}
			Uri row = resolver.insert(uri(table), values);
			// The returned URI must be exactly the table URI followed by the new row's id.
			assertEquals(ContentUris.withAppendedId(uri(table), ContentUris.parseId(row)), row);
			try (Cursor cursor = resolver.query(uri(table), columns.toArray(new String[0]), BaseColumns._ID + "=?",
					new String[] { String.valueOf(ContentUris.parseId(row)) }, null)) {
				assertTrue(cursor.moveToFirst());
				for (String column : columns) {
					assertEquals(table.getSimpleName() + "." + column, cursor.getString(cursor.getColumnIndexOrThrow(column)));
				}
			}
		}
	}

	@Test
	public void insertWithDuplicateIdGivesNull() {
		ContentValues values = new ContentValues();
		values.put(BaseColumns._ID, 7);
		assertNotNull(resolver.insert(DBBaseColumns.Marchi.CONTENT_URI, values));
		// The second insert reuses _id 7 and breaks the primary key. The provider is expected to
		// return null here rather than throw.
		assertNull(resolver.insert(DBBaseColumns.Marchi.CONTENT_URI, values));
	}

	@Test
	public void queryReturnsMatchingRowsInOrderWatchingUri() {
		insert(DBBaseColumns.Eventi.CONTENT_URI, DBBaseColumns.Eventi.DESCRIZIONE, "b", DBBaseColumns.Eventi.EX_ID, "1");
		insert(DBBaseColumns.Eventi.CONTENT_URI, DBBaseColumns.Eventi.DESCRIZIONE, "c", DBBaseColumns.Eventi.EX_ID, "2");
		insert(DBBaseColumns.Eventi.CONTENT_URI, DBBaseColumns.Eventi.DESCRIZIONE, "a", DBBaseColumns.Eventi.EX_ID, "1");
		// Of the rows b(1), c(2) and a(1), the filter EX_ID=1 keeps a and b, and ordering by
		// DESCRIZIONE returns a before b.
		try (Cursor cursor = resolver.query(DBBaseColumns.Eventi.CONTENT_URI, new String[] { DBBaseColumns.Eventi.DESCRIZIONE },
				DBBaseColumns.Eventi.EX_ID + "=?", new String[] { "1" }, DBBaseColumns.Eventi.DESCRIZIONE)) {
			// Observers registered on the cursor are told of changes only if the notification URI
			// is the table URI.
			assertEquals(DBBaseColumns.Eventi.CONTENT_URI, cursor.getNotificationUri());
			assertTrue(cursor.moveToNext());
			assertEquals("a", cursor.getString(0));
			assertTrue(cursor.moveToNext());
			assertEquals("b", cursor.getString(0));
			assertFalse(cursor.moveToNext());
		}
	}

	@Test
	public void insertAndUpdateNotifyTheQueriedCursor() {
		List<Boolean> changes = new ArrayList<>();
		try (Cursor cursor = resolver.query(DBBaseColumns.Marchi.CONTENT_URI, null, null, null, null)) {
			// With a null Handler, onChange runs on the notifying thread, so the count can be
			// checked right after each write.
			cursor.registerContentObserver(new ContentObserver(null) {
				@Override
				public void onChange(boolean selfChange) {
					changes.add(selfChange);
				}
			});
			insert(DBBaseColumns.Marchi.CONTENT_URI, DBBaseColumns.Marchi.DESCRIZIONE, "a");
			assertEquals(1, changes.size());
			ContentValues values = new ContentValues();
			values.put(DBBaseColumns.Marchi.DESCRIZIONE, "b");
			// A null selection updates every row, but the test expects only one more notification
			// for the whole call.
			resolver.update(DBBaseColumns.Marchi.CONTENT_URI, values, null, null);
			assertEquals(2, changes.size());
		}
	}

	@Test
	public void updateReturnsCountOfRowsChanged() {
		insert(DBBaseColumns.Exibitor.CONTENT_URI, DBBaseColumns.Exibitor.CITTA, "Roma");
		insert(DBBaseColumns.Exibitor.CONTENT_URI, DBBaseColumns.Exibitor.CITTA, "Roma");
		insert(DBBaseColumns.Exibitor.CONTENT_URI, DBBaseColumns.Exibitor.CITTA, "Milano");
		ContentValues values = new ContentValues();
		values.put(DBBaseColumns.Exibitor.CITTA, "Torino");
		// Two Roma rows match and the Milano row does not, so the count is 2; the query that
		// follows confirms both rows now hold Torino.
		assertEquals(2, resolver.update(DBBaseColumns.Exibitor.CONTENT_URI, values, DBBaseColumns.Exibitor.CITTA + "=?",
				new String[] { "Roma" }));
		try (Cursor cursor = resolver.query(DBBaseColumns.Exibitor.CONTENT_URI, null, DBBaseColumns.Exibitor.CITTA + "=?",
				new String[] { "Torino" }, null)) {
			assertEquals(2, cursor.getCount());
		}
	}

	@Test
	public void getTypeGivesEachTableContentType() throws Exception {
		for (Class<?> table : SERVED) {
			assertEquals(table.getField("CONTENT_TYPE").get(null), resolver.getType(uri(table)));
		}
	}

	@Test
	public void unservedUriThrows() {
		// An item URI such as .../12 is not routed. query throws IllegalArgumentException, while
		// insert, update and getType throw UnsupportedOperationException.
		Uri single = Uri.withAppendedPath(DBBaseColumns.Exibitor.CONTENT_URI, "12");
		assertThrows(IllegalArgumentException.class, () -> resolver.query(single, null, null, null, null));
		assertThrows(UnsupportedOperationException.class, () -> resolver.insert(single, new ContentValues()));
		assertThrows(UnsupportedOperationException.class, () -> resolver.update(single, new ContentValues(), null, null));
		// getType is called on the provider itself, so the assertion sees what the provider
		// throws.
		assertThrows(UnsupportedOperationException.class, () -> provider().getType(single));
	}
}
