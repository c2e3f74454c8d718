/*
 * Each constant carries a fixed number that getNumber returns; the default constant is 0.
 */
package com.tapsdk.tapad;

/**
 * 交互类型及其编号：下载为1，其他 scheme 为2，网页链接为3，微信为4
 */
public enum InteractionTypeValue {
    InteractionType_default(0),
    InteractionType_appDownload(1),
    InteractionType_deeplink(2),
    InteractionType_landingPage(3),
    InteractionType_wxMiniProgram(4);

    private final int number;

    InteractionTypeValue(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }
}
