package com.example.netsports;

import android.app.Activity;

/**
 * The QR code scanner screen; it returns RESULT_OK with the decoded text in extra "result".
 */
public class MipcaActivityCapture extends Activity {
}
