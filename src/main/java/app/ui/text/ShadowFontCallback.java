/*
 * Wraps another FontResultCallback so that a retrieved typeface is first applied to the stored
 * paint through the appearance's applyTypefaceAndMetrics. It is then passed on with its original
 * synchronous flag. Failures pass straight through and leave the paint with the typeface it
 * already had.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class ShadowFontCallback extends FontResultCallback {
   public final TextAppearance appearance;
   public final Context context;
   public final TextPaint paint;
   public final FontResultCallback callback;

   public ShadowFontCallback(TextAppearance appearance, Context context, TextPaint paint, FontResultCallback callback) {
      this.appearance = appearance;
      this.context = context;
      this.paint = paint;
      this.callback = callback;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      callback.onFontRetrievalFailed(reason);
   }

   @Override
   public final void onFontRetrieved(Typeface typeface, boolean resolvedSynchronously) {
      TextAppearance appearance = this.appearance;
      Context context = this.context;
      // Applying before forwarding means the inner callback already sees the updated paint.
      appearance.applyTypefaceAndMetrics(context, this.paint, typeface);
      callback.onFontRetrieved(typeface, resolvedSynchronously);
   }
}
