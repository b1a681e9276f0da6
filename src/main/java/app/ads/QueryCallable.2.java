// QueryCallable.2: the parts of QueryCallable.java that cannot compile here (kinds 6-10 are Play services, Firebase and Play Billing internals),
// kept aside as they were until they can join QueryCallable.java again. Not built (app/pom.xml excludes it).

// QueryCallable.java, lines 3-3 of the first commit:
import android.content.Context;

// QueryCallable.java, lines 5-6 of the first commit:
import android.os.Bundle;
import android.os.DeadObjectException;

// QueryCallable.java, lines 14-17 of the first commit:
import billing.BillingConnection;
import billing.BillingResults;
import billing.ServiceCallback;


// QueryCallable.java, lines 22-35 of the first commit:
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.y2_2;
import com.google.android.gms.internal.ads.zzbec;
import com.google.android.gms.internal.ads.zzbwa;
import com.google.android.gms.internal.ads.zzbwb;
import com.google.android.gms.internal.ads.zzbwe;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzje;
import com.google.android.gms.measurement.internal.zznv;
import com.google.android.gms.measurement.internal.zzo;

// QueryCallable.java, lines 39-39 of the first commit:
import java.util.WeakHashMap;

// QueryCallable.java, lines 85-94 of the first commit:
    /**
     * Kind 10 reaches the default branch of call(). Note the swap: input holds the connection and
     * owner holds the listener.
     */
    public QueryCallable(BillingConnection callback, com.revenuecat.purchases.google.usecase.b_2 listener) {
        this.queryKind = 10;
        // Both fields are plain Objects that the default branch casts back, input to
        // BillingConnection and owner to b_2, so they must keep these types.
        this.input = callback;
        this.owner = listener;
    }


// QueryCallable.java, lines 243-291 of the first commit:
            case 6:
                zzbwe cacheHolder = (zzbwe) this.owner;
                WeakHashMap weakHashMap = cacheHolder.a;
                Context context = (Context) this.input;
                // Entries are keyed per Context. Weak keys let a Context that is no longer
                // referenced drop out of the map.
                y2_2 cached = (y2_2) weakHashMap.get(context);
                /**
                 * Starting as true makes both a missing entry and a stale one fall through to the
                 * context-only build.
                 */
                boolean rebuild = true;
                zzbwb built = null;
                if (cached != null) {
                    // The cached b is reused only while cached.a plus the value from zzbec.d is at
                    // least zzv.zzC().a(). Otherwise, or with no entry, the object is built from
                    // the context alone.
                    if (((Long) zzbec.d.c()).longValue() + cached.a >= zzv.zzC().a()) {
                        // Reuse path: zzbwa gets the cached b along with the context, and clearing
                        // rebuild skips the fallback below.
                        built = new zzbwa(context, cached.b).a();
                        rebuild = false;
                    }
                }
                if (rebuild) {
                    built = new zzbwa(context).a();
                }
                // Even when the cached b was reused, a new y2_2 replaces the entry.
                weakHashMap.put(context, new y2_2(built));
                /**
                 * The returned object is the one just stored in the new y2_2, so the caller and
                 * the cache share it.
                 */
                return built;
            case 7:
                zzic measurementService = (zzic) this.owner;
                /**
                 * In this case and the next, a0() runs on the zznv before anything else is read
                 * from it.
                 */
                measurementService.b.a0();
                /**
                 * input must be a zzo; its b field is the argument to the lookup on the manager.
                 */
                return new zzaj(measurementService.b.b(((zzo) this.input).b));
            case 8:
                zznv measurementManager = ((zzic) this.owner).b;
                measurementManager.a0();
                MeasurementStore store = measurementManager.c;
                zznv.v(store);
                /**
                 * input must be a String here, or the cast throws ClassCastException.
                 */
                return store.lookup((String) this.input);
            case 9:
                zzo appInfo = (zzo) this.input;
                /**
                 * appId comes from the same zzo whose x field feeds the second consent check.
                 */
                String appId = appInfo.b;
                Preconditions.i(appId);
                zznv consentManager = (zznv) this.owner;
                zzje consent = consentManager.E(appId);
                zzje.zza analyticsStorage = zzje.zza.ANALYTICS_STORAGE;
                // Both the stored consent for appId and the one built from appInfo.x must allow
                // ANALYTICS_STORAGE. If either denies it, a warning is logged and null is
                // returned.
                if (consent.i(analyticsStorage) && zzje.c(100, appInfo.x).i(analyticsStorage)) {
                    return consentManager.h(appInfo).g();
                }
                consentManager.zzj().n.d("Analytics storage consent denied. Returning null app instance id");
                /**
                 * Callers of kind 9 must handle a null result as well as an id.
                 */
                return null;

// QueryCallable.java, lines 293-321 of the first commit:
                BillingConnection client = (BillingConnection) this.input;
                /**
                 * owner is kept as Object and cast to b_2 at each use, so a wrong type only fails
                 * when a result or failure is delivered.
                 */
                Object listener = this.owner;
                zzan service;
                try {
                    // The service reference is read under the lock, but the remote call below runs
                    // without holding it.
                    synchronized (client.lock) {
                        // Only this read is guarded by client.lock; the package name, the version
                        // fields and the remote call that follow all run unlocked.
                        service = client.service;
                    }
                    Bundle bundle;
                    if (service == null) {
                        // With no connected service the listener gets SERVICE_DISCONNECTED with
                        // code 119 and no exception.
                        client.reportFailure((com.revenuecat.purchases.google.usecase.b_2) listener, BillingResults.SERVICE_DISCONNECTED, 119, null);
                    } else {
                        String packageName = client.context.getPackageName();
                        String version = client.clientVersion;
                        long versionCode = client.clientVersionCode;
                        // A fresh Bundle for each call, handed to zze.b with the version and
                        // version code before l3 sends it.
                        bundle = new Bundle();
                        zze.b(version, versionCode, bundle);
                        // The ServiceCallback carries listener together with the client's logger
                        // and options.
                        service.l3(packageName, bundle, new ServiceCallback((com.revenuecat.purchases.google.usecase.b_2) listener, client.logger, client.options));
                    }
                } catch (DeadObjectException e) {
                    // A dead remote process maps to SERVICE_DISCONNECTED with code 62 and the
                    // exception, where the null-service path uses code 119 and no exception.
                    client.reportFailure((com.revenuecat.purchases.google.usecase.b_2) listener, BillingResults.SERVICE_DISCONNECTED, 62, e);
                } catch (Exception e) {
                    // Every other exception becomes SERVICE_ERROR with the same code 62;
                    // DeadObjectException is also an Exception, so its catch has to come first.
                    client.reportFailure((com.revenuecat.purchases.google.usecase.b_2) listener, BillingResults.SERVICE_ERROR, 62, e);
                }
                // Always null. Outcomes reach the listener through ServiceCallback or
                // reportFailure.
