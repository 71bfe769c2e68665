package com.org.domain;

/**
 * 答案状态: right 所有字母与答案一致；similar 字母部分与答案一致，但数量不同；wrong任意字母都不在答案中
 */
public enum AnswerStateEnum {
	right, similar, wrong
}
