/*
 * Holds an integer type and a boolean flag and hands them to three callbacks. zza passes the flag
 * to a zzbyz setter picked by type. f builds a zzyh message carrying both values and stores it
 * into the zzvz builder it is given. g ties the flag to progress in its input.
 */
package app.color;

import com.google.android.gms.internal.ads.h3_2;
import com.google.android.gms.internal.ads.zzbyz;
import com.google.android.gms.internal.ads.zzbzb;
import com.google.android.gms.internal.ads.zzetd;
import com.google.android.gms.internal.ads.zzuf;
import com.google.android.gms.internal.ads.zzvz;
import com.google.android.gms.internal.ads.zzwa;
import com.google.android.gms.internal.ads.zzyh;

public final class ProtoFlag
        implements zzuf, v2.e_2, zzbzb {
    public static ProtoFlag instance;
    public int type;
    public boolean flag;

    public ProtoFlag(int type) {
        this.type = type;
        if (type != 3) {
            return;
        }
        flag = false;
    }

    public ProtoFlag(int type, boolean flag) {
        this.flag = flag;
        this.type = type;
    }

    @Override
    public void zza(Object object) {
        // Type 1 falls through the empty case to call t; every other type calls L.
        switch (type) {
            default: {
                boolean value = flag;
                zzbyz target = (zzbyz)object;
                target.L(value);
                return;
            }
            case 1: 

        }
        boolean value = flag;
        zzbyz target = (zzbyz)object;
        target.t(value);
    }

    @Override
    public void f(zzvz target) {
        boolean flag = this.flag;
        int type = this.type;
        // Reading the field makes sure h3_2 is initialised.
        int unused = h3_2.l0;
        zzetd builder = zzyh.u();
        // The flag is written only when it differs from the fresh builder's current value.
        if (((zzyh) builder.m).t() != flag) {
            // Before each write into m, a set n means j is called and n cleared; the same step
            // guards target before F.
            if (builder.n) {
                builder.j();
                builder.n = false;
            }
            zzyh.w((zzyh) builder.m, flag);
        }
        if (builder.n) {
            builder.j();
            builder.n = false;
        }
        zzyh.x((zzyh) builder.m, type);
        zzyh message = (zzyh) builder.l();
        if (target.n) {
            target.j();
            target.n = false;
        }
        zzwa.F((zzwa) target.m, message);
    }

    // Once set, the flag stays set.
    @Override
    public boolean g(t2.b_2 input) {
        boolean reached;
        // Example: with flag false, f 2 and d() 5, the result stays false; once f reaches 5 it
        // becomes true.
        if (!flag && input.f < input.d()) {
            reached = false;
        } else {
            reached = true;
        }
        flag = reached;
        return reached;
    }
}
