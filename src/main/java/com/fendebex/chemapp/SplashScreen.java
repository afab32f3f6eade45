package com.fendebex.chemapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreen extends Activity {
	
    /**
     * Delay for postDelayed, in milliseconds.
     */
    final int Splash_Time_Display=1000;
    Intent csSplashIntent = null;
    final Handler csSplashHandler = new Handler();
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // FullScreen must run before setContentView, because requestWindowFeature throws once
        // content has been added.
        FullScreen();
		setContentView(R.layout.splash_screen);
		
		/* New Handler to start the DesignViewActivity
		 * and close this Splash-Screen after Splash_Time_Display milliseconds.*/
		csSplashHandler.postDelayed(new Runnable(){
		    public void run() {
		        /* Create an Intent that will start the DesignViewActivity. */
		    	csSplashIntent = new Intent(SplashScreen.this, DesignViewActivity.class);
		        
		        startActivity(csSplashIntent);
		        // Finishing drops the splash from the back stack, so Back from DesignViewActivity
		        // won't return here.
		        finish();
		    }
		}, Splash_Time_Display);
		
	}
	
	@Override
	protected void onDestroy() {
		// Leaving or recreating the splash within the delay drops its pending start.
		csSplashHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public void FullScreen(){
		//Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		//Remove notification bar
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);		
	}

}
