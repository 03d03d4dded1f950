package unnamed;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CompositeTrustManager implements X509TrustManager {
    private static final String tag = CompositeTrustManager.class.getSimpleName();
    private static final String trustAlgorithm = StringCatalog.get("");
    private static final String keyStoreType = StringCatalog.get("");
    private static final String defaultKeyStoreType = StringCatalog.get("");
    public static final String certificateAssetName = StringCatalog.get("");
    public List<X509TrustManager> trustManagers = new ArrayList<>();
    private static final String questionable = null;
    private X509Certificate[] certificates;

    private void loadCertificates(Context context) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        boolean initializeResult = true;
        Logger.debug(tag, StringCatalog.get(""));
        long startTime = System.currentTimeMillis();
        InputStream is = PluginInstaller.openPluginStream(context);
        if (is != null) {
            try {
                Logger.debug(tag, StringCatalog.get(""));
                addFromStream(is);
            }
            catch(NoSuchAlgorithmException | KeyStoreException | CertificateException | IOException ex)
            {
                Logger.error(tag, StringCatalog.get("") + ex.getMessage());
                initializeResult = false;
            }
        }
        // Fall back to the truststore packed in the APK assets
        if (!initializeResult || is == null) {
            Logger.debug(tag, StringCatalog.get(""));
            addFromStream(context.getAssets().open(certificateAssetName));
        }
        Logger.info(tag, StringCatalog.get("") + (System.currentTimeMillis() - startTime) + StringCatalog.get(""));
    }

    private void loadSystemTrustManagers() {
        Logger.debug(tag, StringCatalog.get(""));
        long startTime = System.currentTimeMillis();
        try {
            KeyStore keyStore = KeyStore.getInstance(defaultKeyStoreType);
            keyStore.load(null, null);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(trustAlgorithm);
            tmf.init(keyStore);
            TrustManager[] tms = tmf.getTrustManagers();
            for (int i = 0; i < tms.length; i++) {
                if (tms[i] instanceof X509TrustManager) {
                    trustManagers.add((X509TrustManager) tms[i]);
                }
            }
        } catch (NegativeArraySizeException | KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            Logger.error(tag, StringCatalog.get("") + e.getMessage());
        }
        Logger.info(tag, StringCatalog.get("") + (System.currentTimeMillis() - startTime) + StringCatalog.get(""));
    }

    private void loadFromStream(InputStream is, String password) throws IllegalArgumentException {
        if (is == null || password == null) {
            throw new IllegalArgumentException(StringCatalog.get(""));
        }
        long startTime = System.currentTimeMillis();
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(trustAlgorithm);
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(is, password.toCharArray());
            tmf.init(keyStore);
            TrustManager[] tms = tmf.getTrustManagers();
            for (int i = 0; i < tms.length; i++) {
                if (tms[i] instanceof X509TrustManager) {
                    trustManagers.add((X509TrustManager) tms[i]);
                }
            }
        } catch (NegativeArraySizeException | KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            Logger.error(tag, StringCatalog.get("") + e.getMessage());
        } finally {
            StreamCloser.closeQuietly(is);
        }
        Logger.info(tag, StringCatalog.get("") + (System.currentTimeMillis() - startTime) + StringCatalog.get(""));
    }

    private void addFromStream(InputStream is) throws NoSuchAlgorithmException, KeyStoreException, CertificateException, IOException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(trustAlgorithm);
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(is, "".toCharArray());
            tmf.init(keyStore);
            TrustManager[] tms = tmf.getTrustManagers();
            for (int i = 0; i < tms.length; i++) {
                if (tms[i] instanceof X509TrustManager) {
                    trustManagers.add((X509TrustManager) tms[i]);
                }
            }
        } finally {
            StreamCloser.closeQuietly(is);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        Logger.debug(tag, StringCatalog.get(""));
        for (X509TrustManager trustManager : trustManagers) {
            try {
                trustManager.checkClientTrusted(certificates, authType);
                return;
            } catch (CertificateException e) {
                Logger.error(tag, StringCatalog.get("") + e.getMessage());
            }
        }
        throw new CertificateException(StringCatalog.get(""));
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        setCertificates(certificates);
        Logger.debug(tag, StringCatalog.get("") + certificates.length + StringCatalog.get("") + authType);
        long startTime = System.currentTimeMillis();
        for (X509Certificate certificate : certificates) {
            Logger.info(tag, StringCatalog.get("") + certificate.getSubjectDN());
            Logger.info(tag, StringCatalog.get("") + certificate.getIssuerDN());
            Logger.info(tag, StringCatalog.get("")+certificate.getSerialNumber());
        }
        int trustManagerCount=trustManagers.size();
        // The first trust manager that accepts the chain wins; the last failure is rethrown
        for (int i = 0; i < trustManagerCount; i++) {
            try {
                Logger.debug(tag, StringCatalog.get("") + i);
                X509TrustManager trustManager = trustManagers.get(i);
                X509Certificate[] acceptedIssuers= trustManager.getAcceptedIssuers();
                if(acceptedIssuers!=null) {
                    Logger.debug(tag, StringCatalog.get("")+acceptedIssuers.length);
                    for(int j=0; j<acceptedIssuers.length; j++) 
                    {
                        Logger.info(tag, StringCatalog.get("")+acceptedIssuers[j].getIssuerDN());
                    }
                }
                trustManager.checkServerTrusted(certificates, authType);
                Logger.debug(tag, StringCatalog.get("")+certificates[certificates.length-1].getIssuerDN());
                return;
            } catch (CertificateException e) {
                Logger.error(tag, StringCatalog.get("") + e.getMessage() + StringCatalog.get("") + i);
                if (i == trustManagerCount - 1) {
                    if (certificates.length > 0) {
                        Logger.error(tag, StringCatalog.get("") + certificates[certificates.length-1].getIssuerDN());
                    }
                    throw e;
                }
            }
        }
        Logger.info(tag, StringCatalog.get("") + (System.currentTimeMillis() - startTime) + StringCatalog.get(""));
        throw new CertificateException("No trust manager available to verify the certificate chain");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            ArrayList<X509Certificate> issuers = new ArrayList<>();
            for (X509TrustManager trustManager : trustManagers) {
                issuers.addAll(Arrays.asList(trustManager.getAcceptedIssuers()));
            }
            return issuers.toArray(new X509Certificate[issuers.size()]);
        } catch (Exception e) {
            Logger.error(tag, StringCatalog.get("") + e.getMessage());
        }
        return new X509Certificate[0];
    }

    public void setCertificates(X509Certificate[] certificates) {
        this.certificates = certificates;
    }

    public X509Certificate[] getCertificates() {
        return certificates;
    }

    public void setTrustManagers(List<X509TrustManager> trustManagers) {
        this.trustManagers = trustManagers;
    }

    public List<X509TrustManager> getTrustManagers() {
        return trustManagers;
    }

    /**
     * Creating new trust manager based on the stored truststore, falling back to the one in the APK assets
     *
     * @param context Needed to locate the truststore
     */
    public CompositeTrustManager(Context context) throws IOException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IllegalArgumentException {
        this(context, false);
    }

    /**
     * Creating new trust manager based on the stored truststore, falling back to the one in the APK assets, with option to add default trust manager to the list
     *
     * @param context Needed to locate the truststore
     * @param includeSystem create default trust manager in list
     */
    public CompositeTrustManager(Context context, boolean includeSystem) throws IOException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IllegalArgumentException {
        if (context==null) throw new IllegalArgumentException(StringCatalog.get(""));
        AppContext.initialize(context);
        if(includeSystem) loadSystemTrustManagers();
        loadCertificates(context);
        if (trustManagers.isEmpty()) {
            throw new CertificateException(StringCatalog.get(""));
        }
    }

    /**
     * Creating new trust manager based on the truststore stored in a file
     *
     * @param path String representation of the file path where truststore is stored
     *
     */
    public CompositeTrustManager(String path) throws IllegalArgumentException, FileNotFoundException
    {
        this(path, false);
    }

    /**
     * Creating new trust manager based on the truststore stored in a file, with option to add default trust manager to the list
     *
     * @param path String representation of the file path where truststore is stored
     * @param includeSystem create default trust manager in list
     *
     */
    public CompositeTrustManager(String path, boolean includeSystem) throws IllegalArgumentException, FileNotFoundException
    {
        FileInputStream is=null;
        try {
            is =new FileInputStream(path);
            loadFromStream(is, "");
        } finally {
            StreamCloser.closeQuietly(is);
        }
        if(includeSystem) loadSystemTrustManagers();
    }

    /**
     * Creating new trust manager based on the truststore stored as custom InputStream with option to add default trust manager to the list
     *
     * @param is InputStream with truststore
     * @param certificatePassword String with truststore password
     * @param includeSystem create default trust manager in list
     *
     *
     */
    public CompositeTrustManager(InputStream is, String certificatePassword, boolean includeSystem) throws IllegalArgumentException
    {
        if(includeSystem) loadSystemTrustManagers();
        loadFromStream(is, certificatePassword);
    }
    /**
     * Creating new trust manager based on the truststore stored as custom InputStream without default trust manager
     *
     * @param is InputStream with truststore
     * @param certificatePassword String with truststore password
     *
     *
     */

    public CompositeTrustManager(InputStream is, String certificatePassword) throws IllegalArgumentException
    {
        loadFromStream(is, certificatePassword);
    }

}
