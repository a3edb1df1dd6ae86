/*
 * Orders Scope objects by comparing their m fields with compareTo, and shares one instance through
 * INSTANCE.
 */
package app.auth;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {

    public static final ScopeComparator INSTANCE;

    static {
        ScopeComparator scopeComparator = new ScopeComparator();
        INSTANCE = scopeComparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        Scope first = (Scope) a;
        Scope second = (Scope) b;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        // A negative result puts first before second and zero means equal m values; arguments that
        // are not Scope throw ClassCastException at the casts above.
        return first.m.compareTo(second.m);
    }
}
