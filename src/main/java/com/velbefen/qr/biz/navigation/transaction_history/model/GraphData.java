/*
 * Holds a name, a raw value and a formatted value, all as strings, set and read through plain
 * getters and setters with no checks or conversion.
 */
package com.velbefen.qr.biz.navigation.transaction_history.model;

public class GraphData {

    public String name;
    public String value;
    public String formattedValue;

    public String getFormattedValue() {
        return formattedValue;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setFormattedValue(String formattedValue) {
        this.formattedValue = formattedValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
