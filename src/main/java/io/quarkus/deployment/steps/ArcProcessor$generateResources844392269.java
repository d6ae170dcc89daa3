/*
 * Starts the bean container at runtime. It reads the shutdown context and the value under
 * "proxykey37" from the shared startup context, initializes the container, and stores it under
 * "proxykey91". It then reads that key back, builds the bean container from it, and stores the
 * result under "proxykey93". The second call therefore depends on the first having already
 * published its value.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$generateResources844392269 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // The step name is set before any recorder call, so it is current while deploy_0 runs.
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] paramArgs) {
        ArcRecorder recorder = new ArcRecorder();
        final Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        final Object currentContextFactory = startupContext.getValue("proxykey37");
        try {
            startupContext.putValue("proxykey91",
                    recorder.initContainer((ShutdownContext) shutdownContext, (RuntimeValue) currentContextFactory,
                            false));
            // The listener list stays empty, so initBeanContainer receives no listeners.
            java.util.ArrayList beanContainerListeners = new java.util.ArrayList();
            startupContext.putValue("proxykey93", recorder
                    .initBeanContainer((ArcContainer) startupContext.getValue("proxykey91"),
                            beanContainerListeners));
        } catch (Exception e) {
            // A checked exception from either call is rethrown unchecked and ends this task. If
            // initContainer fails, nothing is stored; if initBeanContainer fails, "proxykey91" is
            // already stored.
            throw new RuntimeException(e);
        }
    }

    public Object[] $quarkus$createArray() {
        // A new empty array is returned on each call and passed to deploy_0 as paramArgs.
        return new Object[0];
    }

}
