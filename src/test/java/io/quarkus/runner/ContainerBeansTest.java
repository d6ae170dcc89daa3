/*
 * Starts the application in this JVM on a free port and checks, through the bean container, that
 * objects recorded during startup are the same ones the container serves, that several executor
 * types resolve to one executor, that the startup arguments come back as a qualified bean, and
 * that the shutdown readiness check turns from UP to DOWN once the application stops.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.jackson.runtime.JacksonSupport;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;

import java.net.ServerSocket;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.Readiness;
import org.junit.jupiter.api.Test;

// Runs in a Surefire fork of its own: the application is started in-process, as Quarkus.run starts it.
class ContainerBeansTest {

    @Test
    void containerGivesTheStepsObjects() throws Exception {
        // Binding port 0 lets the system pick a free port, and the socket is closed before the
        // application starts so the HTTP server can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("quarkus.http.port", String.valueOf(socket.getLocalPort()));
        }
        ApplicationImpl application = new ApplicationImpl();
        application.start(new String[] { "--first", "second" });
        ArcContainer container = Arc.container();
        // The object recorded under this key in the startup context must be the very instance the
        // container hands out for Vertx, not an equal copy.
        assertSame(((Supplier<?>) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey56")).get(),
                container.select(Vertx.class).get());
        Router router = container.select(Router.class).get();
        assertSame(((RuntimeValue<?>) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey66")).getValue(), router);
        // The message supplier lists every route only when the check fails.
        assertTrue(router.getRoutes().stream().anyMatch(route -> "/q/".equals(route.getPath())), router.getRoutes()::toString);
        assertNotNull(container.select(io.vertx.mutiny.ext.web.Router.class).get());
        assertNotNull(container.select(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get());
        assertNotNull(container.select(EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE).get());
        Object executor = container.select(ScheduledExecutorService.class).get();
        // One scheduled executor is served for all three executor types, so the two identity
        // checks only pass if a single bean backs them.
        assertSame(executor, container.select(ExecutorService.class).get());
        assertSame(executor, container.select(Executor.class).get());
        // The get call blocks until the managed executor has run the supplier, so 42 only comes
        // back if tasks actually execute.
        assertEquals(42, container.select(ManagedExecutor.class).get().supplyAsync(() -> 42).get());
        // The arguments given to start must return unchanged, in order, through the String array
        // bean with the command-line qualifier.
        assertArrayEquals(new String[] { "--first", "second" }, container.select(String[].class,
                new io.quarkus.arc.setup.Default_ComponentsProvider.CommandLineArgumentsLiteral()).get());
        assertNotNull(container.select(HttpAuthenticationMechanism.class).get());
        assertNotNull(container.select(JacksonSupport.class).get());

        ShutdownReadinessCheck readiness = container.select(ShutdownReadinessCheck.class, Readiness.Literal.INSTANCE).get();
        // The check is called once before stop and once after it, and this order matters: it
        // reports UP while running and DOWN after shutdown.
        assertEquals(HealthCheckResponse.Status.UP, readiness.call().getStatus());
        application.stop();
        assertEquals(HealthCheckResponse.Status.DOWN, readiness.call().getStatus());
    }
}
