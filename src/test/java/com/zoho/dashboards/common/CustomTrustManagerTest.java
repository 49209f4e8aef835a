/*
 * Runs a real TLS handshake over loopback between a server whose certificate the JVM does not
 * trust and a client whose only trust manager is CustomTrustManager. The trusted host is shared
 * static state on the manager's companion and is set before each handshake. With the server's own
 * https address, the handshake must complete; with another host, it must fail with
 * SSLHandshakeException. A daemon thread accepts connections forever and attempts a handshake on
 * each one, so it does not keep the JVM alive.
 */
package com.zoho.dashboards.common;

import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.junit.Test;

/**
 * After the user agrees to trust an on-premise server whose certificate the system does not trust, that server's
 * certificate is accepted, and the same kind of certificate from any other host is still refused.
 */
public class CustomTrustManagerTest {

    /** A self-signed certificate for localhost and its key (password "secret"), valid from 2000 to 2125. */
    private static final String SELF_SIGNED = "MIID8AIBAzCCA5oGCSqGSIb3DQEHAaCCA4sEggOHMIIDgzCCASoGCSqGSIb3DQEHAaCCARsEggEXMIIBEzCCAQ8GCyqGSIb3DQEM"
            + "CgECoIG9MIG6MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBRYFjl0Wj8Y3qrFIfQnmvpGYQAqbgICJxACASAwDAYIKoZI"
            + "hvcNAgkFADAdBglghkgBZQMEASoEED/ily4vL6KFYst4FoZOYJAEUMbJwLtDlhcaM0cCT7fNQaN9i7oXkky7KGMhz99QUxoo0wJK"
            + "3KPUNQSZBK4v7wG6a9OTxvv5Cn1KXBwL6CAMUoL3Sp8bypfe9zxjlChz8R08MUAwGwYJKoZIhvcNAQkUMQ4eDABzAGUAcgB2AGUA"
            + "cjAhBgkqhkiG9w0BCRUxFAQSVGltZSAxNzk3NzA4NDg4MTc0MIICUQYJKoZIhvcNAQcGoIICQjCCAj4CAQAwggI3BgkqhkiG9w0B"
            + "BwEwZgYJKoZIhvcNAQUNMFkwOAYJKoZIhvcNAQUMMCsEFOHEpbyjL6eT55oPJKIZHFQwpm4UAgInEAIBIDAMBggqhkiG9w0CCQUA"
            + "MB0GCWCGSAFlAwQBKgQQnstKflhoRQQMwM3JmBsuLICCAcCNZmU2d1KUhijikCyDDS8TdI3md75g2/XNM9t2vLDTcUrsu+H4hGao"
            + "uMUAWIYwIV27gcDxduzE17GFlCKN7zlnqbH4joNmpG047YpWDdqEZyEIy527UUJBSUCxOf1AaytHGzVRpOH4BarXlBd6kziXFxDE"
            + "tC/AjfcBeR52W0/IpO8oLd+MzuWZnnv8Emn9aSivfltuQFwWBUU3K8MaI1tlnh6g56aa2P0PdmNEKvdtK2Et91v9CqBN1B3Hod7f"
            + "VWDxwPtORbzEuzuozWkt8YSBMgHxSFWEVgUxVVKNTdp2vCLTGSLc/Fgj1r9QJTZ68dIjHxxalIJmmKJA5txKrH4dwjDbR+Lg7o3a"
            + "8J05OioISnCyHbVD5gC+fNKg604JHHGajdL35GbIWhDzGlLt+CU1B/fk/scIEIq4NgyatesRRGshaIgAs4VNCjwCJhkAiIqv9tcP"
            + "yIHgWjB94ZD/gL0/T8t6ecapA2yvp4Wx63ALnhN7S9rrnciciYtxLAvAbjcrpjM7l/FAkeqSABEFf4WOI/eACB3QtE915ux5SU3g"
            + "78NYFEfEliZzbV8PnZUXLUqx0NBN7vpeQy49Zg7ohVTbME0wMTANBglghkgBZQMEAgEFAAQge4ciAVhTUl/U65XzQpy/6wWEhLyF"
            + "CCNNA8vHwa9iW0UEFC4DVGiHwLsLGYzkrs7vYYS9td5kAgInEA==";

    @Test
    public void untrustedCertificateIsAcceptedOnlyFromTheTrustedHost() throws Exception {
        char[] password = "secret".toCharArray();
        // The PKCS12 store is loaded from the Base64 text above with the same password that later
        // unlocks its key.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new ByteArrayInputStream(Base64.getDecoder().decode(SELF_SIGNED)), password);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The key managers give the server its certificate and key; the server's trust managers
        // are null because the server does not check the client.
        keyManagers.init(keys, password);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, read back with getLocalPort; the backlog of 2
        // covers the two connections below, and binding to loopback keeps the server off other
        // interfaces.
        SSLServerSocket server = (SSLServerSocket) serverContext.getServerSocketFactory()
            .createServerSocket(0, 2, InetAddress.getLoopbackAddress());
        Thread serving = new Thread(() -> {
            while (true) {
                try (SSLSocket socket = (SSLSocket) server.accept()) {
                    socket.startHandshake();
                    // Reading one byte keeps the connection open until the client closes it or the
                    // read fails.
                    socket.getInputStream().read();
                } catch (IOException e) {
                    // The client refused the certificate or closed the connection.
                }
            }
        });
        serving.setDaemon(true);
        serving.start();
        SSLContext client = SSLContext.getInstance("TLS");
        // CustomTrustManager is the client's only trust manager, so each handshake's outcome rests
        // on it alone.
        client.init(null, new TrustManager[] { new CustomTrustManager() }, null);

        // The host setting includes the scheme and port, while the socket connects to localhost on
        // that same port.
        CustomTrustManager.Companion.setOnPremiseHost("https://localhost:" + server.getLocalPort());
        try (SSLSocket socket = (SSLSocket) client.getSocketFactory().createSocket("localhost", server.getLocalPort())) {
            // Completing without an exception is the pass condition for the trusted host.
            socket.startHandshake();
        }

        // Only the shared host setting changes, with the same client context and server, so the
        // host check alone decides the result.
        CustomTrustManager.Companion.setOnPremiseHost("https://onpremise.example");
        try (SSLSocket socket = (SSLSocket) client.getSocketFactory().createSocket("localhost", server.getLocalPort())) {
            socket.startHandshake();
            // Reached only if the handshake was accepted.
            fail("a certificate the system does not trust was accepted from a host other than the trusted one");
        } catch (SSLHandshakeException expected) {
            // refused
        }
    }
}
