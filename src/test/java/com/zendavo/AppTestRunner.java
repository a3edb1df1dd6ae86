package com.zendavo;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.android.volley.RequestQueue;
import com.zendavo.Util.App;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubs.server.StubServer;

/**
 * Robolectric runner for the app's tests: one stand-in server for the whole JVM, started before
 * any app class loads (ApiUrls reads {@code server.url} once), and kept out of Robolectric's
 * sandbox class loader so that tests and the app's requests see the same stored data.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static final StubServer SERVER;

    static {
        try {
            SERVER = StubServer.start(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("server.url", SERVER.url());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return ProvidersLifecycle.class;
    }

    /**
     * Android creates the content providers a manifest declares when the process starts (Picasso's
     * among them); Robolectric creates them only on first use, so they are created here.
     */
    public static class ProvidersLifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            Application app = RuntimeEnvironment.getApplication();
            try {
                ProviderInfo[] providers = app.getPackageManager()
                        .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
                for (ProviderInfo provider : providers) {
                    app.getContentResolver().acquireContentProviderClient(provider.authority);
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Answers to this test's requests that are still in flight would reach the main looper while
         * the next test sets up, and lay out this test's screens there; they are cancelled.
         */
        @Override
        public void afterTest(Method method) {
            RequestQueue queue = ((App) RuntimeEnvironment.getApplication()).getRequestQueue();
            queue.cancelAll(request -> true);
            queue.stop();
            super.afterTest(method);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.server")
                .doNotAcquireClass(AppTestRunner.class.getName())
                .build();
    }
}
