/*
 * A screen with no logic of its own: onCreate only inflates the about layout, whose about_content
 * text the menu test reads.
 */
package com.galridor;

import android.app.Activity;
import android.os.Bundle;

/*************************************************
 * Iletisim sayfasi, menudeki iletisim ile acilir
 ************************************************/
public class Comunucation extends Activity{

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}

}
