package com.huawei.hms.base.log;

import android.content.Context;

// Stand-in for the Huawei HMS base log SDK (not served): one link of a printer chain.
public interface Printer {
    void init(Context context, String subDirName);

    void println(String msg, int level, String msgOri, String tag);

    void setNext(Printer next);
}
