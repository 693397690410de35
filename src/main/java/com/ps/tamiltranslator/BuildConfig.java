package com.ps.tamiltranslator;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
