package com.galridor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.galridor.data.Constants;
import com.galridor.data.DatabaseHelper;

/***************************************************************
 * Ana pencere bu class tarafindan acilir.
 * 1-Ana pencere acilirken datebase de yeni kayit olup olmadigina bakilir
 * ve kayit yoksa otomatik olarak olusturulur.
 *  2-Olusturulan database autocompletetext tarafindan yonetilir.
 * kullanici bir ruya girdikden sonra yorumla butonu tiklanir.
 *  3-Ruyanin icerigi kabul edilir ve DreamDescription classina gonderilir.
 *******************************************************************/
public class BenimRuyam extends Activity {

	DatabaseHelper dbHelper;
	String ruya_adi;
	String ruya_aciklama;
	ProgressDialog pd;
	AutoCompleteTextView item_filter;
	Cursor mItemCursor;
	Cursor ruyaCursor;
	RuyaAdapter ruyaAdapter;
	SQLiteDatabase mydb;
	/**
	 * Set only when a suggestion is picked, and cleared when the field is found empty. yorumla
	 * relies on this id rather than matching the typed text.
	 */
	Integer ruya_id;
	
	
	    
	// handler message
	Handler handler = new Handler(){

		// Message 0 is sent by the thread started in onStart once createDataBase returns. The
		// adapter is built here, on the main thread, so the views are touched only after the
		// database exists.
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){

			case 0 : 

				pd.dismiss();
				
				//Cursor adapter yarat
				initCursorAdapter();
				//auto text adaptor yarat
				initItemFilter();
			}

			super.handleMessage(msg);

		}
	};
	
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.newmain);
	       
	        /* Get the AdView from the layout */
	        AdView adView = (AdView) findViewById(R.id.adView);
	        
	        /* Request an ad */
	        AdRequest request = new AdRequest();
	        adView.loadAd(request);

			//Ruya autocomplettext i ac
			item_filter=(AutoCompleteTextView) findViewById(R.id.otoruya);

			// yeni bir database yarat
			dbHelper = new DatabaseHelper(this,Constants.DATABASE_NAME,null, Constants.DATABASE_VERSION);
	           
			//Ruyam yorum butonu durumu
			Button btnYorumla = (Button)findViewById(R.id.btnAra);
			btnYorumla.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// ruyamin yorumunu yap
					yorumla();
				}
			});
			
			//Ruyalarım Buttonun durumu
			Button btnLastDreams = (Button)findViewById(R.id.ruyalarim_butonu);
			btnLastDreams.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View view) {
					//LastDreams sayfasina gec
					Intent lastDreamIntent = new Intent(BenimRuyam.this, LastDreams.class);
					// Start / Launch the new Intent
					startActivity(lastDreamIntent);

				}
			});
				

		}
		
	 /******** Start'in icerigi ********/
		
	@Override
	    protected void onStart() {
	    	
	    	//sifirda progress dialogu ac
	    	pd = new ProgressDialog(this);
	    	// onStart runs each time the screen becomes visible again, so the spinner, the
	    	// database check and a new adapter follow every return from another screen.
	    	pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    	pd.setMessage("Lutfen Bekleyiniz");     
	    	pd.show();

	    	//BenimRuyam icin yeni bir thread  calisir
	    	Thread m = new Thread(new Runnable() {

				public void run() {
					// create database method
					dbHelper.createDataBase();
					//mesaj yolla
					handler.sendEmptyMessage(0);

				}
			});

	    	m.start();

	    	super.onStart();
	    }

	  
	    @Override
	    protected void onStop() {
	    	super.onStop();
	    	   // The activity stops managing both cursors here and closes them. onStart builds a new
	    	   // cursor and adapter anyway.
	    	   stopManagingCursor(mItemCursor);
	    	   stopManagingCursor(ruyaCursor);
	    	   if(mItemCursor != null) mItemCursor.close();
	    	   if(ruyaCursor != null) ruyaCursor.close();
	    }





		@Override
		public void onBackPressed() {
			// uygulamadan cik
			System.exit(0);
			super.onBackPressed();
		}
		
		//Menu ayarlari
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// MyMenu.xml dosyası layout meune ekleniyor.
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.mymenu, menu);
			return true;
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Items other than iletisim are left to the default handling.
			boolean result = false;
			// secilen ruya yorumunu tekrar goster
			switch (item.getItemId()) {
			case R.id.iletisim:
				Intent i = new Intent(this, Comunucation.class);
				startActivity(i);
				result = true;
				break;
			
			
			
			default:
				result = super.onOptionsItemSelected(item);
				break;
			}

			return result;
		}

		
		
		
	/******** ruyamin icerigi kontrol ediliyor ********/
	public void yorumla(){
		// eger ruyam yoksa uyarir
		
		if(item_filter.getText().toString().equals(""))
		{
			
			// An empty field also forgets the last picked suggestion.
			Toast.makeText(this, "Lutfen bir ruya giriniz", Toast.LENGTH_SHORT).show();
			ruya_id = null;
		}
		
		else
		{
			// ruya bulamazsa ruya bulunsmadi mesajini verir
			if(ruya_id != null){
				
				// ruyamin database icinde gosterme
				ruyaCursor=dbHelper.getRuyaItem(ruya_id);
				startManagingCursor(ruyaCursor);

				// Only the last row's aciklama is kept. With no rows, ruya_aciklama keeps the
				// value from an earlier lookup.
				if(ruyaCursor.moveToFirst()){
					do{
						// get aciklama(ruyamin aciklamasi) column
						ruya_aciklama=ruyaCursor.getString(ruyaCursor.getColumnIndex("aciklama"));
						
					}while(ruyaCursor.moveToNext());
				}

				Intent descriptionIntent= new Intent(this, DreamDescription.class);
				// ruya_id is put as an Integer. DreamDescription reads it back with getInt.
				descriptionIntent.putExtra("id", ruya_id);
				descriptionIntent.putExtra("ruyaname", ruya_adi);
				descriptionIntent.putExtra("yorum", ruya_aciklama);

				Log.v("anapencere", ruya_aciklama);
				// Start / Launch the new Intent
				startActivity(descriptionIntent);

			}
			else
			{
				Toast.makeText(this, "Bu ruyanin tabiri yok", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/******** CURSOR adapter icinde get item ********/

	private void initCursorAdapter() {

		// The first cursor uses an empty filter. Later queries come from
		// runQueryOnBackgroundThread as the user types.
		mItemCursor=dbHelper.getRuyaCursor("");
		startManagingCursor(mItemCursor);
		ruyaAdapter=new RuyaAdapter(this, mItemCursor);
	}



	/******** autocompleteadapter item tiklayinca yapilacak islerp ********/

	private void initItemFilter() {

		// item_filter otomatik tamamlama yöneticisine bir adaptör ekler.
		item_filter.setAdapter(ruyaAdapter);

		item_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				//item tiklayinca
				item_filter.setAdapter(null);
				// Setting the text with the adapter attached would start a new filter and reopen
				// the drop-down. The adapter is detached just above and put back below.
				item_filter.setText(((TextView)v).getText());

				// The id comes from the Ruya tag set in bindView, not from the list position.
				ruya_id = ((Ruya)v.getTag())._id;
				
				ruya_adi = ((TextView)v).getText().toString();

				item_filter.setAdapter(ruyaAdapter);
				item_filter.clearFocus();

			}

		});
		// eger bir harf girilirse esleme var mi?
		item_filter.setThreshold(1);      

	}





	/******** ruya adaptor ********/

	private class RuyaAdapter extends CursorAdapter implements Filterable{

		/**
		 * The adapter opens the database in its constructor, so it must be built after
		 * createDataBase has run.
		 */
		public RuyaAdapter(Context context, Cursor c) {
			super(context, c);
			
			// Open the database
			dbHelper.OpenDB();
		
		}

		
		@Override
		public void bindView(View view, Context context, Cursor cursor) {

			Ruya mRuya = createItem(cursor);
			TextView tv = (TextView) view;
			tv.setText(mRuya.ruya);
			tv.setTag(mRuya);

		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			LayoutInflater mInflater = LayoutInflater.from(context);
			// The root of the row layout must be a TextView, since bindView casts it to one.
			return mInflater.inflate(R.layout.list_item, parent, false);
		}


		/**
		 * Runs on the filter's worker thread. A null constraint is passed to getRuyaCursor as an
		 * empty string.
		 */
		@Override
		public Cursor runQueryOnBackgroundThread(CharSequence constraint){
			Cursor currentCursor;

			if (getFilterQueryProvider() != null) {
				currentCursor = getFilterQueryProvider().runQuery(constraint);

			} else {
				String s="";
				if(constraint != null)
					s= constraint.toString();
				currentCursor= dbHelper.getRuyaCursor(s);
			}

			return currentCursor;
		}

		

		/**
		 * The cursor must hold "ruya" and "_id" columns. CursorAdapter itself also requires "_id".
		 */
		private Ruya createItem(Cursor cursor){
			Ruya ruya = new Ruya();
			ruya.ruya = cursor.getString(cursor.getColumnIndex("ruya"));
			ruya._id= cursor.getInt(cursor.getColumnIndex("_id"));

			return ruya;
		}    
	}

}
