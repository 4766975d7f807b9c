/*
 * Declares one operation that takes an X509 certificate and returns an X509Certificate.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateMapper {
  X509Certificate map(X509Certificate cert);
}
