/*
 * Lists the fourteen beans the container holds and the names of the annotation types it treats as
 * qualifiers, and returns both to Arc as one Components object. Three beans are built by
 * reflection from their classes and one by a direct factory over the thread-context provider. The
 * other ten are synthetic beans whose instances come from providers registered in ArcRecorder
 * under the same identifiers. Every other argument to Components is empty.
 */
package io.quarkus.arc.setup;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.jackson.runtime.JacksonSupport;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.context.SmallRyeThreadContext;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.api.HealthGroup;
import io.smallrye.health.api.Wellness;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.BeforeDestroyed;
import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.context.Destroyed;
import jakarta.enterprise.context.Initialized;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.util.AnnotationLiteral;
import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.context.ThreadContext;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;

// The beans and qualifiers of the application, registered in META-INF/services for Arc to load.
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Builds new lists and a new set on each call; no state is kept between calls.
     */
    @Override
    public Components getComponents() {
        // ShutdownReadinessCheck carries only @Readiness besides @Any, so it lacks @Default. The
        // thread-context bean is exposed as SmallRyeThreadContext, ThreadContext and Object, and
        // its factory asks the context propagation provider for a ThreadContext that propagates
        // all contexts. Two EventLoopGroup beans of the same type are told apart only by
        // @MainEventLoopGroup and @BossEventLoopGroup. The String[] bean is @Dependent and carries
        // @CommandLineArguments, so each injection gets its own provider call.
        List<InjectableBean<?>> beans = List.of(
                ContainerBean.ofClass(SmallRyeHealthReporter.class, ApplicationScoped.class),
                ContainerBean.ofClass(AsyncHealthCheckFactory.class, ApplicationScoped.class),
                ContainerBean.ofClass(ShutdownReadinessCheck.class, Singleton.class, Readiness.Literal.INSTANCE),
                new ContainerBean<>(SmallRyeThreadContext.class.getName(), SmallRyeContextPropagationProvider.class,
                        Singleton.class, Set.of(SmallRyeThreadContext.class, ThreadContext.class, Object.class), List.of(),
                        context -> new SmallRyeContextPropagationProvider().getAllThreadContext()),
                ContainerBean.synthetic("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185",
                        Singleton.class, List.of(), Vertx.class),
                ContainerBean.synthetic("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675",
                        Singleton.class, List.of(), Router.class),
                ContainerBean.synthetic("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",
                        Singleton.class, List.of(), io.vertx.mutiny.ext.web.Router.class),
                ContainerBean.synthetic("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                        Singleton.class, List.of(MainEventLoopGroup.Literal.INSTANCE), EventLoopGroup.class),
                ContainerBean.synthetic("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                        Singleton.class, List.of(BossEventLoopGroup.Literal.INSTANCE), EventLoopGroup.class),
                ContainerBean.synthetic("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                        Singleton.class, List.of(), ScheduledExecutorService.class, ExecutorService.class, Executor.class),
                ContainerBean.synthetic("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                        ApplicationScoped.class, List.of(), SmallRyeManagedExecutor.class, ManagedExecutor.class),
                ContainerBean.synthetic("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",
                        Dependent.class, List.of(new CommandLineArgumentsLiteral()), String[].class),
                ContainerBean.synthetic(
                        "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",
                        Singleton.class, List.of(), BasicAuthenticationMechanism.class, HttpAuthenticationMechanism.class),
                ContainerBean.synthetic("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                        Singleton.class, List.of(), JacksonSupport.class));
        // Names of the annotation types treated as qualifiers, kept as fully qualified class
        // names; the set includes each qualifier attached to a bean above.
        Set<String> qualifiers = Stream.of(Initialized.class, BeforeDestroyed.class, Destroyed.class, Default.class,
                Any.class, Liveness.class, Readiness.class, Startup.class, Wellness.class, HealthGroup.class,
                MainEventLoopGroup.class, BossEventLoopGroup.class, CommandLineArguments.class)
                .map(Class::getName).collect(Collectors.toSet());
        // Only the bean list and the qualifier names carry content; the remaining lists and maps
        // are empty, and List::of supplies an empty list whenever it is called.
        return new Components(beans, List.of(), List.of(), Map.of(), List::of, Map.of(), qualifiers);
    }

    public static class CommandLineArgumentsLiteral extends AnnotationLiteral<CommandLineArguments> implements CommandLineArguments {
    }
}
