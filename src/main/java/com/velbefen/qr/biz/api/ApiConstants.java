/*
 * Holds the shared string keys, header names, request tags, content types and transaction-type
 * codes used by the API layer, plus one int timeout. Every String field except two is declared
 * with a null initializer, and the static block then runs the table load for this class. The two
 * content-type fields have no initializer and are built in that block from format patterns with
 * UTF-8. Because null is not a constant expression, every String field is read at run time rather
 * than being copied into calling code.
 */
package com.velbefen.qr.biz.api;

import java.nio.charset.StandardCharsets;

import strings.StringTable;

/**
 * The class has only static fields, so the first access to any of them loads the class and runs
 * the static block: the table load, then the two format calls.
 */
public class ApiConstants {
    public static final String SERVICE_CODE = null;
    public static final String IS_FIRST_TIME_LOGIN_ERROR_MESSAGE = null;
    public static final String BODY = null;
    public static final String HEADER = null;
    public static final String SERVICE_LOADER = null;
    /**
     * Unlike the String fields, this is a compile-time constant (an int literal), so classes that
     * read it have 0 compiled into their own code when they are built.
     */
    public static final int DEFAULT_TIME_OUT = 0;
    public static final String ANDROID = null;
    public static final String IOS = null;
    public static final String CONTENT_TYPE = null;
    public static final String DEVICE_TYPE = null;
    public static final String IS_FIRST_TIME_LOGIN = null;
    public static final String X_CSRF_TOKEN = null;
    public static final String APPLICATION_URL_ENCODED = null;
    public static final String KEEP_ALIVE_REQUEST_TAG = null;
    public static final String TOKEN_REQUEST_TAG = null;
    public static final String BAD_RESPONSE = null;
    public static final String GOOD_RESPONSE = null;
    public static final String ACC_TYPE_CASA = null;
    public static final String ACC_TYPE_LOAN = null;
    public static final String ACC_TYPE_CARD = null;

    public static final String CHECK_SUM = null;
    public static final String TRAILER_TYPE_LONG = null;
    public static final String TRAILER_TYPE_SHORT = null;


    public static final String LOCKED_ACCOUNT = null;


    public static final String MBK_TNC_BM = null;
    public static final String MBK_TNC_ENGLISH = null;
    public static final String MBK_FAQ_BM = null;
    public static final String MBK_FAQ_ENGLISH = null;

    public static final String MBK_DUITNOW_TNC = null;

    public static final String MBK_NAD_TNC = null;

    /**
     * From here on, most transaction kinds come as an _OTHER/_FAV pair, and their list screens as
     * matching _OTHER_LIST/_FAV_LIST fields, sometimes with an _OWN_LIST. A new kind usually needs
     * each of these variants added.
     */
    public static final String JOMPAY_OTHER = null;
    public static final String JOMPAY_FAV = null;

    public static final String IBFT_OTHER = null;
    public static final String IBFT_FAV = null;

    public static final String IBG_OTHER = null;
    public static final String IBG_FAV = null;

    public static final String BILLPAY_LONG = null;
    public static final String BILLPAY_LONG_FAV = null;
    public static final String BILLPAY_LONG_LIST = null;

    public static final String BILLPAY_LONG_CC = null;
    public static final String BILLPAY_LONG_CC_FAV = null;

    public static final String BILLPAY_SHORT = null;
    public static final String BILLPAY_SHORT_FAV = null;

    public static final String BILLPAY_SHORT_CC = null;
    public static final String BILLPAY_SHORT_CC_FAV = null;

    public static final String INTRA_FT_OTHER_LIST = null;
    public static final String INTRA_FT_FAV_LIST = null;
    public static final String INTRA_FT_OWN_LIST = null;

    public static final String CREDIT_CARD_OTHER_LIST = null;
    public static final String QR_CHANGEACC = null;
    public static final String CREDIT_CARD_OWN_LIST = null;
    public static final String CREDIT_CARD_FAV_LIST = null;

    public static final String LOAN_FINANCING_OTHER_LIST = null;
    public static final String LOAN_FINANCING_OWN_LIST = null;
    public static final String LOAN_FINANCING_FAV_LIST = null;

    public static final String QR_LIST = null;
    public static final String PREPAID_TOP_UP_LIST = null;

    public static final String JOMPAY_FAV_LIST = null;
    public static final String JOMPAY_OTHER_LIST = null;

    public static final String IS_DUPLICATE = null;
    public static final String DUITNOW_OTHER = null;
    public static final String DUITNOW_FAV = null;

    public static final String DUITNOW_OTHER_LIST = null;
    public static final String DUITNOW_FAV_LIST = null;

    public static final String IBFT_OTHER_LIST = null;
    public static final String IBFT_FAV_LIST = null;

    public static final String IBG_OTHER_LIST = null;
    public static final String IBG_FAV_LIST = null;

    /**
     * This group has one PERFORM_ key per transaction kind, matching the list groups above.
     */
    public static final String PERFORM_INTRABANK = null;

    public static final String PERFORM_QR = null;

    public static final String PERFORM_PREPAID_TOP = null;
    public static final String PERFORM_LOAN = null;
    public static final String PERFORM_JOMPAY = null;
    public static final String PERFORM_DUITNOW = null;
    public static final String PERFROM_CREDIT_CARD_PAY = null;
    public static final String PERFORM_INTERBANK = null;
    public static final String PERFORM_BILLPAYMENT = null;

    public static final String CHALLENGE_QUESTION_STATUS = null;

    /**
     * These are keys for QR-pay setup and settings actions: biometric on or off, register, update,
     * PIN change, deactivation and daily limit up or down.
     */
    public static final String QR_DISABLE_BIOMETRIC = null;
    public static final String QR_ENABLE_BIO_REGISTERED = null;
    public static final String QR_ENABLE_BIO_NONREGISTER = null;
    public static final String REGISTER_QR_PAY = null;
    public static final String REGISTER_AAOP = null;
    public static final String UPDATE_QR_PAY = null;
    public static final String QR_CHANGE_PIN = null;
    public static final String QR_PAY_DEACTIVATION = null;
    public static final String QR_INCREASE_DAILYLIMIT = null;
    public static final String QR_DECREASE_DAILYLIMIT = null;
    public static final String DEVICE_TOKEN_COOKIE = null;
    public static final String IS_DEVICE_BIND = null;



    /**
     * The ESI_ fields mirror the billpay, IBFT, IBG, JOMPAY and DUITNOW fields above, with one per
     * _OTHER/_FAV or long/short/CC variant.
     */
    public static final String ESI_BILLPAY_LONG = null;
    public static final String ESI_BILLPAY_LONG_FAV = null;

    public static final String ESI_BILLPAY_LONG_CC = null;
    public static final String ESI_BILLPAY_LONG_CC_FAV = null;

    public static final String ESI_BILLPAY_SHORT = null;
    public static final String ESI_BILLPAY_SHORT_FAV = null;

    public static final String ESI_BILLPAY_SHORT_CC = null;
    public static final String ESI_BILLPAY_SHORT_CC_FAV = null;


    public static final String ESI_IBFTOTHER = null;
    public static final String ESI_IBFTFAV = null;

    public static final String ESI_IBGOTHER = null;
    public static final String ESI_IBGFAV = null;

    public static final String ESI_JOMPAYOTHER = null;
    public static final String ESI_JOMPAYFAV = null;

    public static final String ESI_DUITNOWOTHER = null;
    public static final String ESI_DUITNOWFAV = null;

    /**
     * This is a blank final, so Java requires the static block to assign it exactly once, which it
     * does from a format pattern and the UTF-8 charset.
     */
    public static final String APPLICATION_JSON;

    public static final String APPLICATION_JAVASCRIPT = null;

    /**
     * This is also a blank final, assigned once in the static block just like APPLICATION_JSON.
     */
    public static final String TEXT_PLAIN;

    static {
        // Fills in the string constants of this class
        StringTable.load(ApiConstants.class, 31);
        // String.format turns the Charset argument into its name, UTF-8, through toString, so the
        // result is the table pattern with that name substituted into it.
        APPLICATION_JSON = String.format(StringTable.get(6931), StandardCharsets.UTF_8);
        TEXT_PLAIN = String.format(StringTable.get(6932), StandardCharsets.UTF_8);
    }

}
