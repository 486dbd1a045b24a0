/*
 * Shows the saved dreams as a list of names with the date each was saved. The adapter copies every
 * row from the database's recent-dream query into an in-memory list when it is built, so the list
 * changes only when a new adapter is set. The delete button asks for confirmation first; on yes,
 * all saved dreams are removed and a fresh adapter reloads the now empty list.
 */
package com.galridor;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.galridor.data.Constants;
import com.galridor.data.DatabaseHelper;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/***************************************************************************
 * Kaydedilen son ruyalari gosterir
 *************************************************************************/

public class LastDreams extends ListActivity{
DreamAdaptet da;
DatabaseHelper dbHelper;
	
	protected void onCreate(Bundle savedInstanceState){

		// The helper is created before the adapter because the adapter's constructor reads from it
		// at once.
		dbHelper = new DatabaseHelper(this,Constants.DATABASE_NAME,null, Constants.DATABASE_VERSION);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lastdreams);
		
		da=new DreamAdaptet(this);
		setListAdapter(da);
		
     //eski ruyalari sil
		Button btnDelete = (Button)findViewById(R.id.delete_my_last_dream);
		btnDelete.setOnClickListener(new View.OnClickListener() {
		
			public void onClick(View view) {
				
				AlertDialog alert=new AlertDialog.Builder(LastDreams.this).create();
				alert.setMessage("Eski ruyalari sil !");
				
				// Only the positive button deletes; the negative one just closes the dialog and
				// changes nothing.
				alert.setButton(DialogInterface.BUTTON_POSITIVE, "EVET", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						
						DeleteAllLastDream();
					}
				});

				alert.setButton(DialogInterface.BUTTON_NEGATIVE, "HAYIR", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						
						dialog.cancel();
					}
				});
				
				
				
				alert.show();			
			}
		});
		
		
		
	}

	//eski ruyalari sil
	public void DeleteAllLastDream(){
		
		// The old adapter holds copies of the deleted rows, so a new adapter is built to query the
		// table again rather than refreshing the old one.
		dbHelper.deleteAllLastDream();
		//yeni adaptor yarat
		da=new DreamAdaptet(this);
		//yarat adaptoru listeye koy
		setListAdapter(da);
		
	}
	
	//ruya class
	private class MyDream {
		
		public int id;
		public String ruya;
		public String zaman;
		
		public MyDream(int _id,String dream,String time)
		{
			
			id=_id;
			ruya=dream;
			zaman=time;
			
		}
		
	}
	
	public class DreamAdaptet extends BaseAdapter{
		private LayoutInflater mInflater;
		private ArrayList<MyDream> dreams;
		
		public DreamAdaptet(Context context)
		{
			
			mInflater = LayoutInflater.from(context);
			dreams=new ArrayList<MyDream>();
			getData();
			
		}
		
		public void getData()
		{
		    
	     // The activity manages this cursor's lifecycle; if the query returns no rows, moveToFirst
	     // is false and the list stays empty.
	     Cursor c=dbHelper.getLastDreams();
		 startManagingCursor(c);
		 
		 if(c.moveToFirst())
		 {
			 do{
				 
				 
				 
			    //son ruyalarin id,ismi,tarih degerlerini al.
	            int id=c.getInt(c.getColumnIndex("_id"));
			    String ruya=c.getString(c.getColumnIndex("ruya"));
			    DateFormat dateFormat=DateFormat.getDateInstance();
			    // The saved time is read as milliseconds and formatted with the default date
			    // style, so only the date is shown and the time of day is dropped.
			    String  dateData = dateFormat.format(new Date(c.getLong(c.getColumnIndex("kayitzamani"))));
			    MyDream temp=new MyDream(id,ruya,dateData);
			    
			    //arraylist e son ruyalarin atilmasi
			    dreams.add(temp);
			    
			    
			 }while(c.moveToNext());
		 }
		}

		public int getCount() {
			
			return dreams.size();
		}

		public MyDream getItem(int i) {
			
			return dreams.get(i);
		}

		public long getItemId(int i) {
			
			// The list position serves as the item id, not the row's _id.
			return i;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			
			ViewHolder holder;
			
			View v = convertView;
			
			//son ruyalar icin satir gorunumunu hazirla
			if ((v == null) || (v.getTag() == null)) {

				v = mInflater.inflate(R.layout.lastdreamrow, null);
				holder = new ViewHolder();
				
				holder.mRuyaName = (TextView) v.findViewById(R.id.last_ruya_name);
				holder.mDate = (TextView) v.findViewById(R.id.last_ruya_date);
				
				v.setTag(holder);
			}
			else {
				holder = (ViewHolder) v.getTag();
			}


			// The holder also keeps the item shown in this row.
			holder.mDream = getItem(position);

			holder.mRuyaName.setText(holder.mDream.ruya);
			holder.mDate.setText(holder.mDream.zaman);
			
			v.setTag(holder);

			return v;
		}
		
		public class ViewHolder {


			MyDream mDream;
			TextView mRuyaName;
			TextView mDate;


		}
		
		
	}




}
