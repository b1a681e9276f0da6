/*
 * Bridges ResourcesCompat.FontCallback to a FontResultCallback while updating the TextAppearance
 * that started the load. Both outcomes set fontLoaded, so later loadFont calls return the stored
 * typeface without retrying. A success first re-creates the typeface with the appearance's
 * textStyle, then reports it with the synchronous flag false.
 */
package app.ui.text;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class FontCallbackAdapter extends ResourcesCompat.FontCallback {
   public final TextAppearance appearance;
   public final FontResultCallback callback;

   public FontCallbackAdapter(TextAppearance appearance, FontResultCallback callback) {
      this.appearance = appearance;
      this.callback = callback;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      appearance.fontLoaded = true;
      callback.onFontRetrievalFailed(reason);
   }

   @Override
   public final void onFontRetrieved(Typeface typeface) {
      TextAppearance appearance = this.appearance;
      appearance.typeface = Typeface.create(typeface, appearance.textStyle);
      appearance.fontLoaded = true;
      Typeface loaded = appearance.typeface;
      callback.onFontRetrieved(loaded, false);
   }
}
