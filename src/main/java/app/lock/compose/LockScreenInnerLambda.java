/*
 * The content lambda hosted by the lock screen's Surface. It holds the ten values
 * LockScreenSurface passes on. Each time Compose runs it, it hands them, in constructor order, to
 * LockScreenContent along with the current composer. When the changed flags report nothing new and
 * the composer may skip, it skips to the group end instead. The three MutableState fields are the
 * same objects LockScreenSurface holds, so LockScreenContent reads and writes the state the
 * creator sees.
 */
package app.lock.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ImageBitmap;

import com.appyhigh.applock.ui.lock.LockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content of LockScreenSurface's Surface: the lock screen body, LockScreenContent (same ten values). */
public final class LockScreenInnerLambda implements Function2 {
    public final MutableState lockTypeState;
    public final LockActivity activity;
    public final ImageBitmap appIcon;
    public final CharSequence appName;
    public final MutableState patternSetState;
    public final LockViewModel lockViewModel;
    public final LockActivityHandler requestFingerprint;
    public final Context context;
    public final MutableState inputText;
    public final LockStateCallback onUnlock;

    public LockScreenInnerLambda(MutableState lockTypeState, LockActivity activity, ImageBitmap appIcon, CharSequence appName, MutableState patternSetState, LockViewModel lockViewModel, LockActivityHandler requestFingerprint, Context context, MutableState inputText, LockStateCallback onUnlock) {
        this.lockTypeState = lockTypeState;
        this.activity = activity;
        this.appIcon = appIcon;
        this.appName = appName;
        this.patternSetState = patternSetState;
        this.lockViewModel = lockViewModel;
        this.requestFingerprint = requestFingerprint;
        this.context = context;
        this.inputText = inputText;
        this.onUnlock = onUnlock;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts rely on Compose calling this with a Composer and a boxed Int; anything else
        // fails here.
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The same composer is passed on, so LockScreenContent's UI becomes part of this
            // lambda's group.
            LockScreenContentKt.LockScreenContent(this.lockTypeState, this.activity, this.appIcon, this.appName, this.patternSetState, this.lockViewModel, this.requestFingerprint, this.context, this.inputText, this.onUnlock, composer, 0);
        }
        // Function2 must return an object; the UI itself goes out through the composer.
        return Unit.INSTANCE;
    }
}
