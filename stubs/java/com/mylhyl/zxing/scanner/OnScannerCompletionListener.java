/*
 * Stand-in for zxing-scanner's OnScannerCompletionListener (com.mylhyl.zxing.scanner is not served
 * by any registry; the scanner is a camera device).
 */
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {

    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
