/*
 * Starts the HTTP server. It reads the Vert.x supplier (proxykey56), the shutdown context and the
 * supplier stored under proxykey23, then calls startServer in NORMAL launch mode with fixed
 * boolean flags and an empty list. The task has to run after VertxCoreProcessor.build, and after
 * whatever step stores proxykey23, which none of these tasks writes. A checked IOException from
 * startServer is rethrown unchecked, so deploy can keep its signature while a failed start still
 * stops startup.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

import java.util.ArrayList;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket189362710 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration configuration = Config.HttpConfiguration_2;
        ManagementInterfaceConfiguration managementConfiguration = Config.ManagementInterfaceConfiguration;
        RuntimeValue configurationValue = new RuntimeValue(configuration);
        RuntimeValue managementConfigurationValue = new RuntimeValue(managementConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, managementBuildTimeConfig, configurationValue, managementConfigurationValue);
        // An empty list is passed to startServer as-is, with no entries added.
        ArrayList list = new ArrayList();
        Object vertxSupplier = startupContext.getValue("proxykey56");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object ioThreads = startupContext.getValue("proxykey23");
        try {
            // The four booleans are positional and their meaning comes from startServer's
            // parameter order. Swapping any two changes behaviour without a compile error.
            recorder.startServer((Supplier) vertxSupplier, (ShutdownContext) shutdownContext, launchMode, false, true, (Supplier) ioThreads, list, false, true);
        } catch (java.io.IOException e) {
            // Wrapping keeps the IOException as the cause, so the original failure still appears
            // in the stack trace.
            throw new RuntimeException(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
