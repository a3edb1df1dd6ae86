// Stand-in for a Firebase component-registry internal (under the name the app's code calls), which
// can't be had here: Firebase isn't served and its services can't run on this machine.
package com.google.firebase.dynamiclinks.internal;

/** The Dynamic Links registrar: with no Firebase here it builds no component. */
public final class FirebaseDynamicLinkRegistrar {
    public static Object a(k8.u_2 container) {
        return null;
    }
}
