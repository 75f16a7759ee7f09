/*
 * Help screen activity that, on creation, only sets the helpgood layout as its content.
 */
package com.oblevex.datetest;

import android.app.Activity;
import android.os.Bundle;

//einai h selida tis voitheias

public class Help extends Activity
{
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.helpgood);
    }
}
