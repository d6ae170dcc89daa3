/*
 * Registers the runtime creation functions for synthetic beans. It first wraps each input with
 * createFunction: the raw command-line arguments and the values under "proxykey51", "proxykey53",
 * "proxykey56", "proxykey57", "proxykey58", "proxykey60", "proxykey66" and "proxykey67". Each
 * result is stored under a new key from "proxykey79" to "proxykey87". It then reads those keys
 * back, maps each to a bean identifier, and passes the map to initRuntimeSupplierBeans in one
 * call. Every input key must be filled before this task runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615
        implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext
                .setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] paramArgs) {
        ArcRecorder recorder = new ArcRecorder();
        // The command-line arguments are read under a fixed string key rather than a numbered one,
        // and are cast to Supplier like most inputs.
        startupContext.putValue("proxykey79", recorder
                .createFunction((Supplier) startupContext
                        .getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
        startupContext.putValue("proxykey80", recorder
                .createFunction((Supplier) startupContext.getValue("proxykey56")));
        startupContext.putValue("proxykey81", recorder
                .createFunction((Supplier) startupContext.getValue("proxykey58")));
        startupContext.putValue("proxykey82", recorder
                .createFunction((Supplier) startupContext.getValue("proxykey51")));
        startupContext.putValue("proxykey83", recorder
                .createFunction((Supplier) startupContext.getValue("proxykey57")));
        // The value under "proxykey53" is passed as Object with no cast, so Java selects the
        // createFunction overload that accepts Object rather than the Supplier one.
        startupContext.putValue("proxykey84", recorder.createFunction(
                startupContext.getValue("proxykey53")));
        startupContext.putValue("proxykey85", recorder
                .createFunction((Supplier) startupContext.getValue("proxykey60")));
        // The two router inputs are cast to RuntimeValue, which selects the RuntimeValue overload
        // of createFunction.
        startupContext.putValue("proxykey86", recorder
                .createFunction((RuntimeValue) startupContext
                        .getValue("proxykey66")));
        startupContext.putValue("proxykey87", recorder
                .createFunction((RuntimeValue) startupContext
                        .getValue("proxykey67")));
        // synthetic bean identifiers mapped to their runtime creation functions
        HashMap beanFunctions = new HashMap();
        // Each function is read back from the key it was just stored under, so the pairs must line
        // up. For example, "proxykey82" was built from "proxykey51", the basic-auth setup result,
        // and is mapped to the BasicAuthenticationMechanism identifier.
        final Object basicAuthFunction = startupContext.getValue("proxykey82");
        beanFunctions.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",
                basicAuthFunction);
        // The two EventLoopGroup identifiers differ only in their suffix. The value under
        // "proxykey81" (built from "proxykey58") and the value under "proxykey83" (built from
        // "proxykey57") must not be swapped.
        final Object bossEventLoopGroupFunction = startupContext.getValue("proxykey81");
        beanFunctions.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                bossEventLoopGroupFunction);
        final Object managedExecutorFunction = startupContext.getValue("proxykey85");
        beanFunctions.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                managedExecutorFunction);
        final Object mainEventLoopGroupFunction = startupContext.getValue("proxykey83");
        beanFunctions.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                mainEventLoopGroupFunction);
        // The command-line-arguments function is registered under a java.lang.Object identifier.
        final Object commandLineArgsFunction = startupContext.getValue("proxykey79");
        beanFunctions.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",
                commandLineArgsFunction);
        final Object scheduledExecutorFunction = startupContext.getValue("proxykey84");
        beanFunctions.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                scheduledExecutorFunction);
        final Object routerFunction = startupContext.getValue("proxykey86");
        beanFunctions.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675",
                routerFunction);
        final Object mutinyRouterFunction = startupContext.getValue("proxykey87");
        beanFunctions.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",
                mutinyRouterFunction);
        // The Vert.x function comes from "proxykey80", which was built from "proxykey56".
        final Object vertxFunction = startupContext.getValue("proxykey80");
        beanFunctions.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185",
                vertxFunction);
        // The map is a HashMap, so iterating it does not follow the order of the put calls above.
        recorder.initRuntimeSupplierBeans(beanFunctions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
