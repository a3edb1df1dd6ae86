/*
 * Builds components through l, with the int type choosing what is built from the given container.
 * Type 0 defers to FirebaseDynamicLinkRegistrar, 1 builds from the container's Context, and any
 * other value pairs a set taken from the container with one lazily created shared instance.
 */
package app.handlers;

import android.content.Context;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultCallback;

import com.zendavo.Activity.HomeActivity;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;

import java.util.Set;

public final class ComponentFactory implements ActivityResultCallback, a9.e_2, k8.e_2 {
    public final int type;
    public ComponentFactory(int type) {
        this.type = type;
    }


    @Override
    public void onActivityResult(Object o) {
        Boolean isGranted = (Boolean) o;
        PopupWindow popup = HomeActivity.popupWindow;
        if(isGranted) {

        }
    }

    @Override
    public Object l(k8.u_2 container) {
        switch (type) {
            case 0:
                return FirebaseDynamicLinkRegistrar.a(container);
            case 1:
                Context context = (Context) container.a(Context.class);
                container.c(s8.c_2.class);
                return new s8.b_2(context);
            default:
                Set set = container.c(a9.a_2.class);
                // lazily created shared instance, guarded by the class lock
                a9.c_2 registrar = a9.c_2.n;
                // The second read inside the lock stops two threads that both saw null from each
                // building an instance and overwriting the other's.
                if (registrar == null) {
                    synchronized (a9.c_2.class) {
                        registrar = a9.c_2.n;
                        if (registrar == null) {
                            registrar = new a9.c_2((Object) null);
                            a9.c_2.n = registrar;
                        }
                    }
                }
                return new a9.b_2(set, registrar);
        }
    }
}
