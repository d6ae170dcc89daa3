/*
 * Creates the runtime executor and stores it under "proxykey53". Its inputs are the thread pool
 * configuration, the shutdown context, the thread factory under "proxykey48" and the context
 * handler under "proxykey17". The Mutiny, context-propagation and runtime synthetic-bean tasks all
 * read "proxykey53", so this task must run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] paramArgs) {
        final ThreadPoolConfig threadPoolConfig = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        ExecutorRecorder recorder = new ExecutorRecorder(
                threadPoolConfig);
        final Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // The launch mode is fixed to NORMAL here rather than read when the application starts.
        final LaunchMode launchMode = LaunchMode.NORMAL;
        final Object threadFactory = startupContext.getValue("proxykey48");
        final Object contextHandler = startupContext.getValue("proxykey17");
        // Other tasks cast this stored value to both ScheduledExecutorService and ExecutorService,
        // so the result of setupRunTime must satisfy both casts.
        startupContext.putValue("proxykey53",
                recorder.setupRunTime((ShutdownContext) shutdownContext, launchMode,
                        (ThreadFactory) threadFactory, (ContextHandler) contextHandler));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
