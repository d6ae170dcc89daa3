package io.quarkus.runner;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

// The program started as users start it, in a JVM of its own on a free port, with what it prints kept.
class ServerProcess implements AutoCloseable {

    final int port;
    final Process process;
    private final Path output;

    ServerProcess(Path directory, String... properties) throws IOException {
        // The port is picked the same way as in ContainerBeansTest, then freed for the child to
        // bind.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The child uses the same java and class path as the test JVM, so it runs the same
        // classes.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "-Dquarkus.http.port=" + port));
        for (String property : properties) {
            // Each property becomes a system property, so "a=b" is passed as -Da=b.
            command.add("-D" + property);
        }
        command.add(GeneratedMain.class.getName());
        output = Files.createTempFile("server", ".log");
        // Stderr is merged into a file, not a pipe, so the child never blocks on a full buffer and
        // output() sees both streams.
        process = new ProcessBuilder(command).directory(directory.toFile()).redirectErrorStream(true)
                .redirectOutput(output.toFile()).start();
    }

    ServerProcess(String... properties) throws IOException {
        this(Path.of("."), properties);
    }

    String output() throws IOException {
        return Files.readString(output);
    }

    // Waits until the program has printed the text, or has ended, and returns what it printed.
    String await(String text) throws IOException, InterruptedException {
        // It polls up to 300 times, 100 ms apart (about 30 s). It stops early if the process ends
        // and never fails itself.
        for (int i = 0; i < 300 && !output().contains(text) && process.isAlive(); i++) {
            Thread.sleep(100);
        }
        // Gives lines printed just after the text time to reach the file.
        Thread.sleep(200);
        return output();
    }

    // Waits until the server answers, for when what it prints is not known.
    void awaitReady() throws InterruptedException {
        // Any HTTP answer counts as ready, whatever its status. After about 30 s, or when the
        // process has ended, it returns silently.
        for (int i = 0; i < 300 && process.isAlive(); i++) {
            try {
                get("/q/health/ready");
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
    }

    HttpResponse<String> send(HttpRequest.Builder request) throws IOException, InterruptedException {
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    HttpResponse<String> get(String path) throws IOException, InterruptedException {
        return send(HttpRequest.newBuilder(uri(path)));
    }

    URI uri(String path) {
        return URI.create("http://localhost:" + port + path);
    }

    // Sends SIGTERM and returns the exit code.
    int stop() throws InterruptedException {
        process.destroy();
        // If the process ignores the signal for 30 s, it is killed.
        if (!process.waitFor(30, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        return process.waitFor();
    }

    @Override
    public void close() throws InterruptedException {
        // A process already stopped by the test is not stopped twice.
        if (process.isAlive()) {
            stop();
        }
    }
}
