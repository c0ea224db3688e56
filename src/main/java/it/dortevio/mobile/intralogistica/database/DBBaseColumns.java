/*
 * Defines the contract that DBContentProvider and its callers share: one authority, the table path
 * segments, and a nested class for each table holding its column names and, for all but Service,
 * its MIME types and content URI. Each nested class implements BaseColumns, so besides its own ID
 * column it also carries the inherited _ID ("_id") and _COUNT names. Each MIME type is the
 * platform dir or item base type followed by "/vnd.", the authority, a dot and the table name.
 * Each CONTENT_URI is BASE_CONTENT_URI with a single path segment appended. The provider's
 * UriMatcher is built from these same path strings, so a path renamed here changes which URIs it
 * accepts.
 */
package it.dortevio.mobile.intralogistica.database;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public class DBBaseColumns {

	/**
	 * Every URI in this class and every pattern in DBContentProvider's matcher is built on this
	 * value, so changing it moves all of them at once.
	 */
	public final static String CONTENT_AUTHORITY = "it.dortevio.mobile.intralogistica";	
	/**
	 * The spelling "exibitor" is used both as a top-level path and as the parent segment of the
	 * provider's nested patterns such as exibitor/#/marchi, so renaming it affects all of those.
	 */
	public final static String PATH_EXIBITOR = "exibitor";
	public final static String PATH_EVENTI = "eventi";
	public final static String PATH_EVENT = "event";
	public final static String PATH_CATEGORIE = "categorie";
	public final static String PATH_MARCHI = "marchi";
	public final static String PATH_DOCUMENT = "document";	
	/**
	 * Unlike the PATH_ strings, this is not a compile-time constant. It is computed when
	 * DBBaseColumns is initialized, and the nested classes read it when they build their
	 * CONTENT_URI fields, which forces the outer class to be initialized first.
	 */
	public final static Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public final static String PATH_CATEGORY = "category";
	public final static String PATH_CATEGORY_RESPONSE = "categoryresponse";
	private static final String PATH_SERVICE = "service";
	
	/**
	 * Holds only an ID column name and defines no MIME type or URI.
	 */
	public static class Service implements BaseColumns {
		public static final String ID = "id";
	}
	
	public static class CategoryResponse implements BaseColumns {

		/**
		 * The column "id" is separate from the inherited _ID, which is "_id".
		 * DatabaseHelper.deleteById filters on "_id", not on this column.
		 */
		public static final String ID = "id";
		public static final String IMAGE = "image";
		public static final String DESCRIZIONE = "descrizione";
		public static final String DESCRIZIONE_ALT = "descrizione_alt";
		public static final String NUMERO_FIGLI = "numero_figli";
		/**
		 * CURSOR_DIR_BASE_TYPE is "vnd.android.cursor.dir", so this yields
		 * "vnd.android.cursor.dir/vnd.it.dortevio.mobile.intralogistica.categoryresponse". The item
		 * type uses "vnd.android.cursor.item" with the same suffix.
		 */
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".categoryresponse";
		public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".categoryresponse";
		/**
		 * appendPath adds one segment, so this is BASE_CONTENT_URI followed by /categoryresponse.
		 */
		public static final Uri CONTENT_URI = DBBaseColumns.BASE_CONTENT_URI.buildUpon().appendPath(PATH_CATEGORY_RESPONSE).build();

	}

	/**
	 * Its CG_ID and CR_ID names ("cg_id", "cr_id") are the same strings that Exibitor uses for its
	 * own columns.
	 */
	public static class Category implements BaseColumns {

		public static final String ID = "id";
		public static final String CG_ID = "cg_id";
		public static final String CR_ID = "cr_id";
		public static final String DESCRIZIONE = "descrizione";
		public static final String DESCRIZIONE_ALT = "descrizione_alt";
		public static final String NUMERO_FIGLI = "numero_figli";
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".category";
		public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".category";
		public static final Uri CONTENT_URI = DBBaseColumns.BASE_CONTENT_URI.buildUpon().appendPath(PATH_CATEGORY).build();

	}

	/**
	 * The table behind PATH_EXIBITOR. The provider accepts both the collection URI and numeric
	 * sub-paths below it.
	 */
	public static class Exibitor implements BaseColumns{
		public final static String ID = "id";
		public final static String ID_PADRE = "id_padre";
		public final static String CODICE = "codice";
		public final static String DESCRIZIONE = "descrizione";
		public final static String CODICE_PADIGLIONE = "codice_padiglione";
		public final static String CAP = "cap";
		public final static String CITTA = "citta";
		public final static String INDIRIZZO = "indirizzo";
		public final static String STATO = "stato";
		public final static String TELEFONO = "telefono";
		public final static String FAX = "fax";
		public final static String EMAIL = "email";
		public final static String SITOWEB = "sitoweb";
		public final static String FLG_ASSOCIATO = "flg_associato";
		public final static String CODICE_STAND = "codice_stand";
		public final static String CR_ID = "cr_id";
		public final static String CG_ID = "cg_id";
		public final static String IBAG_AVAILABLE = "ibag_available";		
		
		public final static String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".exibitor";
		public final static String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".exibitor";
		/**
		 * After a successful insert, the provider returns this URI with the new row ID appended,
		 * for example .../exibitor/42.
		 */
		public final static Uri CONTENT_URI = DBBaseColumns.BASE_CONTENT_URI.buildUpon().appendPath(PATH_EXIBITOR).build();
	}
	
	/**
	 * EX_ID names the column "ex_id". The provider also registers exibitor/#/marchi for this
	 * table.
	 */
	public static class Marchi implements BaseColumns{
		public final static String ID = "id";
		public final static String DESCRIZIONE = "descrizione";
		public final static String EX_ID = "ex_id";

		public final static String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".marchi";
		public final static String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".marchi";
		public final static Uri CONTENT_URI = DBBaseColumns.BASE_CONTENT_URI.buildUpon().appendPath(PATH_MARCHI).build();
	}
	
	/**
	 * This is the "eventi" table, which is separate from Event and its "event" path. Both exist in
	 * the provider's matcher as different tables.
	 */
	public static class Eventi implements BaseColumns{
		public final static String ID = "id";
		public final static String DESCRIZIONE = "descrizione";
		public final static String EX_ID = "ex_id";

		public final static String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".eventi";
		public final static String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".eventi";
		public final static Uri CONTENT_URI = DBBaseColumns.BASE_CONTENT_URI.buildUpon().appendPath(PATH_EVENTI).build();
	}
	
	public static class Categorie implements BaseColumns{
		public final static String ID = "id";
		public final static String DESCRIZIONE = "descrizione";
		public final static String DESCRIZIONE_ALT = "descrizione_alt";
		/**
		 * The constant is called EX_ID, but the column it names is "cx_id", unlike the "ex_id"
		 * used by Marchi, Eventi and Document.
		 */
		public final static String EX_ID = "cx_id";

		public final static String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".categorie";
		public final static String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".categorie";
		public final static Uri CONTENT_URI = DBBaseColumns.BASE_CONTENT_URI.buildUpon().appendPath(PATH_CATEGORIE).build();
	}

	/**
	 * EX_ID ("ex_id") and EXHIBITOR ("exhibitor", spelled with an h) are two distinct column
	 * names.
	 */
	public static class Document implements BaseColumns{
		public final static String ID = "id";
		public final static String ET_ID = "et_id";
		public final static String EX_ID= "ex_id";
		public final static String TITOLO = "titolo";
		public final static String DESCRIZIONE = "descrizione";
		public final static String B_FLAG = "b_flag";
		public final static String NOME_FILE = "nome_file";
		public final static String EXHIBITOR = "exhibitor";
		public final static String DIMENSIONI = "dimensioni";
		public final static String NUMERO_PAGINE = "numero_pagine";
		public final static String DATE_TIME = "date_time";
		
		
		public final static String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".document";
		public final static String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".document";
		public final static Uri CONTENT_URI = DBBaseColumns.BASE_CONTENT_URI.buildUpon().appendPath(PATH_DOCUMENT).build();
				
	}
	
	/**
	 * Maps to the "event" table and path, which is distinct from the "eventi" table described by
	 * Eventi.
	 */
	public static class Event implements BaseColumns{
		public final static String ID = "id";
		public final static String CODICE = "codice";
		public final static String DESCRIZIONE = "descrizione";
		public final static String DESCRIZIONE_ALT = "descrizione_alt";
		public final static String NOME = "nome";
		public final static String NOME_ALT = "nome_alt";
		public final static String CODICE_PADIGLIONE = "codice_padiglione";
		public final static String DATA_INIZIO = "data_inizio";
		public final static String DATA_FINE = "data_fine";
		public final static String UBICAZIONE = "ubicazione";
		public final static String UBICAZIONE_ALT = "ubicazione_alt";
		public final static String GIORNATA_INTERA = "giornata_intera";
		public final static String ER_ID = "er_id";
		public final static String ID_ESPOSITORE = "id_espositore";
		public final static String ORGANIZZATO_DA = "organizzato_da";
		public final static String DESCRIZIONE_TIPO_EVENTO = "descrizione_tipo_evento";
		public final static String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".event";
		public final static String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".event";
		public final static Uri CONTENT_URI = DBBaseColumns.BASE_CONTENT_URI.buildUpon().appendPath(PATH_EVENT).build();
		
	}
	
	/**
	 * Builds its path from the literal "eventresponse" instead of a PATH_ constant.
	 * DBContentProvider registers the same literal and uses it as the table name, so the three
	 * must stay equal.
	 */
	public static class EventResponse implements BaseColumns{
		public final static String ID = "id";
		public final static String DESCRIZIONE = "descrizione";
		public final static String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".eventresponse";
		public final static String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + DBBaseColumns.CONTENT_AUTHORITY + ".eventresponse";
		/**
		 * The result is BASE_CONTENT_URI with /eventresponse appended. Insert results append the
		 * row ID to it.
		 */
		public final static Uri CONTENT_URI = DBBaseColumns.BASE_CONTENT_URI.buildUpon().appendPath("eventresponse").build();
	}
	
	
}
