package com.galridor.data;

/**
 * Table and column names here must match the schema of the database file copied from assets,
 * because the helper's onCreate builds no tables. The file checked and written is the one the helper
 * opens, context.getDatabasePath(DATABASE_NAME); DATABASE_COPY is that folder on a device.
 */
public class Constants {
	
	//Database file name
	public static final String DATABASE_NAME            	 	 		= "ruyalar.db";
	
	//Database Version
	public static final int DATABASE_VERSION			 	 	 		= 1;
	
	//Database Target directory
	public static final String DATABASE_COPY            	 	 		= "/data/data/com.galridor/databases/";
	
	//Dream Table Name
	public static final String TABLE_NAME =       							"ruya";  									                    
    
	//Dream Table Id Field
	public static final String TABLE_RUYA_ID =           					"_id";                         
	
	//Dream Table Comment Field
	public static final String TABLE_RUYA_ACIKLAMA =           				"aciklama";                         
	
	//Dream Table Dream Field
	public static final String TABLE_RUYA_RUYA =           					"ruya"; 
	
	//Dream Table Releated Letter Field
	public static final String TABLE_RUYA_HARF =           					"harf"; 
	
	//Dream Table Counter Field
	public static final String TABLE_RUYA_SAYAC =           				"sayac"; 
	
	//Last Dreams Table Name
	public static final String TABLE_RUYA_LAST_RUYA_TABLE_NAME =       				"lastruya";
	
	//Last Dreams Table Record Time Field
	public static final String TABLE_RUYA_KAYIT_ZAMANI =           		"kayitzamani";   											
	
	
}
