package com.brirodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.facebook.react.modules.network.OkHttpClientProvider;

import java.net.InetAddress;
import java.util.Collections;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SSLPinnerFactoryTest {

  @Test
  public void appClientRefusesUnpinnedCertificateForServiceHostOnly() throws Exception {
    // One certificate covers both names, so the two requests below differ only in their host.
    HeldCertificate certificate = new HeldCertificate.Builder()
      .addSubjectAlternativeName("service.example").addSubjectAlternativeName("other.example").build();
    HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
      .heldCertificate(certificate).build();
    HandshakeCertificates trusted = new HandshakeCertificates.Builder()
      .addTrustedCertificate(certificate.certificate()).build();
    MockWebServer server = new MockWebServer();
    // false serves HTTPS directly rather than behind a CONNECT tunnel.
    server.useHttps(serverCertificates.sslSocketFactory(), false);
    server.enqueue(new MockResponse().setBody("ok"));
    server.enqueue(new MockResponse().setBody("ok"));
    server.start();

    // MainApplication.onCreate has run: the network client comes from the factory it registered.
    // The certificate is trusted, and both names lead to this machine, so only the pin can refuse it.
    OkHttpClient client = OkHttpClientProvider.createClient().newBuilder()
      .sslSocketFactory(trusted.sslSocketFactory(), trusted.trustManager())
      .dns(host -> Collections.singletonList(InetAddress.getLoopbackAddress()))
      .build();
    try {
      // other.example has no pin, so the trusted certificate passes there. The failure below is
      // therefore not a trust failure.
      assertEquals("ok", client.newCall(new Request.Builder()
        .url("https://other.example:" + server.getPort() + "/").build()).execute().body().string());
      client.newCall(new Request.Builder()
        .url("https://service.example:" + server.getPort() + "/").build()).execute();
      fail("service.example accepted a certificate without its pin");
    } catch (SSLPeerUnverifiedException e) {
      // OkHttp's CertificatePinner starts its message with this text, which tells a pin failure
      // apart from other handshake errors.
      assertTrue(e.getMessage(), e.getMessage().startsWith("Certificate pinning failure!"));
    } finally {
      // The server is shut down even when an assertion fails.
      server.shutdown();
    }
  }
}
