package com.org.domain;

/**
 * The 15 stages in order. name() and toString() are the same, and both build asset paths such as
 * res/config/stage1.xml and res/icons/stage1.pack.
 */
public enum LogoStageEnum {
	stage1, stage2, stage3, stage4, stage5, stage6, stage7, stage8,
	stage9, stage10, stage11, stage12, stage13, stage14, stage15
}
