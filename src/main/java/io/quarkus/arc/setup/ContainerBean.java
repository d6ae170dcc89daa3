/*
 * Describes one injectable bean to Arc and builds its instances. The constructor takes any
 * factory, ofClass builds one that creates and injects an object by reflection, and synthetic
 * builds one that asks a provider in ArcRecorder for the instance. get either calls the factory
 * directly for @Dependent beans or asks the active context of the scope, which by the CDI context
 * contract returns its existing instance or calls back into create. Qualifier sets always hold
 * @Any, plus @Default when no qualifiers are given.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.inject.Inject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

// A bean of the container: its identifier, types, qualifiers and scope, and the function that makes its instance.
class ContainerBean<T> implements InjectableBean<T> {

    private final String identifier;
    private final Class<?> beanClass;
    private final Class<? extends Annotation> scope;
    private final Set<Type> types;
    private final Set<Annotation> qualifiers = new HashSet<>(Set.of(Any.Literal.INSTANCE));
    /**
     * Applied once for each create, with the creational context that create received.
     */
    private final Function<CreationalContext<T>, T> factory;

    ContainerBean(String identifier, Class<?> beanClass, Class<? extends Annotation> scope, Set<Type> types,
            List<Annotation> qualifiers, Function<CreationalContext<T>, T> factory) {
        this.identifier = identifier;
        this.beanClass = beanClass;
        this.scope = scope;
        this.types = types;
        // An empty list gives {@Any, @Default}, while [@Readiness] gives {@Any, @Readiness}
        // without @Default, so such a bean is found only by lookups that name its own qualifiers.
        this.qualifiers.addAll(qualifiers.isEmpty() ? List.of(Default.Literal.INSTANCE) : qualifiers);
        this.factory = factory;
    }

    // A class bean: its instance gets its @Inject fields from the container, then its @PostConstruct call.
    static <T> ContainerBean<T> ofClass(Class<T> beanClass, Class<? extends Annotation> scope,
            Annotation... qualifiers) {
        Set<Type> types = new HashSet<>();
        // Walks the superclass chain up to Object, so for C extends B the types are C, B, Object
        // and the interfaces each of them declares directly; interfaces extended by those
        // interfaces are not added.
        for (Class<?> c = beanClass; c != null; c = c.getSuperclass()) {
            types.add(c);
            types.addAll(List.of(c.getGenericInterfaces()));
        }
        return new ContainerBean<>(beanClass.getName(), beanClass, scope, types, List.of(qualifiers), context -> {
            try {
                // Needs a no-argument constructor that this class can call, since the constructor
                // is not made accessible.
                T instance = beanClass.getDeclaredConstructor().newInstance();
                // Only fields declared on the bean class itself are injected, not those of
                // superclasses; injection finishes before any @PostConstruct call, so those
                // methods see filled fields.
                for (Field field : beanClass.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        field.setAccessible(true);
                        field.set(instance, inject(field));
                    }
                }
                // Each @PostConstruct method declared on the class runs, in the unspecified order
                // of getDeclaredMethods, and must take no arguments.
                for (Method method : beanClass.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(PostConstruct.class)) {
                        method.setAccessible(true);
                        method.invoke(instance);
                    }
                }
                return instance;
            } catch (ReflectiveOperationException e) {
                // Reflection failures surface as IllegalStateException with the cause kept,
                // including an exception thrown inside the constructor or a @PostConstruct method,
                // which arrives as InvocationTargetException.
                throw new IllegalStateException("Cannot create " + beanClass, e);
            }
        });
    }

    // A synthetic bean: its instance is made by the function that a startup step handed to ArcRecorder under its identifier.
    static ContainerBean<Object> synthetic(String identifier, Class<? extends Annotation> scope, List<Annotation> qualifiers,
            Type... types) {
        Set<Type> beanTypes = new HashSet<>(List.of(types));
        // Object is added to the given types, so the executor bean gets {ScheduledExecutorService,
        // ExecutorService, Executor, Object}.
        beanTypes.add(Object.class);
        // The first type becomes the bean class, so at least one type is needed and the first must
        // be a Class (String[].class qualifies); the provider is looked up on each create, so it
        // must be registered under this identifier before an instance is first asked for, and it
        // receives two empty maps.
        return new ContainerBean<>(identifier, (Class<?>) types[0], scope, beanTypes, qualifiers,
                context -> ArcRecorder.syntheticBeanProviders.get(identifier)
                        .apply(new SyntheticCreationalContextImpl<>(context, Map.of(), Map.of())));
    }

    private static Object inject(Field field) {
        ArcContainer container = Arc.container();
        Annotation[] qualifiers = List.of(field.getAnnotations()).stream()
                .filter(a -> a.annotationType() != Inject.class).toArray(Annotation[]::new);
        if (field.getType() == Instance.class) {
            Type element = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            return container.select((Class<?>) element, qualifiers);
        }
        if (field.getType() == BeanManager.class) {
            return container.beanManager();
        }
        return container.instance(field.getGenericType(), qualifiers).get();
    }

    @Override
    public T create(CreationalContext<T> context) {
        return factory.apply(context);
    }

    @Override
    public T get(CreationalContext<T> context) {
        // A @Dependent bean yields a new instance on every call, made with the caller's context;
        // other scopes hand the context a fresh CreationalContextImpl for this bean.
        return scope == Dependent.class ? create(context)
                : Arc.container().getActiveContext(scope).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Set<Type> getTypes() {
        // Returned as given: the set built by ofClass or synthetic, or the caller's set when the
        // constructor is used directly.
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }
}
