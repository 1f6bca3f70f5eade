/*
 * Declares an empty class with no fields or methods.
 */
package com.velbefen.qr.biz.util;

public class JsonGenerator {
}
