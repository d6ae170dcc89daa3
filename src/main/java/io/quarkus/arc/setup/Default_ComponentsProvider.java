package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.api.HealthGroup;
import io.smallrye.health.api.Wellness;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.BeforeDestroyed;
import jakarta.enterprise.context.Destroyed;
import jakarta.enterprise.context.Initialized;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Default;
import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;

// The beans and qualifiers of the application, registered in META-INF/services for Arc to load.
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = List.of(
                ContainerBean.ofClass(SmallRyeHealthReporter.class, ApplicationScoped.class),
                ContainerBean.ofClass(AsyncHealthCheckFactory.class, ApplicationScoped.class),
                ContainerBean.ofClass(ShutdownReadinessCheck.class, Singleton.class, Readiness.Literal.INSTANCE));
        Set<String> qualifiers = Stream.of(Initialized.class, BeforeDestroyed.class, Destroyed.class, Default.class,
                Any.class, Liveness.class, Readiness.class, Startup.class, Wellness.class, HealthGroup.class)
                .map(Class::getName).collect(Collectors.toSet());
        return new Components(beans, List.of(), List.of(), Map.of(), List::of, Map.of(), qualifiers);
    }
}
