package com.google.ads;

/**
 * Stand-in for the old AdMob SDK's ad request (stubs/ is not the real SDK; no ad service is
 * reached). It carries nothing.
 */
public class AdRequest {
}
