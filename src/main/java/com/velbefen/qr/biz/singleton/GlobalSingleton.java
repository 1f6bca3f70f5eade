/*
 * Keeps app-wide session and screen state in one lazily created shared object that any caller
 * reaches through getInstance. Every field is public, so callers can read or write state through
 * the getters and setters or directly, and neither path is synchronized; only the static reference
 * is guarded. clearInstance drops that reference, so the next getInstance builds a fresh object
 * with default values, while any caller still holding the old object keeps seeing the old state.
 * Two getters create an empty value on first read instead of returning null, and
 * setupCookieManager replaces the process-wide cookie handler.
 */
package com.velbefen.qr.biz.singleton;

import android.graphics.Bitmap;

import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.api.response.dynamic_qr_response.QrDynamicResponse;
import com.velbefen.qr.biz.domain.Profile;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class GlobalSingleton {

    /**
     * Volatile so that the null written by clearInstance, outside any lock, is seen by the next
     * getInstance on another thread.
     */
    public static volatile GlobalSingleton instance;

    public boolean fromFirstScreen;

    public boolean isAlive;

    public Devices devices;

    public boolean inSettings;

    /**
     * Read and written through getStaticQrCode and setStaticQrCode, whose names differ from the
     * field's.
     */
    public Bitmap staticQr;

    public boolean dynamicNotExpired;

    public QrDynamicResponse qrDynamicResponse;

    public List<String> paymentMerchantNames;

    public Map<String, String> errorMessages;

    public boolean isQuickLogin;

    public String encryptedMsg;

    public String staticBizName;

    public boolean isPostLogin;

    public String timeoutLogoutString;

    /**
     * Starts at 0. The getter isRegistrationSuccess returns this byte itself, not a boolean, so
     * callers compare numeric values.
     */
    public byte isRegistrationSuccess = 0;

    public String csrfToken;

    public String preRandomPassword;

    public String postRandomPassword;

    /**
     * Storing the Timer here does not cancel it, and clearInstance only drops the reference, so
     * tasks already scheduled on it keep running.
     */
    public Timer scheduledServiceTimer;

    public Profile profile;

    // whether the app is open for transaction notifications
    public boolean openForTransactionNotifications = true;

    // whether the user accepted the keyboard disclaimer
    public boolean userClickAcceptKeyboardDisclaimer = false;

    /**
     * Synchronized on the class, so concurrent first calls create exactly one object. Each later
     * call returns that same object until clearInstance runs.
     */
    public static synchronized GlobalSingleton getInstance() {

        if (instance == null) {
            instance = new GlobalSingleton();
        }

        return instance;
    }

    /**
     * Only nulls the static reference and takes no lock. This object's fields keep their values,
     * so code that cached the object still sees them.
     */
    public void clearInstance() {
        instance = null;
    }

    /**
     * @return the fromFirstScreen
     */
    public boolean isFromFirstScreen() {
        return fromFirstScreen;
    }

    /**
     * @param fromFirstScreen the fromFirstScreen to set
     */
    public void setFromFirstScreen(boolean fromFirstScreen) {
        this.fromFirstScreen = fromFirstScreen;
    }

    /**
     * @return the isAlive
     */
    public boolean isAlive() {
        return isAlive;
    }

    /**
     * @param isAlive the isAlive to set
     */
    public void setAlive(boolean isAlive) {
        this.isAlive = isAlive;
    }

    /**
     * @return devices
     */
    public Devices getDevices() {

        // Creates and stores an empty Devices on first read, so this never returns null. A later
        // setDevices(null) is replaced by a new empty object on the next read.
        if (devices == null) {
            setDevices(new Devices());
        }

        return devices;
    }

    /**
     * sets devices
     *
     * @param devices
     */
    public void setDevices(Devices devices) {
        this.devices = devices;
    }

    /**
     * @return the inSettings
     */
    public boolean isInSettings() {
        return inSettings;
    }

    /**
     * @param inSettings the inSettings to set
     */
    public void setInSettings(boolean inSettings) {
        this.inSettings = inSettings;
    }

    /**
     * @return the staticQr
     */
    public Bitmap getStaticQrCode() {
        return staticQr;
    }

    /**
     * @param staticQr the staticQr to set
     */
    public void setStaticQrCode(Bitmap staticQr) {
        this.staticQr = staticQr;
    }

    /**
     * Only setters exist for this flag and for qrDynamicResponse, so readers use the public fields
     * directly.
     */
    public void setDynamicNotExpired(boolean dynamicNotExpired) {
        this.dynamicNotExpired = dynamicNotExpired;
    }

    public void setQrDynamicResponse(QrDynamicResponse qrDynamicResponse) {
        this.qrDynamicResponse = qrDynamicResponse;
    }

    /**
     * No setter exists, so this returns null until some caller assigns the public field. The list
     * itself is returned, not a copy.
     */
    public List<String> getPaymentMerchantNames() {
        return paymentMerchantNames;
    }

    /**
     * @return the errorMessages
     */
    public Map<String, String> getErrorMessagesMaps() {

        // Same lazy pattern: an empty HashMap is created and kept on first read.
        // setErrorMessagesMaps stores the given map itself, so later changes made through the
        // caller's reference show up here.
        if (errorMessages == null) {
            errorMessages = new HashMap<>();
        }

        return errorMessages;
    }

    /**
     * @param errorMessages the errorMessages to set
     */
    public void setErrorMessagesMaps(Map<String, String> errorMessages) {
        this.errorMessages = errorMessages;
    }

    /**
     * Installs a new in-memory CookieManager as the JVM-wide default CookieHandler. Each call
     * replaces the previous handler, so cookies it held are no longer available through the
     * default.
     */
    public void setupCookieManager() {

        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
    }

    /**
     * @return the quickLogin
     */
    public boolean isQuickLogin() {
        return isQuickLogin;
    }

    /**
     * @param quickLogin the quickLogin to set
     */
    public void setQuickLogin(boolean quickLogin) {
        isQuickLogin = quickLogin;
    }

    /**
     * @return the encryptedMsg
     */
    public String getEncryptedMsg() {
        return encryptedMsg;
    }

    /**
     * @param encryptedMsg the encryptedMsg to set
     */
    public void setEncryptedMsg(String encryptedMsg) {
        this.encryptedMsg = encryptedMsg;
    }

    /**
     * @return the bizName
     */
    public String getStaticBizName() {
        return staticBizName;
    }

    /**
     * @param staticBizName the bizName to set
     */
    public void setStaticBizName(String staticBizName) {
        this.staticBizName = staticBizName;
    }

    /**
     * @return the isPostLogin
     */
    public boolean isPostLogin() {
        return isPostLogin;
    }

    /**
     * @param isPostLogin the isPostLogin to set
     */
    public void setPostLogin(boolean isPostLogin) {
        this.isPostLogin = isPostLogin;
    }

    /**
     * @return the timeoutLogoutString
     */
    public String getTimeoutLogoutString() {
        return timeoutLogoutString;
    }

    /**
     * @param timeoutLogoutString the timeoutLogoutString to set
     */
    public void setTimeoutLogoutString(String timeoutLogoutString) {
        this.timeoutLogoutString = timeoutLogoutString;
    }

    /**
     * @return the isRegistrationSuccess
     */
    public byte isRegistrationSuccess() {
        return isRegistrationSuccess;
    }

    /**
     * @param isRegistrationSuccess the isRegistrationSuccess to set
     */
    public void setIsRegistrationSuccess(byte isRegistrationSuccess) {
        this.isRegistrationSuccess = isRegistrationSuccess;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public String getPreRandomPassword() {
        return preRandomPassword;
    }

    public void setPreRandomPassword(String preRandomPassword) {
        this.preRandomPassword = preRandomPassword;
    }

    public String getPostRandomPassword() {
        return postRandomPassword;
    }

    public void setPostRandomPassword(String postRandomPassword) {
        this.postRandomPassword = postRandomPassword;
    }

    public Timer getScheduledServiceTimer() {
        return scheduledServiceTimer;
    }

    public void setScheduledServiceTimer(Timer scheduledServiceTimer) {
        this.scheduledServiceTimer = scheduledServiceTimer;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public boolean isOpenForTransactionNotifications() {
        return openForTransactionNotifications;
    }

    public void setOpenForTransactionNotifications(boolean openForTransactionNotifications) {
        this.openForTransactionNotifications = openForTransactionNotifications;
    }

    public boolean isUserClickAcceptKeyboardDisclaimer() {
        return userClickAcceptKeyboardDisclaimer;
    }

    public void setUserClickAcceptKeyboardDisclaimer(boolean userClickAcceptKeyboardDisclaimer) {
        this.userClickAcceptKeyboardDisclaimer = userClickAcceptKeyboardDisclaimer;
    }
}
