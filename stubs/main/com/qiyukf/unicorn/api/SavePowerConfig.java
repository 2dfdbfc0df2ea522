// Stand-in for Qiyu (NetEase customer service) SDK (not served): power-saving settings (defaults only).
package com.qiyukf.unicorn.api;

public class SavePowerConfig {
}
