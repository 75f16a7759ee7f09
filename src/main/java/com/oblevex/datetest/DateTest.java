/*
 * Runs the questionnaire screen. Five seekbars feed a single score, and the pages of a ViewFlipper
 * advance when an OK button is pressed or the user swipes horizontally. Every change to any
 * seekbar calls updateResult, which reads all five bars, writes their values into the TextNo
 * labels and recomputes the shared field result. The show button reads that stored result and
 * picks one of four messages and heart-meter images, so what it shows depends on the bar values at
 * the last change. The restart button launches DateFirstScreen.
 */
package com.oblevex.datetest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class DateTest extends Activity implements View.OnClickListener
{
	/**
	 * All five OK buttons only advance the flipper by one page; see onClick.
	 */
	Button ButtonOk1;
	Button ButtonOk2;
	Button ButtonOk3;
	Button ButtonOk4;
	Button ButtonOk5;
	Button ButtonShow;
	Button ButtonRestart;
	
	TextView TextNo1;
	TextView TextNo2;
	TextView TextNo3;
	TextView TextNo4;
	TextView TextNo5;
		
	//VARIABLES
	private int seek1 = 1;
	/**
	 * This and the other seek fields hold the last progress read from each bar; updateResult
	 * overwrites the initial 1 before any read.
	 */
	private int seek2 = 1;
	private int seek3 = 1;
	private int seek4 = 1;
	private int seek5 = 1;
	int intresult;
	
	int screennr=0;	
	
	SeekBar SeekBar1;
	SeekBar SeekBar2;
	SeekBar SeekBar3;
	SeekBar SeekBar4;
	SeekBar SeekBar5;
	ImageView ImageViewHeartMeter;
	
	
	TextView TextViewAnswer;//DOCUMENTATION FOR THE BUTTON RESULTS
	TextView TextViewFinal;//DOCUMENTATION FOR THE RESULTS
	TextView TextViewTitle;
	LinearLayout mScreen;
	
	//APPLICATION'S MATH IS HERE
	double subres01;
	/**
	 * These are intermediate terms of the score. result stays 0.0 until a seekbar first changes,
	 * so pressing Show before that falls in the 0 to 1 band.
	 */
	double subres02;
	double result;	
	
	private ViewFlipper viewFlipper;
    private Animation slideLeftIn;
    private Animation slideLeftOut;
    private Animation slideRightIn;
    private Animation slideRightOut;
    //for Swipe
    private static final int SWIPE_MIN_DISTANCE = 120;
    /**
     * These thresholds, together with SWIPE_MIN_DISTANCE above, are compared against MotionEvent
     * coordinates in pixels and GestureDetector fling velocities in pixels per second.
     */
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;
	

	
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	
    {
    	super.onCreate(savedInstanceState);   
    	setContentView(R.layout.main);
    	viewFlipper = (ViewFlipper) this.findViewById(R.id.flipper);
    	
    	
    	// The four animations are loaded once and set on the flipper before every page change: the
    	// left pair for moving forward and the right pair for moving back.
    	slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
        slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
        slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        slideRightOut = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
    	  	

    	mScreen = (LinearLayout)this.findViewById(R.id.myScreen);  	
    	
    	// SEEKBARS
        SeekBar1 = (SeekBar)findViewById(R.id.mySeekBar1);
        SeekBar2 = (SeekBar)findViewById(R.id.mySeekBar2);
        SeekBar3 = (SeekBar)findViewById(R.id.mySeekBar3);
        SeekBar4 = (SeekBar)findViewById(R.id.mySeekBar4);
        SeekBar5 = (SeekBar)findViewById(R.id.mySeekBar5);
    
        //TEXTVIEWS
        TextViewAnswer = (TextView)findViewById(R.id.TextViewAnswer);//DOCUMENTATION FOR THE BUTTON RESULTS
        TextViewFinal = (TextView)findViewById(R.id.TextViewFinal);//DOCUMENTATION FOR THE RESULTS
        ImageViewHeartMeter = (ImageView)findViewById(R.id.ImageViewHeartMeter);//DOCUMENTATION FOR THE RESULTS

        
        TextNo1 = (TextView)findViewById(R.id.TextNo1);
        TextNo2 = (TextView)findViewById(R.id.TextNo2);
        TextNo3 = (TextView)findViewById(R.id.TextNo3);
        TextNo4 = (TextView)findViewById(R.id.TextNo4);
        TextNo5 = (TextView)findViewById(R.id.TextNo5);
        
    	Typeface Fonts = Typeface.createFromAsset(getAssets(),"fonts/AgentOrange.ttf");
    	
    	 TextViewTitle = (TextView)findViewById(R.id.TextViewTitle);
    	 
         TextViewTitle.setTypeface(Fonts);


        //LISTENERS
        SeekBar1.setOnSeekBarChangeListener(seekBarChangeListener);
        // One listener serves all five bars, because updateResult reads every bar rather than only
        // the one that moved.
        SeekBar2.setOnSeekBarChangeListener(seekBarChangeListener);
        SeekBar3.setOnSeekBarChangeListener(seekBarChangeListener);
        SeekBar4.setOnSeekBarChangeListener(seekBarChangeListener);
        SeekBar5.setOnSeekBarChangeListener(seekBarChangeListener);
        
        //BUTTONS
        ButtonOk1 = (Button)findViewById(R.id.ButtonOk1);
        ButtonOk2 = (Button)findViewById(R.id.ButtonOk2);
        ButtonOk3 = (Button)findViewById(R.id.ButtonOk3);
        ButtonOk4 = (Button)findViewById(R.id.ButtonOk4);
        ButtonOk5 = (Button)findViewById(R.id.ButtonOk5);
        
        ButtonRestart = (Button)findViewById(R.id.ButtonRestart);
        ButtonShow = (Button)findViewById(R.id.ButtonShow);
            
        //LISTENERS
        ButtonOk1.setOnClickListener(this);
        // The activity itself handles clicks for all seven buttons and dispatches on the view id
        // in onClick.
        ButtonOk2.setOnClickListener(this);
        ButtonOk3.setOnClickListener(this);
        ButtonOk4.setOnClickListener(this);
        ButtonOk5.setOnClickListener(this);
        ButtonRestart.setOnClickListener(this);
        ButtonShow.setOnClickListener(this);
        
        // Gesture detection
        gestureDetector = new GestureDetector(new MyGestureDetector());
        // gestureDetector wraps a MyGestureDetector, and this listener forwards a view's touch
        // events to it, returning whether the detector consumed them.
        gestureListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        };
        
        
  
}
	
	
	/**
	 * Offers the same two menu items as the start screen, launching Info and Help. Returning true
	 * lets the menu appear.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(Menu.NONE, 1, Menu.NONE, getText(R.string.Info)).setIcon(R.drawable.ic_menu_info_details).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
		
			public boolean onMenuItemClick(MenuItem item) {
				//eisodos stin selida Info
				Intent infoIntent = new Intent(DateTest.this, Info.class);
				startActivity(infoIntent);
				return true;
				
			}
        
		}

		);
        
        menu.add(Menu.NONE, 2, Menu.NONE, getText(R.string.Help)).setIcon(R.drawable.ic_menu_help).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			
			public boolean onMenuItemClick(MenuItem item) {
				//eisodos stin selida Help
				Intent helpIntent = new Intent(DateTest.this, Help.class);
				startActivity(helpIntent);
				return true;
				
			}
        
		}

		);

          return true;
    }
	
	
	/**
	 * Only touches that no child view consumed reach this method. They are fed to the detector so
	 * that flings over the activity can flip pages.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return(gestureDetector.onTouchEvent(event));
}
	
	/**
	 * Turns horizontal flings into page changes on the shared viewFlipper, using the animations
	 * loaded in onCreate.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        /**
         * A fling whose vertical drift exceeds 250 px is rejected first, so mostly vertical
         * gestures never flip pages. A leftward fling, such as from x=400 to x=200 (distance 200 >
         * 120) at velocityX -800 (magnitude above 200), moves to the next page.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                    return false;
                if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    
                	
                	viewFlipper.setInAnimation(slideLeftIn);
                	
                	viewFlipper.setOutAnimation(slideLeftOut);
                	
                	viewFlipper.showNext();
                    
                    
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    	// This is the mirror case: a rightward fling of the same size goes back
                    	// one page with the right-slide animations.
                    	viewFlipper.setInAnimation(slideRightIn);
                    	viewFlipper.setOutAnimation(slideRightOut);
                    	viewFlipper.showPrevious();
                 }
                
            } catch (Exception e) {
                // nothing
            }
            // Returns false in every case, even after a flip, so the fling is never reported as
            // consumed.
            return false;
        }

       
        
    
    
    }
	
	
	
	private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener()
    {
    
    	//called when the user changes the seekbar's progress
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
		{
			// progress and fromUser are ignored, so every change, including ones not made by the
			// user, triggers a full recompute from all five bars.
			updateResult();	
		}
		//called when the user first touches the seekbar
		public void onStartTrackingTouch(SeekBar seekBar)
		{
		}
	    //called when the user is done touching the seekbar
	    public void onStopTrackingTouch(SeekBar seekBar)
	    {
	    }
    };
	/**
	 * Computes result = (s1 + s2 + 2*s3) / (s4 + 1) - s5*s5 / 20.
	 */
	private void updateResult()
    {

		seek1=SeekBar1.getProgress();
		seek2=SeekBar2.getProgress();
		seek3=SeekBar3.getProgress();
		seek4=SeekBar4.getProgress();
		seek5=SeekBar5.getProgress();
			// The +1.0 makes the division floating point and, because seekbar progress is never
			// negative, keeps the divisor at least 1. For example, bars 3, 4, 5, 1, 6 give 17/2 =
			// 8.5 minus 36/20 = 1.8, so result is 6.7.
			subres01=(seek1+seek2+(seek3*2))/(seek4+1.0);
			subres02=(seek5*seek5)/(10*2.0);
			
		
		// result is only stored here; it is turned into a message only when ButtonShow is pressed.
		result=subres01-subres02;

		// The labels are refreshed on every change so each bar's number tracks its thumb.
		TextNo1.setText(String.valueOf(seek1));
		TextNo2.setText(String.valueOf(seek2));
	    TextNo3.setText(String.valueOf(seek3));
	    TextNo4.setText(String.valueOf(seek4));
	    TextNo5.setText(String.valueOf(seek5));
	   	
    }
		

	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			// All five OK cases do the same thing: set the left-slide animations and show the next
			// page. Their order in the switch therefore does not matter.
			case R.id.ButtonOk5:

				viewFlipper.setInAnimation(slideLeftIn);
	            viewFlipper.setOutAnimation(slideLeftOut);
                viewFlipper.showNext();
    			
    			break;
    			
    		case R.id.ButtonOk1:
				
    			viewFlipper.setInAnimation(slideLeftIn);
	            viewFlipper.setOutAnimation(slideLeftOut);
                viewFlipper.showNext();
				
				break;
				
    		
    		case R.id.ButtonOk4:

				viewFlipper.setInAnimation(slideLeftIn);
	            viewFlipper.setOutAnimation(slideLeftOut);
                viewFlipper.showNext();
          		
    			break;
    			
    		case R.id.ButtonOk2:
				
				viewFlipper.setInAnimation(slideLeftIn);
	            viewFlipper.setOutAnimation(slideLeftOut);
                viewFlipper.showNext();
    			
    			break;
    			
    		case R.id.ButtonOk3:

				viewFlipper.setInAnimation(slideLeftIn);
	            viewFlipper.setOutAnimation(slideLeftOut);
                viewFlipper.showNext();
				
    			break;
    			
    		case R.id.ButtonShow:
    			
    	        // The four checks split all values into separate bands: below 0, 0 up to 1, 1 up
    	        // to 8, and 8 or more. Exactly one branch runs. For example, 6.7 falls in the
    	        // third band and shows the between1_10 text with heart_bar_c.
    	        if (result<0)
    			{
    	        	TextViewFinal.setText(R.string.lessThan0);
        	        TextViewFinal.setBackgroundResource(R.drawable.white_back_best);
       	        	ImageViewHeartMeter.setBackgroundResource(R.drawable.heart_bar_a);
    			}
    			
    			if (result>=0 && result<1)
    			{
    				TextViewFinal.setText(R.string.between0_1);
    				TextViewFinal.setBackgroundResource(R.drawable.white_back_best);
       	        	ImageViewHeartMeter.setBackgroundResource(R.drawable.heart_bar_b);


    			}
    			if (result>=1 && result<8)
    			{
    				TextViewFinal.setText(R.string.between1_10);
    				TextViewFinal.setBackgroundResource(R.drawable.white_back_best);
       	        	ImageViewHeartMeter.setBackgroundResource(R.drawable.heart_bar_c);


    			}
    			if (result>=8)
    			{
    				TextViewFinal.setText(R.string.greaterThan);
       	        	TextViewFinal.setBackgroundResource(R.drawable.white_back_best);
       	        	ImageViewHeartMeter.setBackgroundResource(R.drawable.heart_bar_d);


    			}
    			

    			break;
    			
    		// Opens DateFirstScreen with a new Intent. This activity is not finished here, and the
    		// values it holds are not reset.
    		case R.id.ButtonRestart:
    			
    			Intent firstScreenIntent = new Intent(this, DateFirstScreen.class);

    			startActivity(firstScreenIntent);
 
    			break;

    	}
    }
	
	
}
