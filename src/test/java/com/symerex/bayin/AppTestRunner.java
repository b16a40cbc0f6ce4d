package com.symerex.bayin;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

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

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server.")
                .build();
    }
}
