// Stand-in for Scanner (com.shouzhong.scanner): a plain view type in place of the ID-card scanner camera view, a device; shows nothing.
package com.shouzhong.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {
    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
