/*
 * Creates WorkManager with a default configuration, at most once per initializer class for each
 * helper, and caches the resulting instance keyed by that class. initializeComponent holds a
 * class-wide lock for its whole run and marks the class in the caller's in-progress set to detect
 * cycles. It then builds the initializer through its no-argument constructor and initializes
 * WorkManagerImpl with the stored application context. Finally it moves the class from the
 * in-progress set to the cache; later calls for a cached class only do a lookup.
 */
package startup;

import android.content.Context;
import android.os.Trace;

import androidx.startup.StartupException;
import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.WorkManagerInitializer;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class WorkManagerInitHelper {

    public static volatile WorkManagerInitHelper instance;
    /**
     * Static, so calls are serialized across every helper instance, not only within one.
     */
    public static final Object lock = new Object();

    public final Context context;
    public final HashSet pending;
    public final HashMap initializers;

    public WorkManagerInitHelper(Context context) {
        // Only the application context is kept, so a passed Activity or Service is not retained by
        // the helper.
        this.context = context.getApplicationContext();
        this.pending = new HashSet();
        this.initializers = new HashMap();
    }

    public final void initializeComponent(Class initializerClass, HashSet hashSet) {
        synchronized (lock) {
            boolean traceEnabled = androidx.tracing.Trace.isEnabled();
            try {
                if (traceEnabled) {
                    Trace.beginSection(initializerClass.getSimpleName());
                }
                // Called recursively, if a cycle is detected it throws an exception.
                if (hashSet.contains(initializerClass)) {
                    String template = "Cannot initialize %s. Cycle detected.";
                    throw new IllegalStateException(
                            String.format(template, initializerClass.getName()));
                }
                if (!initializers.containsKey(initializerClass)) {
                    // The class stays in hashSet while its work runs; a re-entrant call for it in
                    // that window hits the cycle check above.
                    hashSet.add(initializerClass);
                    try {
                        // Instantiated for its constructor and type check; the create() work follows inline.
                        WorkManagerInitializer initializer = (WorkManagerInitializer) initializerClass.getDeclaredConstructor().newInstance();
                        // The dependency list is always empty here, so the recursive loop below
                        // never runs.
                        List dependencies = Collections.emptyList();
                        if (!dependencies.isEmpty()) {
                            for (Class dependency : (List<Class>) dependencies) {
                                if (!initializers.containsKey(dependency)) {
                                    initializeComponent(dependency, hashSet);
                                }
                            }
                        }
                        Context appContext;
                        appContext = context;
                        Logger.get().debug(Logger.tagWithPrefix("WrkMgrInitializer"), "Initializing WorkManager with default configuration.", new Throwable[0]);
                        Configuration.Builder builder = new Configuration.Builder();
                        WorkManagerImpl.initialize(appContext, builder.build());
                        WorkManagerImpl component = WorkManagerImpl.getInstance(appContext);
                        hashSet.remove(initializerClass);
                        initializers.put(initializerClass, component);
                    } catch (Throwable throwable) {
                        // Any failure is wrapped in StartupException, including a missing
                        // no-argument constructor, a failed cast or an error during WorkManager
                        // setup. The class then stays in hashSet and out of the cache.
                        throw new StartupException(throwable);
                    }
                } else {
                    initializers.get(initializerClass);
                }
            } finally {
                Trace.endSection();
            }
        }
    }
}
