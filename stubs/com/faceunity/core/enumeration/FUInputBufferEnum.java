/*
 * Stand-in for the beauty SDK's FUInputBufferEnum, which no registry serves: the constants this plug-in uses.
 */
package com.faceunity.core.enumeration;

public enum FUInputBufferEnum {
    FU_FORMAT_NV21_BUFFER
}
