package com.solrivex.charger.batterycharger.prank.mobihome;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

//span that draws and measures its text with the given typeface
public class ActionbarCus extends TypefaceSpan
{
	private final Typeface newType;

	public ActionbarCus(String family, Typeface type)
	{
		// Only newType is used for drawing and measuring; the family name passed up is never
		// applied.
		super(family);
		newType = type;
	}

	@Override
	public void updateDrawState(TextPaint ds)
	{
		ds.setTypeface(newType);
	}

	@Override
	public void updateMeasureState(TextPaint paint)
	{
		paint.setTypeface(newType);
	}
}
