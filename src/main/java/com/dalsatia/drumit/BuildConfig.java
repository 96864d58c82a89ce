package com.dalsatia.drumit;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
