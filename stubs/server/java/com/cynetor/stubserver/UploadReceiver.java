// Stand-in for Qiniu's upload servers (up-z2.qiniup.com etc. cannot be reached): an http and https proxy on this machine.
// The app's Qiniu SDK uploads over https through the JVM's proxy settings (https.proxyHost/https.proxyPort); this
// receiver answers the proxy's CONNECT, ends the TLS itself with its own certificate (qiniu-stub.p12, trusted
// through javax.net.ssl.trustStore) and hands Qiniu's form upload (token, key, file) and its resumable upload
// (mkblk/bput/mkfile, for files over the app's 1 MB threshold) to AccountApi.
package com.cynetor.stubserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Runs a local HTTP proxy that answers the app's Qiniu uploads. The first call to port() binds a
 * loopback socket on a free port and starts a daemon accept thread, and each connection then gets
 * a daemon thread of its own. A CONNECT to a qiniup.com, qbox.me or qiniu.com host gets a 200
 * reply, and the same socket is then wrapped in server-side TLS using the key from the bundled
 * PKCS12 resource. A plain proxied request has its absolute URL rewritten to the bare path before
 * serve reads it. serve handles keep-alive HTTP/1.1 requests with Content-Length or chunked
 * bodies: multipart POSTs to "/" go to receiveUpload and mkblk/bput/mkfile POSTs go to
 * receiveChunk on whatever AccountApi is in target when the request arrives, and any other
 * request, or any request while target is null, gets a JSON 404. trustStore() copies the same key
 * store to a temporary file once, so the client can be pointed at it and trust the certificate.
 */
public final class UploadReceiver {

    /** Password of the key store resource /qiniu-stub.p12 (key and trusted certificate for *.qiniup.com, *.qbox.me). */
    public static final String PASSWORD = "stubpass";

    /** The AccountApi of the most recently started server: uploads go to its state. */
    static volatile AccountApi target;

    private static ServerSocket listener;
    private static String trustStore;

    private UploadReceiver() {
    }

    /** The proxy port on 127.0.0.1 (the receiver starts on first use and serves while the JVM runs). */
    public static synchronized int port() {
        if (listener == null) {
            try {
                listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Thread t = new Thread(UploadReceiver::accept, "upload-receiver");
            t.setDaemon(true);
            t.start();
        }
        return listener.getLocalPort();
    }

    /** A file holding the receiver's certificate, for javax.net.ssl.trustStore (type PKCS12, password PASSWORD). */
    public static synchronized String trustStore() {
        if (trustStore == null) {
            try (InputStream in = UploadReceiver.class.getResourceAsStream("/qiniu-stub.p12")) {
                File f = File.createTempFile("qiniu-stub", ".p12");
                f.deleteOnExit();
                try (OutputStream out = new FileOutputStream(f)) {
                    copy(in, out);
                }
                trustStore = f.getPath();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return trustStore;
    }

    private static void accept() {
        while (true) {
            try {
                Socket s = listener.accept();
                Thread t = new Thread(() -> tunnel(s), "upload-receiver-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** CONNECT host:443 -> 200, then TLS as that host and plain HTTP/1.1 requests inside. */
    private static void tunnel(Socket raw) {
        try (Socket s = raw) {
            InputStream in = s.getInputStream();
            String head = readHead(in);
            if (head == null) {
                return;
            }
            String[] line = head.split("\r\n")[0].split(" ");
            OutputStream out = s.getOutputStream();
            if (!"CONNECT".equals(line[0])) {
                // a plain http upload through the proxy: the request line holds the absolute URL
                URI u = URI.create(line[1]);
                String again = head.replaceFirst(Pattern.quote(line[1]), u.getRawPath().isEmpty() ? "/" : u.getRawPath());
                serve(u.getHost(), new SequenceInputStream(new ByteArrayInputStream(again.getBytes(StandardCharsets.ISO_8859_1)), in), out);
                return;
            }
            String host = line[1].substring(0, line[1].lastIndexOf(':'));
            if (!host.matches(".*\\.(qiniup\\.com|qbox\\.me|qiniu\\.com)")) {
                // other hosts cannot be reached from here, as without the proxy
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            try (SSLSocket ssl = (SSLSocket) tls().getSocketFactory().createSocket(s, host, s.getPort(), true)) {
                ssl.setUseClientMode(false);
                serve(host, ssl.getInputStream(), ssl.getOutputStream());
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /**
     * TLS of the first security provider at the time of the connection (under Robolectric the test installs
     * Conscrypt first, and SunJSSE then fails to start).
     */
    private static SSLContext tls() throws IOException {
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = UploadReceiver.class.getResourceAsStream("/qiniu-stub.p12")) {
                ks.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void serve(String host, InputStream in, OutputStream out) throws IOException {
        while (true) {
            String head = readHead(in);
            if (head == null) {
                return;
            }
            String[] lines = head.split("\r\n");
            String[] first = lines[0].split(" ");
            Map<String, String> headers = new HashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int c = lines[i].indexOf(':');
                if (c > 0) {
                    headers.put(lines[i].substring(0, c).trim().toLowerCase(Locale.ROOT), lines[i].substring(c + 1).trim());
                }
            }
            byte[] body = readBody(in, headers);
            int status;
            String reply;
            AccountApi api = target;
            if ("POST".equals(first[0]) && "/".equals(first[1]) && api != null) {
                Map<String, String> fields = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                multipart(headers.get("content-type"), body, fields, files);
                Object[] r = api.receiveUpload(fields, files.get("file"));
                status = (Integer) r[0];
                reply = (String) r[1];
            } else if ("POST".equals(first[0]) && first[1].matches("/(mkblk|bput|mkfile)/.*") && api != null) {
                Object[] r = api.receiveChunk(first[1], headers.get("authorization"), body);
                status = (Integer) r[0];
                reply = (String) r[1];
            } else {
                status = 404;
                reply = "{\"error\":\"no such entry on " + host + "\"}";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            String resp = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n"
                    + "Content-Type: application/json\r\n"
                    + "X-Reqid: stub" + Long.toHexString(System.nanoTime()) + "\r\n"
                    + "Content-Length: " + bytes.length + "\r\n\r\n";
            out.write(resp.getBytes(StandardCharsets.US_ASCII));
            out.write(bytes);
            out.flush();
            if ("close".equalsIgnoreCase(headers.get("connection"))) {
                return;
            }
        }
    }

    /** The request head up to the blank line (ISO-8859-1), or null at the end of the stream. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int state = 0;
        int c;
        while (state < 4 && (c = in.read()) != -1) {
            b.write(c);
            state = (c == '\r' && (state == 0 || state == 2)) || (c == '\n' && (state == 1 || state == 3)) ? state + 1 : 0;
        }
        return state < 4 ? null : b.toString("ISO-8859-1");
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if (headers.containsKey("content-length")) {
            readN(in, b, Integer.parseInt(headers.get("content-length")));
        } else if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            while (true) {
                String size = readLine(in);
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    while (!readLine(in).isEmpty()) {
                        // trailers
                    }
                    break;
                }
                readN(in, b, n);
                readLine(in);
            }
        }
        return b.toByteArray();
    }

    private static void readN(InputStream in, ByteArrayOutputStream b, int n) throws IOException {
        byte[] buf = new byte[8192];
        while (n > 0) {
            int r = in.read(buf, 0, Math.min(buf.length, n));
            if (r < 0) {
                throw new IOException("body cut short");
            }
            b.write(buf, 0, r);
            n -= r;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    /** multipart/form-data: text parts into fields (UTF-8), parts with a filename into files. */
    private static void multipart(String contentType, byte[] body, Map<String, String> fields, Map<String, byte[]> files) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String partHead = part.substring(0, split);
            byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(partHead, "name");
            if (name != null) {
                if (attr(partHead, "filename") != null) {
                    files.put(name, content);
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attr(String partHead, String attr) {
        String key = "; " + attr + "=\"";
        int i = partHead.indexOf(key);
        if (i < 0) {
            return null;
        }
        int from = i + key.length();
        return partHead.substring(from, partHead.indexOf('"', from));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
