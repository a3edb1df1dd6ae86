/*
 * Runs one of three pieces of ads background work, chosen by which constructor built the task:
 * each constructor fixes mode and stores its argument in target, and zza switches on mode and
 * casts target back to the matching type. Mode 0 turns a bitmap for an overlay into a drawable and
 * posts it onward. Mode 1 reads the advertising ID debug flag into shared static state. The
 * remaining mode configures a CSI reporter for a zzbav owner under that owner's lock.
 */
package app.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zzac;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzbm;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzj;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.ads.zzaet;
import com.google.android.gms.internal.ads.zzaew;
import com.google.android.gms.internal.ads.zzbav;
import com.google.android.gms.internal.ads.zzbbj;
import com.google.android.gms.internal.ads.zzbbk;

import java.io.IOException;

import faq.FaqViewHolder;

public final class AdBackgroundTask extends zzb {
    public final int mode;
    /**
     * mode and target are both final and always set together, so the cast in each branch of zza
     * matches the constructor that ran.
     */
    public final Object target;

    public AdBackgroundTask(zzbav owner) {
        mode = 2;
        this.target = owner;
    }

    /**
     * Builds the reporter from two values of the owner before taking the owner's lock, then hands
     * it to zzaew.a inside that lock; an IllegalArgumentException there is logged and the task
     * ends normally.
     */
    private final void configureCsi() {
        zzaet csiReporter = new zzaet(((zzbav) target).e, ((zzbav) target).f.l);
        synchronized (((zzbav) target).a) {
            try {
                zzs.zzl();
                zzaew.a(((zzbav) target).g, csiReporter);
            } catch (IllegalArgumentException exception) {
                zzbbk.zzj("Cannot config CSI reporter.", exception);
            }
        }
    }


    @Override
    public final void zza() {
        switch (mode) {
            case 0:
                zzbm bitmapSource = zzs.zzv();
                zzm overlay = (zzm) target;
                Bitmap bitmap = bitmapSource.zza(overlay.m.zzo.zzf);
                // A null bitmap ends this branch with nothing posted.
                if (bitmap != null) {
                    zzac drawableFactory = zzs.zze();
                    Activity activity = overlay.l;
                    zzj options = overlay.m.zzo;
                    Drawable drawable = drawableFactory.zzd(activity, bitmap, options.zzd, options.zze);
                    // The drawable is not applied here; it is posted to zzr.zza inside a
                    // FaqViewHolder that also holds this task.
                    zzr.zza.post(new FaqViewHolder(this, drawable, 3));
                    break;
                }
                break;
            case 1:
                // debug starts false, so any of the four caught failures still records false below
                // and logs the enablement as false.
                boolean debug = false;
                try {
                    debug = AdvertisingIdClient.getIsAdIdFakeForDebugLogging((Context) target);
                } catch (IOException error) {
                    zzbbk.zzg("Fail to get isAdIdFakeForDebugLogging", error);
                } catch (IllegalStateException error) {
                    zzbbk.zzg("Fail to get isAdIdFakeForDebugLogging", error);
                } catch (GooglePlayServicesNotAvailableException error) {
                    zzbbk.zzg("Fail to get isAdIdFakeForDebugLogging", error);
                } catch (GooglePlayServicesRepairableException error) {
                    zzbbk.zzg("Fail to get isAdIdFakeForDebugLogging", error);
                }
                // Both fields are written under the zzbbj.b lock, so a reader holding that lock
                // sees c and d change together.
                synchronized (zzbbj.b) {
                    zzbbj.c = true;
                    zzbbj.d = debug;
                }
                zzbbk.zzi(new StringBuilder(43).append("Update ad debug logging enablement as ").append(debug).toString());
                break;
            default:
                this.configureCsi();
                break;
        }
    }

    public AdBackgroundTask(zzm overlay) {
        mode = 0;
        this.target = overlay;
    }

    public AdBackgroundTask(Context context) {
        mode = 1;
        this.target = context;
    }
}
