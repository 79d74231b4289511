/*
 * Stand-in for the app's units web service (an ASP.NET style SOAP 1.1 service), for tests and
 * runs on this machine. It listens on loopback only and answers a POSTed SOAP request by the
 * method element's name: each method reads its own data file in the data folder and returns
 * records, fields joined with |^|, as <string> items of <MethodResult>. Games uploaded with
 * Setuploadsudoku are kept while the service runs. An unknown method or a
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
import java.util.Collections;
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
    private final List<String> uploaded = new ArrayList<>();
    private final Path dataDir;
    private final HttpServer server;

    public UnitsService(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        methods.put("GetUnitsMob", this::getUnitsMob);
        methods.put("Getsudoku", this::getSudoku);
        methods.put("Setuploadsudoku", this::setUploadSudoku);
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

    /**
     * Getsudoku: the games numbered above icase, one record a grid row: 0, the row's values, game
     * number, row number, solution, level, -, type, -, given cell ids, size.
     */
    private List<String> getSudoku(Map<String, String> params) throws IOException {
        int above = Integer.parseInt(params.get("icase").trim());
        List<String> records = new ArrayList<>();
        for (String record : sudoku()) {
            if (Integer.parseInt(record.split("\\|\\^\\|")[2]) > above) {
                records.add(record);
            }
        }
        return records;
    }

    /**
     * Setuploadsudoku: str to str8 carry one game's rows, "values^row^solution^level^given ids^..."
     * (empty past the game's last row), str9 "size^type". The game is stored under the number after
     * the highest one (500 at least) and the answer is "number|^|level|^|type".
     */
    private List<String> setUploadSudoku(Map<String, String> params) throws IOException {
        int number = 499;
        for (String record : sudoku()) {
            number = Math.max(number, Integer.parseInt(record.split("\\|\\^\\|")[2]));
        }
        number++;
        String[] game = params.get("str9").split("\\^");
        List<String> rows = new ArrayList<>();
        String level = "";
        for (int i = 0; i < 9; i++) {
            String row = params.get(i == 0 ? "str" : "str" + i);
            if (row != null && !row.isEmpty()) {
                String[] f = row.split("\\^");
                level = f[3];
                rows.add(String.join(SEP, "0", f[0], String.valueOf(number), f[1], f[2], f[3], "", game[1], "", f[4], game[0]));
            }
        }
        if (rows.isEmpty()) {
            throw new IOException("No game rows sent");
        }
        uploaded.addAll(rows);
        return Collections.singletonList(String.join(SEP, String.valueOf(number), level, game[1]));
    }

    /**
     * The games of Getsudoku.txt, whose lines are "number;row;values;level;type;given ids;size" and
     * whose solution is the rows' values in row order, then the games uploaded.
     */
    private List<String> sudoku() throws IOException {
        List<String[]> rows = new ArrayList<>();
        Map<String, String> solutions = new HashMap<>();
        for (String line : Files.readAllLines(dataDir.resolve("Getsudoku.txt"), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                String[] f = line.trim().split(";");
                rows.add(f);
                String values = f[2].replace('|', ',');
                solutions.merge(f[0], values, (a, b) -> a + "," + b);
            }
        }
        List<String> records = new ArrayList<>();
        for (String[] f : rows) {
            records.add(String.join(SEP, "0", f[2], f[0], f[1], solutions.get(f[0]), f[3], "", f[4], "", f[5], f[6]));
        }
        records.addAll(uploaded);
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
