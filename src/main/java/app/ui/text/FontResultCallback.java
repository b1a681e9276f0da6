package app.ui.text;

import android.graphics.Typeface;

/**
 * Receives one typeface load outcome: a typeface, or an integer failure reason.
 */
public abstract class FontResultCallback {
   public abstract void onFontRetrievalFailed(int reason);

   public abstract void onFontRetrieved(Typeface typeface, boolean resolvedSynchronously);
}
