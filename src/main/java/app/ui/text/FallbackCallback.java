/*
 * Forwards font results into the FontState held by a FontHolder. A retrieved typeface is applied
 * as delivered, while a failure applies the fallback typeface given at construction. In both cases
 * the state refreshes only when updateTypeface reports a change, and nothing happens once
 * cancelled is set.
 */
package app.ui.text;

import android.graphics.Typeface;

import typography.FontState;
import holders.FontHolder;

public final class FallbackCallback extends FontResultCallback {
    public boolean cancelled;
    public final Typeface fallbackTypeface;
    public final FontHolder holder;

    public FallbackCallback(FontHolder holder, Typeface fallbackTypeface) {
        this.fallbackTypeface = fallbackTypeface;
        this.holder = holder;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!this.cancelled) {
            FontState fontState = (FontState) this.holder.state;
            if (fontState.updateTypeface(this.fallbackTypeface)) {
                fontState.refresh(false);
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean resolvedSynchronously) {
        if (!this.cancelled) {
            FontState fontState = (FontState) this.holder.state;
            if (fontState.updateTypeface(typeface)) {
                fontState.refresh(false);
            }
        }
    }
}
