// Stand-in for LoadSir (com.kingja.loadsir): the frame that holds the target and swaps a Callback's page over it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private final Callback.OnReloadListener listener;
    private final View successView;
    private Class<? extends Callback> current;

    LoadLayout(Context context, View target, List<Callback> callbackList, Callback.OnReloadListener listener) {
        super(context);
        this.listener = listener;
        successView = target;
        addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (Callback callback : callbackList) {
            callbacks.put(callback.getClass(), callback);
        }
    }

    /**
     * Unlike LoadSir, which checks that the Callback is registered before posting to the main
     * thread and calls the swapped Callbacks' onDetach and onAttach, this stub checks only after
     * posting and calls neither.
     */
    public void showCallback(final Class<? extends Callback> status) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> showCallback(status));
            return;
        }
        if (status == current) {
            return;
        }
        boolean success = status == SuccessCallback.class;
        if (!success && !callbacks.containsKey(status)) {
            throw new IllegalArgumentException("The Callback (" + status.getName() + ") is nonexistent.");
        }
        if (getChildCount() > 1) {
            removeViewAt(1);
        }
        successView.setVisibility(success ? VISIBLE : INVISIBLE);
        if (!success) {
            View view = views.get(status);
            if (view == null) {
                view = callbacks.get(status).createView(this, listener);
                views.put(status, view);
            }
            addView(view);
        }
        current = status;
    }
}
