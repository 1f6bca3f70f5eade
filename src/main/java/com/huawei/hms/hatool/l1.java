/*
 * Holds four s0 slots and returns one of them by name. The constructor ignores its argument.
 * Getters and fields are crossed: b() returns field a and c() returns field b, while a(s0) and
 * b(s0) set fields a and b.
 */
package com.huawei.hms.hatool;

import stringres.StringTable;

public class l1 {

    private s0 a;

    private s0 b;

    private s0 c;

    private s0 d;

    public l1(String name) {
    }

    public s0 a() {
        return this.c;
    }

    /**
     * Four table names map to c(), b(), a() and d(). Any other name is logged and yields null, and
     * a null name throws NullPointerException.
     */
    public s0 a(String name) {
        if (name.equals(StringTable.getString(4815))) {
            return c();
        }
        if (name.equals(StringTable.getString(4816))) {
            return b();
        }
        if (name.equals(StringTable.getString(4817))) {
            return a();
        }
        if (name.equals(StringTable.getString(4818))) {
            return d();
        }
        String message = StringTable.getString(4819) + name;
        v.f(StringTable.getString(4820), message);
        return null;
    }

    public void a(s0 value) {
        this.a = value;
    }

    public s0 b() {
        return this.a;
    }

    public void b(s0 value) {
        this.b = value;
    }

    public s0 c() {
        return this.b;
    }

    public s0 d() {
        return this.d;
    }
}
