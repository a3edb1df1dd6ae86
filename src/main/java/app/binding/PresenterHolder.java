/*
 * Acts as a zzbpv whose a() returns a zzbpu obtained from a chain of objects that the first
 * constructor builds once. That constructor wraps module in zzbre, zzbrb and zzbrc and collects
 * fields of component into three zzeyt builders. It feeds the results through zzbvd, zzbvq, zzbvu,
 * zzbtz and zzbsf into a final zzbpz whose zzeyk.a result is stored in progressBar. The second
 * constructor only stores seventeen Android views in the same Object fields and builds nothing.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.x3_2;
import com.google.android.gms.internal.ads.x5_2;
import com.google.android.gms.internal.ads.zzbko;
import com.google.android.gms.internal.ads.zzbpu;
import com.google.android.gms.internal.ads.zzbpv;
import com.google.android.gms.internal.ads.zzbpw;
import com.google.android.gms.internal.ads.zzbpx;
import com.google.android.gms.internal.ads.zzbpy;
import com.google.android.gms.internal.ads.zzbpz;
import com.google.android.gms.internal.ads.zzbra;
import com.google.android.gms.internal.ads.zzbrb;
import com.google.android.gms.internal.ads.zzbrc;
import com.google.android.gms.internal.ads.zzbre;
import com.google.android.gms.internal.ads.zzbsf;
import com.google.android.gms.internal.ads.zzbtz;
import com.google.android.gms.internal.ads.zzbvd;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.android.gms.internal.ads.zzbvu;
import com.google.android.gms.internal.ads.zzbzz;
import com.google.android.gms.internal.ads.zzeyk;
import com.google.android.gms.internal.ads.zzeyr;
import com.google.android.gms.internal.ads.zzeyt;
import com.google.android.gms.internal.ads.zzeyu;
import com.google.android.gms.internal.ads.zzeyw;

public final class PresenterHolder implements zzbpv {
  /**
   * Every field is typed Object because the two constructors store unrelated things in it:
   * component, listener and the objects built from them in the first constructor, and Android
   * views in the second.
   */
  public final Object titleText;

  public final Object rootFrame;

  public final Object firstInput;

  public final Object secondInput;

  public final Object imageView;

  public final Object thirdInput;

  public final Object relativeLayout;

  public final Object fourthInput;

  public final Object spinner;

  public final Object fifthInput;

  public final Object seventhInput;

  public final Object sixthInput;

  public final Object eighthInput;

  public final Object ninthInput;

  public final Object tenthInput;

  public final Object eleventhInput;

  public final Object progressBar;

  /**
   * Order matters because each object is built from fields set earlier. thirdInput must exist
   * before fourthInput, secondInput and seventhInput before eighthInput, and the seven cast fields
   * before imageView. titleText keeps component and rootFrame keeps listener.
   */
  public PresenterHolder(@NonNull x3_2 component,
      @NonNull zzbra module, @NonNull zzbpw listener) {
    this.titleText = component;
    this.rootFrame = listener;
    this.firstInput = new zzbre(module);
    this.secondInput = new zzbrb(module);
    // static read of zzeyu; the value itself is not used
    int ignored = zzeyu.c;
    // In each of the three zzeyt builders, the first constructor argument equals the number of a()
    // calls that follow and the second equals the number of b() calls. This builder has zero a()
    // calls and two b() calls.
    zzeyt firstSetBuilder = new zzeyt<>(0, 2);
    firstSetBuilder.b(component.j0);
    firstSetBuilder.b(component.k0);
    this.thirdInput = firstSetBuilder.c();
    this.fourthInput = zzeyk.a(new zzbvd((zzeyw) this.thirdInput));
    // This builder has five a() calls (g0 from sharedComponent, then y0, z0, A0 and B0 from
    // component) and three b() calls (I0, J0, K0), matching 5 and 3. B0 is added last, after the
    // b() calls.
    zzeyt secondSetBuilder = new zzeyt<>(5, 3);
    zzbko sharedComponent = component.S0;
    secondSetBuilder.a(sharedComponent.g0);
    secondSetBuilder.a(component.y0);
    secondSetBuilder.a(component.z0);
    secondSetBuilder.a(component.A0);
    secondSetBuilder.b(component.I0);
    secondSetBuilder.b(component.J0);
    secondSetBuilder.b(component.K0);
    secondSetBuilder.a(component.B0);
    this.fifthInput = secondSetBuilder.c();
    this.sixthInput = zzeyk.a(new zzbvq((zzeyw) this.fifthInput));
    this.seventhInput = new zzbrc(module);
    this.eighthInput = new zzbtz((zzeyw) this.secondInput, (zzeyw) this.seventhInput, component.S);
    this.ninthInput = zzeyk.a(x5_2.a);
    zzeyt thirdSetBuilder = new zzeyt<>(1, 1);
    thirdSetBuilder.b(component.M0);
    thirdSetBuilder.a(component.N0);
    this.tenthInput = thirdSetBuilder.c();
    this.eleventhInput = new zzbvu((zzeyw) this.tenthInput);
    zzbzz configProvider = component.L0;
    // configProvider goes in uncast, straight from component.L0, while the other seven arguments
    // are fields of this object cast to zzeyw.
    this.imageView = new zzbsf((zzeyw) this.firstInput, (zzeyw) this.secondInput,
        (zzeyw) this.fourthInput, (zzeyw) this.sixthInput, configProvider,
        (zzeyw) this.eighthInput, (zzeyw) this.ninthInput, (zzeyw) this.eleventhInput);
    this.relativeLayout = new zzbpy(listener);
    this.spinner = new zzbpx(listener);
    zzeyw sharedProvider = sharedComponent.l;
    // The last object combines imageView with relativeLayout and spinner, both built from
    // listener, plus sharedComponent.l. a() later reads this zzeyk.a result.
    this.progressBar = zzeyk.a(new zzbpz((zzeyw) this.imageView, (zzeyw) this.relativeLayout,
        (zzeyw) this.spinner, sharedProvider));
  }

  @Override
  @NonNull
  public final zzbpu a() {
    // a() works only on an instance from the first constructor; with the view constructor,
    // progressBar holds a ProgressBar and this cast throws ClassCastException. This class caches
    // nothing, so each call goes back to zzb() on that object.
    zzbpu zzbpuVar = (zzbpu) ((zzeyw) this.progressBar).zzb();
    zzeyr.a(zzbpuVar);
    return zzbpuVar;
  }

  public PresenterHolder(FrameLayout rootFrame, EditText firstInput, EditText secondInput,
      ImageView imageView, EditText thirdInput, EditText fourthInput, EditText fifthInput,
      RelativeLayout relativeLayout, EditText sixthInput, Spinner spinner, EditText seventhInput,
      ProgressBar progressBar, EditText eighthInput, TextView titleText, EditText ninthInput,
      EditText tenthInput, EditText eleventhInput) {
    this.rootFrame = rootFrame;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.imageView = imageView;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.relativeLayout = relativeLayout;
    this.sixthInput = sixthInput;
    this.spinner = spinner;
    this.seventhInput = seventhInput;
    this.progressBar = progressBar;
    this.eighthInput = eighthInput;
    this.titleText = titleText;
    this.ninthInput = ninthInput;
    this.tenthInput = tenthInput;
    this.eleventhInput = eleventhInput;
  }
}
