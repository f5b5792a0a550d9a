/*
 * Builds the metrics payload from the Tracker's lifecycle state, the given preferences and
 * optional event data. It also supplies a trust manager that pins TLS connections to one public
 * key. composeMobileMetricsData chooses a sell or plain payload, stamps the time and run length,
 * sets the first-run and install-referrer fields, and attaches the data. configurePinning's server
 * check walks the chain through isPemInChain, which compares each certificate's key with either a
 * supplied hex string or the key of a certificate loaded from the assets.
 */
package com.daltetra.mcmsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.MobileMetricsData;
import com.daltetra.mcmsdk.datamodel.MobileSellData;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventTransaction;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.net.ssl.X509TrustManager;

/**
 * Class with useful functions for networking
 */

public class NetworkUtils {


    /**
     * Asset file read for the pinned certificate when configurePinning was given a null key
     * string.
     */
    private static String CLIENT_CERT_PEM = "master-cacert.pem";


    /**
     * With a null encryptedCert, the expected value is taken from the asset certificate's public
     * key. Otherwise the supplied string is used directly. Either way it must be the hex of the
     * whole encoded key, not a digest.
     */
    private static void checkCertificates(Context context, X509Certificate[] chain, String encryptedCert) throws CertificateException {
        if (encryptedCert == null) {
            Certificate ca = generateCertificateFromPem(CLIENT_CERT_PEM, context);

            if (ca == null) {
                Log.e("No PEM found");
                throw new CertificateException("No PEM found");
            }

            Key pk = ((RSAPublicKey) ca.getPublicKey());
            // BigInteger with signum 1 treats the bytes as positive and prints them as hex without
            // leading zeros. isPemInChain encodes chain keys the same way, so both sides are
            // comparable.
            String pemTxt = new BigInteger(1, pk.getEncoded()).toString(16);

            isPemInChain(chain, pemTxt);
        } else {
            isPemInChain(chain, encryptedCert);
        }
    }


    /**
     * The data must be a TrackingEventTransaction.Transaction when the lifecycle status is sell,
     * or the cast below throws. For other statuses it may be any object or null.
     */
    public static MobileMetricsData composeMobileMetricsData(Context context, SharedPreferences sharedPreferences, Date runningApp, Object data) {
        MobileMetricsData mobileMetricsData;
        final Tracker tracker = Tracker.getInstance(context);
        String status = tracker.getmApplicationLifecycle().getmApplicationStatus().toString();


        if (isStatusSell(status)) {
            mobileMetricsData = new MobileSellData();
            MobileSellData mobileSellData = (MobileSellData) mobileMetricsData;
            TrackingEventTransaction.Transaction transactionToSend = (TrackingEventTransaction.Transaction) data;

            mobileSellData.setTrackid(transactionToSend.getTrackid());
            mobileSellData.setAffiliation(transactionToSend.getAffiliation());
            mobileSellData.setTax(transactionToSend.getTax());
            mobileSellData.setCurrency(transactionToSend.getCurrency());
            mobileSellData.setCost(transactionToSend.getCost());
            mobileMetricsData.setNotificationId(transactionToSend.getNotificationId());
            mobileSellData.setTrackingId(transactionToSend.getTrackingId());
            mobileSellData.setAdditional(transactionToSend.getAdditional());

        } else
            mobileMetricsData = new MobileMetricsData();


        Date dateTime = new Date();
        DateFormat df = Constants.DATE_FORMAT;
        // Resets the shared formatter to the device time zone before formatting, so dtNow is local
        // time.
        df.setTimeZone(TimeZone.getDefault());


        String dtNow = df.format(dateTime);
        long runningSecs = 0;

        // Elapsed milliseconds are divided by 1000 with truncation, so 2500 ms gives 2. A null
        // runningApp gives 0.
        if (runningApp != null)
            runningSecs = (System.currentTimeMillis() - runningApp.getTime()) / 1000;


        mobileMetricsData.fillData(tracker);
        mobileMetricsData.setRunningSecs(runningSecs);

        // Read before the custom-event branch can rename status, so it reflects the real lifecycle
        // state.
        boolean isFirstRun = (tracker.getmApplicationLifecycle().getmApplicationStatus().toString().equals(ApplicationLifecycleController.Status.start.toString()));

        // If custom event
        if (tracker.getmApplicationLifecycle().getmApplicationStatus().toString().equals(ApplicationLifecycleController.Status.custom.toString())) {
            // Check if is empty
            if (TextUtils.isEmpty(tracker.getmApplicationLifecycle().getmCustomEventName()))
                status = ApplicationLifecycleController.Status.custom.toString(); // Default custom name
            else
                status = tracker.getmApplicationLifecycle().getmCustomEventName(); // Get application lifecycle event name
        }


        mobileMetricsData.setStatus(status);
        mobileMetricsData.setDateTime(dtNow);
        // "1" is sent only for the first start event. The flag is then committed synchronously as
        // false, so later starts report "0".
        if (isFirstRun && sharedPreferences.getBoolean(Constants.FIRST_RUN, true)) {
            mobileMetricsData.setIsFirstRun("1");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(Constants.FIRST_RUN, false);
            editor.commit();
        }
        // When is null or status different of start
        else if (mobileMetricsData.getIsFirstRun() == null)
            mobileMetricsData.setIsFirstRun("0");


        // A stored referrer wins. Otherwise a missing value becomes "", so the field is never left
        // null.
        String strInstallReferrer = sharedPreferences.getString(Constants.SHARED_PREFERENCES_MCM.INSTALL_REFERRER, "");
        if (strInstallReferrer != null && !strInstallReferrer.equals(""))
            mobileMetricsData.setInstallReferrer(strInstallReferrer);
        else if (mobileMetricsData.getInstallReferrer() == null)
            mobileMetricsData.setInstallReferrer("");


        // Sell payloads carry the transaction fields copied above rather than the raw object. This
        // test uses status after any custom-event renaming.
        if (data != null && !isStatusSell(status))
            mobileMetricsData.setJson(data);

        if (Log.DEBUG_MODE)
            Log.d("MobileMetrics data created \n" + mobileMetricsData.toString());

        return mobileMetricsData;
    }


    /**
     * Returns a one-element array holding a manager that checks only server chains. Client checks
     * do nothing, and getAcceptedIssuers is empty. The context and key string are captured for
     * later checks.
     */
    public static X509TrustManager[] configurePinning(final Context context, final String encryptedCert) {
        X509TrustManager[] pinnedCerts =
                new X509TrustManager[]{
                        new X509TrustManager() {

                            @Override
                            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                                //Not implemented
                            }

                            @Override
                            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                                // A null chain is rejected before any certificate is inspected.
                                if (chain == null)
                                    throw new CertificateException();

                                checkCertificates(context, chain, encryptedCert);
                            }

                            @Override
                            public X509Certificate[] getAcceptedIssuers() {
                                return new X509Certificate[]{};
                            }
                        }};

        return pinnedCerts;
    }


    /**
     * Generate Certificate object from PEM file
     *
     * @param fileName name of the PEM file in the assets
     * @return the certificate, or null if the file could not be read
     */
    private static Certificate generateCertificateFromPem(String fileName, Context context) throws CertificateException {
        // When the asset cannot be opened, the stream is null and the method returns null.
        // checkCertificates then throws "No PEM found".
        InputStream is = Utils.readAssetsFile(fileName, context);
        Certificate ca = null;
        if (is != null) {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            ca = cf.generateCertificate(is);
        }

        return ca;
    }


    /**
     * Check if pem is in the chain of certificates
     *
     * @param chain    of certificates
     * @param sha256Pk hex encoding of the expected public key
     * @throws CertificateException if the chain is not valid and signed up to a certificate with that public key
     */
    private static void isPemInChain(X509Certificate[] chain, String sha256Pk) throws CertificateException {
        boolean isIncluded = false;
        String pemText;

        // Walks from index 0. Each certificate must be currently valid, and each from index 1 on
        // must have signed the one before it. The walk stops at the first certificate whose key
        // matches. For [leaf, intermediate, root] pinned to the intermediate, the root is never
        // inspected.
        for (int i = 0; i < chain.length; i++) {
            X509Certificate x = chain[i];
            x.checkValidity();
            if (i > 0)
                verifySignedBy(chain[i - 1], x);
            Key publicKey = ((RSAPublicKey) x.getPublicKey());
            pemText = new BigInteger(1, publicKey.getEncoded()).toString(16);
            // The comparison ignores case, so upper- or lowercase hex both match.
            isIncluded = pemText.toUpperCase().equalsIgnoreCase(sha256Pk.toUpperCase());

            if (isIncluded)
                break;
        }

        // No match, including an empty chain that skips the loop entirely, rejects the connection.
        if (!isIncluded) {
            throw new CertificateException();
        }
    }


    /**
     * Wraps signature failures so callers only need to handle CertificateException.
     */
    private static void verifySignedBy(X509Certificate cert, X509Certificate issuer) throws CertificateException {
        try {
            cert.verify(issuer.getPublicKey());
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
    }


    /**
     * Function which check if the application status is sell
     *
     * @param status application status
     * @return true if the status is sell
     */
    private static boolean isStatusSell(String status) {
        // Compares against the sell constant's toString, so it matches only that exact text.
        return status.equals(ApplicationLifecycleController.Status.sell.toString());
    }
}
