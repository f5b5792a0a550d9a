/*
 * Registers a JCA provider named AndroidKeyStore. Its KeyPairGenerator.RSA and KeyStore share one
 * in-memory map from alias to key pair, so a key generated under an alias can later be loaded from
 * the store. The map belongs to the current Robolectric application: deviceKeys clears it whenever
 * that object changes, so each test starts with no keys. Generation needs a KeyPairGeneratorSpec
 * carrying the alias; the store can read and delete entries but refuses to set them.
 */
package es.valrelor.portalonce;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import android.security.KeyPairGeneratorSpec;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the device's "AndroidKeyStore" security provider, which Robolectric lacks: RSA key
 * pairs generated under an alias are kept in memory, with the private key and a certificate that
 * carries the public key.
 */
public final class DeviceKeyStore extends Provider {
    /**
     * Shared by Generator and Store, always reached through deviceKeys; pairs are added only by
     * generateKeyPair.
     */
    private static final Map<String, KeyPair> KEYS = new ConcurrentHashMap<>();
    /**
     * The application that the keys in KEYS belong to, compared by identity only.
     */
    private static Object device;

    /** The keys of the device under test: each test's application is a fresh device. */
    static synchronized Map<String, KeyPair> deviceKeys() {
        // A different application object means a new test, so earlier keys are dropped.
        // Synchronizing ensures that two threads seeing the change clear the map only once.
        if (device != RuntimeEnvironment.getApplication()) {
            device = RuntimeEnvironment.getApplication();
            KEYS.clear();
        }
        return KEYS;
    }

    private DeviceKeyStore() {
        // The name is the one callers pass to KeyStore.getInstance and
        // KeyPairGenerator.getInstance.
        super("AndroidKeyStore", "1.0", "Device key store stand-in for tests");
        // Services are registered by class name and instantiated reflectively, so these nested
        // classes must be public with no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    public static void install() {
        // Skipped when a provider of that name is already present, so repeated startServers calls
        // leave one instance.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new DeviceKeyStore());
        }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;

        @Override
        public void initialize(int keySize, SecureRandom random) {
            // A key size alone carries no alias, so only the spec form is accepted.
            throw new UnsupportedOperationException("give a KeyPairGeneratorSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            // Only the alias is read; every other spec field is ignored. A spec of another type
            // throws ClassCastException.
            alias = ((KeyPairGeneratorSpec) params).getKeystoreAlias();
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // Naming SunRsaSign explicitly keeps the lookup from landing on this provider's
                // own KeyPairGenerator.RSA. Every pair is 2048-bit RSA.
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(2048);
                KeyPair pair = rsa.generateKeyPair();
                // Replaces any earlier pair under the alias. Without initialize the alias is null,
                // and ConcurrentHashMap's NullPointerException ends up wrapped below.
                deviceKeys().put(alias, pair);
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias yields null.
            KeyPair pair = deviceKeys().get(alias);
            return pair == null ? null : pair.getPrivate();
        }
        @Override public Certificate[] engineGetCertificateChain(String alias) {
            // A one-element chain built from the stored public key, or null for an unknown alias.
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[] {certificate};
        }
        @Override public Certificate engineGetCertificate(String alias) {
            KeyPair pair = deviceKeys().get(alias);
            // Builds a new certificate object on every call.
            return pair == null ? null : new PublicKeyCertificate(pair.getPublic());
        }
        /**
         * No creation time is kept.
         */
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Entries can only come from generation; setting them directly is refused.
            throw new UnsupportedOperationException();
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineDeleteEntry(String alias) { deviceKeys().remove(alias); }
        /**
         * Enumerates the map's live key set.
         */
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(deviceKeys().keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return deviceKeys().containsKey(alias); }
        @Override public int engineSize() { return deviceKeys().size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return deviceKeys().containsKey(alias); }
        /**
         * Every entry is a key entry, so none counts as a certificate entry.
         */
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Nothing persists: store and load do nothing, so a load(null) call succeeds and the keys
         * last only as long as the application.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** A certificate that only carries the public key, which is all the app reads from it. */
    static final class PublicKeyCertificate extends Certificate {
        private final PublicKey key;

        PublicKeyCertificate(PublicKey key) {
            // Reports the type X.509 without holding any X.509 encoding.
            super("X.509");
            this.key = key;
        }

        /**
         * Returns the public key's encoding, not a certificate's.
         */
        @Override public byte[] getEncoded() { return key.getEncoded(); }
        /**
         * Verification accepts any key and never throws.
         */
        @Override public void verify(PublicKey key) { }
        @Override public void verify(PublicKey key, String sigProvider) { }
        @Override public String toString() { return "certificate of " + key.getAlgorithm() + " key"; }
        @Override public PublicKey getPublicKey() { return key; }
    }
}
