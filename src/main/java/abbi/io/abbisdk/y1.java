package abbi.io.abbisdk;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

/**
 * An image target. The view is held weakly, so a pending load does not keep it alive; a() gives
 * null once it is gone.
 */
public abstract class y1<T> {
    private final WeakReference<T> viewRef;

    public y1(T view) {
        viewRef = new WeakReference<>(view);
    }

    public T a() {
        return viewRef.get();
    }

    public abstract void a(Bitmap asset);
}
