/*
 * Registers the static-init creation function for the JacksonSupport synthetic bean. The supplier
 * under "proxykey70" is wrapped by createFunction and stored under "proxykey77". That key is read
 * back, put into a one-entry map, and the map is passed to initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] paramArgs) {
        ArcRecorder recorder = new ArcRecorder();
        startupContext.putValue("proxykey77", recorder
                .createFunction((Supplier) startupContext.getValue("proxykey70")));
        HashMap beanFunctions = new HashMap();
        final Object jacksonSupportFunction = startupContext.getValue("proxykey77");
        beanFunctions.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                jacksonSupportFunction);
        recorder.initStaticSupplierBeans(beanFunctions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
