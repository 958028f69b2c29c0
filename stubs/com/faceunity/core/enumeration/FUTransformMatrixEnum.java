/*
 * Stand-in for the beauty SDK's FUTransformMatrixEnum, which no registry serves: the plug-in names the type and uses none of its constants.
 */
package com.faceunity.core.enumeration;

public enum FUTransformMatrixEnum {
}
