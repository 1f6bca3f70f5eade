/*
 * Represents one entry of the grouped transaction list, either a date header or a transaction row,
 * built by one of two factory methods. createHeader sets only the date and the header flag, so
 * every other field stays at its default: null for strings and 0 for value. createRow fills every
 * field and clears the flag. Callers pick the layout from isHeader, so the row-only getters return
 * null on a header.
 */
package com.velbefen.qr.biz.navigation.transaction_history.model;

public class TransactionDetailsData {

    public boolean header;
    public String date;
    public String payerName;
    public String transactionType;
    public String status;
    public String time;
    public String transactionNo;
    public float value;
    public String sign;

    public static TransactionDetailsData createHeader(String date) {
        TransactionDetailsData item = new TransactionDetailsData();
        item.date = date;
        item.header = true;

        return item;
    }

    /**
     * Parameter order differs from field order: date and time come after transactionType, sign
     * comes before value, and value comes last. Swapping two adjacent String arguments still
     * compiles, so callers must keep this order.
     */
    public static TransactionDetailsData createRow(String payerName,
                                                   String transactionType,
                                                   String date,
                                                   String time,
                                                   String status,
                                                   String transactionNo,
                                                   String sign,
                                                   float value) {

        TransactionDetailsData item = new TransactionDetailsData();
        item.payerName = payerName;
        item.transactionType = transactionType;
        item.date = date;
        item.time = time;
        item.status = status;
        item.transactionNo = transactionNo;
        item.value = value;
        item.header = false;
        item.sign = sign;

        return item;
    }

    public String getPayerName() {
        return payerName;
    }

    public boolean isHeader() {
        return header;
    }

    public float getValue() {
        return value;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getDate() {
        return date;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getDateTime(){
        return null;
    }

    public String getSign() {
        return sign;
    }

}
