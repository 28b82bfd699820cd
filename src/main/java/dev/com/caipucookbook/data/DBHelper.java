/*
 * Creates and opens the local cookbook SQLite database and exposes a few pass-through operations
 * on it. SQLiteOpenHelper calls onCreate once, when cookbook.db does not yet exist, and onCreate
 * builds all eight tables from the name constants. Every public data method first calls
 * checkDbIsOpen, which reopens or upgrades the cached mDb handle through the overridden getters,
 * then forwards to the matching SQLiteDatabase call. Callers need no separate open step, and after
 * close() the next operation reopens the database by itself.
 */
package dev.com.caipucookbook.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * Keeps one shared SQLiteDatabase instance and reopens it on demand before each operation.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String TAG = DBHelper.class.getSimpleName();
    private static final String DB_NAME = "cookbook.db";
    /**
     * Handed to SQLiteOpenHelper; opening a database file stored with a lower version makes the
     * framework call onUpgrade, and one with a higher version makes it call onDowngrade.
     */
    public static final int DB_VERSION = 1;
    private Context mContext;

    public static final String TABLE_CALORIEINFO = "cook_calorieinfo";
    public static final String TABLE_INGREINFO = "cook_ingreinfo";
    public static final String TABLE_TABOOINFO = "cook_tabooinfo";
    public static final String TABLE_NOUSINFO = "cook_nousinfo";
    public static final String TABLE_NOUS_ARTICLE = "cook_nous_article";
    public static final String TABLE_CHOICENESS = "cook_choiceness";
    public static final String TABLE_HOTSO = "cook_hotso";
    public static final String TABLE_USER = "user";
    /**
     * Cached handle shared by the getters and the data methods; it is null before the first open
     * and closed after close(), which is why every access path checks it first.
     */
    private SQLiteDatabase mDb;


    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createCalorieInfoTable(db);
        createIngreInfoTable(db);
        createTabooInfoTable(db);
        createHotSoTable(db);
        createChoicenessTable(db);
        createNousInfoTable(db);
        createNousArticleTable(db);
        createUserTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (mDb == null || !mDb.isOpen() || mDb.isReadOnly()) {
            mDb = super.getWritableDatabase();
        }
        return mDb;
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        if (mDb == null || !mDb.isOpen()) {
            mDb = super.getReadableDatabase();
        }
        return mDb;
    }

    @Override
    public synchronized void close() {
        // Closes the database that mDb points at but keeps the reference; the getters then see
        // isOpen() as false and reopen it on the next call.
        super.close();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    /**
     * Makes mDb usable for the requested mode. Example: if mDb is open but read-only and writable
     * is true, the first check is skipped because the handle is open, and the second check calls
     * getWritableDatabase to swap in a writable handle. If mDb is null or closed, the first check
     * opens it in the requested mode.
     */
    private void checkDbIsOpen(boolean writable) {
        if (mDb == null || !mDb.isOpen()) {
            if (writable) {
                getWritableDatabase();
            } else {
                getReadableDatabase();
            }
        }

        if (mDb != null && writable && mDb.isReadOnly())
            getWritableDatabase();
    }

    /**
     * Each data method calls checkDbIsOpen before touching mDb, because mDb may be null on first
     * use or closed after close(). Writes ask for a writable handle, while rawQuery and query
     * accept a read-only one.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        checkDbIsOpen(true);
        return mDb.delete(table, whereClause, whereArgs);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        checkDbIsOpen(true);
        return mDb.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        checkDbIsOpen(true);
        return mDb.update(table, values, whereClause, whereArgs);
    }

    /**
     * The caller owns the returned Cursor and must close it.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        checkDbIsOpen(false);
        return mDb.rawQuery(sql, selectionArgs);
    }

    public void execSQL(String sql) {
        checkDbIsOpen(true);
        mDb.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        checkDbIsOpen(true);
        mDb.execSQL(sql, bindArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        checkDbIsOpen(false);
        return mDb.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    /**
     * Each create method builds one CREATE TABLE IF NOT EXISTS statement, so it runs without error
     * against a file that already holds the table. Declaring _id as INTEGER primary key makes it
     * an alias of SQLite's rowid, so inserts that omit it get a new id.
     */
    private void createCalorieInfoTable(SQLiteDatabase db) {
        //CookCalorieInfo
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_CALORIEINFO).append(" ( ");
        sb.append(BaseColumns._ID).append(" INTEGER primary key,");
        sb.append("name").append(" varchar(30),");
        sb.append("category").append(" varchar(30),");
        sb.append("info").append(" varchar(300),");
        // classifyList holds a JSON array written by DatabaseUtil; SQLite does not enforce varchar
        // lengths, so longer text is stored in full.
        sb.append("classifyList").append(" varchar(1000) );");
        db.execSQL(sb.toString());
    }

    private void createIngreInfoTable(SQLiteDatabase db) {
        //IngreInfo
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_INGREINFO).append(" ( ");
        sb.append(BaseColumns._ID).append(" INTEGER primary key,");
        sb.append("ingreid").append(" varchar(100),");
        sb.append("img").append(" varchar(100),");
        sb.append("info").append(" varchar(500),");
        sb.append("elements").append(" varchar(1000) );");
        db.execSQL(sb.toString());
    }

    private void createTabooInfoTable(SQLiteDatabase db) {
        //TabooInfo
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_TABOOINFO).append(" ( ");
        sb.append(BaseColumns._ID).append(" INTEGER primary key,");
        sb.append("ingreid").append(" varchar(100),");
        sb.append("img").append(" varchar(100),");
        sb.append("taboos").append(" varchar(1000) );");
        db.execSQL(sb.toString());
    }

    private void createHotSoTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        //HotSo
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_HOTSO).append(" ( ");
        sb.append(BaseColumns._ID).append(" INTEGER primary key,");
        // page is stored on each row, but DatabaseUtil.queryHotSo reads rows back by position with
        // LIMIT and OFFSET rather than by this column.
        sb.append("page").append(" INTEGER,");
        sb.append("hotso").append(" varchar(300) );");
        db.execSQL(sb.toString());
    }

    private void createChoicenessTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        //CookChoiceness
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_CHOICENESS).append(" ( ");
        sb.append(BaseColumns._ID).append(" INTEGER primary key,");
        sb.append("name").append(" varchar(100),");
        sb.append("dishnum").append(" INTEGER,");
        sb.append("cookid").append(" varchar(100),");
        // Filled with the current time as text; DatabaseUtil.queryCookChoiceness sorts on this
        // column in descending order.
        sb.append("updatedAt").append(" varchar(100),");
        sb.append("allclick").append(" varchar(100),");
        sb.append("imgs").append(" varchar(300) );");
        db.execSQL(sb.toString());
    }

    private void createNousInfoTable(SQLiteDatabase db) {//NousInfo
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NOUSINFO).append(" ( ");
        sb.append(BaseColumns._ID).append(" INTEGER primary key,");
        sb.append("name").append(" varchar(100),");
        sb.append("info").append(" varchar(500),");
        sb.append("subtitle").append(" varchar(100),");
        sb.append("nouses").append(" varchar(1000) );");
        db.execSQL(sb.toString());
    }

    private void createNousArticleTable(SQLiteDatabase db) {//NousArticle
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NOUS_ARTICLE).append(" ( ");
        sb.append(BaseColumns._ID).append(" INTEGER primary key,");
        sb.append("title").append(" varchar(100),");
        sb.append("isFav").append(" INTEGER,");
        sb.append("img").append(" varchar(100),");
        sb.append("content").append(" varchar(1000),");
        sb.append("articleid").append(" varchar(100) );");
        db.execSQL(sb.toString());
    }

    private void createUserTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        //User
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_USER).append(" ( ");
        sb.append(BaseColumns._ID).append(" INTEGER primary key,");
        // uid is the key DatabaseUtil.insertUser matches on; the column has no UNIQUE constraint,
        // so one row per uid is kept by that update-then-insert logic.
        sb.append("uid").append(" varchar(30),");
        sb.append("nickname").append(" varchar(100),");
        sb.append("signature").append(" varchar(200),");
        sb.append("hobby").append(" varchar(30),");
        sb.append("curstate").append(" varchar(30),");
        sb.append("imageurl").append(" varchar(100),");
        sb.append("birthday").append(" varchar(30),");
        sb.append("gender").append(" INTEGER,");
        sb.append("location").append(" varchar(100) );");
        db.execSQL(sb.toString());
    }

}
