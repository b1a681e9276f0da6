/*
 * Reads attributes from a context's theme. The base lookup returns the resolved TypedValue, or
 * null when the theme has no value. The other two build on it: one yields a boolean with a caller
 * default, and one throws when the attribute is unset.
 */
package app.ui.text;

import android.content.Context;
import android.util.TypedValue;

public abstract class AttrResolver {
   public static TypedValue resolveTypedValue(Context context, int attr) {
      TypedValue value = new TypedValue();
      return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
   }

   public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
      TypedValue value = resolveTypedValue(context, attr);
      // A resolved value of any type other than boolean is ignored and the default is returned.
      // For example, an int attribute still yields defaultValue.
      if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
         defaultValue = value.data != 0;
      }

      return defaultValue;
   }

   public static TypedValue requireTypedValue(int attr, Context context, String message) {
      TypedValue value = resolveTypedValue(context, attr);
      if (value == null) {
         throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", message, context.getResources().getResourceName(attr)));
      } else {
         return value;
      }
   }
}
