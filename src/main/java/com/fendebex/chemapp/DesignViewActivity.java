/*
 * Shows a periodic-table keypad of 118 buttons built from the rows returned by ElementsDataSource,
 * labels and colours each button from its Element, and reacts to taps and long presses. A tap
 * parses the atomic id back out of the button label, vibrates, and speaks the element's name once
 * onActivityResult has created the TextToSpeech engine. A long press inflates a details card, and
 * VolumeButtonRegister inflates a settings panel; both are added as the second child of
 * parentLayoutPopupElementDatas, and a touch on either removes child index 1 again. onKeyDown
 * follows the same convention: with two children any key closes the popup, otherwise Back asks
 * before finishing. onCreate must call Fullscreen before setContentView and must measure the
 * screen before any popup is sized.
 */
package com.fendebex.chemapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

@SuppressLint("CutPasteId")
public class DesignViewActivity extends Activity implements TextToSpeech.OnInitListener 
{
		
	/**
	 * Fetched again from the system service on each tap in VibrationService.
	 */
	Vibrator  Vibrate		         = null;
	Context   Dialog_Ctx	         = this;
	/**
	 * Created only in onActivityResult when the engine check passes and null otherwise;
	 * ButtonOnClick tests it before speaking, and onDestroy stops and shuts it down.
	 */
	private   TextToSpeech mTts      =	null;
	DisplayMetrics      metrics      =  null;
	/**
	 * Set together with screenWidth by ScreenDisplayMetrices during onCreate; both size the
	 * details card and the settings panel, so they are zero until that runs.
	 */
	int      screenHeight            =  0;
	
	/**
	 * Number of buttons looked up, named Btn1 through Btn118; values must hold at least this many
	 * entries, since entry i labels button Btn(i+1).
	 */
	public static final int  NUM_OF_KEYS_IN_KEYPAD = 118;
	/**
	 * Resource type and package passed to getIdentifier when a category colour string is resolved
	 * to a drawable background.
	 */
	public static final String DEF_TYPE_DRAWABLE = "drawable";
	public static final String APPLICATION_PACKAGE = "com.fendebex.chemapp";
		
	/**
	 * Request code for the TTS data check, matched in onActivityResult so that other results are
	 * ignored.
	 */
	private static final int MY_DATA_CHECK_CODE = 1234;
	
	/**
	 * Opened in onCreate and used again by both click handlers to fetch one element by its atomic
	 * id.
	 */
	private ElementsDataSource datasource = null;
	List<Element> values = null;
	
	/**
	 * Filled twice: once in onCreate while labelling, then again by ButtonOnLongClickListener,
	 * which repeats the same id lookup.
	 */
	private Button vKeypadButtons []  = null;	
	/**
	 * Built by ButtonOnLongClickListener; one instance serves every element button and tells the
	 * buttons apart by their label text.
	 */
	private View.OnLongClickListener  LongClickListener = null;
	

	Button[] buttons = null;
	int resID = 0;
	
	
	Button button = null;
	/**
	 * Scratch field for the Btn-prefixed view id name built inside both button loops.
	 */
	String buttonID = null;
	
	/**
	 * Bound to the music stream in VolumeButtonRegister; its range is that stream's maximum index.
	 */
	SeekBar volumeSeekbar   = null;
	AudioManager audioManager = null;
	
	// Help Screen Variable Declarations
	FrameLayout HelpScreenTouchDisable;
	LinearLayout HelpLinearLayout;
	TextView txtHelpView;
    WebView  textWebViewHelp;
    
  //About Screen Variable Declarations 
    
    FrameLayout AboutScreenTouchDisable;
    LinearLayout AboutLinearLayout;
    TextView txtAboutView       =  null;	
  
    TextView txtAtomicSymbol;
    
    TextView txtAtomicNaturalOccurance  = null;	
	WebView  textWebViewAbout;
	
    LinearLayout SettingsLinearLayout;
    FrameLayout SettingsPopupLayout;
    
    /**
     * Frame whose child 0 is the table and whose child 1, when present, is the open popup; the
     * popup touch handlers and onKeyDown all rely on this layout.
     */
    FrameLayout parentLayoutPopupElementDatas;
    TextView txttitleView;
    int screenWidth;
    
  //New Table Entry UI	
	
	TextView txtAtomicName;
	TextView txtAtomicNature;
	TextView txtAtomicWeight;
	TextView txtAtomicMassNo;
	TextView txtAtomicAtomicNo;
	TextView txtAtomicProtons;
	TextView txtAtomicNeutrons;
	TextView txtAtomicElectrons;
	TextView txtAtomicValency;
	TextView txtAtomicCategoryColor;    
	TextView txtAtomicState;
	TextView txtAtomicStateColor; 
	TextView txtAtomicElectronicConfig;    
	
	
	    @SuppressLint("NewApi")
		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			// Must come before setContentView, because requestWindowFeature throws once content
			// has been set.
			Fullscreen();
			
			setContentView(R.layout.periodic_elements_design_view);
			// Starts the engine check asynchronously; mTts is only created later in
			// onActivityResult, so taps made before then produce no speech.
			TextToSpeechEngineCheck();
			// Also measures the screen, which the popup sizes in the click handlers depend on.
			InitilizeMethods();
			
        	datasource = new ElementsDataSource(this);
    	    values     = datasource.getAllElements(); 
    	    
    	    vKeypadButtons  =  new Button[NUM_OF_KEYS_IN_KEYPAD];
    	  
    	    // Int Resources
			int BtnBackgdResource = 0;
		
			Bitmap csBitmap;
		
        	
    	    // Example: for iButton 0 the id name is Btn1, and if the first element has id 1 and
    	    // symbol H, the label is 1 and H on two lines, which the handlers split on the newline
    	    // to recover 1.
    	    for(int iButton=0;iButton<vKeypadButtons.length;iButton++)
    	    {
    	    	
    	    	buttonID = "Btn" +(iButton + 1);
    	        vKeypadButtons[iButton] =  (Button) findViewById(getResources().getIdentifier(buttonID,"id", getPackageName() ));
    	        // Setting Short Atomic Names
    	        if(values.get(iButton).getId() >= 1)
    	        {
    	        // Only ids of 1 or more get this label; the handlers read the text before the
    	        // newline as the atomic id, so the id must stay first.
    	        vKeypadButtons[iButton].setText(values.get(iButton).getId() + "\n" +values.get(iButton).getElementSymbol());
	            vKeypadButtons[iButton].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));	          
	            vKeypadButtons[iButton].setTypeface(Typeface.DEFAULT_BOLD);
	            
    	        }
    	        // Setting atomic text color by element state
  	        
    	       if(values.get(iButton).getAtomicStateColor() != null)
    		 	  {
    			   // The stored colour string goes to Color.parseColor, which accepts forms such
    			   // as #RRGGBB or a colour name and throws IllegalArgumentException on anything
    			   // else.
    			   vKeypadButtons[iButton].setTextColor(Color.parseColor(values.get(iButton).getAtomicStateColor()));
    		 	  }
    	        
  	        
    	       // Setting Category color 
   	        
    	       if(values.get(iButton).getAtomicElementCateogryColor()!= null)
    	       {
    	    	  // The category colour is a drawable resource name rather than a colour value; it
    	    	  // is resolved to an id in this package, and getIdentifier returns 0 when no such
    	    	  // drawable exists.
    	    	  BtnBackgdResource = getResources().getIdentifier(values.get(iButton).getAtomicElementCateogryColor(),DEF_TYPE_DRAWABLE,APPLICATION_PACKAGE);   	    	
  	    		  vKeypadButtons[iButton].setBackgroundResource(BtnBackgdResource);
    	    	   
    	    	  // The bitmap is decoded only so that its width and height can be logged below.
    	    	  csBitmap = BitmapFactory.decodeResource(getResources(),BtnBackgdResource);
    	    	  
    	    		Log.v("Fendebex", "Bitmap Width " +csBitmap.getWidth());
    	    		Log.v("Fendebex", "Bitmap Height " +csBitmap.getHeight());
  	    		  
    	       }
    	        
       	        // ButtonOnLongClickListener, called just after this loop, builds the listener and
       	        // attaches it to every button again.
       	        vKeypadButtons[iButton].setOnLongClickListener(LongClickListener);	
    	    } 
    		
    		ButtonOnLongClickListener();
    		
    		parentLayoutPopupElementDatas = (FrameLayout)this.findViewById(R.id.parentID);
    		SettingsPopupLayout =(FrameLayout)this.findViewById(R.id.parentID);
    	        	        	
            }	           
  
	     		
	    /**
	     * Creates the shared long-press listener, then looks up all buttons again to attach it; it
	     * uses findViewById, so it must run after setContentView.
	     */
	    public void ButtonOnLongClickListener()
	    {
	    	
	    	 LongClickListener  = new View.OnLongClickListener()
	         {
	             @Override
	             public boolean onLongClick(View v)
	             {
	            	 FrameLayout.LayoutParams  layoutParamsTableView;
	            	 View csView;

	            	 LinearLayout  outerLayout;
	            	 String csbuttonId;
	            	 String[] buttonPosition = null;
	            	 
	            	 int    elementId;
	            	 FrameLayout.LayoutParams  layoutParams;
	            	 
	            	
	            	 // Outer params for the inflated card inside the frame: 100 by 100 pixels and
	            	 // centred, while the inner layout below gets its own size.
	            	 layoutParamsTableView = new  FrameLayout.LayoutParams(new WindowManager.LayoutParams(100,100));

	            	 layoutParamsTableView.gravity = Gravity.CENTER;
	            	 		
	                 csView  =  LayoutInflater.from(DesignViewActivity.this).inflate(R.layout.periodic_elements_table_view,null);
	            	 outerLayout =  (LinearLayout)csView.findViewById(R.id.ElementDetailsLayout0);
					 	           
					 // The card is half the screen wide and screen height divided by 1.2 tall; on
					 // a 1280 by 800 screen that gives 640 by 666 pixels after the int cast.
					 layoutParams = new  FrameLayout.LayoutParams(screenWidth/2,(int) (screenHeight/1.2));
					 
					 layoutParams.gravity = Gravity.CENTER;	             
					 outerLayout.setOrientation(LinearLayout.VERTICAL);
					 outerLayout.setLayoutParams(layoutParams);
								
					 if(csView == null || parentLayoutPopupElementDatas == null)
					 {
					 System.out.println("Layout not found");
					 }
								 	
					 // Any touch on the card removes the frame's child at index 1, which is the
					 // card just added.
					 csView.setOnTouchListener(new   View.OnTouchListener()
						{
							
							@Override
							public boolean onTouch(View view, MotionEvent event) 
							{
								parentLayoutPopupElementDatas.removeViewAt(1);
								// Returning false leaves the touch event unconsumed
								return false;
							}
						});    	        								 
					 
								
					 // Added after the table, so it lands at index 1, the slot that the touch
					 // listener and onKeyDown remove.
					 parentLayoutPopupElementDatas.addView(csView, layoutParamsTableView);
					  	
	                // Retrieving respective Button Id after long press action of the button
					 
					 button = (Button) findViewById(v.getId());
			    	 // The label is split on the newline written in onCreate; part 0 is the atomic
			    	 // id, for example 8 from a label of 8 and O.
			    	 csbuttonId =(String) button.getText();
			    	 buttonPosition = csbuttonId.split("\n");

	                 // Returns respective Button Element Id for Eg : Hydrogen Button containts Id as 1
	        	     	    	        		        		
	        	    elementId = Integer.parseInt(buttonPosition[0]);
	        	    	        	    	        	    	        	    	
	                // Returning positionId of respective long clickd Element to datasource.GetElementDetails 
	        	    // to fetch specific details of each element
	        	    
	        	Element elementDetails =  datasource.GetElementDetails(elementId);
	        	   
	        	// Mapping TextView xml interface with JAVA code 
	        	
	        	txtAtomicSymbol  =(TextView)csView.findViewById(R.id.Atomic_Symbol);
	        	txtAtomicName    =(TextView)csView.findViewById(R.id.Atomic_Name);	        	
	        	txtAtomicNature  =(TextView)csView.findViewById(R.id.Atomic_Nature);
	        	txtAtomicWeight  =(TextView)csView.findViewById(R.id.Atomic_Weight);
	        	txtAtomicMassNo  =(TextView)csView.findViewById(R.id.Atomic_Mass_Number);  	        	
	        	txtAtomicAtomicNo  =(TextView)csView.findViewById(R.id.Atomic_Number);
	        	
	        	txtAtomicProtons  =(TextView)csView.findViewById(R.id.Atomic_Protons);
	        	txtAtomicNeutrons  =(TextView)csView.findViewById(R.id.Atomic_Neutrons);
	        	txtAtomicElectrons  =(TextView)csView.findViewById(R.id.Atomic_Electrons);
	        	txtAtomicValency  =(TextView)csView.findViewById(R.id.Atomic_Valency);	        	
	        	txtAtomicState  =(TextView)csView.findViewById(R.id.Atomic_State);	 
	        	txtAtomicNaturalOccurance  =(TextView)csView.findViewById(R.id.Atomic_Natual_Occurance);
        
	        	// Settings Element details to respective layouts on activity 
	        		        	
	        	txtAtomicSymbol.setText(""+elementDetails.getElementSymbol());
			    // Each value is prefixed with an empty string, so numeric getters become text and
			    // a null string shows as the word null.
			    txtAtomicName.setText(""+elementDetails.getElementName());		
			    txtAtomicNature.setText(""+elementDetails.getElementNature());
			    txtAtomicWeight.setText(""+elementDetails.getElementWeight());	   
			    txtAtomicMassNo.setText(""+elementDetails.getElementMassNumber());			    
			    txtAtomicAtomicNo.setText(""+elementDetails.getAtomicNumber());			    
			    txtAtomicProtons.setText(""+elementDetails.getAtomicProtons());
		
			    txtAtomicNeutrons.setText(""+elementDetails.getAtomicNeutrons());
			    txtAtomicElectrons.setText(""+elementDetails.getAtomicElectrons());
			    txtAtomicValency.setText(""+elementDetails.getAtomicValency());
			    txtAtomicState.setText(""+elementDetails.getAtomicElementState());
			    
			    txtAtomicNaturalOccurance.setText(""+elementDetails.getAtomicNaturalOccurance());
	        	       		        	
	                // Returning true consumes the long press, so the button's ordinary click does
	                // not also fire.
	                return true;
	             }
	         };
	         
	    	for (int iButtonClick = 0; iButtonClick < vKeypadButtons.length; iButtonClick++) 
	    	{
	    		buttonID =  "Btn" + (iButtonClick + 1);
	    	    vKeypadButtons[iButtonClick] = (Button) findViewById(	getResources().getIdentifier(buttonID, "id", getPackageName()));
	    	    vKeypadButtons[iButtonClick].setOnLongClickListener(LongClickListener);   	    
	    	}
	    
	    }
	    
	    /**
	     * Tap handler for element buttons: it recovers the atomic id from the label just as the
	     * long-press handler does, looks up the spoken name, vibrates, then speaks.
	     */
	    public void ButtonOnClick(View v) 
	    {
	    	
	    	String Btn_Text = null;
			String[] Btn_Split = null;
			int Btn_Id = 0;
			String elementVoiceName  = null;
	    	
	    	// Fetching respective Button Id
            button = (Button) findViewById(v.getId());
            
            // Fetching Button Text
            Btn_Text = (String) button.getText();
            Btn_Split  = Btn_Text.split("\n");
            
            // Retrieving each button text/letter to string
	
	    	Btn_Id = Integer.parseInt(Btn_Split[0]);
	    	elementVoiceName = datasource.GetElementNameVoice(Btn_Id);
	    	VibrationService();
	        	    	               	    	
	    	// TTS is only created once the engine check has passed
	    	if (mTts != null)
	    	{
	    		// QUEUE_FLUSH drops any name still being spoken, so rapid taps voice only the
	    		// latest element.
	    		mTts.speak(elementVoiceName, TextToSpeech.QUEUE_FLUSH, null);
	    	}
	   
	    }
	    	    
	    public void TextToSpeechEngineCheck()
	    {
	    	// Check to see if TTS engine is installed
			
			Intent checkTTSIntent =new Intent();
			checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
			startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);
	    }
	    
	    public  void InitilizeMethods()
	    {
	    	// Runs the mute check, which may show a dialog, and then measures the screen.
	    	DeviceVolumeCheck();
	    	ScreenDisplayMetrices();
	    }        	
	    	    
	    
	     // Vertical UI Elements
	    
	    public void VolumeButtonRegister(View v)
	    {
	    	FrameLayout.LayoutParams  layoutParamsSettingsView;
            View csViewSettings;
             	
			LinearLayout  outerLayoutSettings;
	        FrameLayout.LayoutParams layoutParams_settings;
      	    FrameLayout layout ;
      	 
      	   
        	 // Outer params for the panel's root in the frame: 200 by 100 pixels, pinned to the
        	 // right.
        	 layoutParamsSettingsView = new  FrameLayout.LayoutParams(new WindowManager.LayoutParams(200,100));

        	 layoutParamsSettingsView.gravity = Gravity.RIGHT;
        	 		
             csViewSettings  =  LayoutInflater.from(this).inflate(R.layout.settings_screen,null);
            	  	           
             outerLayoutSettings =  (LinearLayout)csViewSettings.findViewById(R.id.SettingsLayout1);
				 
             // The panel is screen width divided by 2.5 and full screen height; a 1280 pixel wide
             // screen gives 512.
             layoutParams_settings = new  FrameLayout.LayoutParams((int) (screenWidth/2.5),screenHeight);
					 
             layoutParams_settings.gravity = Gravity.RIGHT;	             
             outerLayoutSettings.setOrientation(LinearLayout.VERTICAL);
             outerLayoutSettings.setLayoutParams(layoutParams_settings);
						
				if(csViewSettings == null || parentLayoutPopupElementDatas == null)
				 {
				 System.out.println("Layout not found");
				 }
				 
			  layout = (FrameLayout)csViewSettings.findViewById(R.id.sampleTouchDisable);
				
				// As with the details card, touching the panel removes child 1; each call inflates
				// and adds a fresh panel.
				csViewSettings.setOnTouchListener(new   View.OnTouchListener()
				{
					
					@Override
					public boolean onTouch(View view, MotionEvent event) 
					{
						parentLayoutPopupElementDatas.removeViewAt(1);
						// Returning false leaves the touch event unconsumed
						return false;
					}
				});    	        								 
			 
				
				parentLayoutPopupElementDatas.addView(csViewSettings, layoutParamsSettingsView);
				
				
				HelpLinearLayout  = (LinearLayout) csViewSettings.findViewById(R.id.HelpLayout);
				AboutLinearLayout = (LinearLayout) csViewSettings.findViewById(R.id.AboutLayout);
				// Help and About sit in this panel, so their close handlers hide its frame.
				HelpScreenTouchDisable  = layout;
				AboutScreenTouchDisable = layout;
			    // Kept so that OnClickSettingsBtnClose can hide it; hiding leaves the panel
			    // attached as child 1, so the next key press in onKeyDown still removes it.
			    SettingsLinearLayout  = (LinearLayout) csViewSettings.findViewById(R.id.SettingsLayout1);	
			    
			 try	
			 {
			      // Looked up in the activity's own layout, not in the panel.
			      txttitleView = (TextView) findViewById(R.id.Title_Textview);
			      volumeSeekbar =(SeekBar) csViewSettings.findViewById(R.id.seekBar1);

			      audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);  

			      // The bar runs from 0 to the music stream's maximum index and starts at its
			      // current index, so progress maps one to one onto volume steps.
			      volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			      volumeSeekbar.setProgress( audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		
			      volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
			      {

					  @Override
				     public void onStopTrackingTouch(SeekBar seekBar) 
				     {
				     }

				 	@Override
				 	public void onStartTrackingTouch (SeekBar seekBar) 
				 	{
				 	}
				 			 
				 	@Override
				 	public void onProgressChanged (SeekBar seekBar, int progress,
				 									boolean fromUser) 
				 	{
					  	// fromUser is not checked, so any progress change sets the music volume;
					  	// flags 0 shows no system volume UI.
					  	audioManager.setStreamVolume (AudioManager.STREAM_MUSIC,progress,0);					     
	   }
	});
	    } catch (Exception e) {
                 // Any failure while wiring the bar is only printed; the panel stays added without
                 // a working slider.
                 e.printStackTrace();	            		   
			}
	    }  
	   // End vertical UI
	    
	    public void OnClickSettingsBtnClose(View v)
	    {	    	
	    	// INVISIBLE hides the layout, but it still takes up space.
	    	SettingsLinearLayout.setVisibility(View.INVISIBLE);
	    }
	   
	    public void OnClickHelpScreenButtonClose(View v)
	    {	    	
	    	// Hides the frame shared with the About close handler, which VolumeButtonRegister
	    	// assigns; the field is null until a panel has been opened.
	    	HelpScreenTouchDisable.setVisibility(View.INVISIBLE);
	    }
	    
	    public void OnClickAboutScreenButtonClose(View v)
	    {	    	
	    	AboutScreenTouchDisable.setVisibility(View.INVISIBLE);
	    }
	    
	    public void ScreenDisplayMetrices()
   	{
   		
   	   // Pixel size of the default display; the width and height fields keep these values until
   	   // this method runs again.
   	   metrics = new DisplayMetrics();

      getWindowManager().getDefaultDisplay().getMetrics(metrics);

      screenWidth = metrics.widthPixels;
      
      screenHeight = metrics.heightPixels;
       
   	}
	    	       
	    @Override
	    protected void onResume() 
	    {
			super.onResume();
		}
	    
	    public void DeviceVolumeCheck()
		 {  
			 
		 	final AudioManager audio;
			 
			audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);		
			
			// Only a music volume of exactly 0 shows the dialog; any other level skips it.
			final int currentMusic = 	audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			if(currentMusic == 0)
			{
				final Dialog dialog = new Dialog(this);
				dialog.setTitle("Volume Control");
				
				LinearLayout layout= new LinearLayout(this);
				layout.setOrientation(LinearLayout.VERTICAL);
				
				TextView textView = new TextView(this);
				textView.setText("Please enable device sound?");
				
				Button button = new Button(this);
				button.setText("Turn On");
				
				LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				layout.addView(textView, textViewParams);
				
				LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				layout.addView(button, buttonParams);
				
				dialog.setContentView(layout);
				dialog.show();
				
				// Activity is restarted on dialog exit to recheck the status of the device sound 
				
				button.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						  // Sets the music stream to a fixed index of 15 with no flags.
						  audio.setStreamVolume(AudioManager.STREAM_MUSIC,15,0);
						  dialog.dismiss();
						  
						// Reloading activity to check if device sound is on..
						  
						  Intent intent = getIntent();
						  // Calling finish and then startActivity with the same intent reruns
						  // onCreate, so the mute check, the TTS check and the layout setup all
						  // happen again.
						  finish();
						  startActivity(intent);
					
					}
				});
				
			}	
		}
	    
	    private void Fullscreen()
		 {
			// hide title
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			// full screen
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
	
		 }
	    
	// Handling vibration service for respective buttons 
	public void VibrationService()
	{
		// Vibrates for 200 milliseconds on every element tap.
		Vibrate = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		Vibrate.vibrate(200);		    	    	
	}
    	       
	// Checking TTS Engine Installation 

	 @Override
		public void onActivityResult(int requestCode, int resultCode, Intent data)
		{
			// Only the TTS check result is handled; any other request code falls through.
			if (requestCode == MY_DATA_CHECK_CODE)
			{
			// On a pass the engine is created with this activity as its init listener, so onInit
			// is called once it is ready.
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS)
			{
			// success, create the TTS instance
			mTts = new TextToSpeech(this, this);
			
			Context context = getApplicationContext();
			CharSequence text = "TTS is installed";
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
			
			} 
			else
			{ // missing data, install it
			
			Context context = getApplicationContext();
			CharSequence text = "TTS is NOT installed";
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
			
			// On any other result the user is sent to the system's TTS data installer; mTts stays
			// null, so taps only vibrate.
			Intent installIntent = new Intent();
			installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
			startActivity(installIntent);
			
			}
			}
			}
	 
	       
   /**
    * status is ignored; ButtonOnClick speaks whenever mTts exists, whether or not initialisation
    * succeeded.
    */
   @Override
   	public void onInit(int status)
   	{
   	
   	}
  
   @Override
   public void onDestroy()
   {
       // Releases the engine before the base teardown; mTts is null when the check never passed.
       if (mTts != null) 
       {
           mTts.stop();
           mTts.shutdown();
       }		
       
       super.onDestroy();
   }
   
   @Override
   public boolean onKeyDown(int kCode, KeyEvent event) 
   {
       boolean consumed = true;
   
       // Two children means a popup is open at index 1; any key, not only Back, then just closes
       // it and counts as consumed.
       if(parentLayoutPopupElementDatas.getChildCount() == 2)
       {
    	    parentLayoutPopupElementDatas.removeViewAt(1);
       }              
       else if(kCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
       {
           // The repeat count of 0 above limits this to the first Back press, so holding the key
           // shows a single dialog.
           AlertDialog.Builder csAlertDialog = new AlertDialog.Builder(this);
           csAlertDialog.setTitle("Exit Message");
           csAlertDialog.setMessage("Are you sure you want to Exit ?");
           // Not cancelable, so the user must choose Yes or No.
           csAlertDialog.setCancelable(false);
           csAlertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
           {
                    @Override
                    public void onClick(DialogInterface dialog, int which) 
                    {                                
						finish();
                    }
           });

           csAlertDialog.setNegativeButton("No", new DialogInterface.OnClickListener()
           {
                   public void onClick(DialogInterface dialog, int which) 
                   {
                	   dialog.dismiss();
                   }
           });

           csAlertDialog.show();
       }
       else
       {
               // Other keys get default handling, and its result is returned.
               consumed = super.onKeyDown(kCode, event);
           }
       return consumed;
   }
}
