/*
 * Stand-in for the bitácora server (registro.example), which can't be had here. Plain JDK, on a
 * loopback port: GET <base>/<app>/<modelo>/<marca>/<os>/<imei>/<operadora> is recorded (kept in
 * registros and printed one line each) and answered 200 with a JSON body of those fields; any
 * other request gets 404. The request target is read between the first and the last space of
 * the request line; each field is URL-decoded.
 * Start: java stubs/servidor/ServidorBitacora.java <puerto> [base, default /movil/bitacoraV]
 */
package servidor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServidorBitacora {
    private static final String[] CAMPOS = {"app", "modelo", "marca", "os", "imei", "operadora"};
    public final List<String> registros = new CopyOnWriteArrayList<>();
    private final ServerSocket socket;
    private final String base;

    public ServidorBitacora(int puerto, String base) throws IOException {
        this.base = base;
        socket = new ServerSocket(puerto, 50, InetAddress.getLoopbackAddress());
        Thread hilo = new Thread(this::atender);
        hilo.setDaemon(true);
        hilo.start();
    }

    private void atender() {
        while (!socket.isClosed()) {
            try (Socket cliente = socket.accept()) {
                responder(cliente);
            } catch (IOException e) {
                // cerrado, o el cliente se fue
            }
        }
    }

    private void responder(Socket cliente) throws IOException {
        BufferedReader entrada = new BufferedReader(new InputStreamReader(cliente.getInputStream(), StandardCharsets.UTF_8));
        String linea = entrada.readLine();
        for (String cabecera = linea; cabecera != null && !cabecera.isEmpty(); cabecera = entrada.readLine()) { }
        String cuerpo = linea != null && linea.startsWith("GET ") ? registrar(linea.substring(4, Math.max(4, linea.lastIndexOf(' ')))) : null;
        byte[] bytes = (cuerpo != null ? cuerpo : "").getBytes(StandardCharsets.UTF_8);
        OutputStream salida = cliente.getOutputStream();
        salida.write(((cuerpo != null ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found")
                + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        salida.write(bytes);
        salida.flush();
    }

    /** El cuerpo JSON del registro, o null si la ruta no es de un registro. */
    private String registrar(String ruta) throws IOException {
        if (!ruta.startsWith(base + "/")) {
            return null;
        }
        String[] valores = ruta.substring(base.length() + 1).split("/", -1);
        if (valores.length != CAMPOS.length) {
            return null;
        }
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < CAMPOS.length; i++) {
            String valor = URLDecoder.decode(valores[i].replace("+", "%2B"), "UTF-8");
            json.append(i > 0 ? "," : "").append('"').append(CAMPOS[i]).append("\":\"")
                    .append(valor.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        String registro = json.append('}').toString();
        registros.add(registro);
        System.out.println("Registro: " + registro);
        return registro;
    }

    public void detener() throws IOException {
        socket.close();
    }

    public static void main(String[] args) throws Exception {
        new ServidorBitacora(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "/movil/bitacoraV");
        System.out.println("Servidor de la bitácora en http://127.0.0.1:" + args[0]);
        Thread.currentThread().join();
    }
}
