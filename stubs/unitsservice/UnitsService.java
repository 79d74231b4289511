/*
 * Stand-in for the app's units web service (an ASP.NET style SOAP 1.1 service), for tests and
 * runs on this machine. It listens on loopback only and answers a POSTed SOAP request by the
 * method element's name: each method reads its own data file in the data folder and returns
 * records, fields joined with |^|, as <string> items of <MethodResult>. An unknown method or a
 * failure is answered with a SOAP fault (HTTP 500).
 *
 * By hand: mvn -q -o compile && java -cp target/classes unitsservice.UnitsService [port] [data folder]
 * (defaults 8089 and stubs/unitsservice), then point the app at the printed address with
 * -Dunits.endpoint=<address>.
 */
package unitsservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class UnitsService {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String SEP = "|^|";

    /** One SOAP method: its request values by element name in, its records out. */
    public interface Method {
        List<String> answer(Map<String, String> params) throws IOException;
    }

    private final Map<String, Method> methods = new HashMap<>();
    private final Path dataDir;
    private final HttpServer server;

    public UnitsService(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        methods.put("GetUnitsMob", this::getUnitsMob);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The endpoint address to give the app. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/units.asmx";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/unitsservice");
        System.out.println("Units service at " + new UnitsService(port, dir).url());
    }

    /**
     * GetUnitsMob: unit groups, units and the update date from GetUnitsMob.txt, whose lines are
     * "group|id|name", "unit|group id|symbol|factor|name" and "date|text" ('#' starts a comment).
     * Records: 0 group (type, id, name), 1 unit (type, group id, -, symbol, factor, -, name),
     * 2 date (type, date).
     */
    private List<String> getUnitsMob(Map<String, String> params) throws IOException {
        List<String> records = new ArrayList<>();
        for (String line : Files.readAllLines(dataDir.resolve("GetUnitsMob.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\|");
            switch (f[0]) {
                case "group":
                    records.add(String.join(SEP, "0", f[1], f[2]));
                    break;
                case "unit":
                    records.add(String.join(SEP, "1", f[1], "", f[2], f[3], "", f[4]));
                    break;
                case "date":
                    records.add(String.join(SEP, "2", f[1]));
                    break;
                default:
                    break;
            }
        }
        return records;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new IOException("Only POST is served");
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element soapBody = firstChild(factory.newDocumentBuilder().parse(in).getDocumentElement(), "Body");
            Element request = soapBody == null ? null : firstChild(soapBody, null);
            if (request == null) {
                throw new IOException("Not a SOAP request");
            }
            String name = request.getLocalName();
            String action = exchange.getRequestHeaders().getFirst("SOAPAction");
            Method method = methods.get(name);
            if (method == null || (action != null && !action.replace("\"", "").endsWith(name))) {
                throw new IOException("Server did not recognize the value of HTTP Header SOAPAction: " + action);
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (Element p = firstChild(request, null); p != null; p = nextSibling(p)) {
                params.put(p.getLocalName(), p.getTextContent());
            }
            StringBuilder sb = new StringBuilder();
            for (String record : method.answer(params)) {
                sb.append("<string>").append(escape(record)).append("</string>");
            }
            body = "<" + name + "Response xmlns=\"" + escape(request.getNamespaceURI()) + "\"><" + name + "Result>"
                    + sb + "</" + name + "Result></" + name + "Response>";
        } catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Element firstChild(Node parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element nextSibling(Element element) {
        for (Node n = element.getNextSibling(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }
}
