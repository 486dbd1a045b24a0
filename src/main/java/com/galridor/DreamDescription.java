package com.galridor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galridor.data.Constants;
import com.galridor.data.DatabaseHelper;

/*************************************************
 * DreamDescription class yapisi
 * Ruya ,yorum,paylasim ve kaydetme durumlari bulunmaktadir
 ************************************************/
public class DreamDescription extends Activity{
	
	DatabaseHelper dbHelper;
	Integer ruyaid;
	Integer id;
	String aciklama,ruya_name;
	/**
	 * Counts presses of the save button. Only the first press inserts, so one opening of this
	 * screen stores the dream at most once. An empty name is never stored.
	 */
	Integer counter=0;
	
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dream_description);
		
		// database i yarat ve kaydet
		dbHelper = new DatabaseHelper(this,Constants.DATABASE_NAME,null, Constants.DATABASE_VERSION);
		
		// Extra lari BenimRuyam sayfasindan getir.
		id = this.getIntent().getExtras().getInt("id");		
		// getInt above gives 0 if the "id" extra is missing.
		ruya_name = this.getIntent().getExtras().getString("ruyaname");		
		aciklama = this.getIntent().getExtras().getString("yorum");
		// Yorumlanan ruyayi goster
		TextView tv = (TextView) findViewById(R.id.ruya_description);
		tv.setText(ruya_name.toUpperCase()+"\n"+aciklama+"\n\n");
		
		Log.v("ruya", aciklama);
		
		
		// ruyayi sms ile paylas
		
		Button btnSmS = (Button)findViewById(R.id.sms_paylas);
		btnSmS.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {

				 // bu sms yolla butonu tiklayinca ilk degeri olan SendSMS yapilacaklar listesinin icine yazan islemleri yapar.
					SendSMS();	
			}
		});
		
		
		
		
		// ruyayi hafizada sakla
		Button btnKaydet = (Button)findViewById(R.id.ruyama_kaydet);
		btnKaydet.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				//ruyamin ismini al
				
				if(!ruya_name.equals("")){
					if(counter==0){
						dbHelper.insertDream(ruya_name);
					}

					counter++;
				}
			}
		});

	}
	
	@Override
	protected void onDestroy() {
		
		// The helper is closed only when the screen is destroyed.
		dbHelper.CloseDB();
		
		super.onDestroy();
	}
	
	
   //ruyayi smsle paylas
	public void SendSMS()
	{
		Intent i = new Intent(Intent.ACTION_VIEW);
		// An sms: URI with no number leaves the recipient to the user. The text goes in the
		// sms_body extra.
		i.setData(Uri.parse("sms:"));
		i.putExtra("sms_body", "Ruyamda "+ruya_name+" gordum,yorumu : \n"+aciklama+"\nAndroid Market: Tabir-i Ruya uygulamasi.");
		startActivity(i);			
		
	}

}
