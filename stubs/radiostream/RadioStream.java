/*
 * Stand-in for the internet radio stations of the game page's player, for runs on this machine.
 * It listens on loopback only and answers GET /<note> (a4, c4, e4, g4, c#5, ...) with a WAV
 * stream of that note's pure tone: 16-bit mono at 8000 Hz, ten minutes long, made as it is sent.
 * The note's frequency is 440 Hz * 2^((n - 69) / 12), n being its MIDI number (A4 = 69).
 *
 * By hand: mvn -q -o compile && java -cp target/classes radiostream.RadioStream [port] (default 8090,
 * the port of the bundled stations); on a phone, adb reverse tcp:8090 tcp:8090 lets it reach them.
 */
package radiostream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Executors;

public class RadioStream {
    private static final int RATE = 8000, SECONDS = 600;
    private final HttpServer server;

    public RadioStream(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        new RadioStream(port);
        System.out.println("Tone stations at http://127.0.0.1:" + port + "/<note>, e.g. /a4");
    }

    /** The frequency of a note named like "a4" or "c#5", or -1 for another name. */
    static double frequency(String note) {
        if (!note.matches("[a-g]#?[0-8]")) {
            return -1;
        }
        int semitone = new int[]{9, 11, 0, 2, 4, 5, 7}[note.charAt(0) - 'a'] + (note.contains("#") ? 1 : 0);
        int midi = 12 * (note.charAt(note.length() - 1) - '0' + 1) + semitone;
        return 440.0 * Math.pow(2, (midi - 69) / 12.0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        double hz = frequency(exchange.getRequestURI().getPath().substring(1).toLowerCase());
        if (hz < 0) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int dataBytes = RATE * 2 * SECONDS;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataBytes).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(dataBytes);
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, 44 + dataBytes);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(header.array());
            ByteBuffer second = ByteBuffer.allocate(RATE * 2).order(ByteOrder.LITTLE_ENDIAN);
            for (int s = 0; s < SECONDS; s++) {
                second.clear();
                for (int i = 0; i < RATE; i++) {
                    second.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * (s * RATE + i) / RATE)));
                }
                out.write(second.array());
            }
        } catch (IOException closed) {
            // the player went away
        }
    }
}
