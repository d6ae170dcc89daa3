/*
 * Static-init step: collects every ThreadContextProvider and ContextManagerExtension that
 * ServiceLoader finds and hands both lists to the context propagation recorder. It stores nothing
 * in the startup context. Because ApplicationImpl's static block runs it, it runs once each time
 * that class is loaded, before any runtime step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

public class SmallRyeContextPropagationProcessor$buildStatic1324020204 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        Object[] args = $quarkus$createArray();
        deploy_0(startupContext, args);
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // the thread context providers and context manager extensions found on the class path
        List providers = new ArrayList();
        // ServiceLoader uses the thread context class loader and instantiates each provider as
        // forEach reaches it, so a provider that cannot be created throws
        // ServiceConfigurationError here and stops startup.
        ServiceLoader.load(ThreadContextProvider.class).forEach(providers::add);
        List extensions = new ArrayList();
        ServiceLoader.load(ContextManagerExtension.class).forEach(extensions::add);
        // The lists are raw and may be empty; both are passed as they are.
        new SmallRyeContextPropagationRecorder().configureStaticInit(providers, extensions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
