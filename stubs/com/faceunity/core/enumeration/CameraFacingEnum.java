/*
 * Stand-in for the beauty SDK's CameraFacingEnum, which no registry serves: the constants this plug-in uses.
 */
package com.faceunity.core.enumeration;

public enum CameraFacingEnum {
    CAMERA_FRONT,
    CAMERA_BACK
}
