/*
 * Registers shutdown listeners with a recorder that holds the shutdown configuration. The list is
 * built from a new readiness listener and two values that earlier tasks stored. The logging result
 * under "proxykey72" must already exist, so this task runs after logging setup.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

public class ShutdownListenerBuildStep$setupShutdown1209845420
        implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext
                .setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] paramArgs) {
        final ShutdownConfig shutdownConfig = io.quarkus.runtime.generated.Config.ShutdownConfig;
        ShutdownRecorder recorder = new ShutdownRecorder(
                shutdownConfig);
        // The capacity of three matches the three adds below. The list order is the readiness
        // listener, the value under "proxykey72", then the value under "proxykey103".
        java.util.ArrayList listeners = new java.util.ArrayList(3);
        ShutdownReadinessListener readinessListener = new ShutdownReadinessListener();
        listeners.add(readinessListener);
        final Object loggingListener = startupContext.getValue("proxykey72");
        listeners.add(loggingListener);
        final Object gracefulShutdownFilter = startupContext.getValue("proxykey103");
        listeners.add(gracefulShutdownFilter);
        recorder.setListeners(listeners);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
