/*
 * Copies a prebuilt SQLite database from the app's assets into the app's databases directory,
 * overwriting the file at the target path. checkAndCopyDatabase decides when to copy. It looks at
 * whether the file exists and compares an integer "version" in default shared preferences with 7,
 * then records 7. onUpgrade deletes the file and runs that check again. The constructor sets the
 * static databasePath that every copy builds its path from, so an instance must exist first.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static, so the most recently built instance sets it for all; it ends in a slash so the file
     * name is appended directly.
     */
    public static String databasePath = "";
    public final Context context;
    public final SharedPreferences prefs;
    public SQLiteDatabase database;

    public AssetDatabaseHelper(Context applicationContext) {

        super(applicationContext, "zendavo2.db", null, 1);
        databasePath = applicationContext.getApplicationInfo().dataDir + "/databases/";
        context = applicationContext;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void copyDatabaseFromAssets() throws IOException {
        InputStream dataInputStream = context.getAssets().open("zendavo2.db");
        try {
            OutputStream dataOutputStream = new FileOutputStream(databasePath + "zendavo2.db");
            try {
                byte[] arrayOfByte = new byte[1024];
                int i;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // i bytes actually read, so a short last chunk is not padded.
                while ((i = dataInputStream.read(arrayOfByte)) > 0) {
                    dataOutputStream.write(arrayOfByte, 0, i);
                }
                dataOutputStream.flush();
            } finally {
                dataOutputStream.close();
            }
        } finally {
            dataInputStream.close();
        }
    }

    public void checkAndCopyDatabase() throws IOException {

        boolean dbExist = new File(databasePath + "zendavo2.db").exists();

        // An existing database from another bundled version is replaced by the asset copy
        if (dbExist && prefs.getInt("version", 1) != 7) {

            copyDatabaseFromAssets();

            prefs.edit().putInt("version", 7).commit();
        }


        // Example: on first install the file is missing and this branch runs; on a later start
        // with 7 stored, neither branch runs and nothing is copied.
        if (!dbExist) {

            prefs.edit().putInt("version", 7).commit();

            // Opening and closing the database makes the platform create the databases directory,
            // so the FileOutputStream in the copy has a directory to write into.
            getReadableDatabase();

            close();

            try {

                copyDatabaseFromAssets();

                Log.e("DataBaseHelper", "createDatabase database created");

            } catch (IOException e) {
                throw new Error("ErrorCopyingDataBase");
            }
        }

    }


    @Override
    public synchronized void close() {
        if (database != null)
            database.close();

        super.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {

        Log.d("", "onupgrade");

        File filedb = new File(databasePath + "zendavo2.db");
        filedb.delete();
        try {
            checkAndCopyDatabase();
        } catch (IOException e) {

            e.printStackTrace();
        }

    }
}
