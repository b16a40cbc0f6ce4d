package com.symerex.bayin;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowPausedLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import server.BackendServer;

/**
 * Starts the backend replacement before the app's classes read UrlConfig, and shares one server
 * (package server, not instrumented) between the sandbox and the tests.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        BackendServer.startOnce();
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * The sandbox keeps static state between tests, while the main looper drops what was still queued: reset what
     * would carry one test's leftovers into the next (ButterKnife's click guard re-enabled by a dropped post, the
     * EventBus with the subscribers of activities never destroyed, the cached signed-in user, the last tap of the double-tap guard).
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // an answer of the backend that reached the main looper after the last test ended is not this test's
        sandbox.bootstrappedClass(ShadowPausedLooper.class).getMethod("resetLoopers").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        set(sandbox, "butterknife.internal.DebouncingOnClickListener", "enabled", true);
        set(sandbox, "org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        set(sandbox, "com.symerex.bayin.common.navigation.UserSession", "instance", null);
        set(sandbox, "com.symerex.bayin.common.utils.ClickUtils", "lastClickTime", -1000L);
        set(sandbox, "com.symerex.bayin.common.utils.ClickUtils", "lastDoubleClickTime", -1000L);
    }

    private static void set(Sandbox sandbox, String cls, String field, Object value) throws Exception {
        Field f = sandbox.bootstrappedClass(Class.forName(cls, false, AppTestRunner.class.getClassLoader())).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server.")
                .build();
    }
}
