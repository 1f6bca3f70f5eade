package com.huawei.agconnect;

// Stand-in for the AGConnect SDK (not served): hook type for computed config values.
public class JsonProcessingFactory {
    public interface JsonProcessor {
        String processOption(AGConnectOptions options);
    }
}
