package com.ixvilin.ii;

public final class BuildConfig {
    
    public final static boolean DEBUG = true;
}
