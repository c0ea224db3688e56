/*
 * Serves the app's SQLite tables through Android's ContentProvider interface. A static UriMatcher,
 * built once when the class loads from the DBBaseColumns path strings, turns each incoming URI
 * into an integer code. query, getType, insert and update each switch on that code to choose a
 * table name or MIME type, and throw on codes they don't handle. The sqliteDb field is set in
 * onCreate, which the framework calls before any data method that reads it. query registers the
 * request URI for change notification, and insert and update notify on their URI, so cursors
 * opened on a table URI are told to requery after writes made through here.
 */
package it.dortevio.mobile.intralogistica.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

public class DBContentProvider extends ContentProvider {
	
    /**
     * Holds the fully qualified class name and is used as the log tag for swallowed constraint
     * violations.
     */
    private static final String TAG = DBContentProvider.class.getName();
    
	/**
	 * These match codes only need to be distinct from each other and from UriMatcher.NO_MATCH
	 * (-1). The gaps in the numbering have no effect.
	 */
	private static final int EVENT_RESPONSE = 1;
	private static final int EVENT = 2;
	private static final int EXIBITOR = 3;
	private static final int EVENTI = 4;
	private static final int CATEGORIE = 5;
	private static final int DOCUMENT = 6;
	
	private static final int EXIBITORS_SINGLE = 9;
	private static final int EVENTI_SINGLE = 13;
	
	private static final int EVENTI_LIST = 14;
	private static final int CATEGORIE_LIST = 15;
	private static final int DOCUMENT_LIST = 16;
	private static final int MARCHI = 17;
	private static final int MARCHI_LIST = 18;
	private static final int MARCHI_SINGLE = 19;
			
    /**
     * Built once in static initialization and shared by all instances. The provider only reads it
     * afterwards.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();
    
    private static UriMatcher buildUriMatcher() {
        // The root code is NO_MATCH, so a URI that matches no pattern returns -1 and falls to each
        // method's default branch.
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = DBBaseColumns.CONTENT_AUTHORITY;
        
        matcher.addURI(authority, DBBaseColumns.PATH_EXIBITOR, EXIBITOR);
        // "#" matches exactly one segment of digits, so exibitor/12 yields EXIBITORS_SINGLE, while
        // exibitor/abc matches nothing.
        matcher.addURI(authority, DBBaseColumns.PATH_EXIBITOR + "/#", EXIBITORS_SINGLE);
        
        matcher.addURI(authority, DBBaseColumns.PATH_MARCHI, MARCHI);
        matcher.addURI(authority, DBBaseColumns.PATH_MARCHI + "/#", MARCHI_SINGLE);
        // A three-segment URI such as exibitor/12/marchi yields MARCHI_LIST. The same exibitor/#/
        // prefix is used for the eventi, categorie and document lists below.
        matcher.addURI(authority, DBBaseColumns.PATH_EXIBITOR + "/#/" + DBBaseColumns.PATH_MARCHI, MARCHI_LIST);
        
        matcher.addURI(authority, DBBaseColumns.PATH_EVENTI, EVENTI);
        matcher.addURI(authority, DBBaseColumns.PATH_EVENTI + "/#", EVENTI_SINGLE);
        matcher.addURI(authority, DBBaseColumns.PATH_EXIBITOR + "/#/" + DBBaseColumns.PATH_EVENTI, EVENTI_LIST);
        
        matcher.addURI(authority, DBBaseColumns.PATH_CATEGORIE, CATEGORIE);
        matcher.addURI(authority, DBBaseColumns.PATH_EXIBITOR + "/#/" + DBBaseColumns.PATH_CATEGORIE, CATEGORIE_LIST);
        
        matcher.addURI(authority, DBBaseColumns.PATH_DOCUMENT, DOCUMENT);
        matcher.addURI(authority, DBBaseColumns.PATH_EXIBITOR + "/#/" + DBBaseColumns.PATH_DOCUMENT, DOCUMENT_LIST);
        
        // This literal must stay equal to the path in DBBaseColumns.EventResponse.CONTENT_URI, or
        // URIs built from that constant won't match.
        matcher.addURI(authority, "eventresponse", EVENT_RESPONSE);
        matcher.addURI(authority, DBBaseColumns.PATH_EVENT, EVENT);
        
        return matcher;
    }
    /**
     * Set once in onCreate. query, insert and update all take their database handle from it.
     */
    SQLiteDatabase sqliteDb;

	@Override
	public boolean onCreate() {
        sqliteDb = SQLiteDatabase.getInstance(getContext());
        return true;
	}
		
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Queries also use the writable handle, so a read goes through the same access path as
        // insert and update.
        android.database.sqlite.SQLiteDatabase db = sqliteDb.getWritableDatabase();
        // An assert is evaluated only when Java assertions are enabled, so it does not stop a null
        // handle at run time by itself.
        assert db != null;
        int uriType = sUriMatcher.match(uri);
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		Cursor cursor;
        // Only the seven collection codes select a table. The caller's selection, arguments and
        // sort order are passed to SQLite unchanged.
        switch(uriType){
            
        	case EVENT_RESPONSE:
        		queryBuilder.setTables("eventresponse");
        		break;
        	
        	case EVENT:
        		queryBuilder.setTables("event");
        		break;
        	
        	case EXIBITOR:
                queryBuilder.setTables("exibitor");
        		break;

        	case EVENTI:
                queryBuilder.setTables("eventi");
        		break;

        	case CATEGORIE:
                queryBuilder.setTables("categorie");
        		break;

        	case DOCUMENT:
                queryBuilder.setTables("document");
        		break;       
        	
        	case MARCHI:
        		queryBuilder.setTables("marchi");
        		break;
        		
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // The two nulls are groupBy and having, so every query is a plain filtered select on the
        // chosen table.
        cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
		// Cursors are registered on the exact request URI, which is the URI that insert and update
		// pass to notifyChange.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
	}

	@Override
	public String getType(Uri uri) {
        // Each handled code returns the collection (dir) MIME type. No CONTENT_ITEM_TYPE is
        // returned here. Unknown URIs throw UnsupportedOperationException, whereas query throws
        // IllegalArgumentException.
        switch(sUriMatcher.match(uri)){
        case EVENT_RESPONSE:
        	return DBBaseColumns.EventResponse.CONTENT_TYPE;
        case EVENT:
        	return DBBaseColumns.Event.CONTENT_TYPE;
            case EXIBITOR:
                    return DBBaseColumns.Exibitor.CONTENT_TYPE;
            case EVENTI:
                    return DBBaseColumns.Eventi.CONTENT_TYPE;
            case CATEGORIE:
                    return DBBaseColumns.Categorie.CONTENT_TYPE;
            case DOCUMENT:
                    return DBBaseColumns.Document.CONTENT_TYPE;
            case MARCHI:
            		return DBBaseColumns.Marchi.CONTENT_TYPE;
            default:
                throw new UnsupportedOperationException("Unknown URI: " + uri);
        }
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
        android.database.sqlite.SQLiteDatabase db = sqliteDb.getWritableDatabase();
        assert db != null;
        int uriType = sUriMatcher.match(uri);
        // returnUri stays null unless the insert succeeds, and null is what callers receive after
        // a constraint failure.
        Uri returnUri = null; long idDB;       
	
        switch(uriType){

            case EVENT_RESPONSE:
            	try{
	                // insertOrThrow returns the new row ID and throws SQLiteConstraintException on
	                // a constraint violation such as a duplicate key. Other SQL errors are not
	                // caught here and reach the caller.
	                idDB = db.insertOrThrow("eventresponse", null, values);
	                // For example, row ID 42 gives EventResponse.CONTENT_URI + "/42". The same
	                // pattern is used in every case below.
	                returnUri = Uri.parse(DBBaseColumns.EventResponse.CONTENT_URI + "/" + idDB);
            	}catch(SQLiteConstraintException ex){
            		Log.d(TAG, "caught the EVENT_RESPONSE contraint.");
            	}
                break;                
            case EVENT:
            	try{
	                idDB = db.insertOrThrow("event", null, values);
	                returnUri = Uri.parse(DBBaseColumns.Event.CONTENT_URI + "/" + idDB);
            	}catch(SQLiteConstraintException ex){
            		Log.d(TAG, "caught the EVENT contraint.");
            	}
                break;                
            case EXIBITOR:
            	try{
	                idDB = db.insertOrThrow("exibitor", null, values);
	                returnUri = Uri.parse(DBBaseColumns.Exibitor.CONTENT_URI + "/" + idDB);
            	}catch(SQLiteConstraintException ex){
            		Log.d(TAG, "caught the EXIBITOR contraint.");
            	}
                break;
            case EVENTI:
            	try{
	                idDB = db.insertOrThrow("eventi", null, values);
	                returnUri = Uri.parse(DBBaseColumns.Eventi.CONTENT_URI + "/" + idDB);
            	}catch(SQLiteConstraintException ex){
            		Log.d(TAG, "caught the EVENTI contraint.");
            	}
                break;
            case CATEGORIE:
            	try{
	                idDB = db.insertOrThrow("categorie", null, values);
	                returnUri = Uri.parse(DBBaseColumns.Categorie.CONTENT_URI + "/" + idDB);
            	}catch(SQLiteConstraintException ex){
            		Log.d(TAG, "caught the CATEGORIE contraint.");
            	}
                break;
            case DOCUMENT:
            	try{
	                idDB = db.insertOrThrow("document", null, values);
	                returnUri = Uri.parse(DBBaseColumns.Document.CONTENT_URI + "/" + idDB);
            	}catch(SQLiteConstraintException ex){
            		Log.d(TAG, "caught the DOCUMENT contraint.");
            	}
                break;
            case MARCHI:
            	try{
	                idDB = db.insertOrThrow("marchi", null, values);
	                returnUri = Uri.parse(DBBaseColumns.Marchi.CONTENT_URI + "/" + idDB);
            	}catch(SQLiteConstraintException ex){
            		Log.d(TAG, "caught the MARCHI contraint.");
            	}
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        // This runs for every handled code, even when the insert failed on a constraint, so
        // observers may requery although nothing changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return returnUri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        android.database.sqlite.SQLiteDatabase db = sqliteDb.getWritableDatabase();
        assert db != null;
        int status;
        // The same seven codes as in query are accepted. Any other code throws before the database
        // is touched.
        int uriType = sUriMatcher.match(uri);

        switch(uriType){
            case EVENT_RESPONSE:
                // Returns the number of rows changed. A null selection updates every row in the
                // table.
                status = db.update("eventresponse", values, selection, selectionArgs);
               break;
            case EVENT:
                status = db.update("event", values, selection, selectionArgs);
               break;

            case EXIBITOR:
                status = db.update("exibitor", values, selection, selectionArgs);
                break;

            case EVENTI:
                status = db.update("eventi", values, selection, selectionArgs);
                break;

            case CATEGORIE:
                status = db.update("categorie", values, selection, selectionArgs);
                break;

            case DOCUMENT:
                status = db.update("document", values, selection, selectionArgs);
                break; 
            case MARCHI:
                status = db.update("marchi", values, selection, selectionArgs);
                break;       
            default: throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        // Observers are notified on the request URI regardless of the number of rows changed,
        // including zero.
        getContext().getContentResolver().notifyChange(uri, null);
        return status;
	}
}
