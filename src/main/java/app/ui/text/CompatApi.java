/*
 * Wraps single platform calls in static helpers that take the target object as an argument. The
 * calls set shadow colours, set display-cutout layout modes, create precomputed-text parameter
 * builders and set fallback line spacing.
 */
package app.ui.text;

import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowManager;

public abstract class CompatApi {
   public static void setAmbientShadowColor(int color, View view) {
      view.setOutlineAmbientShadowColor(color);
   }

   /**
    * Changes layoutInDisplayCutoutMode on the given params in place. The short-edges helper below
    * differs only in the mode constant.
    */
   public static void setDisplayCutoutAlways(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
   }

   public static PrecomputedText.Params.Builder createPrecomputedTextParamsBuilder(TextPaint paint) {
      return new PrecomputedText.Params.Builder(paint);
   }

   public static void setSpotShadowColor(int color, View view) {
      view.setOutlineSpotShadowColor(color);
   }

   /**
    * Passes the flag straight to the builder and returns nothing, so the caller keeps using the
    * same builder.
    */
   public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
      builder.setUseLineSpacingFromFallbacks(useFallbacks);
   }

   public static void setDisplayCutoutShortEdges(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
   }
}
