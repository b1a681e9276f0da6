/*
 * Single class that answers several small factory and utility interfaces, with kind changing only
 * what construct builds. It supplies the analytics connector component, the wall clock, EC key
 * pair generators, trimmed stack traces and ObjectConstructor collections. It also offers a static
 * monochrome check on colour schemes.
 */
package app.perflog;

import com.google.android.gms.internal.ads_identifier.zzh;
import com.google.android.gms.internal.stats.zze;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.gson.internal.ObjectConstructor;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.LinkedHashSet;
import java.util.TreeMap;

import app.analytics.AnalyticsConnector;
import app.clock.ClockProvider;
import app.color.SchemeColors;
import app.color.Variant;
import app.components.ComponentContainer;
import app.crash.StackTraceTrimmer;
import app.keystore.KeyStoreProvider;

public final class SharedHelper implements AnalyticsConnector, KeyStoreProvider, ObjectConstructor, zzh, ClockProvider, zze, StackTraceTrimmer {

    /**
     * Fixed at construction; construct is the only method here that reads it.
     */
    public final int kind;

    public SharedHelper(int kind) {
        this.kind = kind;
    }

    /**
     * PerfLogger fills this lazily with kind 0, for which construct returns a LinkedHashSet.
     */
    public static SharedHelper instance;
    public static SharedHelper altInstance;

    @Override
    public final Object createComponent(ComponentContainer container) {
        // Delegates to the registrar's own component factory with the same container.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    // Kind 5 builds a sorted map; every other kind builds an insertion-ordered set.
    @Override
    public Object construct() {
        switch (kind) {
            case 5:
                return new TreeMap<>();
            default:
                return new LinkedHashSet<>();
        }
    }

    @Override
    public final Object createKeyPairGenerator(Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the normal provider search. Either form throws
        // NoSuchAlgorithmException when no provider offers EC.
        if (provider == null) {
            return KeyPairGenerator.getInstance("EC");
        }
        return KeyPairGenerator.getInstance("EC", provider);
    }

    // Keeps the first and last 512 frames of traces longer than 1024 frames.
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        int length = elements.length;
        if (length <= 1024) {
            // Traces of 1024 frames or fewer come back as the very same array, not a copy.
            return elements;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 512);
        // Example: 1500 frames copy indices 0 to 511 and 988 to 1499, giving exactly 1024 frames
        // with the middle 476 dropped.
        System.arraycopy(elements, length - 512, trimmed, 512, 512);
        return trimmed;
    }

    public static final boolean isMonochrome(SchemeColors schemeColors) {
        return schemeColors.variant == Variant.MONOCHROME;
    }
}
