/*
 * Gives React Native's network module an OkHttp client that pins one host to one key hash.
 */
package com.brirodex;

import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.OkHttpClientProvider;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public class SSLPinnerFactory implements OkHttpClientFactory {

  // set cert pin
  private static final String HOST_NAME = "service.example";
  /**
   * Connections to HOST_NAME fail unless a certificate in its chain matches this hash; other hosts
   * stay unpinned.
   */
  private static final String CERTIFICATE = "sha256/N0qw6HT8SMo8S05xHZdthzCjKNmuENOGs27IfRhtdYg=";

  @Override
  public OkHttpClient createNewNetworkModuleClient() {
    CertificatePinner certificatePinner = new CertificatePinner.Builder()
      .add(HOST_NAME, CERTIFICATE).build();
    return OkHttpClientProvider.createClientBuilder()
      .certificatePinner(certificatePinner)
      .build();
  }
}
