package com.galridor;

/****************************************
 * Ruya classi,ruya adi ve ruyaya degisken atamak icin iki değer olusturulur.
 ****************************************/
public class Ruya {
	
	 /**
	  * createItem fills _id and ruya from the cursor columns of the same names.
	  */
	 public int _id;
     public String ruya;

}
