// Stand-in for LitePal 1.x (not served): opens the SQLite database that DataSupport rows are stored in.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One database, "litepal.db"; each model table is created on first use (see DataSupport).
 */
public class LitePal {
    private static SQLiteOpenHelper helper;

    /** Each call opens the database of the given application afresh. */
    public static synchronized void initialize(Context context) {
        if (helper != null) helper.close();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        return helper.getWritableDatabase();
    }
}
