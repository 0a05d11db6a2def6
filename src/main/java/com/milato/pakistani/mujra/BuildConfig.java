package com.milato.pakistani.mujra;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
