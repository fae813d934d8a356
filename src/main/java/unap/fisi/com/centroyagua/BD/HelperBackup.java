package unap.fisi.com.centroyagua.BD;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Supplies the database by copying the prebuilt CentroYagua.sqlite from the app assets over the
 * database file, rather than building tables in onCreate.
 */
public class HelperBackup extends SQLiteOpenHelper {

    /**
     * This is the app's databases directory, where SQLiteOpenHelper keeps the file named
     * DATABASE_NAME. The constructor takes it from the context.
     */
    private static String DB_PATH = "/data/data/"+ "unap.fisi.com.centroyagua" +"/databases/";
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "CentroYagua.sqlite";
    private SQLiteDatabase db;
    private final Context context;

    public HelperBackup(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    public void crearTablas() throws IOException {
        // Opening and closing first makes SQLiteOpenHelper create the databases directory and
        // file, so the FileOutputStream has a directory to write into.
        this.getReadableDatabase().close();
        // A failed copy throws its IOException on to the caller.
        copiarBD();
    }

    public void copiarBD() throws IOException {
        //Abre y transfiere toda las tablas e indices...
        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        // Path to the just created empty db
        String outFileName = DB_PATH + DATABASE_NAME;
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        try {
            // read returns -1 only at end of stream. A 5000-byte asset takes at least five reads,
            // for example four of 1024 bytes and one of 904.
            while ((length = myInput.read(buffer)) != -1){
                if(length > 0){
                    myOutput.write(buffer, 0, length);
                }
            }
            myOutput.flush();
        } finally {
            //Close the streams
            myInput.close();
            myOutput.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            crearTablas();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void openDB() throws SQLException {
        //Abre la Base de datos
        String path = DB_PATH + DATABASE_NAME;
        // Opens read-only straight from the path, separate from the helper's own connection.
        db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        // Closes the handle from openDB before the helper's own connection.
        if(db != null){
            db.close();
        }
        super.close();
    }
}
