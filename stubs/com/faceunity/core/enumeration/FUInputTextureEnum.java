/*
 * Stand-in for the beauty SDK's FUInputTextureEnum, which no registry serves: the constants this plug-in uses.
 */
package com.faceunity.core.enumeration;

public enum FUInputTextureEnum {
    FU_ADM_FLAG_COMMON_TEXTURE
}
