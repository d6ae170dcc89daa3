/*
 * Configures Mutiny's runtime infrastructure from three values in the startup context: the
 * executor under "proxykey53", the shutdown context, and the context handler under "proxykey17".
 * Nothing is stored back, so the task's only effect is the recorder call. The thread pool task
 * writes "proxykey53", so it must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ScheduledExecutorService;

import org.jboss.threads.ContextHandler;

public class MutinyProcessor$runtimeInit866247078 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] paramArgs) {
        MutinyInfrastructure recorder = new MutinyInfrastructure();
        final Object executor = startupContext.getValue("proxykey53");
        final Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        final Object contextHandler = startupContext.getValue("proxykey17");
        // The executor is cast to ScheduledExecutorService, so the value under "proxykey53" must
        // implement that interface or the cast throws ClassCastException.
        recorder.configureMutinyInfrastructure((ScheduledExecutorService) executor,
                (ShutdownContext) shutdownContext, (ContextHandler) contextHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
