package com.solrivex.charger.batterycharger.prank.mobihome;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
