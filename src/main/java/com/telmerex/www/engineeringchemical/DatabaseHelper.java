/*
 * Keeps the app's data in one SQLite file: initDatabase copies a bundled raw-resource database
 * into the app's database path on first run, and when the file already exists it runs the single
 * raw SQL script picked by a number read through queryValues. Scripts are run one line per
 * statement with execSQL. deleteRows, insertRow and updateRows each get a writable handle and wrap
 * one operation in a transaction, while queryValues builds its SQL through QueryBuilder and turns
 * each result row into a delimited string whose layout depends on the op code. The database and
 * cursor fields are shared and reassigned by several methods, and close() releases the field's
 * handle before the helper's own. The remaining methods turn stored column names into display
 * labels per view, check numbers, compute percentages, format dates, draw random numbers and write
 * settings.
 */
package com.telmerex.www.engineeringchemical;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telmerex.www.engineeringchemicalfree.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/*
	Embedded SQLite helper; reads SQL statements from raw files to set up and update the app tables.
  */
public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Shared handle, reassigned by upgradeDatabase, updateRows and queryValues and released by
	 * close(). The helper's getters hand back the helper's own cached connection while it is open,
	 * so closing this field closes the connection other methods got as well, and the next getter
	 * call reopens it.
	 */
	private SQLiteDatabase database;
	public ArrayList<String> results = new ArrayList<String>();
    private String text = "";
    /**
     * Cursor of the most recent queryValues call; that method closes it in its finally block.
     */
    private Cursor cursor;
    /**
     * Used to open raw resources and to resolve the database file path.
     */
    private Context context;

    //Dangerous permissions list
    public static String[] permissions = new String[]
    {
        Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * The version stays 1, so onUpgrade is not what applies data changes here; upgradeDatabase
     * does that after initDatabase finds an existing file.
     */
    public DatabaseHelper(Context context) {                      
        // The same database name is used by getDatabasePath, so the file this helper opens is the
        // one that copyDatabaseFromResources overwrites.
        super(context, "cesdeng", null, 1);
        this.context = context;
    }
    
    /**
     * Left empty on purpose: on first run initDatabase triggers creation only to get an empty file
     * and its directory, then overwrites that file with the bundled database, so any table made
     * here would be lost.
     */
    @Override
    public void onCreate(SQLiteDatabase db) 
    { }
        
    /**
     * No version-driven migration runs here because the version never changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{ }
    
    //Updates the matching rows; returns TRUE on success
    private Boolean tryUpdate(String table, ContentValues values, String selection, String[] selectionArgs)  
    {
        // Turns updateRows' primitive result into a Boolean so saveSetting can return it directly.
        return (updateRows(table, values, selection, selectionArgs) ? Boolean.TRUE : Boolean.FALSE);
    }    
    //Runs the SQL update script selected by the stored update number
    private boolean upgradeDatabase() 
    {
    	// The outer try catches SQLException from opening the database or from execSQL in any
    	// branch; the outer finally closes the shared handle on every exit path, including the
    	// early returns inside the branches.
    	try 
    	{
	    	database = null;	    	
	    	// Opening writable first means the script branches below work on a connection that
	    	// allows schema and data changes.
	    	database = this.getWritableDatabase();
	    	
	    	// Op 18 makes queryValues return column 0 of each row, and only the first row is used
	    	// as the update number. queryValues reassigns the shared field with
	    	// getReadableDatabase, which returns the helper's already open connection, so the
	    	// field is still usable for execSQL below.
	    	ArrayList<String> vals = queryValues(18, "", "", 0);

	    	// An empty result (no row for op 18, or a query error swallowed by queryValues) skips
	    	// every script and goes straight to returning true.
	    	if (vals.size() > 0) 
	    	{
	    		// If this value is not an integer, Integer.valueOf throws NumberFormatException.
	    		// That is not an SQLException, so it passes the handler below and reaches the
	    		// caller of initDatabase.
	    		String rec = vals.get(0).toString();
	    		
		        // The Integer is unboxed for ==, so this compares numeric values rather than
		        // object identity. Example: a stored "1" runs the sqlupdbone script and returns
		        // true.
		        if (Integer.valueOf(rec) == 1) 
		        {	
			      	try {
			    		// Raw resources are read as they are stored; the reader uses the platform
			    		// default charset.
			    		InputStream s = context.getResources().openRawResource(R.raw.sqlupdbone);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            // Each trimmed line goes to execSQL as a whole statement, so a script must
			            // hold one complete statement per line. A statement split across lines
			            // would reach execSQL in pieces and fail.
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			// No transaction wraps the loop, so statements that ran before a
				  			// failing one stay applied. An SQLException here skips the inner
				  			// catch, which handles only IOException, and ends in the outer handler
				  			// that returns false.
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		// Returning here ends the method, so at most one script runs per call.
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      // A read error returns false, but statements already executed before it
				      // remain in the database.
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		// This finally runs after the return value is fixed, and the outer finally
			    		// closes the field once more.
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        // Every numbered branch follows the same read-and-execute pattern, and only the
		        // raw resource differs. Because each value matches one test at most and a match
		        // returns, the order of these tests does not change which script runs.
		        if (Integer.valueOf(rec) == 2) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.sqlupdbtwo);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }

		        if (Integer.valueOf(rec) == 3) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.sqlupdbthree);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 4) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.sqlupdbfour);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 5) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.sqlupdbfive);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 6) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.sqlupdbsix);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 7) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.sqlupdbseven);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 8) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.sqlupdbeight);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 9) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.sqlupdbnine);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 10) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.sqlupdbten);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 11) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.sqlupdeleven);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 12) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.sqlupdbtwelve);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 13) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.sqlupdbonethree);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        // From this number on, the resource names follow no shared scheme; the stored
		        // number alone decides the file, so a new script needs a new branch with the next
		        // number.
		        if (Integer.valueOf(rec) == 14) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.sql_units_upd);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }

		        if (Integer.valueOf(rec) == 15) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.radio_stuff);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }

		        if (Integer.valueOf(rec) == 16) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.radiosql1);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 17) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.update_units_4);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 18) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.update_units_5);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 19) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.update_units_may_19);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 20) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.update_units_6);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 21) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.update_units_7);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 22) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.update_units_8);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }
		        if (Integer.valueOf(rec) == 23) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.update_unit_9);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }

		        if (Integer.valueOf(rec) == 24) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.addlists);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }

		        // This is the highest number with a branch. A value above it, zero or a negative
		        // number runs nothing and falls through to the final return.
		        if (Integer.valueOf(rec) == 25) 
		        {	
			      	try {
			    		InputStream s = context.getResources().openRawResource(R.raw.addptables);   
			            BufferedReader reader = new BufferedReader(new InputStreamReader(s));			        
			            String line = "";
			            while((line = reader.readLine()) != null ) 
			            {
				  			line = line.trim();
				  			database.execSQL(line);
			            }
			            s.close(); s=null;
		            	if(database!=null) { database.close(); }
			    		return true;
			    	}
			    	catch (IOException e) 
			    	{
				      e.printStackTrace();
				      if(database!=null) { database.close(); }
				      return false;
			    	}
			    	finally 
			    	{
			    		if (database != null) 
			    		{
			    			database.close();
			    		}
			    	}		    	
		        }

		        }

	    	// Reached when the list is empty or no branch matched. It returns true, so the caller
	    	// cannot tell "nothing to run" from "script ran".
	    	return true;
    	} 
    	catch (SQLException se) 
    	{
    		// Catches failures from getWritableDatabase and from execSQL in any branch; the method
    		// then reports false.
    		se.printStackTrace();
    		return false;
    	} 
    	finally 
    	{
    		// Closing here forces the next database call anywhere in the class to reopen the
    		// connection through the helper.
    		if (database != null) 
    		{
    			database.close();
    		}
    	}    	
    }

    /**
     * getIdentifier looks the resource up by name under a fixed package. If nothing matches it
     * returns 0, and openRawResource then throws Resources.NotFoundException, which is unchecked
     * and not covered by the throws clause.
     */
    private void copyDatabaseFromResources() throws IOException {
        //Open your local db as the input stream
        InputStream is = context.getResources().openRawResource(context.getResources().getIdentifier("cesdeng", "raw", "com.telmerex.www.engineeringchemicalfree"));
        //Path to the just created empty db
        String outFileName = getDatabasePath();
        //Open the empty db as the output stream
        OutputStream os = new FileOutputStream(outFileName);
        //Transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        // Holds the byte count of the last read; read returns -1 at end of stream.
        int length;
        // The bytes are copied in 1024-byte chunks. Example: a 2500-byte resource is written as
        // 1024, 1024 and 452 bytes before read returns -1 and the loop stops. FileOutputStream
        // truncates the target first, so the empty file from first creation is fully replaced.
        while ((length = is.read(buffer)) > 0) {
            os.write(buffer, 0, length);
        }
        //Close the streams
        os.flush();
        // Flushing and closing the output before use means the database file is complete on disk
        // before anything opens it.
        os.close();
        is.close();
    }

    /**
     * Used both to test whether the database already exists and as the target of the copy, so both
     * steps point at the same file.
     */
    private String getDatabasePath() {
        return context.getDatabasePath("cesdeng").getAbsolutePath();
    }
    
    /**
     * Accepts anything Double.parseDouble accepts, which is wider than isNumeric. Example: "1e3",
     * " 2.5 ", "NaN" and "Infinity" give true, and "abc" gives false. A null input makes
     * parseDouble throw NullPointerException, which is not caught here.
     */
    public static boolean isParsableDouble(String input)
    {
        boolean parsable = true;
        try
        {
            Double.parseDouble(input);
        }
        catch(NumberFormatException e)
        {
            parsable = false;
        }
        return parsable;
    }
    
    /**
     * Runs a raw SQL resource named at run time. It returns true only when every line executed,
     * and false on a read or SQL error. The resource is looked up under the running app's package;
     * an unknown name gives id 0, and the resulting Resources.NotFoundException is not caught.
     */
    public boolean runSqlScript(String file_name) 
	{ 
		Boolean b = false;
		// The local variable hides the shared field, so this method neither replaces nor closes
		// the handle other methods use.
		SQLiteDatabase database = getWritableDatabase();
		try 
    	{
    		InputStream s = context.getResources().openRawResource(context.getResources().getIdentifier(file_name, "raw", context.getPackageName()));
            BufferedReader reader = new BufferedReader(new InputStreamReader(s));
            String line = "";
            while((line = reader.readLine()) != null ) 
            {
	  			line = line.trim();
	  			// Same one-statement-per-line rule as the upgrade scripts, with no transaction: on
	  			// an SQL error, earlier lines stay applied and the method returns false.
	  			database.execSQL(line);
            }
            s.close();
    		b = true;    			
    	}
    	catch(IOException e) 
    	{
    		b = false;
    		e.printStackTrace(); 
    	} 
    	catch (SQLException sqle) 
    	{
    		b = false;
    		sqle.printStackTrace();
    	}
    	finally 
    	{
    		if (database != null) 
    		{
    			// isOpen only reports state, so the connection stays open after this method for
    			// later callers.
    			database.isOpen();
    		}
    	}
		return b; 
	}    
    
    /**
     * Decides between first-run install and update by whether the database file exists, so the
     * bundled copy is only ever written over a missing file.
     */
    public void initDatabase() throws IOException
    {
        // The existence check uses the same path the copy writes to.
        File file = new File( getDatabasePath() );
        //Copy database on first install or if database.db file was not found
        if ( !file.exists() )
        {
            //Create the empty db, close it, then copy the bundled one over it
            getReadableDatabase();
            // Calls this class's close(), which closes both the shared field and the helper's
            // connection before the file is overwritten.
            close();
            // getReadableDatabase above has already created the database file and its directory,
            // so the copy has a place to write; the closed handle keeps nothing of the empty file.
            try {
				copyDatabaseFromResources();
				
			} catch (IOException e) {
				// The IOException is rethrown as an Error, which is unchecked and not an
				// Exception, so a caller's catch (Exception) will not intercept it.
				throw new Error("Error copying database");
			}            

        }
        else { 
        	// The boolean result is not used here; a failed script shows only as a printed stack
        	// trace.
        	upgradeDatabase();
        }
    }
    
    /*Delete rows from the given table using where*/
    public boolean deleteRows(String tablename, String whereClause, String[] whereArgs) 
    {
		// Starts true; only the catch path and a negative count set it false.
		boolean tran_status = true;
		
		// A local handle that hides the shared field, so close() does not reach this reference
		// directly.
		SQLiteDatabase database = this.getWritableDatabase();
		// The transaction begins before the try, so a failure in getWritableDatabase or
		// beginTransaction propagates instead of returning false.
		database.beginTransaction();
		
		try 
		{ 
		    // An empty whereClause passes "1", which SQLite treats as true for every row, so the
		    // whole table is cleared and delete returns the number of rows removed. A null
		    // whereClause throws NullPointerException at equals inside the try, and the method
		    // returns false.
		    Integer cnt = whereClause.equals("") ? 
		    		database.delete(tablename, "1", null) : 
		    		database.delete(tablename, whereClause, whereArgs);
		    // delete never returns a negative count, so this holds whenever delete returns.
		    // Deleting zero matching rows still counts as success.
		    if (cnt > 0 || cnt == 0) 
		    {
		    	tran_status = true;
		    	// Without this mark, endTransaction rolls the delete back; with it, endTransaction
		    	// commits.
		    	database.setTransactionSuccessful();
		    }
		    else { tran_status = false; }
		}
		catch(Exception ex) 
		{
			// Any exception leaves the transaction unmarked, so the finally block rolls it back
			// and false is returned.
			ex.printStackTrace();
			tran_status = false;
		}
		finally 
		{
			if (database != null) 
			{
				// endTransaction runs only on an open connection, pairing each beginTransaction
				// with one end.
				if (database.isOpen()) { database.endTransaction(); }
			}
		}
		return tran_status;
	}

    /*Creates a new row for the given table*/
    public boolean insertRow(String tablename, ContentValues values) 
    {
    	// Unlike deleteRows, beginTransaction runs inside the try here, so a failure starting the
    	// transaction returns false instead of propagating.
    	boolean tran_status = true;
		
		SQLiteDatabase database = this.getWritableDatabase();
		try 
		{
			database.beginTransaction();
			// -1 is the library's failure value, which covers an insert error or a row skipped by
			// CONFLICT_IGNORE. Either case yields false and a rolled-back transaction.
			long cnt = database.insertWithOnConflict(tablename, null, values, SQLiteDatabase.CONFLICT_IGNORE); 
			
			if (cnt != -1) 
			{
				tran_status = true;
				database.setTransactionSuccessful();
			}
			else { tran_status = false; }	    	
		} 
		catch(Exception ex) 
		{
			// This handler prints nothing, unlike the other write helpers, so a failed insert
			// shows only as a false return.
			tran_status = false;
		}
		finally 
		{
			if(database != null) 
			{
				if (database.isOpen()) { database.endTransaction(); }
			}			
		}
		return tran_status;
    }
    
	/**
	 * Kept synchronized to match the helper's own close, so a concurrent getter call cannot
	 * interleave with the shutdown.
	 */
	@Override
	public synchronized void close() 
	{
	    // The field may hold a connection opened by updateRows, queryValues or upgradeDatabase. It
	    // is closed first, then super.close() releases the helper's cached connection.
	    if(database != null && database.isOpen()) { database.close(); }
	    super.close();
	}


	/* Updates rows from the given table using where*/
	public boolean updateRows(String tablename, ContentValues values, String whereClause,	String[] whereArgs) 
	{
	    // Starts true; a -1 result or any exception turns it false.
	    boolean tran_status = true;
	    
		database = null;
	    // Unlike deleteRows and insertRow, this stores the handle in the shared field, so close()
	    // can reach it. A failure here is outside the try and propagates to the caller.
	    database = this.getWritableDatabase();
	    database.beginTransaction();

	    try 
	    {
	        // An empty whereClause passes null, which updates every row in the table.
	        // CONFLICT_IGNORE skips rows whose change would violate a constraint instead of
	        // aborting the statement.
	        long cnt = whereClause.equals("") ?
	            database.updateWithOnConflict(tablename, values, null, null, SQLiteDatabase.CONFLICT_IGNORE) :
	            database.updateWithOnConflict(tablename, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_IGNORE);

	        // The returned count is the number of rows changed, so 0 also passes. Example: saving
	        // a setting name with no row in tbl_settings changes 0 rows and still returns true.
	        if (cnt != -1) 
	        {
	            tran_status = true;
	            // Marking success makes endTransaction in the finally block commit the update
	            // rather than roll it back.
	            database.setTransactionSuccessful();
	        } 
	        else { tran_status = false; }
	    } 
	    catch (Exception ex) 
	    {
	        // On an exception the transaction is left unmarked and the finally block rolls it
	        // back.
	        ex.printStackTrace();
	        tran_status = false;
	    } 
	    finally 
	    {
	        if (database != null) 
	        {
	            // endTransaction runs only if the connection is still open.
	            if (database.isOpen()) { database.endTransaction(); }
	        }
	    }
	    return tran_status;
	}    

	/**
	 * Maps compact stored column names inside the given string to display labels for one view,
	 * using chained substring replacement. Replacements apply in the order written, and each one
	 * changes every occurrence of its pattern anywhere in the string.
	 */
	public String translateColumnNames(String tablename, String columns)
	{

		// Trimming and lower-casing with Locale.US lets "VwGasData " match the "vwgasdata" case,
		// and it keeps the mapping from changing under locales with special case rules.
		tablename = tablename.trim().toLowerCase(Locale.US);
		
		switch (tablename) {
		
			case "vwphysorgdata":
				// Each label contains spaces, so no label can be matched again by a later no-space
				// pattern in the same chain.
				columns = columns.replace("CompoundName", "Structure")
			        .replace("Formula", "Compound Name")
			        .replace("MolecularWeight", "Molecular Weight")
			        .replace("NormalFreezingPoint(oC)", "Normal Freezing Point(\u00b0C)")
			        .replace("NormalBoilingPoint(oC)", "Normal Boiling Point(\u00b0C)")
			        .replace("CriticalTemperature(K)", "Critical Temperature(K)")
			        .replace("CriticalPressure(bar)", "Critical Pressure(bar)")
			        .replace("CriticalVolume(m^3/Mol)", "Critica lVolume(m^3/Mol)")
			        .replace("LiquidDensity(kg/m^3)", "Liquid Density(kg/m^3)")
			        .replace("ReferenceTemperatureforLiquidDensity(\u00b0C)", "Reference Temperature for Liquid Density(\u00b0C)")
			        .replace("Heatofvaporisationatnormalboilingpoint(J/Mol)", "Heat of vaporisationat normal boiling point(J/Mol)")
			        .replace("StdEnthalyofformation@298K(kJ/mol)", "Std Enthaly of formation @298K(kJ/mol)")
					.replace("StdGibbsenergyofformation@298K(kJ/mol)", "Std Gibbs energy of formation @298K(kJ/mol)");
			break;

			// Both view names share one mapping through fall-through.
			case "vwthermod1":
			case "vwthermdata1":
				columns = columns.replace("CompoundName", "Compound Name")					
					.replace("GibbsFreeEnergy(KJ/mol)", "Gibbs Free Energy(KJ / mol")
					.replace("HeatCapacity(J/molk)", "Heat Capacity(J/molk)");
			break;

			case "vworganicdata":
				columns = columns.replace("CompoundName", "CompoundName")
					.replace("MolecularWeight", "Molecular Weight")
					.replace("FormandColour", "Form and Colour")
					.replace("CompoundSpecificGravity", "Compound Specific Gravity")
					.replace("CompoundMeltingPoint(oC)", "Compound Melting Point(\u00b0C)")
					.replace("CompoundBoilingPoint(oC)", "Compound Boiling Point(\u00b0C)")
					.replace("CompoundSolubility100partscoldwater", "Compound Solubility 100 parts cold water")
					.replace("CompoundSolubility100partsAlcohol", "Compound Solubility 100 parts Alcohol")
					.replace("CompoundSolubility100partsEther", "Compound Solubility 100 parts Ether");
			break;

			case "vwinorganicdata":
				columns = columns.replace("MolecularWeight", "Molecular Weight")
					.replace("CrystallineForm", "Crystalline Form")
					.replace("SpecificGravity", "Specific Gravity")
					.replace("MeltingPoint(oC)", "Melting Point (\u00b0C)")
					.replace("BoilingPoint(oC)", "Boiling Point (\u00b0C)")
					.replace("Solubility100partscoldwater", "Solubility 100 parts cold water")
					.replace("Solubility100partshotwater", "Solubility 100 parts hot water")
					.replace("Solubility100partsotherreagents", "Solubility 100 parts other reagents");
			break;

			case "vwgasdata":
				columns = columns.replace("GasName", "Gas Name")
					.replace("Density(kg/m^3)","Density(kg/m^3)")
					.replace("MeltingPoint°C", "Melting Point °C")
					.replace("BoilingPoint°C", "Boiling Point °C")
					.replace("ThermalConductivity(W/mK)", "Thermal Conductivity (W/mK)")
					.replace("SpecificHeatCapacity(KJ/KgK)", "Specific Heat Capacity (KJ/KgK)")
					.replace("SpecificHeatCv(KJ/kgK)", "Specific Heat Cv (KJ/kgK)");
			break;

			case "vwsolidsdata":
	            columns = columns.replace("SolidName", "Solid Name")
					.replace("Density(kg/m^3)", "Density (kg/m^3)")
					.replace("MeltingPoint°C", "Melting Point °C")
					.replace("BoilingPoint°C", "Boiling Point °C")
					.replace("ThermalConductivity(W/mK)", "Thermal Conductivity (W/mK)")
					.replace("SpecificHeatCapacity(KJ/KgK)", "Specific Heat Capacity(KJ/KgK)");
	        break;
	        
			case "vwliquids_data":
	            columns = columns.replace("LiquidName", "Liquid Name")
					.replace("Density(kg/m^3)", "Density (kg/m^3)")
					.replace("MeltingPointoC", "Melting Point °C")
					.replace("BoilingPointoC", "Boiling Point °C")
					.replace("ThermalConductivity(W/mK)", "Thermal Conductivity (W/mK)")
					.replace("SpecificHeatCapacity(KJ/KgK)", "Specific Heat Capacity (KJ/KgK)");
	        // Returning here gives the same result as break, because the method returns columns
	        // right after the switch.
	        return columns;
			case "vwacid_base_indicts":
				columns = columns.replace("pHRange", "ph Range");
			break;

			case "vwacid_base_diss_consts":
				// "Ka" is a plain substring pattern, so every occurrence in the string changes.
				// Example: "Ka|Column2|Column3" becomes "pKa1|pKa2|pKa3".
				columns = columns.replace("Ka", "pKa1")
					.replace("Column2", "pKa2")
					.replace("Column3", "pKa3");
			break;

			case "vwgen_chem_data":
				// Labels are assigned by pattern, not by column position; each stored name becomes
				// the label written beside it. "Column11" to "Column14" all become "Extra info",
				// so those headers can no longer be told apart after translation.
				columns = columns.replace("CompoundFormula", "Compound Name")
					.replace("MolecularWeight", "Compound Formula")
					.replace("CompoundColour", "Molecular Weight")
					.replace("CompoundCrystallineForm", "Compound Colour")
					.replace("CompoundSpecificGravity", "Compound Crystalline Form")
					.replace("CompoundMeltingPoint(oC)", "Compound Specific Gravity")
					.replace("CompoundBoilingPoint(oC)", "Compound Melting Point(\u00b0C)e")
					.replace("CompoundSolubility100partscoldwater", "Compound Boiling Point(\u00b0C)")
					.replace("CompoundSolubility100partshotwater", "Compound Solubility 100parts cold water")
					.replace("CompoundSolubility100partsotherreagents", "Compound Solubility 100parts hot water")
					.replace("Column10", "Compound Solubility100parts other reagents")			
					.replace("Column11", "Extra info")
					.replace("Column12", "Extra info")
					.replace("Column13", "Extra info")
					.replace("Column14", "Extra info");
			break;				

			case "vwperidiocdata":
				columns = columns.replace("ElementName", "Element Name")
					.replace("AtomicSymbol", "Atomic Symbol")					
					.replace("AtomicNo.", "Atomic No.")
					.replace("YearDiscovered", "Year Discovered")					
					.replace("AtomicMass", "Atomic Mass")				
					.replace("MeltingPoint°C", "Melting Point, °C")					
					.replace("BoilingPoint°C", "Boiling Point, °C")					
					.replace("StateatRoomTemp", "State at Room Temp")
					.replace("Densityg/ml", "Density g/ml")
					.replace("Electronegativity(Pauling)", "Electronegativity (Pauling)")
					.replace("ElectronAffinity(eV)", "Electron Affinity (eV)")
					.replace("CommonOxidationStates", "Common Oxidation States")
					.replace("IonsCommonlyFormed", "Ions Commonly Formed")					
					.replace("ElectronConfiguration", "Electron Configuration")
					.replace("AtomicRadius(Å)", "Atomic Radius (Å)")
					.replace("IonicRadius(Å)", "Ionic Radius (Å)")
					.replace("CovalentRadius(Å)", "Covalent Radius (Å)")
					.replace("AtomicVolume(cm^3mol)", "Atomic Volume (cm^3 mol)")
					.replace("CrystalStructure", "Crystal Structure")										
					.replace("ElectricalConductivity(mhocm)", "Electrical Conductivity (mho cm)")
					.replace("SpecificHeat(J/gK)", "Specific Heat (J/gK)")
					.replace("HeatofFusion(kJ/mol)", "Heat of Fusion (kJ/mol)")
					.replace("HeatofVaporization(kJ/mol)", "Heat of Vaporization (kJ/mol)")
					.replace("ThermalConductivity(W/(mK))", "Thermal Conductivity (W/(mK))")										
					.replace("mg/kginEarthscrust", "mg/kg in Earth's crust")
					.replace("SourceFrom", "Source From")
					.replace("ChemicalStructure", "Chemical Structure")
					.replace("Usedfor/in", "Used for/in")
					.replace("HydridesPossible", "Hydrides Possible")
					.replace("OxidesPossible", "Oxides Possible");
			break;


			case "vwsteam_tables_pressure":
				columns = columns.replace("Pressurebar", "Pressure, bar")
					.replace("SpecificVolume(m^3)v", "Specific Volume (m^3)v Saturated Vapour")
					.replace("SpecificVolume(m^3)u", "Specific Volume (m^3)u Saturated Liquid")
					.replace("Enthalpy(KJKg)h", "Enthalpy(KJ/Kg)h")
					.replace("Entropy(KJ)s", "Entropy(KJ/Kg)s");
			break;

			case "vwsteam_table":
				columns = columns.replace("PressureKPa", "Pessure, KPa")
					.replace("Temperature(oC)", "Temperature(°C)")
					.replace("SpecificVolume(m^3/kg)", "Specific Volume(m^3/kg)")
					.replace("Density(m^3/kg)", "Density (m^3/kg)")
					.replace("SpecificEnthalpyofLiquid(kJ/kgK)", "Specific Enthalpy of Liquid (kJ/kgK)")
					.replace("SpecificEntropyofEvaporation(kJ/kgK)", "Specific Entropy of Evaporation(kJ/kgK)")
					.replace("SpecificEnthalpyofSteam(kJ/kg)", "Specific Enthalpy of Steam (kJ/kg)")
					.replace("SpecificEntropyofSteam(KJ/kgK)", "Specific Entropy of Steam (KJ/kgK)");
			break;


			case "vwsuper_heatedsteam_pressure_bar":
				columns = columns.replace("SpecificVolume(m^3)v", "Specific Volume(m^3)v")
					.replace("SpecificVolume(m^3)u", "Specific Volume (m^3) u");
			break;

			case "vwsteam_table_si_bar":
				columns = columns.replace("Pessure", "Pessure, bar")
					.replace("Specificvolume(steam)(m3/kg)", "Specific volume (steam)(m3/kg)")
					.replace("Density(steam)(kg/m3)", "Density(steam)(kg/m3)")
					.replace("Specificenthalpyofliquidwater(sensibleheat)(kJ/kg)", "Specific enthalpy of liquid water(sensibleheat)(kJ/kg)")
					.replace("Specificenthalpyofliquidwater(sensibleheat)(Kcal/Kg)", "Specific enthalpy of Liquid water(sensibleheat)(Kcal/Kg)")
					.replace("Specificenthalpyofsteam(totalheat)(kJ/kg)", "Specific enthalpy of steam (totalheat)(kJ/kg)")
					.replace("Specificenthalpyofsteam(totalheat)(kcal/kg)", "Specific enthalpy of steam (totalheat)(kcal/kg)")
					.replace("Latentheatofvaporization(kJ/kg)", "Latent heat of vaporization (kJ/kg)")
					.replace("Latentheatofvaporization(kcal/kg)", "Latent heat of vaporization (kcal/kg)")
					.replace("Specificheat(kJ/kg)", "Specific heat (kJ/kg)");
			break;

			case "vwsuperheated_steam_pressure_psi":
				columns = columns.replace("Pressurebar", "Pessure, PSI")
					.replace("v(ft^3)", "Specific Volume,v(ft^3)")
					.replace("u(btuibm))", "u, btu/lbm")
					.replace("h(BTUlbm)", "Enthalpy h, BTU/lbm")
					.replace("s(BTUlbm)", "Entropy s, BTU lbm");
			break;

			case "vwsaturated_steam_pressure":
				columns = columns.replace("PressureBar", "Pressure, bar")
					.replace("SpecificVolume(m^3)SaturatedLiquid(Vf)x1000", "Specific Volume(m^3) Saturated Liquid(Vf)x1000")
					.replace("SpecificVolume(m^3)SaturatedVapour(Vg)", "Specific Volume(m^3) Saturated Vapour(Vg)")
					.replace("InternalEnergy(KJKg)SaturatedLiquid(Uf)", "Internal Energy(KJ/Kg) Saturated Liquid(Uf)")
					.replace("InternalEnergy(KJKg)SaturatedVapour(Ug)", "Internal Energy(KJ/Kg) Saturated Vapour(Ug)")
					.replace("Enthalpy(KJKg)SaturatedLiquid(hf)", "Enthalpy(KJ/Kg) Saturated Liquid(hf")
					.replace("Enthalpy(KJKg)SaturatedVapour(hg)", "Enthalpy(KJ/Kg) Saturated Vapour(hg)")
					.replace("Entropy(KJ)SaturatedLiquid(Sf)", "Entropy(KJ) Saturated Liquid(Sf)")
					.replace("Entropy(KJ)SaturatedVapour(Sg)", "Entropy(KJ) Saturated Vapour(Sg)");
					break;
	
			case "vwsaturated_steam_temperature":
				// The bare "Temperature" pattern changes every occurrence in the string. Example:
				// "Temperature|Enthalpy(KJKg)SaturatedLiquid(hf)" becomes "Temperature,
				// oC|Enthalpy (KJ/Kg) Saturated Liquid(hf)".
				columns = columns.replace("Temperature", "Temperature, oC")
					.replace("SpecificVolume(m^3)SaturatedLiquid(Vf)x1000", "Specific Volume (m^3) Saturated Liquid(Vf)x1000")
					.replace("SpecificVolume(m^3)SaturatedVapour(Vg)", "Specific Volume (m^3) Saturated Vapour(Vg)")
					.replace("InternalEnergy(KJKg)SaturatedLiquid(Uf)", "Internal Energy (KJ/Kg) Saturated Liquid(Uf)")
					.replace("InternalEnergy(KJKg)SaturatedVapour(Ug)", "Internal Energy (KJ/Kg) Saturated Vapour(Ug)")
					.replace("Enthalpy(KJKg)SaturatedLiquid(hf)", "Enthalpy (KJ/Kg) Saturated Liquid(hf)")
					.replace("Enthalpy(Btulbm)SaturatedVapour(hg)", "Enthalpy (Btu/lbm) Saturated Vapour(hg)")
					.replace("Entropy(KJ)SaturatedLiquid(Sf)", "Entropy(KJ)Saturated Liquid(Sf")
					.replace("Entropy(KJ)SaturatedVapour(Sg)", "Entropy (KJ) Saturated Vapour(Sg)");
			break;		

			// An unknown view name returns columns unchanged.
			default:
			break;
		}
		
        return columns;
	}

	/**
	 * Returns one string per result row, laid out according to ops. A query error gives an empty
	 * list, or the rows gathered before a failure, because every exception is swallowed.
	 */
	public ArrayList queryValues(Integer ops, String order_by, String filter, Integer table_columns)
	{
		// QueryBuilder turns the op code, ordering and filter into SQL; its selectionArgs are read
		// only after build has run.
		QueryBuilder qbuilder = new QueryBuilder();
		ArrayList<String> vals = new ArrayList<String>();
		// sb is shared across rows and only replaced by the cases below. An op with no case, such
		// as 1 or 3, therefore adds one empty string per row, and the list size still equals the
		// row count.
		StringBuilder sb = new StringBuilder();
		
		String stmt = qbuilder.build(ops, order_by, filter);  
	
		database = null;    		
		// Stored in the shared field and left open; only the cursor is closed when this method
		// finishes.
		database = getReadableDatabase();
		try 
		{ 			
			// Any exception from rawQuery, such as bad SQL from the builder, is swallowed below
			// and an empty list is returned.
			cursor = database.rawQuery(stmt, qbuilder.selectionArgs); 
			
			// moveToFirst is false for an empty result, so no rows are added and the list stays
			// empty.
			if (cursor.moveToFirst()) 
	        {
	            do 
	            {
	            	switch(ops) 
	            	{
	            	case 0:
	            		// Three columns joined by "|", e.g. "1|Water|H2O". If getString yields
	            		// null, concatenation renders it as the text "null".
	            		sb = new StringBuilder(cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2));
	            		break;	            	
	            	case 1:
		            break;

		            case 2:
		            	sb = new StringBuilder(cursor.getString(0));
		            break;


		            case 4:
		            case 6:
		            case 7:
		            case 21:
		            	// These ops take column 1 of each row. new StringBuilder throws on a null
		            	// string, and because the catch sits outside the loop, that ends
		            	// collection for all remaining rows.
		            	sb = new StringBuilder(cursor.getString(1));
		            break;

		            case 8:
		            case 14:
		            	sb = new StringBuilder(cursor.getString(0));
		            break;

		            case 5:
		            	sb = new StringBuilder();
		            	// Every column of the row is joined with a trailing "|". Example: columns
		            	// "H2" and "2.0" give "H2|2.0|".
		            	for (int cols = 0; cols < cursor.getColumnCount(); cols++) { sb.append(cursor.getString(cols)); sb.append("|"); }
		            break;

		            case 9:
		            case 10:
		            	// Caret-separated first three columns, e.g. "a^b^c", with no trailing
		            	// separator.
		            	sb = new StringBuilder(cursor.getString(0) + "^" + cursor.getString(1) + "^" +cursor.getString(2));
		            break;

		            case 11:
		            	// Column 3 is skipped, so the result holds columns 0, 1, 2 and 4 only.
		            	sb = new StringBuilder(cursor.getString(0) + "^" + cursor.getString(1) + "^" +cursor.getString(2) + "^" + cursor.getString(4) );
		            break;

		            case 12:
		            	sb = new StringBuilder(cursor.getString(0) + "^" + cursor.getString(1) + "^" +cursor.getString(2) + "^" + cursor.getString(3) + "^" + cursor.getString(4) + "^" + cursor.getString(5) + "^" + cursor.getString(6));
		            break;
		            case 13:
		            	sb = new StringBuilder(cursor.getString(0) + "^" + cursor.getString(1) + "^" +cursor.getString(2) + "^" + cursor.getString(3));
		            break;

		            case 37:
		            	sb = new StringBuilder();
		            	// Like the pipe-joined cases, but with "^" as the separator and a trailing
		            	// "^".
		            	for (int cols = 0; cols < cursor.getColumnCount(); cols++) { sb.append(cursor.getString(cols)); sb.append("^"); }
			        break;

		            case 16:
		            case 19:
		            case 22:
		            case 23:
		            case 25:
		            case 27:
		            case 28:
		            case 30:
		            case 32:
		            case 35:
		            case 39:
		            	sb = new StringBuilder();
		            	for (int cols = 0; cols < cursor.getColumnCount(); cols++) { sb.append(cursor.getString(cols)); sb.append("|"); }
			        break;

		            case 15:
		            	sb = new StringBuilder();
		            	// Each column becomes "name^value|", so a row with columns Name=Iron and
		            	// Symbol=Fe gives "Name^Iron|Symbol^Fe|".
		            	for (int cols = 0; cols < cursor.getColumnCount(); cols++) { sb.append(cursor.getColumnName(cols)); sb.append("^"); sb.append(cursor.getString(cols)); sb.append("|"); }
			        break;
		            
		            //records only in one field           
		            case 17:
		            case 20:
		            case 26:
		            case 31:
		            case 33:
		            case 36:
		            case 40:
		            	// table_columns picks the one column to return. An index outside the
		            	// result's columns throws, which the catch swallows, leaving only the rows
		            	// gathered so far.
		            	sb = new StringBuilder(cursor.getString(table_columns));
		            break;

		            case 18:
		            case 24:
		            case 34:
		            case 38:
		            	// Op 18 is the case upgradeDatabase uses to read the update number from
		            	// column 0.
		            	sb = new StringBuilder(cursor.getString(0));
		            break;


	            	}
	            	// Every row adds exactly one entry, even when no case changed sb, so indexes
	            	// in the list line up with row order.
	            	vals.add(sb.toString());
	            } while (cursor.moveToNext());
	        }
	    }
	    catch (Exception ex) { ; } 
		finally 
		{ 			
			 // The cursor is always released here; the database handle in the field is not.
			 if(cursor != null && !cursor.isClosed()) { cursor.close(); }
		} 
	    // The raw ArrayList type lets callers assign the result to ArrayList<String>, as
	    // upgradeDatabase does, with an unchecked conversion.
	    return vals;    	
	}
	
	/**
	 * String.matches tests the whole string: an optional sign, optional digits, an optional dot,
	 * then at least one digit. "-3.5" and ".5" pass, while "5.", "1e3", " 2" and "" fail. A null
	 * input throws NullPointerException.
	 */
	public boolean isNumeric(String str) { return str.matches("[-+]?\\d*\\.?\\d+"); }
	
	/**
	 * Example: percent 50, amount 2500 gives 0.5 × 2.5 = 1.25, and (int) (1.25 × 1000) = 1250.
	 */
	public int computePercent(int percent, int amount) 
	{ double fraction = (double) percent / (double) 100.00; double fratio = fraction * (amount/1000.0); return ((int) (fratio * 1000)); }

	public String currentDateTime()
	{
		// Uses the default locale, time zone and style, so the text differs between devices and is
		// not meant to be parsed back.
		DateFormat sdf = DateFormat.getDateTimeInstance();  
        Date dt = new Date();
        return sdf.format(dt);
	} 
	
	/**
	 * Returns a value from 0 up to max - 1; max 6 gives 0 to 5. A max of 0 or less makes nextInt
	 * throw IllegalArgumentException. A new Random is created on each call.
	 */
	public Integer randomInt(int max) { Random rand = new Random(); return rand.nextInt(max); }	
	
    /**
     * Only updates the valuetxt of an existing tbl_settings row matched by settingname; it never
     * inserts a row. An unknown name changes 0 rows and still returns true.
     */
    public Boolean saveSetting(String settingname, String value)
    {
       try
       {
           ContentValues cv = new ContentValues();
           String[] whereargs = new String[]{settingname};
           cv.put("valuetxt", value);
           // The name is bound through a ? placeholder, so it is passed as a value and never
           // spliced into the SQL text.
           return tryUpdate("tbl_settings", cv, "settingname = ? ", whereargs);
       }
       catch(Exception ex)
       {
         // updateRows catches its own operation errors, so this handler mainly sees failures that
         // escape it, such as getWritableDatabase throwing before updateRows' try block.
         return false ;
       }
    }
    
}//ends class
