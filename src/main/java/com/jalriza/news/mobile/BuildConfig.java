package com.jalriza.news.mobile;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
