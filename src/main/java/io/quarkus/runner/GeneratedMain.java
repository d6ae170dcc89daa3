package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

import sun.misc.Signal;

public class GeneratedMain {

    public static void main(String[] args) {
        // SIGTERM is the normal way to stop the server: it shuts down as on Quarkus.asyncExit, with exit code 0
        Signal.handle(new Signal("TERM"), signal -> Quarkus.asyncExit(0));
        Quarkus.run(args);
    }
}
