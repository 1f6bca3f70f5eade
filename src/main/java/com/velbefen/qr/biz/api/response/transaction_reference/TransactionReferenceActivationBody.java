/*
 * Adds no members to ExtendedResponse; it only gives the activation response its own body type.
 */
package com.velbefen.qr.biz.api.response.transaction_reference;

import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class TransactionReferenceActivationBody extends ExtendedResponse {
}
