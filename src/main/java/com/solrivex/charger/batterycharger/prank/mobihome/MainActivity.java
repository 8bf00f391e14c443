/*
 * Main screen of a solar-charging prank: it shows the battery percentage and plays a charging
 * animation only at certain clock hours and below full charge. Battery level comes from a
 * broadcast receiver that writes the static level field and the percentage text. onCreate later
 * checks that text against "100%". The screen also loads a banner and an interstitial ad behind a
 * non-cancelable loading dialog. The returnedBack flag is shared by the 4-second timer, onPause
 * and onAdLoaded, so an interstitial is shown only if it loads early and before the user leaves.
 * The menu opens the Policy screen or a disclaimer dialog.
 */
package com.solrivex.charger.batterycharger.prank.mobihome;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Calendar;

public class MainActivity extends SherlockActivity implements InterstitialAdListener 
{
	private InterstitialAd interstitialAd;
	/**
	 * Written by the receiver and passed to BatteryStatus to pick the starting animation frame.
	 */
	private static int level;

	/**
	 * Holds Calendar.HOUR, a 12-hour value from 0 to 11, so AM/PM is kept separately in timeAmPm.
	 */
	private int timeHour;
	private int timeAmPm;

	private BatteryStatus objectBattery;
	private ImageView imgViewBattery;
	private TextView txtViewInfo;
    private com.actionbarsherlock.app.ActionBar mActionBar;

	SharedPreferences pref;
	
	Typeface tff;

	ProgressDialog pd;
	
	//animation frames ids
	private int[] imgViewBatteryIds = {
			 R.drawable._1,R.drawable._2,R.drawable._3,R.drawable._4
			,R.drawable._5,R.drawable._6,R.drawable._7,R.drawable._7
			,R.drawable._8,R.drawable._9,R.drawable._10,R.drawable._11
			,R.drawable._12,R.drawable._13,R.drawable._14,R.drawable._15};

	
	 public BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver(){
		// Reads EXTRA_LEVEL, using -1 if it is absent, and shows it as text like "57%"; later
		// checks in onCreate compare that text with "100%".
		@Override
		public void onReceive(Context context, Intent batteryInfoIntent) 
		{
			level = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);      
			txtViewInfo.setText(String.valueOf(level) + "%");			
		}
		  
	  };
	  /**
	   * Becomes true after the 4-second loading delay or on pause; from then on onAdLoaded no
	   * longer shows the interstitial.
	   */
	  boolean returnedBack= false;
	  String disclaimer = "Solar battery charger prank application is only for entertainment purpose.Really it is not possible to charge battery using power of sun. Don't expose your phone to Sun Light it may damage.";
	  void displayBanner()
	  {
		  RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
		  AdView adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_320_50);  
		  adViewContainer.addView(adView); 
		  adView.loadAd();
	  }
	  private void loadInterstitialAd()
	  {
		   // This activity is the listener, so the callbacks below dismiss the loading dialog or
		   // show the ad.
		   interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");  
		  // Set the Interstitial Ad Listener
		  interstitialAd.setAdListener(this); 
		  // Load the interstitial ad
		  interstitialAd.loadAd();    
	  }
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);

        mActionBar=getSupportActionBar();

    	// The same typeface is reused for the disclaimer dialog's spans.
    	tff = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
    	mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ff7f2a")));
    	SpannableString s = new SpannableString("Solar Battery Charger Prank");
		s.setSpan(new ActionbarCus("", tff), 0, s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mActionBar.setTitle(s);
        imgViewBattery = (ImageView)this.findViewById(R.id.imagechargin);
        txtViewInfo = (TextView)this.findViewById(R.id.txtbatteryinfo);
        

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        //create battery status object
        objectBattery = new BatteryStatus();
        
        //get current time
        Calendar calendar = Calendar.getInstance();
		timeHour = calendar.get(Calendar.HOUR);
		timeAmPm = calendar.get(Calendar.AM_PM);
		
        // ACTION_BATTERY_CHANGED is sticky, so registerReceiver returns the current battery
        // intent, and feeding it to onReceive fills level and the text before the checks below.
        Intent batteryInfoIntent = registerReceiver(batteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if(batteryInfoIntent != null)
        	batteryInfoReceiver.onReceive(this, batteryInfoIntent);
        //check viaibility for the animation
        if(  ( ((timeHour >= 8 )&&(timeHour <=11) ) && (timeAmPm == Calendar.AM) ) || ( (timeHour >= 1 )&&(timeHour <= 8) && (timeAmPm == Calendar.PM))
        		|| (( (timeHour == 0 )) && (timeAmPm == Calendar.PM) ))
        {
        	// Reached only in the window of HOUR 8–11 AM, HOUR 1–8 PM, or HOUR 0 PM (the noon
        	// hour). For example, 3:30 pm gives HOUR 3 with PM and qualifies, while 7 am shows the
        	// toast instead. Within the window, a full battery skips the animation.
        	if(!"100%".equals(txtViewInfo.getText().toString()))
            objectBattery.BatteryChargingUpdate(imgViewBattery, imgViewBatteryIds,level);
        }
        else 
        {
        	Toast.makeText(getApplicationContext(), "This light is not sufficent for charging" , Toast.LENGTH_LONG).show();
        }
        
        
         // This check is independent of the time window, so at 100% outside the window both toasts
         // appear.
         if("100%".equals(txtViewInfo.getText().toString()))
         {
        	 Toast.makeText(getApplicationContext(), "Your Battery is full" , Toast.LENGTH_LONG).show();
         }
         
         

        displayBanner();
        loadInterstitialAd();
        
        // Non-cancelable; it closes after 4 seconds, or earlier when the interstitial is dismissed
        // or the ad fails.
        pd = new ProgressDialog(this);
        pd.setMessage("Loading...");
        pd.setCancelable(false);
        pd.show();
        Handler handler = new Handler();
		// After 4000 ms returnedBack is set, so an interstitial that loads later is never shown.
		handler.postDelayed(new Runnable()
		{

			@Override
			public void run() 
			{
				try
				{
					returnedBack =true;
					pd.dismiss();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}, 4000);
       	
	}
	/**
	 * Builds the title, message and button as spans in the same typeface. With
	 * setCancelable(false) the back key can't close the dialog, so only the Ok button, which has
	 * no listener, dismisses it.
	 */
	void displayDisclaimer()
	{
		


        SpannableString message = new SpannableString(disclaimer);
        SpannableString title = new SpannableString("Disclaimer");
        SpannableString ok = new SpannableString("Ok");
        
        message.setSpan(new ActionbarCus("", tff), 0, message.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setSpan(new ActionbarCus("", tff), 0, title.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ok.setSpan(new ActionbarCus("", tff), 0, ok.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);  
	 
		alertDialogBuilder.setTitle(title).setCancelable(false);
		
		// set dialog message
		
		alertDialogBuilder.setMessage(message)
			.setPositiveButton(ok, null)
		.show();
	}
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) 
	{
		getSupportMenuInflater().inflate(R.menu.main, menu);
		
		com.actionbarsherlock.view.MenuItem privacyPolicy = menu.findItem(R.id.privacypolicy);
		privacyPolicy.setOnMenuItemClickListener(new com.actionbarsherlock.view.MenuItem.OnMenuItemClickListener() 
		{
            public boolean onMenuItemClick(com.actionbarsherlock.view.MenuItem item) 
            {
            	Intent i = new Intent(MainActivity.this, Policy.class);
                startActivity(i);  
                return false;
            }
        });
		com.actionbarsherlock.view.MenuItem disc = menu.findItem(R.id.disclaimer);
		disc.setOnMenuItemClickListener(new com.actionbarsherlock.view.MenuItem.OnMenuItemClickListener() 
		{
            public boolean onMenuItemClick(com.actionbarsherlock.view.MenuItem item) 
            {
            	displayDisclaimer();
            	return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// Leaving the screen also blocks an interstitial that finishes loading while the activity
		// is in the background.
		this.returnedBack  = true;
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		if(!returnedBack)
		{
			returnedBack =false;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Pairs with registerReceiver in onCreate. Cancelling the timer stops the animation, which
		// would otherwise restart itself in onFinish.
		unregisterReceiver(batteryInfoReceiver);
		if(objectBattery.countDown != null)
			objectBattery.countDown.cancel();
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		try
		{
			// Dismissing the ad releases the loading dialog even before the 4-second timer fires.
			pd.dismiss();
		}catch(Exception e)
		{
			e.printStackTrace();
		}	
	}@Override
	public void onAdClicked(Ad ad) {
		
	}
	@Override
	public void onAdLoaded(Ad ad) {
		// True only within the first 4 seconds and before any pause.
		if(!returnedBack){
		interstitialAd.show();
		}
	}
	
	@Override
	public void onError(Ad ad, AdError adError) {
		try
		{
			// A failed ad also ends the loading dialog early, so the screen is not held for the
			// full delay.
			pd.dismiss();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public void onInterstitialDisplayed(Ad ad) {
		
	}
	
}
