/*
 * Declares no fields, so Gson maps any "form" object to an empty instance and drops its contents.
 */
package com.velbefen.qr.biz.api.response.transaction_history;

public class TransactionRefNoForm {
}
