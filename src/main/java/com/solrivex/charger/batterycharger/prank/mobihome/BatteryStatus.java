/*
 * Animates an ImageView through drawable frames on a 1.5-second timer ticking every 100 ms,
 * starting and wrapping at a frame index derived from the battery level.
 */
package com.solrivex.charger.batterycharger.prank.mobihome;

import android.os.CountDownTimer;
import android.widget.ImageView;

public class BatteryStatus 
{
	CountDownTimer countDown;
	
	public int counter =0;
	public int start =0;
	
	public void BatteryChargingUpdate(final ImageView imageView, final int [] imageIds , final int level)
	{
		countDown = new CountDownTimer(1500,100)
		{

			@Override
			public void onTick(long millisUntilFinished) 
			{
				
				if(start == 0)
				{
				  start =1;
				  counter = level/10;
				}
				
				try 
				{
					imageView.post(new Runnable() 
					{
					   @Override
					   public void run() 
					   {
					      imageView.setImageResource(imageIds[counter]);
					    }
					});     
					
				} 
				catch (IndexOutOfBoundsException e) 
				{

					e.printStackTrace();
				}
				
					counter++;
					// After the last frame, the index wraps to level/10 rather than 0, so level 45
					// cycles frames 4 through 15.
					if(counter == imageIds.length)
					{
						counter = level/10;
					}
					
				}
					@Override
					public void onFinish() 
					{
						// Restarting here keeps the animation looping until countDown is
						// cancelled.
						countDown.start();
					}
		};
		countDown.start();

	}
}
