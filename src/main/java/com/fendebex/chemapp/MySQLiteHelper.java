package com.fendebex.chemapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lint is silenced because DB_PATH is a hard-coded data directory path.
 */
@SuppressLint("SdCardPath") public class MySQLiteHelper extends SQLiteOpenHelper {

  public static final String TABLE_ELEMENTS = "verified_periodic_elements";
  public static final String COLUMN_ID = "_id";
  public static final String COLUMN_ELEMENT_SYMBOL = "element_symbol";
  public static final String COLUMN_ELEMENT_VOICE = "element_name_voice";
  public static final String COLUMN_ELEMENT_ATOMIC_NATURE = "element_atomic_nature";  
  public static final String COLUMN_ELEMENT_ATOMIC_WEIGHT = "element_atomic_weight";
  public static final String COLUMN_ELEMENT_ATOMIC_MASS_NUMBER = "element_atomic_mass_number";
  
  public static final String COLUMN_ELEMENT_ATOMIC_NUMBER = "element_atomic_atomic_number";
  public static final String COLUMN_ELEMENT_ATOMIC_PROTONS = "element_atomic_protons";
  public static final String COLUMN_ELEMENT_ATOMIC_NEUTRONS = "element_atomic_neutrons";
  public static final String COLUMN_ELEMENT_ATOMIC_ELECTRONS = "element_atomic_electrons";
  public static final String COLUMN_ELEMENT_ATOMIC_VALENCY = "element_atomic_valency";  
  public static final String COLUMN_ELEMENT_ATOMIC_ELEMENT_STATE = "element_atomic_state";
  
  public static final String COLUMN_ELEMENT_ATOMIC_CATEOGRY_COLOR = "element_atomic_cateogry_color";
  public static final String COLUMN_ELEMENT_ATOMIC_STATE_COLOR = "element_atomic_state_color";
  public static final String COLUMN_ELEMENT_ATOMIC_NATURAL_OCCURANCE = "element_atomic_natural_occurance";
  private static final String DATABASE_NAME = "periodic_table.db";
  private static final int DATABASE_VERSION = 1;
  /**
   * Must match the app's package name, or the copy and open go to a different directory.
   */
  private static String DB_PATH = "/data/data/com.fendebex.chemapp/databases/";
  private SQLiteDatabase myDataBase; 
  private final Context myContext;
  // Database creation sql statement
  private static final String DATABASE_CREATE = "create table "
      + TABLE_ELEMENTS + "(" + COLUMN_ID
      + " integer primary key autoincrement, " + COLUMN_ELEMENT_SYMBOL
      + " text, " + COLUMN_ELEMENT_VOICE + " text, " + COLUMN_ELEMENT_ATOMIC_NATURE 
      + " text, " + COLUMN_ELEMENT_ATOMIC_WEIGHT +" text, " + COLUMN_ELEMENT_ATOMIC_MASS_NUMBER +" integer, " + COLUMN_ELEMENT_ATOMIC_NUMBER+" integer, "
      + COLUMN_ELEMENT_ATOMIC_PROTONS+" integer, " + COLUMN_ELEMENT_ATOMIC_NEUTRONS+" integer, " + COLUMN_ELEMENT_ATOMIC_ELECTRONS+" integer, " + COLUMN_ELEMENT_ATOMIC_VALENCY +" text, "
      + COLUMN_ELEMENT_ATOMIC_ELEMENT_STATE +" text, " + COLUMN_ELEMENT_ATOMIC_CATEOGRY_COLOR+" text, "
      + COLUMN_ELEMENT_ATOMIC_STATE_COLOR +" text, "+ COLUMN_ELEMENT_ATOMIC_NATURAL_OCCURANCE+" text"+")";

  /**
   * Null until openDataBase has run.
   */
  public SQLiteDatabase getMyDataBase(){
	  return myDataBase;
  }
 public MySQLiteHelper(Context context) {
    // Version 1 is stored in the file. onUpgrade runs only when this number is raised.
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
    this.myContext = context;
  }

  /**
   * The table comes from the copied asset file, so nothing is created here.
   */
  @Override
  public void onCreate(SQLiteDatabase database) {
  }

  	/**
  	 * Creates a empty database on the system and rewrites it with your own **/
  	public void createDataBase() throws IOException{
 
  	// A true result means checkDataBase has already copied the asset and opened it.
  	boolean dbExist = checkDataBase();
 
  	if(dbExist){
  		//do nothing - database already exist
  	}else{
  		//By calling this method and empty database will be created into the default system path
         //of your application so we are gonna be able to overwrite that database with our database.

        	this.getReadableDatabase();
        	try {
        			copyDataBase();
        			Log.v("fendebex", "DB is Copied");
        	} catch (IOException e) {
        		// A copy failure is turned into an Error rather than an IOException.
        		throw new Error("Error copying database");
        	}
  		}
  	}
 
  /**
   * Copies the bundled database into place and checks that it can be opened.
   * @return true if it could be opened, false if it couldn't
   */
  private boolean checkDataBase() throws IOException{
 
	  SQLiteDatabase checkDB = null;
 
	  try{
		  copyDataBase();
		  String myPath = DB_PATH + DATABASE_NAME;
		  // Opened read-only just to prove the file is a readable database, then closed.
		  checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
	  }catch(SQLiteException e){
		  //database could not be opened, copy it again
		  copyDataBase();
	  }
	  if(checkDB != null){
		  checkDB.close();
	  }
	  // True only when the open above succeeded.
	  return checkDB != null;
  }
 
  /**
   * Copies your database from your local assets-folder to the just created empty database in the
   * system folder, from where it can be accessed and handled.
   * This is done by transfering bytestream.
   * */
  private void copyDataBase() throws IOException{
  	//Open your local db as the input stream
  	InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
  	File FileObject = new File(DB_PATH);
 
  	if (!FileObject.isDirectory())
  	{
  		// mkdir makes only the last directory. The package data directory above it must already
  		// exist.
  		FileObject.mkdir();
  	}
  	
  	
  	// FileOutputStream truncates, so any existing file at this path is fully overwritten.
  	String outFileName = DB_PATH + DATABASE_NAME;

  	//Open the empty db as the output stream
  	OutputStream myOutput = new FileOutputStream(outFileName);
 
  	//transfer bytes from the inputfile to the outputfile
  	byte[] buffer = new byte[1024];
  	int length;
  	// read returns -1 at end of stream. A 2500-byte asset is written as 1024, 1024 and 452 bytes.
  	while ((length = myInput.read(buffer))>0){
  		myOutput.write(buffer, 0, length);
  	}
 
  	//Close the streams
  	myOutput.flush();
  	myOutput.close();
  	myInput.close();
 
  }
 
  public void openDataBase() throws SQLException{
  	 
    	//Open the database
        String myPath = DB_PATH + DATABASE_NAME;
    	// This handle is opened directly, not through SQLiteOpenHelper, so close() must release it
    	// separately.
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
 
    }
 
    @Override
	public synchronized void close() {
 
    	    // The null check covers a helper whose openDataBase never ran.
    	    if(myDataBase != null)
    		    myDataBase.close();
 
    	    super.close();
	}

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    Log.w(MySQLiteHelper.class.getName(),
        "Upgrading database from version " + oldVersion + " to "
            + newVersion + ", which will destroy all old data");
    db.execSQL("DROP TABLE IF EXISTS " + TABLE_ELEMENTS);
    onCreate(db);
  }

}
