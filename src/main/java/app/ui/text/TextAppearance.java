/*
 * Reads a text appearance style once into fields, then resolves its typeface and applies size,
 * colour, shadow, letter spacing and style to a TextPaint. The typeface comes from one of three
 * sources. A font resource is loaded at once when isFontResourceAvailable finds it. Otherwise an
 * asynchronous load is started. A platform fallback is built from the family name or family index.
 * The mutable typeface and fontLoaded fields are shared by these paths and by FontCallbackAdapter.
 * Once fontLoaded is set, loadFont stops loading and returns the stored typeface.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import styleable.TextAppearanceStyleable;

public final class TextAppearance {
   public final ColorStateList textColor;
   public final ColorStateList shadowColor;
   public final String fontFamily;
   public final float shadowDx;
   public final float shadowDy;
   public final float shadowRadius;
   public final float letterSpacing;
   public final int fontFamilyIndex;
   public final int textStyle;
   public Typeface typeface;
   public final boolean hasLetterSpacing;
   public boolean fontLoaded = false;
   public float textSize;
   public final int fontResId;

   public TextAppearance(Context context, int styleId) {
      TypedArray array = context.obtainStyledAttributes(styleId, TextAppearanceStyleable.TEXT_APPEARANCE);
      this.textSize = array.getDimension(0, 0.0F);
      this.textColor = ColorAndDrawableResolver.getColorStateList(context, array, 3);
      ColorAndDrawableResolver.getColorStateList(context, array, 4);
      ColorAndDrawableResolver.getColorStateList(context, array, 5);
      this.textStyle = array.getInt(2, 0);
      // The family index defaults to 1, which ensureTypeface maps to sans-serif when no family
      // string yields a typeface.
      this.fontFamilyIndex = array.getInt(1, 1);
      // Index 12 is preferred for the font, and 10 is used only when 12 has no value. The resource
      // id and the family string both come from the chosen index.
      int fontIndex = 12;
      if (!array.hasValue(12)) {
         fontIndex = 10;
      }

      this.fontResId = array.getResourceId(fontIndex, 0);
      this.fontFamily = array.getString(fontIndex);
      array.getBoolean(14, false);
      this.shadowColor = ColorAndDrawableResolver.getColorStateList(context, array, 6);
      this.shadowDx = array.getFloat(7, 0.0F);
      this.shadowDy = array.getFloat(8, 0.0F);
      this.shadowRadius = array.getFloat(9, 0.0F);
      // The first array is recycled before the letter-spacing array is obtained, so no read from
      // array may follow this line.
      array.recycle();
      TypedArray spacingArray = context.obtainStyledAttributes(styleId, TextAppearanceStyleable.LETTER_SPACING);
      // hasLetterSpacing records whether the style set a spacing at all; when it is false,
      // applyTypefaceAndMetrics leaves the paint's spacing untouched.
      this.hasLetterSpacing = spacingArray.hasValue(0);
      this.letterSpacing = spacingArray.getFloat(0, 0.0F);
      spacingArray.recycle();
   }

   /**
    * Sets typeface only while it is still null. The first source is fontFamily through
    * Typeface.create. The next is fontFamilyIndex: 1 gives sans-serif, 2 serif, 3 monospace, and
    * any other value the default. That base is then re-created with textStyle. An existing
    * typeface, such as one set by loadFont, is kept.
    */
   public final void ensureTypeface() {
      Typeface current = this.typeface;
      int style = this.textStyle;
      if (current == null) {
         String family = this.fontFamily;
         if (family != null) {
            this.typeface = Typeface.create(family, style);
         }
      }

      if (this.typeface == null) {
         int familyIndex = this.fontFamilyIndex;
         if (familyIndex != 1) {
            if (familyIndex != 2) {
               if (familyIndex != 3) {
                  this.typeface = Typeface.DEFAULT;
               } else {
                  this.typeface = Typeface.MONOSPACE;
               }
            } else {
               this.typeface = Typeface.SERIF;
            }
         } else {
            this.typeface = Typeface.SANS_SERIF;
         }

         this.typeface = Typeface.create(this.typeface, style);
      }
   }

   /**
    * Loads fontResId at once unless the font is already loaded or the context is restricted.
    * Unsupported-operation and not-found errors are dropped silently, and other exceptions are
    * logged. Afterwards ensureTypeface fills any gap and fontLoaded is set, so a second call
    * returns the same typeface without loading.
    */
   public final Typeface loadFont(Context context) {
      if (fontLoaded) {
         return typeface;
      }
      if (!context.isRestricted()) {
         try {
            typeface = ResourcesCompat.getFont(context, fontResId);
            if (typeface != null) {
               // The loaded font is re-created with textStyle so that the style's bold or italic
               // applies to it.
               typeface = Typeface.create(typeface, textStyle);
            }
         } catch (UnsupportedOperationException ignored) {
         } catch (Resources.NotFoundException ignored) {
         } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, e);
         }
      }
      ensureTypeface();
      fontLoaded = true;
      return typeface;
   }

   /**
    * Starts from a usable typeface: loadFont when the resource is available at once, otherwise the
    * fallback from ensureTypeface.
    */
   public final void loadFontAsync(Context context, FontResultCallback callback) {
      if (isFontResourceAvailable(context)) {
         loadFont(context);
      } else {
         ensureTypeface();
      }

      int resId = fontResId;
      // With no font resource there is nothing to wait for, so the callback gets the current
      // typeface immediately with the synchronous flag true.
      if (resId == 0) {
         fontLoaded = true;
      }

      if (fontLoaded) {
         callback.onFontRetrieved(typeface, true);
         return;
      }

      // The adapter updates this appearance and then forwards to callback. A restricted context
      // skips the lookup and takes the adapter's a(-4) path.
      try {
         FontCallbackAdapter fontCallbackAdapter = new FontCallbackAdapter(this, callback);
         ThreadLocal threadLocalStateHolder = ResourcesCompat.a;
         if (context.isRestricted()) {
            fontCallbackAdapter.a(-4);
         } else {
            ResourcesCompat.e(context, resId, new TypedValue(), 0, fontCallbackAdapter, false, false);
         }
      } catch (Resources.NotFoundException e) {
         // Both failure paths mark the font loaded so later calls stop retrying. A missing
         // resource reports reason 1, and any other exception reports -3.
         fontLoaded = true;
         callback.onFontRetrievalFailed(1);
      } catch (Exception e) {
         Log.d("TextAppearance", "Error loading font " + fontFamily, e);
         fontLoaded = true;
         callback.onFontRetrievalFailed(-3);
      }
   }

   /**
    * Returns true only when fontResId is non-zero, the context is unrestricted, and the
    * ResourcesCompat.e lookup made without a callback returns a typeface.
    */
   public final boolean isFontResourceAvailable(Context context) {
      Typeface cached = null;
      int resId = fontResId;
      if (resId != 0) {
         ThreadLocal threadLocalStateHolder = ResourcesCompat.a;
         if (!context.isRestricted()) {
            cached = ResourcesCompat.e(context, resId, new TypedValue(), 0, null, false, true);
         }
      }

      boolean available;
      if (cached != null) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   /**
    * Applies the font first, then the text colour and the shadow. Each colour is chosen for the
    * paint's drawableState and falls back to its list's default colour when no state matches.
    */
   public final void applyToPaint(Context context, TextPaint textPaint, FontResultCallback callback) {
      applyFontToPaint(context, textPaint, callback);
      ColorStateList colors = this.textColor;
      int color;
      if (colors != null) {
         color = colors.getColorForState(textPaint.drawableState, colors.getDefaultColor());
      } else {
         // With no text colour list the paint gets -16777216, and with no shadow colour list the
         // shadow colour is 0.
         color = -16777216;
      }

      textPaint.setColor(color);
      colors = shadowColor;
      if (colors != null) {
         color = colors.getColorForState(textPaint.drawableState, colors.getDefaultColor());
      } else {
         color = 0;
      }

      textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, color);
   }

   /**
    * When the font is available now it is applied directly, and callback is not called. Otherwise
    * the paint gets the fallback typeface immediately. A ShadowFontCallback then reapplies the
    * real font to the same paint when the asynchronous load delivers it, and notifies callback.
    */
   public final void applyFontToPaint(Context context, TextPaint textPaint, FontResultCallback callback) {
      if (isFontResourceAvailable(context)) {
         applyTypefaceAndMetrics(context, textPaint, loadFont(context));
      } else {
         ensureTypeface();
         applyTypefaceAndMetrics(context, textPaint, typeface);
         loadFontAsync(context, new ShadowFontCallback(this, context, textPaint, callback));
      }
   }

   public final void applyTypefaceAndMetrics(Context context, TextPaint paint, Typeface typeface) {
      // When adjustForConfiguration returns null, the typeface passed in is used unchanged.
      Typeface adapted = FilesComponent.adjustForConfiguration(context.getResources().getConfiguration(), typeface);
      if (adapted != null) {
         typeface = adapted;
      }
      paint.setTypeface(typeface);
      // Styles requested but missing from the typeface are simulated on the paint.
      int flags = ~typeface.getStyle() & textStyle;
      // For example, textStyle 3 on a typeface of style 1 gives flags 3 & ~1 = 2, so fake bold
      // stays off and the skew becomes -0.25.
      paint.setFakeBoldText((flags & 1) != 0);
      paint.setTextSkewX((flags & 2) != 0 ? -0.25f : 0.0f);
      // The text size always comes from the style and overrides any size already on the paint.
      paint.setTextSize(textSize);
      if (hasLetterSpacing) {
         paint.setLetterSpacing(letterSpacing);
      }
   }
}
