/*
 * Stand-in for a WLS server: it serves a domain's JMS resources from a plain file, one resource a
 * row, to a client that gives the right user and password. The protocol is this stand-in's own:
 * the client sends the user and the password a line each, the server answers "OK" and the rows,
 * or "REFUSED".
 */
package wls;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class StandInServer {

    /** Arguments: PORT USER PASSWORD DOMAIN_FILE. */
    public static void main(String[] args) throws Exception {
        ServerSocket server = start(Integer.parseInt(args[0]), args[1], args[2], args[3]);
        System.out.println("Stand-in WLS server on t3://localhost:" + server.getLocalPort());
        Thread.currentThread().join();
    }

    /** Listens on the loopback address (port 0: a free one) and serves in the background. */
    public static ServerSocket start(int port, String user, String password, String domainFile) throws IOException {
        List<String> rows = new ArrayList<String>();
        for (String line : Files.readAllLines(Paths.get(domainFile), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                rows.add(line.trim());
            }
        }
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept();
                     BufferedReader in = reader(socket); PrintWriter out = writer(socket)) {
                    if (user.equals(in.readLine()) && password.equals(in.readLine())) {
                        out.println("OK");
                        rows.forEach(out::println);
                    } else {
                        out.println("REFUSED");
                    }
                } catch (IOException e) {
                    // a client that went away; serve the next
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    /** The client's side: the domain's rows, split into columns. */
    public static List<String[]> fetch(String host, String port, String user, String password) throws IOException {
        try (Socket socket = new Socket(host, Integer.parseInt(port));
             BufferedReader in = reader(socket); PrintWriter out = writer(socket)) {
            out.println(user);
            out.println(password);
            if (!"OK".equals(in.readLine())) {
                throw new IOException("User " + user + " failed to be authenticated by " + host + ":" + port);
            }
            List<String[]> rows = new ArrayList<String[]>();
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                rows.add(line.split("\\s+"));
            }
            return rows;
        }
    }

    private static BufferedReader reader(Socket socket) throws IOException {
        return new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
    }

    private static PrintWriter writer(Socket socket) throws IOException {
        return new PrintWriter(socket.getOutputStream(), true);
    }
}
