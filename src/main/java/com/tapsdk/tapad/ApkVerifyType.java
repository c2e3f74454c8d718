/*
 * Names the three kinds of APK verification, one constant each.
 */
package com.tapsdk.tapad;

/**
 * APK 校验方式，TapAdResp$AppInfo.getApkVerifyType 由编号映射而来
 */
public enum ApkVerifyType {
    ApkVerifyType_default,
    ApkVerifyType_not_verify,
    UNRECOGNIZED
}
