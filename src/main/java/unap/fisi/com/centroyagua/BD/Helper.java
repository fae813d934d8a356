/*
 * Wraps the SQLite file CentroYagua.sqlite and turns rows of its three tables into Informacion,
 * ContenidoInfo and Enfermedad objects. The nested DatabaseHelper creates the tables if they are
 * missing and, on a version change, drops and recreates them. Each read method calls open(), runs
 * one query, and copies cursor columns into model objects by position. It then closes the cursor
 * and calls close(), so no connection stays open between calls and callers need not open the
 * database first. The queries only work if the file has the table and column names declared here.
 */
package unap.fisi.com.centroyagua.BD;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import unap.fisi.com.centroyagua.Modelo.ContenidoInfo;
import unap.fisi.com.centroyagua.Modelo.Enfermedad;
import unap.fisi.com.centroyagua.Modelo.Informacion;

public class Helper {

 // Nombre de la BD y Version
    private static final int DATABASE_VERSION = 1;
    /**
     * HelperBackup uses the same name, so both classes work on the one file in the app's databases
     * directory.
     */
    private static final String DATABASE_NAME = "CentroYagua.sqlite";

   // Tablas
    private static final String TABLE_NAME_INFORMACION = "Informacion";
    private static final String TABLE_NAME_ENFERMEDAD = "Enfermedad";
    private static final String TABLE_NAME_CONTENIDOINFO = "ContenidoInformacion";

    // Columnas tabla Informacion
    public static final String COL_IDINFORMACION = "_IDINFORMACION";
    /**
     * Informacion and Enfermedad use the same column names NOMBREESP and NOMBREYAG; the _E
     * constants repeat them for the second table.
     */
    public static final String COL_NOMBREESP = "NOMBREESP";
    public static final String COL_NOMBREYAG = "NOMBREYAG";
    public static final String COL_NOMBREIMG_I = "NOMBREIMG";

    // Columnas tabla ContenidoInformacion
    public static final String COL_IDCONTENIDOINFO = "_IDCONTINFO";
    public static final String COL_CONTENIDOESP = "CONTENIDOESP";
    public static final String COL_CONTENIDOYAG = "CONTENIDOYAG";
    public static final String COL_NOMBREAUDIO = "NOMBREAUDIO";
    /**
     * Links a content row to its Informacion row by that row's _IDINFORMACION value;
     * getContenidoInformacionxIdInfo filters on it.
     */
    public static final String COL_IDINFORMACION_C = "IDINFORMACION";
    public static final String COL_IMAGEN_C = "IMAGEN";

    // Columnas tabla Enfermedad
    public static final String COL_IDENFERMEDAD = "_IDENFERMEDAD";
    public static final String COL_NOMBREESP_E = "NOMBREESP";
    public static final String COL_NOMBREYAG_E = "NOMBREYAG";
    public static final String COL_NOMBREIMG_E = "NOMBREIMG";
    public static final String COL_DEFINICIONESP = "DEFINICIONESP";
    public static final String COL_DEFINICIONYAG = "DEFINICIONYAG";
    public static final String COL_SINTOMASESP = "SINTOMASESP";
    public static final String COL_SINTOMASYAG = "SINTOMASYAG";
    public static final String COL_DEFINICIONAUDIO_E = "DEFINICIONAUDIO";
    public static final String COL_SINTOMAAUDIO_E = "SINTOMAAUDIO";


    //SQL para crear la tabla Informacion
    private static final String CREATE_TABLE_INFORMACION = "CREATE TABLE if not exists "+ TABLE_NAME_INFORMACION +"("+
            COL_IDINFORMACION +" INTEGER PRIMARY KEY autoincrement, "+ COL_NOMBREESP +" TEXT, "+ COL_NOMBREYAG +" TEXT, "+ COL_NOMBREIMG_I +" TEXT );";

    //SQL para crear la tabla Contenido Información
    private static final String CREATE_TABLE_CONTENIDOINFORMACION = "CREATE TABLE if not exists "+ TABLE_NAME_CONTENIDOINFO +"("+ COL_IDCONTENIDOINFO+
            " INTEGER PRIMARY KEY autoincrement, "+ COL_CONTENIDOESP +" TEXT, "+ COL_CONTENIDOYAG +" TEXT, "+ COL_NOMBREAUDIO +" TEXT, "+ COL_IDINFORMACION_C +
            " INTEGER, "+ COL_IMAGEN_C +" TEXT );";

    //SQL para crear la tabla Enfermedad
    private static final String CREATE_TABLE_ENFERMEDAD = "CREATE TABLE if not exists "+ TABLE_NAME_ENFERMEDAD +"("+
            COL_IDENFERMEDAD +" INTEGER PRIMARY KEY autoincrement, "+ COL_NOMBREESP_E+" TEXT, "+ COL_NOMBREYAG_E +" TEXT, "+
            COL_NOMBREIMG_E +" TEXT, "+ COL_DEFINICIONESP +" TEXT, "+ COL_DEFINICIONYAG +" TEXT, "+ COL_SINTOMASESP +" TEXT, "+
            COL_SINTOMASYAG +" TEXT, "+ COL_DEFINICIONAUDIO_E +" TEXT, "+ COL_SINTOMAAUDIO_E +" TEXT );";

    /**
     * SQLiteOpenHelper calls onCreate only when the file has no tables for this version yet, and
     * onUpgrade when the stored version is lower than DATABASE_VERSION.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper //OpenHelper para BDD
    {
        public DatabaseHelper(Context context)
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_INFORMACION);
            db.execSQL(CREATE_TABLE_CONTENIDOINFORMACION);
            db.execSQL(CREATE_TABLE_ENFERMEDAD);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            // All three tables are dropped before being recreated, so an upgrade leaves every
            // table empty; raising DATABASE_VERSION discards the stored content.
            db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME_INFORMACION);
            db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME_CONTENIDOINFO);
            db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME_ENFERMEDAD);
            onCreate(db);
        }
    }

    //Private variables
    private final Context ctx;
    /**
     * Recreated on every open(), so it and sdb are only meaningful between an open() and the
     * matching close().
     */
    private DatabaseHelper dbHelper;
    private SQLiteDatabase sdb;

    //Constructor de la clase
    public Helper(Context ctx)
    {
        this.ctx = ctx;
    }

    //MTDO para abrir la BD
    public void open() throws SQLException
    {
        // getWritableDatabase creates the file or runs onUpgrade first if needed, so the first
        // call can take noticeably longer than later ones.
        dbHelper = new DatabaseHelper(ctx);
        sdb = dbHelper.getWritableDatabase();
    }

    //MTDO para cerrar la BD
    public void close() throws SQLException
    {
        if(dbHelper != null)
        {
            // Closing the helper also closes the database it handed out as sdb.
            dbHelper.close();
        }
    }

    //MTDO para leer las Informaciones
    public ArrayList<Informacion> ListarInformacion(){

        // Rows are added in the order the cursor returns them; no ORDER BY is given.
        ArrayList<Informacion> lista = new ArrayList<>();

        // The cursor is read by index, so this array's order fixes what getInt(0) through
        // getString(3) return; change the array and the reads together.
        String[] columnas = new String[]{
                COL_IDINFORMACION, COL_NOMBREESP, COL_NOMBREYAG, COL_NOMBREIMG_I
        };

        open();
        Cursor cursor = sdb.query(TABLE_NAME_INFORMACION, columnas, null, null, null, null, null);
        // moveToFirst is false for an empty result, so an empty list is returned.
        if(cursor != null && cursor.moveToFirst()){
            do{
                Informacion i = new Informacion();
                i.setIdinformacion(cursor.getInt(0));
                i.setNombreesp(cursor.getString(1));
                i.setNombreyag(cursor.getString(2));
                i.setNomimg(cursor.getString(3));
                lista.add(i);
            }while(cursor.moveToNext());
        }
        cursor.close();
        // The returned objects are plain copies and stay usable after the database is closed.
        close();

        return lista;
    }

    //MTDO para leer el contenido de una Informacion
    public ContenidoInfo getContenidoInformacionxIdInfo(int IdInfo){
        // Returned unchanged when no row matches, so callers always get an object rather than
        // null.
        ContenidoInfo ci = new ContenidoInfo();
        String[] columnas = new String[]{
                COL_IDCONTENIDOINFO, COL_CONTENIDOESP, COL_CONTENIDOYAG, COL_NOMBREAUDIO, COL_IDINFORMACION_C, COL_IMAGEN_C
        };

        open();
        // The id is bound as a ? argument rather than concatenated into the SQL text.
        Cursor cursor = sdb.query(TABLE_NAME_CONTENIDOINFO, columnas, COL_IDINFORMACION_C+"=?", new String[] {String.valueOf(IdInfo)}, null, null, null);
        if(cursor != null && cursor.moveToFirst())
        {
            // Each iteration replaces ci, so when several rows share the same IDINFORMACION only
            // the last one the cursor returns is kept.
            do{
                ci = new ContenidoInfo();
                ci.setIdcontinfo(cursor.getInt(0));
                ci.setContenidoeesp(cursor.getString(1));
                ci.setContenidoyag(cursor.getString(2));
                ci.setNomaudio(cursor.getString(3));
                ci.setIdinformacion(cursor.getInt(4));
                ci.setNomimg(cursor.getString(5));
            }while(cursor.moveToNext());
        }
        cursor.close();
        close();

        return ci;
    }

    //Listar todas las enfermedades
    public ArrayList<Enfermedad> ListarEnfermedades() {

        // Filled with every row of Enfermedad; the order is whatever SQLite returns, since no
        // ORDER BY is given.
        ArrayList<Enfermedad> lista = new ArrayList<>();

        // Index order matters: positions 0 to 9 below map to these ten columns one to one.
        String[] columnas = new String[]{
                COL_IDENFERMEDAD, COL_NOMBREESP_E, COL_NOMBREYAG_E, COL_NOMBREIMG_E, COL_DEFINICIONESP, COL_DEFINICIONYAG, COL_SINTOMASESP, COL_SINTOMASYAG,
                COL_DEFINICIONAUDIO_E, COL_SINTOMAAUDIO_E
        };

        open();
        Cursor cursor = sdb.query(TABLE_NAME_ENFERMEDAD, columnas, null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Enfermedad e = new Enfermedad();
                e.setIdenferemedad(cursor.getInt(0));
                e.setNombreenfesp(cursor.getString(1));
                e.setNombreenfyag(cursor.getString(2));
                e.setNomimg(cursor.getString(3));
                e.setDefenfesp(cursor.getString(4));
                e.setDefenfyag(cursor.getString(5));
                e.setSintomasenfesp(cursor.getString(6));
                e.setSintomasenfyag(cursor.getString(7));
                e.setDefinicionaudio(cursor.getString(8));
                e.setSintomasaudio(cursor.getString(9));
                lista.add(e);
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();

        return lista;
    }

    //MTDO Buscar enfermedades por nombre
    public ArrayList<Enfermedad> BuscarEnfermedad_Nombre(String nombrebuscar, String idioma){
        // Empty when nothing matches the search term.
        ArrayList<Enfermedad> lista = new ArrayList<>();

        String[] columnas = new String[]{
                COL_IDENFERMEDAD, COL_NOMBREESP_E, COL_NOMBREYAG_E, COL_NOMBREIMG_E, COL_DEFINICIONESP, COL_DEFINICIONYAG, COL_SINTOMASESP, COL_SINTOMASYAG,
                COL_DEFINICIONAUDIO_E, COL_SINTOMAAUDIO_E
        };

        open();
        Cursor c;
        // The language picks the searched column: exactly "ESPAÑOL" searches NOMBREESP, and any
        // other value searches NOMBREYAG.
        if(idioma.equals("ESPAÑOL")){
            // Wrapping the term in % gives a substring match; e.g. "fiebre" becomes "%fiebre%" and
            // matches any name containing it. Because the term is bound as an argument, % or _
            // inside it still act as LIKE wildcards.
            c = sdb.query(TABLE_NAME_ENFERMEDAD, columnas, COL_NOMBREESP_E+" LIKE ? ", new String[]{"%" + nombrebuscar + "%"}, null, null, null);
        }
        else{
            c = sdb.query(TABLE_NAME_ENFERMEDAD, columnas, COL_NOMBREYAG_E+" LIKE ? ", new String[]{"%" + nombrebuscar + "%"}, null, null, null);
        }
        // Same column mapping as ListarEnfermedades, so a result row yields the same Enfermedad as
        // a full listing would.
        if(c.moveToFirst()){
            do{
                Enfermedad e = new Enfermedad();
                e.setIdenferemedad(c.getInt(0));
                e.setNombreenfesp(c.getString(1));
                e.setNombreenfyag(c.getString(2));
                e.setNomimg(c.getString(3));
                e.setDefenfesp(c.getString(4));
                e.setDefenfyag(c.getString(5));
                e.setSintomasenfesp(c.getString(6));
                e.setSintomasenfyag(c.getString(7));
                e.setDefinicionaudio(c.getString(8));
                e.setSintomasaudio(c.getString(9));
                lista.add(e);
            }while(c.moveToNext());
        }
        c.close();
        close();

        return lista;
    }

    //MTDO para leer una enfermedad
    public Enfermedad getEnfermedadxId(int idenfermedad){
        // Returned with only its constructor's values when no row has this id.
        Enfermedad e = new Enfermedad();

        String[] columnas = new String[]{
                COL_IDENFERMEDAD, COL_NOMBREESP_E, COL_NOMBREYAG_E, COL_NOMBREIMG_E, COL_DEFINICIONESP, COL_DEFINICIONYAG, COL_SINTOMASESP, COL_SINTOMASYAG,
                COL_DEFINICIONAUDIO_E, COL_SINTOMAAUDIO_E
        };

        open();
        // _IDENFERMEDAD is the primary key, so at most one row can match.
        Cursor cursor = sdb.query(TABLE_NAME_ENFERMEDAD, columnas, COL_IDENFERMEDAD+"=?", new String[] {String.valueOf(idenfermedad)}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // The loop runs at most once here, filling a fresh object from the single matching
                // row.
                e = new Enfermedad();
                e.setIdenferemedad(cursor.getInt(0));
                e.setNombreenfesp(cursor.getString(1));
                e.setNombreenfyag(cursor.getString(2));
                e.setNomimg(cursor.getString(3));
                e.setDefenfesp(cursor.getString(4));
                e.setDefenfyag(cursor.getString(5));
                e.setSintomasenfesp(cursor.getString(6));
                e.setSintomasenfyag(cursor.getString(7));
                e.setDefinicionaudio(cursor.getString(8));
                e.setSintomasaudio(cursor.getString(9));
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();

        return e;
    }

}
