package app.ui.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;

public abstract class ColorAndDrawableResolver {
   /**
    * Tries the resource id through ContextCompat.getColorStateList first. It falls back to the array's own value
    * when the attribute is absent or the id is 0. It also falls back when that lookup returns
    * null.
    */
   public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
      if (array.hasValue(index)) {
         int resId = array.getResourceId(index, 0);
         if (resId != 0) {
            ColorStateList colorStateList = ContextCompat.getColorStateList(context, resId);
            if (colorStateList != null) {
               return colorStateList;
            }
         }
      }
      return array.getColorStateList(index);
   }

   /**
    * Same order as getColorStateList, but reads from array.b and falls back to array.getColorStateList.
    */
   public static ColorStateList getTintColorStateList(Context context, TintTypedArray array, int index) {
      TypedArray attributes = array.b;
      if (attributes.hasValue(index)) {
         int resId = attributes.getResourceId(index, 0);
         if (resId != 0) {
            ColorStateList colorStateList = ContextCompat.getColorStateList(context, resId);
            if (colorStateList != null) {
               return colorStateList;
            }
         }
      }
      return array.getColorStateList(index);
   }

   /**
    * Same order for drawables, resolved through AppCompatResources.getDrawable.
    */
   public static Drawable getDrawable(Context context, TypedArray array, int index) {
      if (array.hasValue(index)) {
         int resId = array.getResourceId(index, 0);
         if (resId != 0) {
            Drawable drawable = AppCompatResources.getDrawable(context, resId);
            if (drawable != null) {
               return drawable;
            }
         }
      }

      return array.getDrawable(index);
   }

   public static boolean isLargeFontScale(Context context) {
      // A font scale of 1.3 itself counts as large.
      return context.getResources().getConfiguration().fontScale >= 1.3F;
   }
}
