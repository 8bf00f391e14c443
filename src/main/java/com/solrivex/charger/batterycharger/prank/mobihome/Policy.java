/*
 * Privacy policy screen: it reads a UTF-8 text asset on a background AsyncTask and fills three
 * TextViews. onPreExecute shows a non-cancelable progress dialog on the UI thread, doInBackground
 * reads the file, and onPostExecute splits the text and reveals the policy container. The Up arrow
 * finishes the activity.
 */
package com.solrivex.charger.batterycharger.prank.mobihome;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.nio.charset.Charset;

public class Policy extends SherlockActivity {

	private com.actionbarsherlock.app.ActionBar mActionBar;
	String policy;
	Typeface tff;
	Charset  UTF8 = Charset.forName("UTF-8"); 
	android.widget.TextView content;
	android.widget.TextView info1;
	android.widget.TextView contact1;
	LinearLayout policy1;

	ProgressDialog loadData;
	String[]policyA;
	/**
	 * Reads the asset line by line and appends "\n" after every line, so a file "a\nb" comes back
	 * as "a\nb\n". On an IOException it returns whatever was read so far, which is "" if opening
	 * failed.
	 */
	public String readTxtFromFile(Context in, String name)
	  {
	    String line = "";
	    String stringText = "";
	    int BUFFER_SIZE = 8192;
	    InputStream finput = null;
	    BufferedReader bufferReader = null;

	    try
	    {

	      finput = in.getAssets().open(name);
	      bufferReader = new BufferedReader(new InputStreamReader(finput,UTF8), BUFFER_SIZE);
	      while ((line = bufferReader.readLine()) != null)
	      {
	        stringText += line;
	        stringText += "\n";
	      }
	      bufferReader.close();
	      return stringText;
	    }

	    catch (MalformedURLException e)
	    {
	      e.printStackTrace();
	    }

	    catch (IOException e)
	    {
	      e.printStackTrace();
	    }

	    return stringText;
	  }
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
        // The Up arrow is enabled in onCreate; finishing returns to the previous screen.
        case android.R.id.home:
            finish();
            retValue = true;
            break;
        default:
            retValue = super.onOptionsItemSelected(item);
            break;
        }
        return retValue;
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policy);
		
		mActionBar = getSupportActionBar();
		tff = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
		mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ff7f2a")));
		SpannableString s = new SpannableString("Privacy Policy");
		s.setSpan(new ActionbarCus("", tff), 0, s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		policy1 = (LinearLayout) findViewById(R.id.policy1);
		mActionBar.setTitle(s);
		mActionBar.setDisplayHomeAsUpEnabled(true);
		content = (android.widget.TextView) findViewById(R.id.content);
		info1 = (android.widget.TextView) findViewById(R.id.info1);
		contact1 = (android.widget.TextView) findViewById(R.id.contact1);
		try
		{
			// execute must run on the UI thread; onPreExecute runs first and creates loadData.
			new ReadFileAsync().execute();
		}
		catch(Exception e)
		{
			loadData.dismiss();
			e.printStackTrace();
		}
		
	}

   class ReadFileAsync extends AsyncTask<Void,Void,String>
   {
	   
	    @Override
	    protected void onPreExecute() 
	    {
	    	super.onPreExecute();
	    	loadData = new ProgressDialog(Policy.this);
	    	loadData.setMessage("Please wait...");
	    	loadData.setCancelable(false);
	    	loadData.show();
	    }
	    @Override
	    protected String doInBackground(Void... params) 
	    {
	    	// Stays null only if readTxtFromFile throws something it does not catch itself;
	    	// onPostExecute then skips filling the text.
	    	String policy =null;
	    	try
	    	{
	    		//opening assets text file
	    		policy = readTxtFromFile(Policy.this,"solarprivacy.txt");    		
	    	}
	    	catch(Exception e)
	    	{
	    		e.printStackTrace();
	    	}
	    	
	    	return policy;
	    }
	    @Override
	    protected void onPostExecute(String result) 
	    {
	    	super.onPostExecute(result);
	    	if(result != null)
	    	{
	    		
	    		// Only sections 0, 2 and 4 are used. Section 2 must split into at least three
	    		// "seperate" parts and section 4 into at least two. For example, "Intro&&x&&a
	    		// seperate b seperate c&&y&&mail seperate phone" puts "Intro" in content, a/b/c on
	    		// three lines in info1, and mail/phone in contact1.
	    		String []p = result.split("&&");
	    		String first = p[0];
	    		String[] infoP= p[2].split("seperate");
	    		String[] contactP = p[4].split("seperate");
	    		content.setText(first);
	    		info1.setText(infoP[0] + System.getProperty("line.separator") + infoP[1] + System.getProperty("line.separator") + infoP[2]);
	    		contact1.setText(contactP[0] + System.getProperty("line.separator") + contactP[1]);
	    		
	    	}
	    	// The container becomes visible even when result is null, with the text views left as
	    	// laid out.
	    	policy1.setVisibility(View.VISIBLE);
	    	try
			{
				// The dialog created in onPreExecute is closed only after the content is set.
				loadData.dismiss(); 
			}
			catch(Exception e1)
			{
				e1.printStackTrace();
			}
	    }
   }
}
