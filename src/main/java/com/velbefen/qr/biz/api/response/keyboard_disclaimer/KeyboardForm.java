/*
 * Adds no fields of its own; everything it carries comes from ExtendedResponse.
 */
package com.velbefen.qr.biz.api.response.keyboard_disclaimer;

import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class KeyboardForm extends ExtendedResponse {
}
