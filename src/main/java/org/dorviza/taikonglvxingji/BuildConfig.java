package org.dorviza.taikonglvxingji;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
