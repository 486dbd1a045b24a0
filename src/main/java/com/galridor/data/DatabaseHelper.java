package com.galridor.data;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt database copied from assets. onCreate and onUpgrade are empty, so every table
 * comes from the copied file and DATABASE_VERSION changes trigger no migration.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    
	private SQLiteDatabase checkDB;
	
	private final Context myContext; 
	private SQLiteDatabase sqlDbInstance;
	public ProgressDialog pd;

	public DatabaseHelper(Context context, String name,SQLiteDatabase.CursorFactory factory, int version) {

		super(context, name, factory, version);
		myContext = context;
	    
	}// End Of Constructor

	@Override
	public void onCreate(SQLiteDatabase dbInstance) {
	
	} // End of the function
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	
	} // End of the function
	
	/**
	 * Opens the connection only once and then reuses sqlDbInstance for all later queries, until
	 * CloseDB closes it and clears the field, so that the next call opens a new one.
	 */
	public void OpenDB()
	{
		if(this.sqlDbInstance == null)
		{
			sqlDbInstance = this.getReadableDatabase();
		}
	} // End of the function
	
	public void CloseDB()
	{
		if(this.sqlDbInstance != null)
		{
			if(sqlDbInstance.isOpen())
				sqlDbInstance.close();
			sqlDbInstance = null;
		}
	} // End of the function
	
	//Son Ruyalar Tablosu Bosaltma
	public void deleteAllLastDream()
	{
		// With no connection yet, it opens one, clears the table and closes it again. Otherwise it
		// uses the existing connection and leaves it open.
		if(this.sqlDbInstance == null)
		{
			this.OpenDB();
			sqlDbInstance.delete(Constants.TABLE_RUYA_LAST_RUYA_TABLE_NAME, null, null);
			this.CloseDB();
		} // Eger veritabani nesnesini kullanmadan dogrudan erismeye yonelinmisse
		else
		{
			sqlDbInstance.delete(Constants.TABLE_RUYA_LAST_RUYA_TABLE_NAME, null, null);	
		} // Eger onceden vt erisimi yapilmis ise
	} // End of the function
	
	public Cursor getRuyaCursor(String harf)
	{
		Cursor result = null;
		
		String sqlQery = "SELECT " +
						Constants.TABLE_RUYA_ID+
						","+
						Constants.TABLE_RUYA_RUYA;
		
		sqlQery += " FROM "+
		Constants.TABLE_NAME;
		
		//Composite Filtering Condition
		String where = Constants.TABLE_RUYA_RUYA+
		" LIKE ?";
		
		sqlQery +=  " WHERE " + where;
		
		//Order By
		sqlQery += " ORDER BY ";
		sqlQery +=  Constants.TABLE_RUYA_RUYA;
		
		if(this.sqlDbInstance == null)
		{
			this.OpenDB();
			// The letter is bound as a prefix pattern, so "A" becomes "A%" and matches every ruya
			// starting with A. An empty harf becomes "%" and returns the whole table.
			result = sqlDbInstance.rawQuery(sqlQery, new String[] { harf + "%" });
		} // Eger veritabani nesnesini kullanmadan dogrudan erismeye yonelinmisse
		else
		{
			result = sqlDbInstance.rawQuery(sqlQery, new String[] { harf + "%" });	
		} // Eger onceden vt erisimi yapilmis ise
		
		return result;
		
	} // End of the function
	  
    /**
     * Cursor holds only the aciklama column for the given id. The caller must close it.
     */
    public Cursor getRuyaItem(int ruyaId)
    {
   
    	Cursor result = null;
    	String sqlQery = "Select " +
    			Constants.TABLE_RUYA_ACIKLAMA;
    
    	sqlQery = sqlQery + 
    			" FROM " + 
    			Constants.TABLE_NAME;
    	
    	// ruyaId is an int, so the concatenated text can only be digits with an optional minus
    	// sign.
    	sqlQery +=  
    			" WHERE " +
    			Constants.TABLE_RUYA_ID +
    			" = " +
    			Integer.toString(ruyaId);
    	
    	if(this.sqlDbInstance == null)
		{
			this.OpenDB();
			result = sqlDbInstance.rawQuery(sqlQery, null);
		} // Eger veritabani nesnesini kullanmadan dogrudan erismeye yonelinmisse
		else
		{
			result = sqlDbInstance.rawQuery(sqlQery, null);	
		} // Eger onceden vt erisimi yapilmis ise
    	
    	return result;
    
    } // End of the method 
    
    
   
   	public Cursor getLastDreams()
   	{
   		
    	String sqlQery = "Select " +
    			Constants.TABLE_RUYA_ID;
    
    	sqlQery = sqlQery + 
    			", " +
    			Constants.TABLE_RUYA_RUYA +
    			", " +
    			Constants.TABLE_RUYA_KAYIT_ZAMANI;
    	
    	sqlQery = sqlQery + 
    			" FROM " + 
    			Constants.TABLE_RUYA_LAST_RUYA_TABLE_NAME;
    	
    	// Newest entries come first, ordered by the millisecond timestamp written in insertDream.
    	sqlQery = sqlQery + 
    			" ORDER BY " + 
    			Constants.TABLE_RUYA_KAYIT_ZAMANI + 
    			" DESC";
    	
    	Cursor cursor = null;
    	
    	if(this.sqlDbInstance == null)
		{
			this.OpenDB();
			cursor = sqlDbInstance.rawQuery(sqlQery, null);	
		} // Eger veritabani nesnesini kullanmadan dogrudan erismeye yonelinmisse
		else
		{
			cursor = sqlDbInstance.rawQuery(sqlQery, null);	
		} // Eger onceden vt erisimi yapilmis ise
	
    	return cursor;
    
   	} // End of the method 
   	
   	public long insertDream(String dream)
   	{
	   
   		long result;
   		
   		ContentValues newRuyaRecord = new ContentValues();
   		newRuyaRecord.put(Constants.TABLE_RUYA_RUYA, dream);
   		// Milliseconds since the epoch. getLastDreams sorts on this value.
   		newRuyaRecord.put(Constants.TABLE_RUYA_KAYIT_ZAMANI, System.currentTimeMillis());
   		
   		// Opens the connection when needed, so insertDream works even when it is the first call.
   		this.OpenDB();
   		
   		// SQLiteDatabase.insert returns the new row id, or -1 if the insert failed.
   		result = sqlDbInstance.insert(Constants.TABLE_RUYA_LAST_RUYA_TABLE_NAME, null, newRuyaRecord);
   		
   		return result;
   		
   	} // End of the method 
	
   	private boolean CheckDatabase(){
        try{
           
     	 	
    	 	String myPath = myContext.getDatabasePath(getDatabaseName()).getPath();
    	 	 // Opened read-only only to test whether the file exists. An SQLiteException here
    	 	 // means the file has not been copied yet.
    	 	 checkDB = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READONLY);
            Log.i("Database status", "we opened the database from  here");
        }catch(SQLiteException e){ 
            //Veritabanı yok
        	Log.i("Database information", "Database didnt created yet");
        	
        }// End of the catch statement 
        if(checkDB != null)
        {
            checkDB.close();
            Log.i("Database status ", "we closed the db from here");
        } 

        return checkDB != null;
    } // End of the function
  
    public void createDataBase()
    {
    
        try
        {
         //Veritabanının olup olmadığına baktır, varsa true dönüyor
	     boolean dbExist = CheckDatabase();
         // When absent, getReadableDatabase runs first so the databases directory and file exist.
         // It is closed again, so that no connection or write-ahead log of the empty file outlives
         // the copy. The asset copy then overwrites that file.
         if(dbExist)
         {
             //eğer zaten veritabanı varsa tekrar bir aksiyon almaya gerek yok
        	 Log.v("database is exist ", "we dont need copy it ");
         }
         else
         {
             //eğer veritabanı olmadıgını tespit ederse setupleri olusturup yavasca kopyalıaycak
             this.getReadableDatabase();
             this.close();
             Log.i("copydb", "start copying the database");
             try 
             {
    	       // kopyalama metodu 
                  copyDatabase();
        	 Log.i("copydb", "copying finished");
             } 
             catch (IOException e) 
             {
        	   // error: the half-written file is removed, so the next start finds no database and copies again
                 e.printStackTrace();
                 myContext.deleteDatabase(getDatabaseName());
            } 
         } // End of the if else 
        }catch (Exception e) {

      } // End of the try Catch
    
    
    } // End of function
    
      /**
       * The database ships as six asset pieces, ruyalarprefixaa to ruyalarprefixaf. They are
       * appended in this exact order, and any other order would produce a different file.
       */
      private void copyDatabase() throws IOException
      {
    //write the path for a data base place...  
	  OutputStream databaseOutputStream = new FileOutputStream(myContext.getDatabasePath(getDatabaseName()));
    
      // read returns -1 at end of stream, which ends each copy loop. Only the bytes actually read
      // are written.
      byte[] buffer = new byte[1024];
      int length;
 
      //İlk dosyayı açıyoruz ve içeriği okuyoruz
      InputStream databaseInputStream = myContext.getAssets().open("ruyalarprefixaa");

      //okuduğumuz içeriği kopyaya yazıyoruz
      while ((length = databaseInputStream.read(buffer)) > 0)
      {
           databaseOutputStream.write(buffer, 0, length);
      } // End of the while statement
      
      databaseInputStream.close();
      
      databaseInputStream = myContext.getAssets().open("ruyalarprefixab");
      
      while ((length = databaseInputStream.read(buffer)) > 0) 
      {
           databaseOutputStream.write(buffer, 0, length);
      } // End of the While statement 
      
      databaseInputStream.close();
      
      databaseInputStream = myContext.getAssets().open("ruyalarprefixac");
      
      while ((length = databaseInputStream.read(buffer)) > 0) 
      {
           databaseOutputStream.write(buffer, 0, length);
      } // End of the While statement 
      
      databaseInputStream.close();
      
      databaseInputStream = myContext.getAssets().open("ruyalarprefixad");
      
      while ((length = databaseInputStream.read(buffer)) > 0) 
      {
           databaseOutputStream.write(buffer, 0, length);
      } // End of the While statement 
      
      databaseInputStream.close();
      
      databaseInputStream = myContext.getAssets().open("ruyalarprefixae");
      
      while ((length = databaseInputStream.read(buffer)) > 0) 
      {
           databaseOutputStream.write(buffer, 0, length);
      } // End of the While statement 
     
      databaseInputStream.close();
      
      databaseInputStream = myContext.getAssets().open("ruyalarprefixaf");
      
      while ((length = databaseInputStream.read(buffer)) > 0) 
      {
           databaseOutputStream.write(buffer, 0, length);
      } // End of the While statement
      
      databaseInputStream.close();
      
      //wt sonuna ekleme yaptıktan sonra
      databaseOutputStream.flush();
      // Flush and close happen once, after all six pieces have been appended.
      databaseOutputStream.close();
   
    
      }// End of the function
    
  
    
}
