/*
 * Holds one permission name as a string constant in a nested class.
 */
package com.example.netsports;

public final class Manifest {
    
    public static final class permission {
        public static final String JPUSH_MESSAGE="cn.com.autoclub.android.browser.permission.JPUSH_MESSAGE";
    }
}
