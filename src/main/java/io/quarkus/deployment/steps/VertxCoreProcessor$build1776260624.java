/*
 * Sets up Vert.x core at startup. A VertxCoreRecorder configures Vert.x from the Vert.x
 * configuration, NORMAL launch mode, the shutdown context and an executor read from the startup
 * context. The resulting Vert.x supplier is stored under proxykey56, and the HTTP and Vert.x tasks
 * below read it from there, so this task must run before them. The recorder's main and boss
 * suppliers are stored under proxykey57 and proxykey58.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    // Values shared between startup steps are stored in the context under generated proxy keys.
    public void deploy_0(StartupContext startupContext, Object[] args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        VertxConfiguration configuration = Config.VertxConfiguration;
        // No options customizers are added, so configureVertx receives an empty list.
        ArrayList vertxOptionsCustomizers = new ArrayList();
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // Nothing in these tasks stores proxykey53, so an earlier step must put it in the context.
        // A value of another type there makes the ExecutorService cast below throw
        // ClassCastException.
        Object executor = startupContext.getValue("proxykey53");
        Object vertxSupplier = recorder.configureVertx(configuration, launchMode, (ShutdownContext) shutdownContext, vertxOptionsCustomizers, (ExecutorService) executor);
        startupContext.putValue("proxykey56", vertxSupplier);
        Object mainSupplier = recorder.mainSupplier();
        startupContext.putValue("proxykey57", mainSupplier);
        Object bossSupplier = recorder.bossSupplier();
        startupContext.putValue("proxykey58", bossSupplier);
    }

    /**
     * Returns a new zero-length array on each call, and deploy hands it to deploy_0 as args.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
