/*
 * Empty body type holding only what ExtendedResponse declares.
 */
package com.velbefen.qr.biz.api.response.quick_login;

import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class QuickLoginActivationBody extends ExtendedResponse {
}
