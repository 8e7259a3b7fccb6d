/*
 * Stand-in for zxing-scanner's ScannerView (com.mylhyl.zxing.scanner is not served by any registry,
 * and its camera preview is a device). It shows a dark area with a scan frame and a hint and reads
 * no camera; onResume / onPause only mark whether it is scanning. Without an exact height it is
 * square. The one way in is the test hook
 * scanImage(Bitmap): it decodes the bitmap with the served com.google.zxing core
 * (MultiFormatReader) and, when a code is found, reports it to the OnScannerCompletionListener as
 * the real view does for a camera frame (raw Result, ResultParser's ParsedResult, the bitmap).
 */
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.client.result.ResultParser;

import java.util.EnumMap;
import java.util.Map;

public class ScannerView extends FrameLayout {
    private static final String HINT = "将二维码/条码放入框内，即可自动扫描";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private OnScannerCompletionListener listener;
    private boolean scanning;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        scanning = true;
    }

    public void onPause() {
        scanning = false;
    }

    public boolean isScanning() {
        return scanning;
    }

    /**
     * Test hook: decodes a QR code or barcode in bitmap and reports it to the listener.
     *
     * @return false when the bitmap holds no readable code
     */
    public boolean scanImage(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
        } catch (NotFoundException e) {
            return false;
        }
        if (listener != null) {
            listener.onScannerCompletion(result, ResultParser.parseResult(result), bitmap);
        }
        return true;
    }

    /** Without an exact height the view is as high as it is wide (within what the parent allows). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int side = MeasureSpec.getSize(widthMeasureSpec);
            if (mode == MeasureSpec.AT_MOST) {
                side = Math.min(side, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        int side = Math.min(w, h) * 3 / 5;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        float d = getResources().getDisplayMetrics().density;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(d);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);

        // corner marks
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF43A047);
        int len = (int) (16 * d);
        int t = (int) (3 * d);
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + t, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + t, frame.top + len, paint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + t, paint);
        canvas.drawRect(frame.right - t, frame.top, frame.right, frame.top + len, paint);
        canvas.drawRect(frame.left, frame.bottom - t, frame.left + len, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + t, frame.bottom, paint);
        canvas.drawRect(frame.right - len, frame.bottom - t, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - t, frame.bottom - len, frame.right, frame.bottom, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * d);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(HINT, w / 2f, frame.bottom + 28 * d, paint);
    }
}
