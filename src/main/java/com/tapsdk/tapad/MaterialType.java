/*
 * Enumerates ad material kinds, with UNRECOGNIZED kept apart from MaterialType_unknown.
 */
package com.tapsdk.tapad;

/**
 * 广告物料类型，TapAdResp$Material.getMaterialType 由编号映射而来
 */
public enum MaterialType {
    MaterialType_unknown,
    MaterialType_image,
    MaterialType_video,
    MaterialType_icon,
    MaterialType_multiImage,
    MaterialType_html,
    UNRECOGNIZED
}
