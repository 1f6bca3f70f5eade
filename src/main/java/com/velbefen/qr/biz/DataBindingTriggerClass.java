/*
 * An empty class that carries only the BindingBuildInfo annotation.
 */
package com.velbefen.qr.biz;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
