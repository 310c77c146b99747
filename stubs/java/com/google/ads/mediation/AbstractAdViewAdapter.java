package com.google.ads.mediation;

/** Stand-in for the ad SDK's mediation adapter. */
public class AbstractAdViewAdapter {
}
