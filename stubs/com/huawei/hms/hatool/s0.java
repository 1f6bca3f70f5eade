package com.huawei.hms.hatool;

// Stand-in for a Huawei analytics tool config entry (not served); l1 only holds references to it.
public class s0 {
}
