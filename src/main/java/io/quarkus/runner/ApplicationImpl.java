/*
 * Steps share values only through one StartupContext: each step stores results by key, and later
 * steps read them. run deploys steps strictly in argument order, so a step must come after every
 * step whose value it reads, and the first exception stops the sequence. doStart records the
 * arguments, reads the runtime configuration, then deploys the runtime steps, and doStop closes
 * the shared context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.List;

// The application that Quarkus.run loads by name: the static steps run once when the class is loaded,
// the runtime steps on each start, in the order in which they hand their values on.
public class ApplicationImpl extends Application {

    /**
     * Created in the static block and shared by every step and by every start of this class.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // Brackets the static steps so the startup timing report can separate static
        // initialization from the runtime start.
        Timing.staticInitStarted(false);
        STARTUP_CONTEXT = new StartupContext();
        // These steps run once per class loading, before any instance exists; values they store in
        // the context remain there for the runtime steps.
        run(new ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971(),
                new VertxProcessor$currentContextFactory1330623448(),
                new SmallRyeContextPropagationProcessor$buildStatic1324020204(),
                new JacksonProcessor$supplyJacksonSupport340413510(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ArcProcessor$generateResources844392269(),
                new ResteasyCommonProcessor$setupResteasyInjection131820800());
        Timing.staticInitStopped(false);
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // Stored before any runtime step runs, so the steps can read the arguments from the
        // context.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        try {
            // Fills the static Config fields that the runtime steps read, such as
            // Config.VertxConfiguration in the event loop count step, so it must precede run.
            Config.readConfig();
            // Steps that store values come before the steps that read them, so reordering this
            // list can leave a step without its input.
            run(new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                    new VertxCoreProcessor$createVertxContextHandlers526464367(),
                    new VertxCoreProcessor$eventLoopCount24505389(),
                    new VertxHttpProcessor$cors1709510616(),
                    new ThreadPoolSetup$createExecutor2117483448(),
                    new SmallRyeContextPropagationProcessor$build1300494616(),
                    new MutinyProcessor$runtimeInit866247078(),
                    new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938(),
                    new BannerProcessor$recordBanner921118789(),
                    new LoggingJsonProcessor$setUpConsoleFormatter2013017725(),
                    new LoggingJsonProcessor$setUpFileFormatter1833737659(),
                    new LoggingJsonProcessor$setUpSyslogFormatter977181863(),
                    new VertxCoreProcessor$build1776260624(),
                    new VertxHttpProcessor$bodyHandler1176441513(),
                    new VertxHttpProcessor$preinitializeRouter1141331088(),
                    new LoggingResourceProcessor$setupLoggingRuntimeInit1899082837(),
                    new VertxProcessor$build609260703(),
                    new HttpSecurityProcessor$initBasicAuth1852400379(),
                    new SyntheticBeansProcessor$initRuntime975230615(),
                    new DeprecatedRuntimePropertiesBuildStep$reportDeprecatedProperties2011807353(),
                    new VertxHttpProcessor$initializeRouter938601780(),
                    new VertxHttpProcessor$finalizeRouter2040953008(),
                    new ShutdownListenerBuildStep$setupShutdown1209845420(),
                    new VertxHttpProcessor$openSocket189362710());
        } catch (Throwable t) {
            // logging may not be set up yet: set up console logging, so that the failure shows
            LoggingSetupRecorder.handleFailedStart();
            // Rethrown unchanged once console logging is set up, so the caller sees the original
            // failure and no startup time is printed.
            throw t;
        }
        // Reached only when every runtime step deployed without throwing.
        Timing.printStartupTime("debezium-server-dist", "2.3.0.Beta1", "3.0.0.Final",
                "cdi, resteasy, smallrye-context-propagation, smallrye-health, vertx", List.of("prod"), false, false);
    }

    @Override
    protected void doStop() {
        // Closing the context is the only stop action; the static steps are not rerun by a later
        // doStart in the same class loader.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "debezium-server-dist";
    }

    /**
     * Deploys the steps one after another on the shared context; an exception from one step leaves
     * the later steps undeployed.
     */
    static void run(StartupTask... steps) {
        for (StartupTask step : steps) {
            step.deploy(STARTUP_CONTEXT);
        }
    }
}
