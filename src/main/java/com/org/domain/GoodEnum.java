/*
 * Kinds of purchasable item; Good.buy() switches on these values.
 */
package com.org.domain;

/**
 * 购买的物品
 */
public enum GoodEnum {
	hint, resolve, recover, rate, dollar
}
