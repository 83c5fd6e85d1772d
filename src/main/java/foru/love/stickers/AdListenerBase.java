/*
 * AdListener with a final Context, set once in the constructor; subclasses inherit it and every
 * default ad callback.
 */
package foru.love.stickers;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * The base of every ad listener of the app: keeps the context it was made for.
 */
class AdListenerBase extends AdListener {
    final Context context;

    AdListenerBase(Context context) {
        this.context = context;
    }
}
