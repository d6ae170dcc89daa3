/*
 * Configures Vert.x through VertxRecorder using the supplier that VertxCoreProcessor.build stored
 * under proxykey56, together with the shutdown context and NORMAL launch mode. It then calls
 * forceStart on the same supplier and stores the result under proxykey75. The task must run after
 * the core build step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        VertxRecorder recorder = new VertxRecorder();
        // Both maps stay empty, so configureVertx receives no consumer configurations and no
        // codecs by class.
        HashMap consumerConfigurations = new HashMap();
        HashMap codecByClass = new HashMap();
        Object vertxSupplier = startupContext.getValue("proxykey56");
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureVertx((Supplier) vertxSupplier, consumerConfigurations, launchMode, (ShutdownContext) shutdownContext, codecByClass);
        // forceStart runs only after configureVertx on the same supplier, so the configuration is
        // applied first.
        Object forcedStart = recorder.forceStart((Supplier) vertxSupplier);
        startupContext.putValue("proxykey75", forcedStart);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
