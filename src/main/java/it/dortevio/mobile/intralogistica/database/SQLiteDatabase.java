/*
 * Keeps one SQLiteOpenHelper for the whole process and builds the schema the first time the
 * database file is opened. getInstance creates the helper lazily, and SQLiteOpenHelper then calls
 * onCreate only when the file has no schema yet. onCreate makes one createTable call per table,
 * and each call runs a single CREATE TABLE statement. The columns are given no SQL type, so SQLite
 * stores each value with the type it was written with.
 */
package it.dortevio.mobile.intralogistica.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * Opens the app's database. One instance is shared, so DBContentProvider and DatabaseHelper work
 * on the same database. Each nested class of DBBaseColumns has one table, named by its path, with
 * _id and the columns that class declares.
 */
public class SQLiteDatabase extends SQLiteOpenHelper {

	/**
	 * The file name under the app's databases directory; SQLiteOpenHelper creates the file on the
	 * first readable or writable open.
	 */
	private static final String DATABASE_NAME = "intralogistica.db";
	/**
	 * When an existing file records a lower version than this, SQLiteOpenHelper calls onUpgrade on
	 * it instead of onCreate.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Only getInstance reads or writes this field, and it does so under the class lock.
	 */
	private static SQLiteDatabase instance;

	/**
	 * The method is synchronized, so two threads arriving first at the same time cannot build two
	 * helpers. Only the context from the first call is used; later contexts are ignored.
	 */
	public static synchronized SQLiteDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new SQLiteDatabase(context);
		}
		return instance;
	}

	/**
	 * The constructor is private, so getInstance is the only way to get a helper.
	 */
	private SQLiteDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(android.database.sqlite.SQLiteDatabase db) {
		// The columns are created in the order of the arguments, after _id.
		createTable(db, DBBaseColumns.PATH_EXIBITOR, DBBaseColumns.Exibitor.ID, DBBaseColumns.Exibitor.ID_PADRE,
				DBBaseColumns.Exibitor.CODICE, DBBaseColumns.Exibitor.DESCRIZIONE, DBBaseColumns.Exibitor.CODICE_PADIGLIONE,
				DBBaseColumns.Exibitor.CAP, DBBaseColumns.Exibitor.CITTA, DBBaseColumns.Exibitor.INDIRIZZO,
				DBBaseColumns.Exibitor.STATO, DBBaseColumns.Exibitor.TELEFONO, DBBaseColumns.Exibitor.FAX,
				DBBaseColumns.Exibitor.EMAIL, DBBaseColumns.Exibitor.SITOWEB, DBBaseColumns.Exibitor.FLG_ASSOCIATO,
				DBBaseColumns.Exibitor.CODICE_STAND, DBBaseColumns.Exibitor.CR_ID, DBBaseColumns.Exibitor.CG_ID,
				DBBaseColumns.Exibitor.IBAG_AVAILABLE);
		createTable(db, DBBaseColumns.PATH_MARCHI, DBBaseColumns.Marchi.ID, DBBaseColumns.Marchi.DESCRIZIONE,
				DBBaseColumns.Marchi.EX_ID);
		createTable(db, DBBaseColumns.PATH_EVENTI, DBBaseColumns.Eventi.ID, DBBaseColumns.Eventi.DESCRIZIONE,
				DBBaseColumns.Eventi.EX_ID);
		createTable(db, DBBaseColumns.PATH_CATEGORIE, DBBaseColumns.Categorie.ID, DBBaseColumns.Categorie.DESCRIZIONE,
				DBBaseColumns.Categorie.DESCRIZIONE_ALT, DBBaseColumns.Categorie.EX_ID);
		createTable(db, DBBaseColumns.PATH_DOCUMENT, DBBaseColumns.Document.ID, DBBaseColumns.Document.ET_ID,
				DBBaseColumns.Document.EX_ID, DBBaseColumns.Document.TITOLO, DBBaseColumns.Document.DESCRIZIONE,
				DBBaseColumns.Document.B_FLAG, DBBaseColumns.Document.NOME_FILE, DBBaseColumns.Document.EXHIBITOR,
				DBBaseColumns.Document.DIMENSIONI, DBBaseColumns.Document.NUMERO_PAGINE, DBBaseColumns.Document.DATE_TIME);
		createTable(db, DBBaseColumns.PATH_EVENT, DBBaseColumns.Event.ID, DBBaseColumns.Event.CODICE,
				DBBaseColumns.Event.DESCRIZIONE, DBBaseColumns.Event.DESCRIZIONE_ALT, DBBaseColumns.Event.NOME,
				DBBaseColumns.Event.NOME_ALT, DBBaseColumns.Event.CODICE_PADIGLIONE, DBBaseColumns.Event.DATA_INIZIO,
				DBBaseColumns.Event.DATA_FINE, DBBaseColumns.Event.UBICAZIONE, DBBaseColumns.Event.UBICAZIONE_ALT,
				DBBaseColumns.Event.GIORNATA_INTERA, DBBaseColumns.Event.ER_ID, DBBaseColumns.Event.ID_ESPOSITORE,
				DBBaseColumns.Event.ORGANIZZATO_DA, DBBaseColumns.Event.DESCRIZIONE_TIPO_EVENTO);
		// This literal must equal the last path segment of EventResponse.CONTENT_URI, because the
		// tests clear the table by that segment.
		createTable(db, "eventresponse", DBBaseColumns.EventResponse.ID, DBBaseColumns.EventResponse.DESCRIZIONE);
		createTable(db, DBBaseColumns.PATH_CATEGORY, DBBaseColumns.Category.ID, DBBaseColumns.Category.CG_ID,
				DBBaseColumns.Category.CR_ID, DBBaseColumns.Category.DESCRIZIONE, DBBaseColumns.Category.DESCRIZIONE_ALT,
				DBBaseColumns.Category.NUMERO_FIGLI);
		createTable(db, DBBaseColumns.PATH_CATEGORY_RESPONSE, DBBaseColumns.CategoryResponse.ID,
				DBBaseColumns.CategoryResponse.IMAGE, DBBaseColumns.CategoryResponse.DESCRIZIONE,
				DBBaseColumns.CategoryResponse.DESCRIZIONE_ALT, DBBaseColumns.CategoryResponse.NUMERO_FIGLI);
		// PATH_SERVICE is private to DBBaseColumns, so its table is named by the same literal.
		createTable(db, "service", DBBaseColumns.Service.ID);
	}

	/**
	 * For example, createTable(db, "t", "a", "b") runs "CREATE TABLE t (_id INTEGER PRIMARY KEY
	 * AUTOINCREMENT, a, b)". At least one column is needed: with none the statement ends in ", )"
	 * and execSQL throws SQLException. AUTOINCREMENT keeps SQLite from reusing the id of a deleted
	 * row.
	 */
	private static void createTable(android.database.sqlite.SQLiteDatabase db, String table, String... columns) {
		db.execSQL("CREATE TABLE " + table + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ String.join(", ", columns) + ")");
	}

	/**
	 * Existing tables are left exactly as they are, whatever oldVersion and newVersion are.
	 */
	@Override
	public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 1 is the only schema so far.
	}
}
