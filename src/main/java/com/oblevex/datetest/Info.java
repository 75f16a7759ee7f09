package com.oblevex.datetest;

import android.app.Activity;
import android.os.Bundle;

//einai h selida me tis plirofories

public class Info extends Activity
{
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// The info test reads ImageView01 and TextView01 to TextView04 from this layout.
    	setContentView(R.layout.about);
    }
}
