/*
 * Configures context propagation on the executor under "proxykey53", together with the shutdown
 * context. It then builds a managed executor from that same executor and stores it under
 * "proxykey60". The runtime synthetic-bean task reads "proxykey60" to create the
 * SmallRyeManagedExecutor bean.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616
        implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext
                .setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] paramArgs) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        final Object executor = startupContext.getValue("proxykey53");
        final Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // Both recorder calls receive the same object cast to ExecutorService, so the value under
        // "proxykey53" must implement that interface.
        recorder.configureRuntime((ExecutorService) executor,
                (ShutdownContext) shutdownContext);
        startupContext.putValue("proxykey60", recorder
                .initializeManagedExecutor(
                        (ExecutorService) executor));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
