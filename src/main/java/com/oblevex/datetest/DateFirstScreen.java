/*
 * Start screen. It shows the splash layout, its one button launches the DateTest activity, and its
 * options menu adds two items that launch the Info and Help activities.
 */
package com.oblevex.datetest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

//einai h arxiki selida

public class DateFirstScreen extends Activity
{
	

	
	Button button;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);	
    	setContentView(R.layout.splash);

    	
    	Typeface Fonts2 = Typeface.createFromAsset(getAssets(),"fonts/AgentOrange.ttf");
    	
    	button=(Button)findViewById(R.id.Button01);
    	
    	// Each press builds a new explicit Intent naming DateTest and passes it to startActivity.
    	// This activity is not finished here, so it stays below the test screen.
    	button.setOnClickListener(new View.OnClickListener() {
    		
    		
    		public void onClick(View v) {
    			Intent testIntent = new Intent(DateFirstScreen.this, DateTest.class);
    			
    			//πηγαινε στην κυρια σελιδα του τεστ.
    			startActivity(testIntent);
    		}
    		
    	});
    	
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The two items use ids 1 and 2 with no group or order, so they appear in the order they
        // are added. Each click listener returns true to mark the click as handled.
        menu.add(Menu.NONE, 1, Menu.NONE, getText(R.string.Info)).setIcon(R.drawable.ic_menu_info_details).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
		
			public boolean onMenuItemClick(MenuItem item) {
				//eisodos stin selida Info
				Intent infoIntent = new Intent(DateFirstScreen.this, Info.class);
				startActivity(infoIntent);
				return true;
				
			}
        
		}

		);
        
        menu.add(Menu.NONE, 2, Menu.NONE, getText(R.string.Help)).setIcon(R.drawable.ic_menu_help).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			
			public boolean onMenuItemClick(MenuItem item) {
				//eisodos stin selida Help
				Intent helpIntent = new Intent(DateFirstScreen.this, Help.class);
				startActivity(helpIntent);
				return true;
				
			}
        
		}

		);

          // Returning true is what lets Android display the menu; returning false would suppress
          // it.
          return true;
    }
}
